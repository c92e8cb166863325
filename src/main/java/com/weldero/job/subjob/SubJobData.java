package com.weldero.job.subjob;

import com.weldero.job.JobContext;

/**
 * The class <b>SubJobData</b> contains the name and context of a sub-job.
 */
public class SubJobData {
	/**
	 * The job name and its context travel together; both start null and are never checked here.
	 */
	private String jobName;
	private JobContext jobContext;

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public JobContext getJobContext() {
		return jobContext;
	}

	public void setJobContext(JobContext jobContext) {
		this.jobContext = jobContext;
	}

}
