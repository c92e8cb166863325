/*
 * Serializable description of one analytics event: its identifier, its name, the analytics object
 * it belongs to, a seed date and three yes/no flags. The flags are stored as Boolean so an unset
 * flag stays null, and the is getters report null as false. The setters store whatever they are
 * given, null included. getObjectName and getAnalyticsObjectName read the same field.
 */
package com.eldanex.analytics;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Date;

public class AnalyticsEvent implements Serializable {
   /**
    * Same type as AnalyticsConstants.DOWNLOAD_ASSET_EVENT_ID.
    */
   private TeamsIdentifier _eventId;
   private String _eventName;
   /**
    * Set through setObjectName and read through both object-name getters.
    */
   private String _analyticsObjectName;
   /**
    * The setter and getter share the caller's Date object, so later changes to it show here.
    */
   private Date _seedDate;
   /**
    * Nullable: null means not set and reads as false.
    */
   private Boolean _isEnabled;
   private Boolean _isDefault;
   private Boolean _isLegacy;

//--------------------------------------------------------------------------------------
   public AnalyticsEvent() {}
//--------------------------------------------------------------------------------------
   public void setEventId(TeamsIdentifier eventId) {
      _eventId = eventId;
   }
//--------------------------------------------------------------------------------------
   public void setEventName(String eventName) {
      _eventName = eventName;
   }
//--------------------------------------------------------------------------------------
   public void setObjectName(String objectName) {
      _analyticsObjectName = objectName;
   }
//--------------------------------------------------------------------------------------
   public void setEnabled(Boolean yesNo) {
      _isEnabled = yesNo;
   }
//--------------------------------------------------------------------------------------
   public void setLegacy(Boolean yesNo) {
      _isLegacy = yesNo;
   }
//--------------------------------------------------------------------------------------
   public void setSeedDate(Date date) {
      _seedDate = date;
   }
//--------------------------------------------------------------------------------------
   public void setDefault(Boolean yesNo) {
      _isDefault = yesNo;
   }
//--------------------------------------------------------------------------------------
   public TeamsIdentifier getEventId() {
      return _eventId;
   }
//--------------------------------------------------------------------------------------
   public String getEventName() {
      return _eventName;
   }
//--------------------------------------------------------------------------------------
   public String getObjectName() {
      return _analyticsObjectName;
   }
//--------------------------------------------------------------------------------------   
   public String getAnalyticsObjectName() {
      return getObjectName();
   }
//--------------------------------------------------------------------------------------
   public Date getSeedDate() {
      return _seedDate;
   }
//--------------------------------------------------------------------------------------
   public boolean isEnabled() {
      // The null check comes first because unboxing a null Boolean would throw
      // NullPointerException.
      if(_isEnabled == null) {
         return false;
      } 
      
      return _isEnabled.booleanValue();
   }
//--------------------------------------------------------------------------------------
   public boolean isDefault() {
      if(_isDefault == null) {
         return false;
      } 
      
      return _isDefault.booleanValue();
   }
//--------------------------------------------------------------------------------------
   public boolean isLegacy() {
      if(_isLegacy == null) {
         return false;
      }
      
      // Auto-unboxed; the null case has already returned false.
      return _isLegacy;
   }
}
