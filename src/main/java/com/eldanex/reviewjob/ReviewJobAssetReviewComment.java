/*
 * Holds one user's comment on an asset in a review job. It ties the comment to the job, task,
 * asset, the asset's original id and version, and the author's id and full name. It also keeps the
 * comment time and text, plus an optional final-approval flag and approval state. Every field has
 * a plain getter and setter, and nothing is checked or derived.
 */
package com.eldanex.reviewjob;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * User review comment on a review job asset
 * 
 * 
 */
public class ReviewJobAssetReviewComment implements Serializable {
	/**
	 * The comment id is a TeamsNumberIdentifier, unlike the TeamsIdentifier ids for the job and
	 * task.
	 */
	private TeamsNumberIdentifier _id;
	private TeamsIdentifier _reviewJobId;
	private TeamsIdentifier _taskId;
	private AssetIdentifier _assetId;
	/**
	 * The asset is recorded twice, by its AssetIdentifier and by its original id plus version;
	 * each setter updates its own field only.
	 */
	private TeamsIdentifier _originalAssetId;
	private Integer _assetVersion;
	private UserIdentifier _userId;
	private String _userFullName;
	private Date _commentDate;
	private String _comment;
	/**
	 * A boxed Boolean, so isFinalApproval returns null when it was never set, and unboxing that
	 * result into a boolean throws NullPointerException.
	 */
	private Boolean _finalApproval;
    private ReviewJobAssetApprovalState _approvalState;

	public TeamsNumberIdentifier getId() {
		return _id;
	}

	public void setId(TeamsNumberIdentifier commentId) {
		_id = commentId;
	}
	

	public void setTaskId(TeamsIdentifier taskId) {
		_taskId = taskId;
	}

	public TeamsIdentifier getTaskId() {
		return _taskId;
	}
	  
	public void setReviewJobId(TeamsIdentifier reviewJobId) {
		_reviewJobId = reviewJobId;
	}

	public TeamsIdentifier getReviewJobId() {
		return _reviewJobId;
	}

	public void setAssetId(AssetIdentifier assetId) {
		_assetId = assetId;
	}

	public AssetIdentifier getAssetId() {
		return _assetId;
	}

	public void setOriginalAssetId(TeamsIdentifier originalId) {
		_originalAssetId = originalId;
	}

	public TeamsIdentifier getOriginalAssetId() {
		return _originalAssetId;
	}
	
	public void setAssetVersion(Integer version) {
		_assetVersion = version;
	}

	public Integer getAssetVersion() {
		return _assetVersion;
	}

	public void setUserId(UserIdentifier userId) {
		_userId = userId;
	}

	public UserIdentifier getUserId() {
		return _userId;
	}

	public String getUserFullName() {
		return _userFullName;
	}

	public void setUserFullName(String name) {
		_userFullName = name;
	}


	public Date getCommentDate() {
		return _commentDate;
	}

	public void setCommentDate(Date date) {
		_commentDate = date;
	}

	public void setComment(String newComment) {
		_comment = newComment;
	}

	public String getComment() {
		return _comment;
	}

	public void setFinalApproval(Boolean yesNo) {
		_finalApproval = yesNo;
	}

	public Boolean isFinalApproval() {
		return _finalApproval;
	}

    public void setApprovalState(ReviewJobAssetApprovalState approvalState) {
        this._approvalState = approvalState;
    }

    public ReviewJobAssetApprovalState getApprovalState() {
        return _approvalState;
    }


}
