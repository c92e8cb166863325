package com.weldero.job;

import java.io.Serializable;

/**
 * A job as the job service returns it. Jobs are equal when their ids are equal, so a job can key a
 * map of per-job results.
 */
public class Job implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long jobId;

    public Long getJobId() {
        return jobId;
    }

    /**
     * Changing the id of a job already used as a map key leaves it under its old hash.
     */
    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Job)) {
            return false;
        }
        Long otherId = ((Job) obj).jobId;
        // Two jobs without an id are equal, and an instance of a subclass can equal a Job.
        return jobId == null ? otherId == null : jobId.equals(otherId);
    }

    @Override
    public int hashCode() {
        return jobId == null ? 0 : jobId.hashCode();
    }
}
