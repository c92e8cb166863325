package com.weldero.job;

import java.io.Serializable;

/**
 * Job instances as the job plugin lists them.
 */
public class JobInstanceCollection implements Serializable {

    /**
     * Kept fixed so serialized collections stay readable across builds.
     */
    private static final long serialVersionUID = 1L;
}
