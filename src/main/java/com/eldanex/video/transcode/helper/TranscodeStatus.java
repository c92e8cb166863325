package com.eldanex.video.transcode.helper;

import java.io.Serializable;
import java.util.Date;

/**
 * The status of one transcode job as reported by a transcoder: state name (QUEUED, STARTED,
 * COMPLETED, ERROR, ...), percentage complete, times and the error detail of a failed job.
 */
public class TranscodeStatus implements Serializable
{
	private String jobId;
	private String status;
	/**
	 * Percentage complete as the transcoder reported it; nothing here checks its range.
	 */
	private int processComplete;
	/**
	 * The three times are stored and returned as the same Date objects, so changing a returned
	 * Date changes this status.
	 */
	private Date submissionTime;
	private Date startedTime;
	private Date completedTime;
	/**
	 * Stays null until set, which only a failed job needs.
	 */
	private String errorDetail;

	public String getJobId() {
		return jobId;
	}
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public int getProcessComplete() {
		return processComplete;
	}
	public void setProcessComplete(int processComplete) {
		this.processComplete = processComplete;
	}
	public Date getSubmissionTime() {
		return submissionTime;
	}
	public void setSubmissionTime(Date submissionTime) {
		this.submissionTime = submissionTime;
	}
	public Date getStartedTime() {
		return startedTime;
	}
	public void setStartedTime(Date startedTime) {
		this.startedTime = startedTime;
	}
	public Date getCompletedTime() {
		return completedTime;
	}
	public void setCompletedTime(Date completedTime) {
		this.completedTime = completedTime;
	}
	public String getErrorDetail() {
		return errorDetail;
	}
	public void setErrorDetail(String errorDetail) {
		this.errorDetail = errorDetail;
	}
}
