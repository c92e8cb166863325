package com.eldanex.analytics.admin;

import com.eldanex.analytics.AnalyticsEvent;

import java.io.Serializable;
import java.util.List;

/**
 * This class models the analytics events configured for the application.
 */
public class AnalyticsEventsList implements Serializable {

	/**
	 * Leaves the list null, so callers must handle a null list as well as an empty one.
	 */
	public AnalyticsEventsList() {

	}

	/**
	 * @param analyticsEvent
	 */
	public AnalyticsEventsList(List<AnalyticsEvent> analyticsEvent) {
		super();
		// Keeps the caller's list itself, so later edits to that list change this object.
		_analyticsEvent = analyticsEvent;
	}

	/**
	 * @return the analyticsEvent
	 */
	public List<AnalyticsEvent> getAnalyticsEvent() {
		return _analyticsEvent;
	}

	/**
	 * @param analyticsEvent the analyticsEvent to set
	 */
	public void setAnalyticsEvent(List<AnalyticsEvent> analyticsEvent) {
		_analyticsEvent = analyticsEvent;
	}

	private List<AnalyticsEvent> _analyticsEvent;
}
