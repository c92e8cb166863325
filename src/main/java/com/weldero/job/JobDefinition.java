package com.weldero.job;

import java.io.Serializable;

/**
 * A kind of job the job service can start.
 */
public class JobDefinition implements Serializable {

    /**
     * Kept fixed so serialized definitions stay readable across builds.
     */
    private static final long serialVersionUID = 1L;
}
