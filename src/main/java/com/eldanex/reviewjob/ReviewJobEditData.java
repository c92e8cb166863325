/*
 * Holds the editable properties of a review job: name, description, folder, due date, type,
 * priority, mode, closing comments, a thumbnail id, and seven boolean switches for enhanced
 * reviews, notifications and asset handling. Values are set and read through plain accessors. The
 * only logic is setDueDate, which pins any due date to 23:59:59.999 of its day, exactly as the
 * copy-options class does.
 */
package com.eldanex.reviewjob;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class ReviewJobEditData implements Serializable {
	private String name;
	private String description;
	private TeamsIdentifier folderId;
	private Date dueDate;
	/**
	 * The id fields are boxed and stay null until a setter fills them.
	 */
	private Integer typeId;	
	private Integer priorityId;
	private Integer modeId;
	
	private String closingComments;		
	private TeamsIdentifier thumbnailOriginalId;
	
	/**
	 * Unlike in the copy options, enhancedReviews here is a primitive, so an edit object always
	 * carries a definite true or false and never null.
	 */
	private boolean enhancedReviews = false;					
	private boolean notifyWhenNewAsset = false;							
	private boolean notifyWhenNewVersion = false;			
	/**
	 * This is the only switch that defaults to true, so a newly constructed edit object has
	 * task-assignment notification on and every other switch off.
	 */
	private boolean notifyWhenTaskAssigned = true;
	private boolean notifyWhenTaskCompleted = false;		
	private boolean deleteRejectedAssets = false;		
	private boolean updateApprovedAssetsWithStatus = false;
	
	// DEFAULT CONSTRUCTOR
	public ReviewJobEditData() {
	}

	// GETTERS AND SETTERS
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

	public TeamsIdentifier getFolderId() {
		return folderId;
	}
	public void setFolderId(TeamsIdentifier folderId) {
		this.folderId = folderId;
	}

	public Date getDueDate() {
		return dueDate;
	}
	public void setDueDate(Date dueDate) 
	{
		//set time at 23:59:59.999
		if ( dueDate != null )
		{
			// The day is taken in the JVM default time zone, so the same instant can map to
			// different days on servers in different zones.
			Calendar dueDateCalendar = java.util.Calendar.getInstance();
			dueDateCalendar.setTime( dueDate );		
			dueDateCalendar.set( Calendar.HOUR_OF_DAY, 23 );
			dueDateCalendar.set( Calendar.MINUTE, 59 );
			dueDateCalendar.set( Calendar.SECOND, 59 );
			dueDateCalendar.set( Calendar.MILLISECOND, 999 );
			
			// Replaces the parameter with a new Date at the last millisecond of the day, so 14:05
			// becomes 23:59:59.999 that day; the caller's Date is not modified, and a null
			// argument skips the block and clears the stored due date.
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

	public String getClosingComments() {
		return closingComments;
	}
	public void setClosingComments(String closingComments) {
		this.closingComments = closingComments;
	}

	public TeamsIdentifier getThumbnailOriginalId() {
		return thumbnailOriginalId;
	}
	/**
	 * Takes the id as given, null included.
	 */
	public void setThumbnailOriginalId( TeamsIdentifier origionalId ) {
		this.thumbnailOriginalId = origionalId;
	}

	public boolean getEnhancedReviews() {
		return enhancedReviews;
	}
	public void setEnhancedReviews( boolean enhancedReviews ) {
		this.enhancedReviews = enhancedReviews;
	}

	public boolean getNotifyWhenNewAsset() {
		return notifyWhenNewAsset;
	}
	public void setNotifyWhenNewAsset(boolean notify) {
		this.notifyWhenNewAsset = notify;
	}

	public boolean getNotifyWhenNewVersion() {
		return notifyWhenNewVersion;
	}
	public void setNotifyWhenNewVersion(boolean notify) {
		this.notifyWhenNewVersion = notify;
	}

	public boolean getNotifyWhenTaskAssigned() {
		return notifyWhenTaskAssigned;
	}
	public void setNotifyWhenTaskAssigned(boolean notify) {
		this.notifyWhenTaskAssigned = notify;
	}

	public boolean getNotifyWhenTaskCompleted() {
		return notifyWhenTaskCompleted;
	}
	public void setNotifyWhenTaskCompleted(boolean notify) {
		this.notifyWhenTaskCompleted = notify;
	}

	public boolean getDeleteRejectedAssets() {
		return this.deleteRejectedAssets;
	}
	public void setDeleteRejectedAssets(boolean deleteRejectedAssets) {
		this.deleteRejectedAssets = deleteRejectedAssets;
	}

	public boolean getUpdateApprovedAssetsWithStatus() {
		return this.updateApprovedAssetsWithStatus;
	}
	public void setUpdateApprovedAssetsWithStatus(boolean updateApprovedAssetsWithStatus) {
		this.updateApprovedAssetsWithStatus = updateApprovedAssetsWithStatus;
	}

}
