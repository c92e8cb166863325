/*
 * Holds one logged event as plain fields: event, context and component ids, host, time, user,
 * three message strings, object info and name-value data. Besides the accessors, its only logic is
 * filterNoStatusEvents, which replaces the context id with a fixed marker when the event id is one
 * of six listed ids.
 */
package evsara.xmlds.reports;

import java.util.Date;

import evsara.admin.eventlog.subscr.OnObject;
import evsara.bulkedit.BulkLogEvents;
import evsara.common.common.Data;
import evsara.common.common.NameValue;

public class ReportResult implements Data,BulkLogEvents {

  private static final int START_ASSET_EXPORT = 1114358;
  private static final int END_ASSET_EXPORT = 1114361;

  private static final int START_ASSET_IMPORT = 2229147;
  private static final int END_ASSET_IMPORT = 2229148;

  private static final String NULL_CONTEXT_ID = "NULL_CONTEXT_ID";

  protected String eventId;
  protected String contextId;
  protected String componentId;
  protected String hostName;
  protected Date time;
  protected String userId;
  protected String eventContextMsg;
  protected String staticEventMsg;
  protected OnObject objectInfo;
  protected NameValue [] data;
  protected String dynamicMsg;
  
  // Events whose context id is replaced by NULL_CONTEXT_ID in filterNoStatusEvents()
  private final int [] noStatusEvents = {
      START_ASSET_EXPORT, END_ASSET_EXPORT,
      START_ASSET_IMPORT, END_ASSET_IMPORT,
      Integer.parseInt(START_BULK_EDIT.asString()),
      Integer.parseInt(END_BULK_EDIT.asString())
  };
  
  public ReportResult() {
      
  }
  
  /**
   * The parameter names differ from the fields: context fills eventContextMsg, eventStr fills
   * staticEventMsg, and appMsg fills dynamicMsg.
   */
  public ReportResult(String eventId, String contextId, String componentId, String hostName,
          Date time, String userId, String context, String eventStr,
          OnObject objectInfo, NameValue [] data, String appMsg) {
      this.eventId = eventId;
      this.contextId = contextId;
      this.componentId = componentId;
      this.hostName = hostName;
      this.time = time;
      this.userId = userId;
      this.eventContextMsg = context;
      this.staticEventMsg = eventStr;
      this.objectInfo = objectInfo;
      this.data = data;
      this.dynamicMsg = appMsg;
  }

  public String getEventId() {
    return eventId;
  }

  public void setEventId(String eventId) {
    this.eventId = eventId;
  }

  public String getContextId() {
      return contextId;
  }
  public void setContextId(String contextId) {
      this.contextId = contextId;
  }
  
  public String getComponentId() {
    return componentId;
  }
  public void setComponentId(String componentId) {
    this.componentId = componentId;
  }

  public String getHostName() {
      return hostName;
  }
  public void setHostName(String hostName) {
      this.hostName = hostName;
  }

  public Date getTime() {
    return time;
  }
  public void setTime(Date time) {
    this.time = time;
  }

  public String getUserId() {
    return userId;
  }
  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getEventContextMsg() {
    return eventContextMsg;
  }
  public void setEventContextMsg(String context) {
    this.eventContextMsg = context;
  }
  
  public String getStaticEventMsg() {
    return staticEventMsg;
  }
  public void setStaticEventMsg(String eventStr) {
    this.staticEventMsg = eventStr;
  }
  
  public OnObject getObjectInfo() {
    return objectInfo;
  }
  public void setObjectInfo(OnObject objectInfo) {
      this.objectInfo = objectInfo;
  }
  
  /**
   * Returns the stored array itself, so changes the caller makes to it are seen by this object.
   */
  public NameValue [] getData() {
    return data;
  }

  public void setData(NameValue [] data) {
    this.data = data;
  }

  public String getDynamicMsg() {
    return dynamicMsg;
  }
  public void setDynamicMsg(String appMsg) {
    this.dynamicMsg = appMsg;
  }
  
  /**
   * Event id "1114358" sets the context id to NULL_CONTEXT_ID and returns at the first match,
   * while "42" leaves it unchanged. A null or non-numeric id throws NumberFormatException inside
   * the try, which is caught, so the context id stays as it was.
   */
  public void filterNoStatusEvents() {
      try {
          int logEventId = Integer.parseInt(this.getEventId());
          for (int i = 0; i < this.noStatusEvents.length; i++) {
              if (logEventId == this.noStatusEvents[i]) {
                  this.setContextId(NULL_CONTEXT_ID);
                  return;
              }
          }
      } catch (NumberFormatException ignore) {}
  }
  
}
