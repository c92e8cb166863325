package com.weldero.job.task;

import java.io.Serializable;

/**
 * A page of tasks as retrieveTasks returns it.
 */
public class TaskCollection implements Serializable {

	/**
	 * Kept fixed so serialized task pages stay readable across builds.
	 */
	private static final long serialVersionUID = 1L;
}
