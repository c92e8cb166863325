package com.weldero.job.task;

import java.io.Serializable;

/**
 * The form a user fills in to complete a task.
 */
public class TaskForm implements Serializable {

	/**
	 * Kept fixed so serialized forms stay readable across builds.
	 */
	private static final long serialVersionUID = 1L;
}
