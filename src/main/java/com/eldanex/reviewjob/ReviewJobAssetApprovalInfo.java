/*
 * Carries one user's approval decision on an asset within a review job. It records the job, task
 * and asset it applies to, who decided and when, a comment, the approval state object, and whether
 * this is final approval. All members are plain getter and setter pairs with no validation.
 */
package com.eldanex.reviewjob;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * User approval of a review job asset. Approval and rejection is the domain/status 
 * of a user. There is no approved or rejected state as this information is
 * captured in the state id and the state name.
 * 
 * 
 */
public class ReviewJobAssetApprovalInfo implements Serializable {
	/**
	 * A boxed Integer, so it is null until set.
	 */
	private Integer _id;
	private String _name;
	private String _approvalUser;
	private Date _approvalDate;
	private TeamsIdentifier _reviewJobId;
	private TeamsIdentifier _taskId;
	/**
	 * The asset is referenced by an AssetIdentifier, while the job and task use TeamsIdentifier.
	 */
	private AssetIdentifier _assetId;
	private String _comment;
	private ReviewJobAssetApprovalState _approvalState;
	/**
	 * A primitive, so it reads false until setFinalApproval is called; ReviewJobAssetReviewComment
	 * keeps the same flag as a nullable Boolean.
	 */
	private boolean _isFinalApproval;

	public Integer getId() {
		return _id;
	}

	public void setId(Integer id) {
		_id = id;
	}

	public String getName() {
		return _name;
	}

	public void setName(String statusName) {
		_name = statusName;
	}

	public String getApprovalUser() {
		return _approvalUser;
	}

	public void setApprovalUser(String name) {
		_approvalUser = name;
	}

	public Date getApprovalDate() {
		return _approvalDate;
	}

	public void setApprovalDate(Date date) {
		_approvalDate = date;
	}

	public void setComment(String newComment) {
		_comment = newComment;
	}

	public String getComment() {
		return _comment;
	}

	public void setApprovalState(ReviewJobAssetApprovalState state) {
		_approvalState = state;
	}

	public ReviewJobAssetApprovalState getApprovalState() {
		return _approvalState;
	}

	public void setFinalApproval(boolean yesNo) {
		_isFinalApproval = yesNo;
	}

	public boolean isFinalApproval() {
		return _isFinalApproval;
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


}
