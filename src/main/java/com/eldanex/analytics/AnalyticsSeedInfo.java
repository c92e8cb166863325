/*
 * Serializable pair of a field ID and a type string, either built empty and filled by setters or
 * given both values at once.
 */
package com.eldanex.analytics;

import java.io.Serializable;

public class AnalyticsSeedInfo implements Serializable {
   private String _fieldId;
   /**
    * Free-form text; nothing here restricts which values are allowed.
    */
   private String _type;

//--------------------------------------------------------------------------------------
   public AnalyticsSeedInfo() {}
//--------------------------------------------------------------------------------------
   public AnalyticsSeedInfo(String id, String type) {
      // The first argument becomes the field ID and the second the type.
      _fieldId = id;
      _type = type;
   }
//--------------------------------------------------------------------------------------
   public void setFieldId(String fieldId) { _fieldId = fieldId; }
//--------------------------------------------------------------------------------------
   public void setType(String type) { _type = type; }
//--------------------------------------------------------------------------------------
   public String getFieldId() { return _fieldId; }
//--------------------------------------------------------------------------------------
   public String getType() { return _type; }
//--------------------------------------------------------------------------------------
}
