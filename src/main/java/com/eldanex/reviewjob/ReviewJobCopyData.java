/*
 * Carries the options for copying a review job: three flags choose whether tasks, participants and
 * settings are duplicated, and optional values set the copy's name, description, folder, due date,
 * type, priority, mode and enhanced-reviews setting. Every field starts false or null. The only
 * logic is setDueDate, which moves any due date to the last millisecond of its day.
 */
package com.eldanex.reviewjob;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class ReviewJobCopyData implements Serializable {

	private boolean duplicateTasks = false;
	private boolean duplicateParticipants = false;
	private boolean duplicateSettings = false;
	private String name = null;
	private String description = null;
	/**
	 * A null description looks the same as the unset default, so only this separate flag can carry
	 * a choice about a null description; setFolderIdNull is paired with folderId in the same way.
	 */
	private boolean setDescriptionNull = false;
	private TeamsIdentifier folderId = null;
	private boolean setFolderIdNull = false;
	private Date dueDate = null;
	/**
	 * typeId, priorityId, modeId and enhancedReviews are boxed, so null can stand for no value
	 * given, unlike the primitive duplicate flags.
	 */
	private Integer typeId = null;
	private Integer priorityId = null;
	private Integer modeId = null;
	private Boolean enhancedReviews = null;	

	public ReviewJobCopyData() {
	}

	public boolean getDuplicateTasks() {
		return this.duplicateTasks;
	}
	
	public void setDuplicateTasks(boolean duplicateTasks) {
		this.duplicateTasks = duplicateTasks;
	}

	public boolean getDuplicateParticipants() {
		return this.duplicateParticipants;
	}
	
	public void setDuplicateParticipants(boolean duplicateParticipants) {
		this.duplicateParticipants = duplicateParticipants;
	}
	
	public boolean getDuplicateSettings() {
		return this.duplicateSettings;
	}

	public void setDuplicateSettings(boolean duplicateSettings) {
		this.duplicateSettings = duplicateSettings;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public boolean getSetDescriptionNull() {
		return setDescriptionNull;
	}
	public void setSetDescriptionNull(boolean setDescriptionNull) {
		this.setDescriptionNull = setDescriptionNull;
	}

	public TeamsIdentifier getFolderId() {
		return folderId;
	}
	public void setFolderId(TeamsIdentifier folderId) {
		this.folderId = folderId;
	}

	public boolean getSetFolderIdNull() {
		return setFolderIdNull;
	}
	public void setSetFolderIdNull(boolean setFolderIdNull) {
		this.setFolderIdNull = setFolderIdNull;
	}

	public Date getDueDate() {
		return dueDate;
	}
	public void setDueDate(Date dueDate) 
	{
		//set time at 23:59:59.999
		if ( dueDate != null )
		{
			// Calendar.getInstance uses the JVM default time zone, so the day kept is the day of
			// the given instant in that zone; an instant near midnight can land on a different day
			// on servers in other zones.
			Calendar dueDateCalendar = java.util.Calendar.getInstance();
			dueDateCalendar.setTime( dueDate );		
			dueDateCalendar.set( Calendar.HOUR_OF_DAY, 23 );
			dueDateCalendar.set( Calendar.MINUTE, 59 );
			dueDateCalendar.set( Calendar.SECOND, 59 );
			dueDateCalendar.set( Calendar.MILLISECOND, 999 );
			
			// getTime returns a new Date, so the caller's Date object is not modified; for
			// example, an input at 09:30 is stored as 23:59:59.999 of the same day, and a null
			// input skips this block and stores null.
			dueDate = dueDateCalendar.getTime();
		}
		
		this.dueDate = dueDate;
	}

	public Integer getTypeId() {
		return typeId;
	}
	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public Integer getPriorityId() {
		return priorityId;
	}
	public void setPriorityId(Integer priorityId) {
		this.priorityId = priorityId;
	}

	public Integer getModeId() {
		return modeId;
	}
	public void setModeId(Integer modeId) {
		this.modeId = modeId;
	}

	public Boolean getEnhancedReviews() {
		return enhancedReviews;
	}
	public void setEnhancedReviews(Boolean enhancedReviews) {
		this.enhancedReviews = enhancedReviews;
	}
	
}
