/*
 * Reports the outcome of changing one review job's state: its id, a SUCCESS or FAILURE status, an
 * optional failure reason from a fixed set, and an optional CloseReviewJobResult.
 */
package com.eldanex.reviewjob;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ReviewJobStateChangeResult implements Serializable {

	public static enum STATUS { 
		SUCCESS, 
		FAILURE
	}

	public static enum FAILURE_REASON { 
		NOT_FOUND,
		NOT_ADMIN,
		INVALID_STATE_CHANGE,
		NO_DUE_DATE,
		TASK_INACTIVE,
		TASK_DELETED,
		ALREADY_APPROVED,
		NO_USER,
		NO_ASSETS,
		INVALID_USER,
		DUPLICATE_COMMENT,
		JOB_INACTIVE
	}
	 
	private TeamsIdentifier reviewJobId;

	/**
	 * The no-argument constructor leaves the status SUCCESS and the error null, while the
	 * four-argument constructor takes every value as given, null included.
	 */
	private ReviewJobStateChangeResult.STATUS result = STATUS.SUCCESS;

	/**
	 * Independent of result: nothing here ties a FAILURE status to having a reason or clears the
	 * reason on SUCCESS.
	 */
	private ReviewJobStateChangeResult.FAILURE_REASON error;
		
	/**
	 * Null unless set through the constructor or the setter.
	 */
	private CloseReviewJobResult closeReviewJobResult;

	// DEFAULT CONSTRUCTOR
	public ReviewJobStateChangeResult() {
	}

	// PARAMETER CONSTRUCTOR
	public ReviewJobStateChangeResult( TeamsIdentifier reviewJobId,
									   ReviewJobStateChangeResult.STATUS result,
									   ReviewJobStateChangeResult.FAILURE_REASON error,
									   CloseReviewJobResult closeReviewJobResult) {
		this.reviewJobId = reviewJobId;
		this.result = result;
		this.error = error;
		this.closeReviewJobResult = closeReviewJobResult;
	}
	
	// GETTERS AND SETTERS
	public TeamsIdentifier getReviewJobId() {
		return reviewJobId;
	}
	public void setReviewJobId(TeamsIdentifier reviewJobId) {
		this.reviewJobId = reviewJobId;
	}

	public ReviewJobStateChangeResult.STATUS getResult() {
		return result;
	}
	public void setResult(ReviewJobStateChangeResult.STATUS result) {
		this.result = result;
	}

	public ReviewJobStateChangeResult.FAILURE_REASON getError() {
		return error;
	}
	public void setError(ReviewJobStateChangeResult.FAILURE_REASON error) {
		this.error = error;
	}
	
	public CloseReviewJobResult getCloseReviewJobResult() {
		return this.closeReviewJobResult;
	}
	public void setCloseReviewJobResult(CloseReviewJobResult closeReviewJobResult) {
		this.closeReviewJobResult = closeReviewJobResult;
	}
}
