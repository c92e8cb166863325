package com.weldero.mediamanager.scheduler;

import java.io.Serializable;

/**
 * A scheduled job; the subclasses carry the parameters of each kind.
 */
public class SchedulerJob implements Serializable {
	// ************************************************************************
	// Constants
	// ************************************************************************
	private static final long serialVersionUID = 1L;

	/**
	 * The kinds of scheduled job: content moves between storage and media analysis.
	 */
	public enum SchedulerJobType {
		/**
		 * Enum constants serialize by name, so renaming one breaks saved jobs while reordering
		 * does not.
		 */
		STORAGE,
		ANALYSIS
	}
}
