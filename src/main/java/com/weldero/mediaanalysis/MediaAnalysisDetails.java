/*
 * Mutable serializable bean carrying the state of one media analysis operation: job and queue ids,
 * status code and details, provider name, provider request details and raw data. It does no
 * validation, and unset fields stay null.
 */
package com.weldero.mediaanalysis;

import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

/**
 * Details for a Media Analysis operation
 * 
 */
public class MediaAnalysisDetails implements Serializable {
	private String jobId;
	/**
	 * This field is not transient, so serializing the bean also needs TeamsNumberIdentifier to be
	 * serializable.
	 */
	private TeamsNumberIdentifier queueId;
	private String statusCode;
	private String statusDetails;
	private String providerName;
	private String providerReqDetails;
	/**
	 * Kept as an unparsed string. Nothing here checks or interprets its content.
	 */
	private String rawData;

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public TeamsNumberIdentifier getQueueId() {
		return queueId;
	}

	public void setQueueId(TeamsNumberIdentifier queueId) {
		this.queueId = queueId;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusDetails() {
		return statusDetails;
	}

	public void setStatusDetails(String statusDetails) {
		this.statusDetails = statusDetails;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public String getProviderReqDetails() {
		return providerReqDetails;
	}

	public void setProviderReqDetails(String providerReqDetails) {
		this.providerReqDetails = providerReqDetails;
	}

	public String getRawData() {
		return rawData;
	}

	public void setRawData(String rawData) {
		this.rawData = rawData;
	}
}
