/*
 * Holds the properties of a request to run a sub-job and binds to XML as the root element
 * SubJobRequest through JAXB. Each field is a plain property with a getter and setter and no
 * validation, so any field may be null until it is set.
 */
package com.weldero.job.subjob;

import com.weldero.job.JobContext;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The class <b>SubJobRequest</b> contains SubJobRequest information. This
 * class encapsulates properties of a request for executing a sub-job.
 */

@XmlRootElement(name = "SubJobRequest")
public class SubJobRequest {

	/**
	 * Links the request to the job instance it belongs under; as a Long it stays null when no
	 * parent has been set.
	 */
	private Long parentJobInstanceId;
	private String jobName;
	private String jobClass;
	private String loginId;
	private String persistentType;
	private Long otmmJobId;
	/**
	 * The context passed along for the sub-job, of the same type SubJobData carries.
	 */
	private JobContext jobContext;

	public Long getParentJobInstanceId() {
		return parentJobInstanceId;
	}

	public void setParentJobInstanceId(Long parentJobInstanceId) {
		this.parentJobInstanceId = parentJobInstanceId;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getJobClass() {
		return jobClass;
	}

	public void setJobClass(String jobClass) {
		this.jobClass = jobClass;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getPersistentType() {
		return persistentType;
	}

	public void setPersistentType(String persistentType) {
		this.persistentType = persistentType;
	}

	public Long getOtmmJobId() {
		return otmmJobId;
	}

	public void setOtmmJobId(Long otmmJobId) {
		this.otmmJobId = otmmJobId;
	}

	public JobContext getJobContext() {
		return jobContext;
	}

	public void setJobContext(JobContext jobContext) {
		this.jobContext = jobContext;
	}

}
