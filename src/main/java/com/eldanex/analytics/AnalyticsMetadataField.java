/*
 * Serializable pair of a metadata field ID and a flag recording whether that field has been
 * processed; both are plain set and get.
 */
package com.eldanex.analytics;

import java.io.Serializable;

public class AnalyticsMetadataField implements Serializable {
   /**
    * Null until setFieldId is called.
    */
   private String _fieldId;
   /**
    * Primitive, so a new instance starts unprocessed (false).
    */
   private boolean _processed;

//--------------------------------------------------------------------------------------
   public void setFieldId(String fieldId) { _fieldId = fieldId; }
//--------------------------------------------------------------------------------------
   public void setProcessed(boolean yesNo) { _processed = yesNo; }
//--------------------------------------------------------------------------------------
   public String getFieldId() { return _fieldId; }
//--------------------------------------------------------------------------------------
   public boolean isProcessed() { return _processed; }
//--------------------------------------------------------------------------------------
}
