/*
 * Serializable bean for one audit row about an asset: the event id, the event's context
 * description, the user name, an XML message string and a timestamp. Each getter and setter reads
 * or writes its field directly, with no copying or validation, so the Date passed in is the same
 * object that is returned.
 */
package com.eldanex.event;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Date;

public class AuditAssetActivity implements Serializable {
	
	private TeamsIdentifier eventId;
	private String eventContextDesc;
	private String username;
	private String app_msgXML;
	private Date date_time;

	public TeamsIdentifier getEventId() {
		return eventId;
	}
	public void setEventId(TeamsIdentifier eventId) {
		this.eventId = eventId;
	}
	public String getEventContextDesc() {
		return eventContextDesc;
	}
	public void setEventContextDesc(String eventContextDesc) {
		this.eventContextDesc = eventContextDesc;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getApp_msgXML() {
		return app_msgXML;
	}
	public void setApp_msgXML(String app_msgXML) {
		this.app_msgXML = app_msgXML;
	}
	public Date getDate_time() {
		return date_time;
	}
	public void setDate_time(Date date_time) {
		this.date_time = date_time;
	}
	
	

}
