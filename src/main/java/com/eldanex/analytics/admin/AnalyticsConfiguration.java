/*
 * Bundles the analytics reporting configuration and the list of configured analytics events into
 * one serializable object that JAXB reads and writes as the root element "analyticsConfiguration".
 * JAXB builds it with the no-argument constructor and fills both parts through the setters, while
 * code can supply both at once through the two-argument constructor. Both getters carry
 * required=true, so a generated schema marks both child elements as mandatory.
 */
package com.eldanex.analytics.admin;

import com.eldanex.analytics.AnalyticsReportingConfiguration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class models the Analytics configured 
 *  for the application.
 */
@XmlRootElement (name="analyticsConfiguration")
public class AnalyticsConfiguration implements Serializable 
{

	// JAXB needs this no-argument constructor to create the object; both fields stay null until
	// the setters run.
	public AnalyticsConfiguration()
	{
		
	}
	
	/**
	 * @param analyticsReportingConfiguration
	 * @param analyticsEventsList
	 */
	public AnalyticsConfiguration(
			AnalyticsReportingConfiguration analyticsReportingConfiguration,
			AnalyticsEventsList analyticsEventsList) 
	{
		super();
		// Keeps the given references as they are, with no copy and no null check.
		_analyticsReportingConfiguration = analyticsReportingConfiguration;
		_analyticsEventsList = analyticsEventsList;
	}

	/**
	 * @return the analyticsReportingConfiguration
	 */
	@XmlElement (required=true)
	public AnalyticsReportingConfiguration getAnalyticsReportingConfiguration() 
	{
		return _analyticsReportingConfiguration;
	}
	/**
	 * @param analyticsReportingConfiguration the analyticsReportingConfiguration to set
	 */
	public void setAnalyticsReportingConfiguration(
			AnalyticsReportingConfiguration analyticsReportingConfiguration)
	{
		_analyticsReportingConfiguration = analyticsReportingConfiguration;
	}
	/**
	 * @return the analyticsEvents
	 */
	@XmlElement (required=true)
	public AnalyticsEventsList getAnalyticsEventsList() {
		return _analyticsEventsList;
	}
	/**
	 * @param analyticsEventsList the analyticsEvents to set
	 */
	public void setAnalyticsEventsList(AnalyticsEventsList analyticsEventsList) 
	{
		_analyticsEventsList = analyticsEventsList;
	}
	
	// The fields are private and unannotated, so JAXB binds the data through the annotated getter
	// and setter pairs rather than through these fields.
	private AnalyticsReportingConfiguration _analyticsReportingConfiguration;
	private AnalyticsEventsList _analyticsEventsList;
	

}
