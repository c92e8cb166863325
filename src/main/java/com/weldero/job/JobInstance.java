package com.weldero.job;

import java.io.Serializable;

/**
 * One run of a job.
 */
public class JobInstance implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable across builds.
     */
    private static final long serialVersionUID = 1L;
}
