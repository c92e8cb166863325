package com.weldero.job;

import java.io.Serializable;

/**
 * A page of jobs as retrieveJobs returns it.
 */
public class JobCollection implements Serializable {

    /**
     * Kept fixed so serialized collections stay readable across builds.
     */
    private static final long serialVersionUID = 1L;
}
