/*
 * Holds the state of one review job as a serializable bean: who created, started, closed or
 * deleted it, its dates, type, status, priority and mode, an optional thumbnail, the participants,
 * a task summary and a set of boolean options. Each property has a plain getter and setter, with
 * one exception: setDueDate moves any non-null date to the last second of its day before storing
 * it. No method checks one field against another, so the caller keeps related values consistent,
 * such as the delete flag with the delete user and date.
 */
package com.eldanex.reviewjob;

import com.eldanex.content.ContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReviewJob implements Serializable 
{
	/**
	 * Set by the identifier constructor; the no-argument constructor leaves it null until setId is
	 * called.
	 */
	private TeamsIdentifier id;
	private String			name;
	private String			description;
	private UserIdentifier  initiatorUserId;
	private String			initiatorName;
	private TeamsIdentifier folderId;
	private String			folderName;
	/**
	 * The four dates are independent fields with no ordering check between them; only the due date
	 * is changed on the way in.
	 */
	private Date    		createDate;
	private Date    		startDate;
	private Date    		completedDate;
	private Date    		dueDate;
	private ReviewJobType   type;
	private ReviewJobStatus status;
	private ReviewJobPriority priority;
	private ReviewJobMode     mode;
	/**
	 * Soft-delete flag, false by default; deleteUserId and deleteDate stay null until set
	 * separately.
	 */
	private boolean isDeleted = false;
	private UserIdentifier  deleteUserId;
	private Date    		deleteDate;
	private String   		closingComments;
	private UserIdentifier  startUserId; // User who started job
	private UserIdentifier  closeUserId; // User who completed job
	/**
	 * The thumbnail is kept both as an identifier and as a ContentInfo object; the two setters are
	 * independent, so nothing keeps them in step.
	 */
	private TeamsIdentifier thumbnailOriginalId;
	private ContentInfo thumbnailInfo;
	
	/**
	 * Held by reference: setParticipantList stores the caller's list and getParticipantList
	 * returns that same object, so changes made through either side are seen by the other. Null
	 * until set.
	 */
	private List<ReviewJobParticipant> participantList;
	private ReviewJobTaskSummary taskSummary;
	/**
	 * This flag and those that follow are primitives, so they never read as null and start false
	 * unless given another initial value.
	 */
	private boolean enhancedReviews = false;
	
	// notification flags
	private boolean notifyWhenNewAsset = false;
	private boolean notifyWhenNewVersion = false;
	/**
	 * The only flag that starts true, so a job built with either constructor has task-assignment
	 * notification on until a caller turns it off.
	 */
	private boolean notifyWhenTaskAssigned = true;
	private boolean notifyWhenTaskCompleted = false;
	
	private boolean deleteRejectedAssets = false;
	private boolean updateApprovedAssetsWithStatus = false;

	public ReviewJob() {
		super();
	}
	
	/**
	 * Sets only the identifier; all other fields keep the same defaults as with the no-argument
	 * constructor.
	 */
	public ReviewJob(TeamsIdentifier jobId) {
		super();
		this.id = jobId;
	}
	public TeamsIdentifier getId() {
		return id;
	}
	public void setId(TeamsIdentifier id) {
		this.id = id;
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

	public UserIdentifier getInitiatorUserId() {
		return initiatorUserId;
	}

	public void setInitiatorUserId(UserIdentifier initiatorUserId) {
		this.initiatorUserId = initiatorUserId;
	}

	public String getInitiatorName() {
		return initiatorName;
	}

	public void setInitiatorName(String initiatorName) {
		this.initiatorName = initiatorName;
	}

	public TeamsIdentifier getFolderId() {
		return folderId;
	}

	public void setFolderId(TeamsIdentifier folderId) {
		this.folderId = folderId;
	}

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getCompletedDate() {
		return completedDate;
	}

	public void setCompletedDate(Date completedDate) {
		this.completedDate = completedDate;
	}

	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * Stores the given instant moved to 23:59:59.000 of the same calendar day. For example, a date
	 * with a time of 08:30 is stored as 23:59:59.000 on that day. A null argument skips the
	 * adjustment and clears the due date.
	 */
	public void setDueDate(Date dueDate) {
		if(dueDate != null)
		{
			// A fresh Calendar on each call, so no calendar state is shared between calls. It uses
			// the JVM's default time zone, which decides the day the instant falls on; the same
			// Date can land on a different day under another zone.
			Calendar dueDateCalendar = Calendar.getInstance();
			dueDateCalendar.setTime(dueDate);
			dueDateCalendar.set(Calendar.HOUR_OF_DAY, 23);
			dueDateCalendar.set(Calendar.MINUTE, 59);
			dueDateCalendar.set(Calendar.SECOND, 59);
			// Zeroing milliseconds means two due dates set for the same day, under the same
			// default zone, compare equal whatever times they carried.
			dueDateCalendar.set(Calendar.MILLISECOND, 0);
			// The parameter is reassigned to a new Date built by the calendar, so the caller's
			// Date object is left unchanged.
			dueDate = dueDateCalendar.getTime();
		}
		this.dueDate = dueDate;
	}

	public ReviewJobType getType() {
		return type;
	}

	public void setType(ReviewJobType type) {
		this.type = type;
	}

	public ReviewJobStatus getStatus() {
		return status;
	}

	public void setStatus(ReviewJobStatus status) {
		this.status = status;
	}

	public ReviewJobPriority getPriority() {
		return priority;
	}

	public void setPriority(ReviewJobPriority priority) {
		this.priority = priority;
	}

	public ReviewJobMode getMode() {
		return mode;
	}

	public void setMode(ReviewJobMode mode) {
		this.mode = mode;
	}

	public boolean getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public UserIdentifier getDeleteUserId() {
		return deleteUserId;
	}

	public void setDeleteUserId(UserIdentifier deleteUserId) {
		this.deleteUserId = deleteUserId;
	}

	public Date getDeleteDate() {
		return deleteDate;
	}

	public void setDeleteDate(Date deleteDate) {
		this.deleteDate = deleteDate;
	}

	public String getClosingComments() {
		return closingComments;
	}

	public void setClosingComments(String closingComments) {
		this.closingComments = closingComments;
	}

	public UserIdentifier getStartUserId() {
		return startUserId;
	}

	public void setStartUserId(UserIdentifier startUserId) {
		this.startUserId = startUserId;
	}

	public UserIdentifier getCloseUserId() {
		return closeUserId;
	}

	public void setCloseUserId(UserIdentifier closeUserId) {
		this.closeUserId = closeUserId;
	}

	public TeamsIdentifier getThumbnailOriginalId() {
		return thumbnailOriginalId;
	}

	public void setThumbnailOriginalId(TeamsIdentifier origionalId) {
		this.thumbnailOriginalId = origionalId;
	}

	public ContentInfo getThumbnailInfo() {
		return thumbnailInfo;
	}

	public void setThumbnailInfo(ContentInfo thumbnail) {
		this.thumbnailInfo = thumbnail;
	}

	public void setParticipantList(List<ReviewJobParticipant> participantList) {
		this.participantList = participantList;
	}

	public List<ReviewJobParticipant> getParticipantList() {
		return participantList;
	}

	public ReviewJobTaskSummary getTaskSummary() {
		return taskSummary;
	}

	public void setTaskSummary(ReviewJobTaskSummary taskSummary) {
		this.taskSummary = taskSummary;
	}

	public boolean getEnhancedReviews() {
		return enhancedReviews;
	}

	public void setEnhancedReviews(boolean enhancedReviews) {
		this.enhancedReviews = enhancedReviews;
	}
	
	/**
	 * Indicates if users will be notified when new assets are added to this job.
	 */
	public boolean getNotifyWhenNewAsset() {
		return notifyWhenNewAsset;
	}
	
	public void setNotifyWhenNewAsset( boolean notify ) {
		notifyWhenNewAsset = notify;
	}
	
	/**
	 * Indicates if users will be notified when a new version of an asset is
	 * added to this job.
	 */
	public boolean getNotifyWhenNewVersion() {
		return notifyWhenNewVersion;
	}
	
	public void setNotifyWhenNewVersion( boolean notify ) {
		notifyWhenNewVersion = notify;
	}
	
	/**
	 * Indicates if users will be notified when a task is assigned to them for this job.
	 */
	public boolean getNotifyWhenTaskAssigned() {
		return notifyWhenTaskAssigned;
	}
	
	public void setNotifyWhenTaskAssigned( boolean notify ) {
		notifyWhenTaskAssigned = notify;
	}
	
	/**
	 * Indicates if users will be notified when a task is completed for this job.
	 */
	public boolean getNotifyWhenTaskCompleted() {
		return notifyWhenTaskCompleted;
	}
	
	public void setNotifyWhenTaskCompleted( boolean notify ) {
		notifyWhenTaskCompleted = notify;
	}

	public boolean getDeleteRejectedAssets() {
		return deleteRejectedAssets;
	}

	public void setDeleteRejectedAssets(boolean deleteRejectedAssets) {
		this.deleteRejectedAssets = deleteRejectedAssets;
	}

	/**
	 * @return the updateApprovedAssetsWithStatus
	 */
	public boolean getUpdateApprovedAssetsWithStatus() {
		return updateApprovedAssetsWithStatus;
	}

	/**
	 * @param updateApprovedAssetsWithStatus the updateApprovedAssetsWithStatus to set
	 */
	public void setUpdateApprovedAssetsWithStatus(
			boolean updateApprovedAssetsWithStatus) {
		this.updateApprovedAssetsWithStatus = updateApprovedAssetsWithStatus;
	}

	
}
