package com.eldanex.creativereview;

import com.eldanex.content.ContentInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * The CreativeReview object encapsulates information about an existing creative review.
 */
@Deprecated
@XmlRootElement(name = "review")
public class CreativeReview implements Serializable
{
    // *******************************************************************************
    // Data members
    // *******************************************************************************
    private TeamsIdentifier id;
    /**
     * Every field is null, false or unset until a setter fills it in. Nothing is validated.
     */
    private String name;
    private UserIdentifier ownerUserId;
    private String initiatorName;
    private TeamsIdentifier reviewItemId;
    private String folderName;
    private String description;
    private ReviewType type;
    private ReviewPriority priority;
    private Date created;
    private Date completed;
    private Date dueDate;
    private ReviewStatus status;
    private ReviewMode mode;
    /**
     * A plain boolean, so it reads false when never set. The deleted date is kept separately.
     */
    private boolean isDeleted;
    private String closingComments;
    private UserIdentifier closeUserId;
    private UserIdentifier deleteUserId;
    private UserIdentifier startUserId;
    private String startedUser;
    private Date started;
    private Date deleted;

    private TeamsIdentifier thumbnailAssetId;
    private ContentInfo thumbnailInfo;
    /**
     * Holds the caller's list by reference. No copy is made in either direction.
     */
    private List<Reviewer> reviewers;
    private boolean notifyWhenNewAsset;
    private boolean notifyWhenNewVersion;

    /**
     * Both flags default to false, so rejected assets stay and approved assets keep their status
     * unless these are set.
     */
    private boolean deleteRejectedAssets;
    private boolean updateApprovedAssetsWithStatus;

    /**
     * JAXB needs a public no-arg constructor to build the object when reading XML.
     */
    public CreativeReview()
    {
        // JAX-B
    }

    /**
     * 
     * @param id
     */
    public CreativeReview(TeamsIdentifier id)
    {
        this.id = id;
    }

    public TeamsIdentifier getId()
    {
        return id;
    }

    public void setId(TeamsIdentifier id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return Owner of the review.
     */
    public UserIdentifier getOwnerUserId()
    {
        return ownerUserId;
    }

    public void setOwnerUserId(UserIdentifier ownerUserId)
    {
        this.ownerUserId = ownerUserId;
    }

    /**
     * @return The review item to which this review item belongs.
     */
    public TeamsIdentifier getReviewItemId()
    {
        return reviewItemId;
    }

    public void setReviewItemId(TeamsIdentifier reviewItemId)
    {
        this.reviewItemId = reviewItemId;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * @return {@link ReviewType}
     */
    public ReviewType getType()
    {
        return type;
    }

    /**
     * @param type
     *            {@link ReviewType}
     */
    public void setType(ReviewType type)
    {
        this.type = type;
    }

    /**
     * 
     * @return {@link ReviewMode}
     */
    public ReviewMode getMode()
    {
        return mode;
    }

    /**
     * 
     * @param mode
     *            {@link ReviewMode}
     */
    public void setMode(ReviewMode mode)
    {
        this.mode = mode;
    }

    /**
     * @return {@link ReviewPriority}
     */
    public ReviewPriority getPriority()
    {
        return priority;
    }

    /**
     * @param priority
     *            {@link ReviewPriority}
     */
    public void setPriority(ReviewPriority priority)
    {
        this.priority = priority;
    }

    public Date getDueDate()
    {
        return dueDate;
    }

    public void setCreated(Date created)
    {
        this.created = created;
    }

    public Date getCreated()
    {
        return created;
    }

    public void setCompleted(Date completed)
    {
        this.completed = completed;
    }

    public Date getCompleted()
    {
        return completed;
    }

    /**
     * Sets the due date, moving its time to the end of that day (23:59:59).
     * 
     * @param dueDate
     */
    public void setDueDate(Date dueDate)
    {
        // A null date is stored as null, leaving the review with no due date.
        if (dueDate != null)
        {
            // Uses the default time zone and locale of the JVM, so the end of day is local to the
            // server.
            Calendar dueDateCalendar = Calendar.getInstance();
            dueDateCalendar.setTime(dueDate);
            // Example: 10:15 on a given day becomes 23:59:59 on the same day. Milliseconds are not
            // reset, so they keep the input's value.
            dueDateCalendar.set(Calendar.HOUR_OF_DAY, 23);
            dueDateCalendar.set(Calendar.MINUTE, 59);
            dueDateCalendar.set(Calendar.SECOND, 59);
            dueDate = dueDateCalendar.getTime();
        }
        // The stored date has already been moved to the end of its day. Setting it again keeps the
        // same value.
        this.dueDate = dueDate;
    }

    /**
     * @return {@link ReviewStatus}
     */
    public ReviewStatus getStatus()
    {
        return status;
    }

    /**
     * @param status
     *            {@link ReviewStatus}
     */
    public void setStatus(ReviewStatus status)
    {
        this.status = status;
    }

    /**
     * @return true if the review has been deleted.
     */
    public boolean getIsDeleted()
    {
        // Named getIsDeleted rather than isDeleted, so bean tools see the property as isDeleted.
        return isDeleted;
    }

    /**
     * @param isDeleted
     *            sets the deleted status of the review.
     */
    public void setIsDeleted(boolean isDeleted)
    {
        this.isDeleted = isDeleted;
    }

    public String getClosingComments()
    {
        return closingComments;
    }

    public void setClosingComments(String closingComments)
    {
        this.closingComments = closingComments;
    }

    public UserIdentifier getCloseUserId()
    {
        return closeUserId;
    }

    public void setCloseUserId(UserIdentifier closeUserId)
    {
        this.closeUserId = closeUserId;
    }

    public UserIdentifier getDeleteUserId()
    {
        return deleteUserId;
    }

    public void setDeleteUserId(UserIdentifier deleteUserId)
    {
        this.deleteUserId = deleteUserId;
    }

    public UserIdentifier getStartUserId()
    {
        return startUserId;
    }

    public void setStartUserId(UserIdentifier startUserId)
    {
        this.startUserId = startUserId;
    }

    public void setStarted(Date started)
    {
        this.started = started;
    }

    public Date getStarted()
    {
        return started;
    }

    public void setDeleted(Date deleted)
    {
        this.deleted = deleted;
    }

    public Date getDeleted()
    {
        return deleted;
    }

    public String getStartedUser()
    {
        return startedUser;
    }

    public void setStartedUser(String startedUser)
    {
        this.startedUser = startedUser;
    }

    public String getFolderName()
    {
        return folderName;
    }

    public void setFolderName(String folderName)
    {
        this.folderName = folderName;
    }

    /**
     * @return The name of the initiator of the review. Initiator can be either a user or system.
     */
    public String getInitiatorName()
    {
        return initiatorName;
    }

    public void setInitiatorName(String initiator)
    {
        this.initiatorName = initiator;
    }

    public TeamsIdentifier getThumbnailAssetId()
    {
        return thumbnailAssetId;
    }

    public void setThumbnailAssetId(TeamsIdentifier assetId)
    {
        this.thumbnailAssetId = assetId;
    }

    /**
     * @return The information about the thumbnail of this review.
     */
    public ContentInfo getThumbnailInfo()
    {
        // Set separately from thumbnailAssetId, and nothing here keeps the two in step.
        return thumbnailInfo;
    }

    /**
     * @return True if the user should be notfied of new asset additions to the asset(s) in the review.
     */
    public boolean getNotifyWhenNewAsset()
    {
        return notifyWhenNewAsset;
    }

    /**
     * @param notify
     *            True if the user should be notfied of new asset additions to the asset(s) in the review.
     */
    public void setNotifyWhenNewAsset(boolean notify)
    {
        this.notifyWhenNewAsset = notify;
    }

    /**
     * @return True if the user should be notfied of new versions of the asset(s) in the review.
     */
    public boolean getNotifyWhenNewVersion()
    {
        return notifyWhenNewVersion;
    }

    /**
     * @param notify
     *            True if the user should be notfied of new versions of the asset(s) in the review.
     */
    public void setNotifyWhenNewVersion(boolean notify)
    {
        this.notifyWhenNewVersion = notify;
    }

    /**
     * @param thumbnail
     *            The information of the thumbnail.
     */
    public void setThumbnailInfo(ContentInfo thumbnail)
    {
        this.thumbnailInfo = thumbnail;
    }

    /**
     * @param reviewers
     */
    public void setReviewers(List<Reviewer> reviewers)
    {
        this.reviewers = reviewers;
    }

    /**
     * @return List of reviewers.
     */
    public List<Reviewer> getReviewers()
    {
        return this.reviewers;
    }

    /**
     * When the reviewer rejects the asset, this property is used to determine if the asset should be marked as deleted.
     * 
     * @return true if asset should be marked as deleted when the reviewer rejects it. False if the asset should not be
     *         deleted. The asset can however, be assigned a different lifecycle status.
     */
    public boolean getDeleteRejectedAssets()
    {
        // Only takes effect on rejection. Approval is governed by updateApprovedAssetsWithStatus.
        return deleteRejectedAssets;
    }

    /**
     * When the reviewer rejects the asset, this property is used to determine if the asset should be marked as deleted.
     * 
     * @param deleteRejectedAssets
     *            If set to true, the rejected assets will be deleted if this review is rejected.
     */
    public void setDeleteRejectedAssets(boolean deleteRejectedAssets)
    {
        this.deleteRejectedAssets = deleteRejectedAssets;
    }

    /**
     * When the reviewer approves the asset, this property is used to determine if the asset should be assigned the
     * selected lifecycle status.
     * 
     * @return
     *         if true, update approved assets with the selected lifecycle status.
     *         if false, the lifecycle status on the asset will not be changed.
     */
    public boolean getUpdateApprovedAssetsWithStatus()
    {
        // When false, approved assets keep their current lifecycle status.
        return updateApprovedAssetsWithStatus;
    }

    /**
     * When the reviewer approves the asset, this property is used to determine if the asset should be assigned the
     * selected lifecycle status.
     * 
     * @param updateApprovedAssetsWithStatus
     *            If true the approved assets are assigned the selected lifecycle status.
     *            If false the lifecycle status is not changed.
     */
    public void setUpdateApprovedAssetsWithStatus(boolean updateApprovedAssetsWithStatus)
    {
        this.updateApprovedAssetsWithStatus = updateApprovedAssetsWithStatus;
    }

}
