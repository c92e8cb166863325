package com.weldero.job.task;

import java.io.Serializable;

/**
 * One field of a task form. Each kind of field keeps its value in the shared value slot and returns
 * it with its own type.
 */
public abstract class FormField implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Shared slot; each subclass's getValue returns it with its own type.
	 */
	protected Object value;

	public abstract Object getValue();
}
