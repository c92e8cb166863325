package com.weldero.mediamanager.scheduler;

import com.eldanex.entity.TeamsIdentifier;

/**
 * Configuration parameters for a content move job.
 */
public class ContentMoveSchedulerJob extends SchedulerJob {
	// ************************************************************************
	// Constants
	// ************************************************************************
	private static final long serialVersionUID = 1L;

	// ************************************************************************
	// Private Properties
	// ************************************************************************
	private TeamsIdentifier destinationContentManager;
	/**
	 * Only a reference to the saved search is stored here, not the search itself.
	 */
	private TeamsIdentifier savedSearchId;

	// ************************************************************************
	// Public methods
	// ************************************************************************
	/**
	 * Returns the destination content manager object identifier.
	 *
	 * @return the destination content manager object identifier.
	 */
	public TeamsIdentifier getDestinationContentManager() {
		return this.destinationContentManager;
	}

	/**
	 * Sets the destination content manager object identifier.
	 *
	 * @param destinationContentManager
	 *            the destination content manager object identifier.
	 */
	public void setDestinationContentManager(TeamsIdentifier destinationContentManager) {
		this.destinationContentManager = destinationContentManager;
	}

	/**
	 * Returns the saved search object identifier.
	 *
	 * @return the saved search object identifier.
	 */
	public TeamsIdentifier getSavedSearchId() {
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
