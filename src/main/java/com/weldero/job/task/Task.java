package com.weldero.job.task;

import java.io.Serializable;

/**
 * A task of a job, as the task service returns it.
 */
public class Task implements Serializable {

	/**
	 * Kept fixed so serialized tasks stay readable across builds.
	 */
	private static final long serialVersionUID = 1L;
}
