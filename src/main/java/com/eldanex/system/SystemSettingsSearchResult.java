/*
 * Serializable wrapper around a list of settings search responses; the list starts null, the
 * setter keeps the caller's list by reference and the getter hands back that same list.
 */
package com.eldanex.system;

import java.io.Serializable;
import java.util.List;

public class SystemSettingsSearchResult implements Serializable
{
	private List<SystemSettingsSearchResponse> systemSettingsSearchResponses = null;
	
	/**
	 * @return Returns the systemSettingsSearchResponses.
	 */
	public List<SystemSettingsSearchResponse> getSystemSettingsSearchResponses() {
		// Returns null until the setter has been called.
		return systemSettingsSearchResponses;
	}

	/**
	 * @param systemSettingsSearchResponses The systemSettingsSearchResponses to set.
	 */
	public void setSystemSettingsSearchResponses(List<SystemSettingsSearchResponse> systemSettingsSearchResponses) {
		this.systemSettingsSearchResponses = systemSettingsSearchResponses;
	}
}
