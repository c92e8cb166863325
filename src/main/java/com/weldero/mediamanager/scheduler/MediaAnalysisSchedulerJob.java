package com.weldero.mediamanager.scheduler;

import com.eldanex.entity.TeamsIdentifier;

/**
 * Configuration parameters for a media analysis job.
 */
public class MediaAnalysisSchedulerJob extends SchedulerJob {
	// ************************************************************************
	// Constants
	// ************************************************************************
	private static final long serialVersionUID = 1L;

	// ************************************************************************
	// Private Properties
	// ************************************************************************
	private TeamsIdentifier savedSearchId;

	// ************************************************************************
	// Public methods
	// ************************************************************************
	/**
	 * Returns the saved search object identifier.
	 *
	 * @return the saved search object identifier.
	 */
	public TeamsIdentifier getSavedSearchId() {
		// May be null if the setter was never called.
		return this.savedSearchId;
	}

	/**
	 * Sets the saved search object identifier.
	 *
	 * @param savedSearchId
	 *            the saved search object identifier.
	 */
	public void setSavedSearchId(TeamsIdentifier savedSearchId) {
		this.savedSearchId = savedSearchId;
	}
}
