/*
 * Holds one transcode job as plain properties: its id, the asset and request it works on, its
 * status and type as free strings, its submit, start and end times, a priority and any error text.
 * Each getter returns exactly what its setter stored, so the Date fields share the caller's Date
 * objects, and no ordering between the three times is checked.
 */
package com.eldanex.video;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.video.transcode.helper.TranscodeJobRequest;

/**
 * A video transcode job as stored by the server and exchanged with the FFmpeg transcode server
 * (JAXB root element VideoTranscodeJob).
 */
@XmlRootElement(name = "VideoTranscodeJob")
public class VideoTranscodeJob implements Serializable
{
	private String jobId;
	private AssetIdentifier assetId;
	private TranscodeJobRequest jobRequest;
	/**
	 * Free text; no set of allowed values is enforced here.
	 */
	private String status;
	private String jobType;
	/**
	 * Null until set, as are startTime and endTime.
	 */
	private Date submitTime;
	private Date startTime;
	private Date endTime;
	/**
	 * An int, so it reads 0 until set rather than null; nothing here fixes whether a higher or
	 * lower number comes first.
	 */
	private int jobPriority;
	private String errorDetail;

	public String getJobId() {
		return jobId;
	}
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}
	public AssetIdentifier getAssetId() {
		return assetId;
	}
	public void setAssetId(AssetIdentifier assetId) {
		this.assetId = assetId;
	}
	public TranscodeJobRequest getJobRequest() {
		return jobRequest;
	}
	public void setJobRequest(TranscodeJobRequest jobRequest) {
		this.jobRequest = jobRequest;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getJobType() {
		return jobType;
	}
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	public Date getSubmitTime() {
		return submitTime;
	}
	public void setSubmitTime(Date submitTime) {
		this.submitTime = submitTime;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	public int getJobPriority() {
		return jobPriority;
	}
	public void setJobPriority(int jobPriority) {
		this.jobPriority = jobPriority;
	}
	public String getErrorDetail() {
		return errorDetail;
	}
	public void setErrorDetail(String errorDetail) {
		this.errorDetail = errorDetail;
	}
}
