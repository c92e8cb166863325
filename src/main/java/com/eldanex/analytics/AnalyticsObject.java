/*
 * Serializable pair of a numeric analytics object ID and its name, read and written through plain
 * setters and getters.
 */
package com.eldanex.analytics;

import java.io.Serializable;

public class AnalyticsObject implements Serializable {
   /**
    * Primitive int, so it reads 0 until set; there is no unset marker.
    */
   private int _objectId;
   /**
    * Null until setObjectName is called.
    */
   private String _objectName;

//--------------------------------------------------------------------------------------
   public void setObjectId(int objectId) { _objectId = objectId; }
//--------------------------------------------------------------------------------------
   public void setObjectName(String objectName) { _objectName = objectName; }
//--------------------------------------------------------------------------------------
   public int getObjectId() { return _objectId; }
//--------------------------------------------------------------------------------------
   public String getObjectName() { return _objectName; }
//--------------------------------------------------------------------------------------   
}
