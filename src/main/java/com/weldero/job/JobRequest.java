/*
 * Carries what starting a job takes: the job id, the initiator's login, the job name and type, a
 * JobContext, a JobClass and a list of JobParameter. Each field is a plain property with no
 * checks. The context and the list are held as the objects passed in, so later changes the caller
 * makes to them show in the request.
 */
package com.weldero.job;

import java.io.Serializable;
import java.util.List;

/**
 * What the job service needs to start a job: which job, for whom, and with what context and
 * parameters.
 */
public class JobRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long jobId;
    private String initiatorLoginId;
    private String jobName;
    private String jobType;
    private JobContext jobContext;
    private JobClass jobClass;
    /**
     * Each entry pairs a key with a DataType and a value. Like every field here it stays null
     * until set.
     */
    private List<JobParameter> jobParameters;

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public String getInitiatorLoginId() {
        return initiatorLoginId;
    }

    public void setInitiatorLoginId(String initiatorLoginId) {
        this.initiatorLoginId = initiatorLoginId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public JobContext getJobContext() {
        return jobContext;
    }

    public void setJobContext(JobContext jobContext) {
        this.jobContext = jobContext;
    }

    public JobClass getJobClass() {
        return jobClass;
    }

    public void setJobClass(JobClass jobClass) {
        this.jobClass = jobClass;
    }

    public List<JobParameter> getJobParameters() {
        return jobParameters;
    }

    public void setJobParameters(List<JobParameter> jobParameters) {
        this.jobParameters = jobParameters;
    }
}
