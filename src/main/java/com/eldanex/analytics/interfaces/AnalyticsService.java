package com.eldanex.analytics.interfaces;

import com.eldanex.analytics.AnalyticsDataAgentInfo;
import com.eldanex.analytics.AnalyticsEvent;
import com.eldanex.analytics.AnalyticsMetadataField;
import com.eldanex.analytics.AnalyticsReportingConfiguration;
import com.eldanex.analytics.AnalyticsSession;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataField;
import com.eldanex.security.SecuritySession;

import java.util.List;

/**
 * Remote view of the analytics bean; its methods must match AnalyticsServiceLocal because
 * AnalyticsServices calls them by name.
 */
public interface AnalyticsService extends TeamsSessionBean
{
	/**
	 * Retrieves the list of analytics events configured for the application
	 * @param includeLegacyEvents Indicates whether legacy events should be included in the results
	 * @param session
	 * @return List of analytics events.
	 * @throws BaseTeamsException
	 */
	List<AnalyticsEvent> retrieveConfiguredEvents(boolean includeLegacyEvents, SecuritySession session)
			throws BaseTeamsException;
	
	/**
	 * Updates the list of analytics events configured for the application
	 * @param eventList list of analytics events
	 * @param session
	 * @throws BaseTeamsException
	 */
	void updateConfiguredEvents(List<AnalyticsEvent> eventList, SecuritySession session)
			throws BaseTeamsException;
	
	/**
	 * Retrieves list of metadata fields configured for the application
	 * @param session
	 * @return List of Teams metadata field objects
	 * @throws BaseTeamsException
	 */
	List<AnalyticsMetadataField> retrieveConfiguredMetadataFields(SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Updates list of metadata fields configured for the application
	 * @param fieldList List of new field
	 * @param session
	 * @throws BaseTeamsException
	 */
	void updateConfiguredMetadataFields(List<MetadataField> fieldList, SecuritySession session)
			throws BaseTeamsException;
	
	/**
	 * The parameter is named applicationId here, but AnalyticsServices passes a tenant id in this
	 * position.
	 */
	AnalyticsDataAgentInfo retrieveDataAgentConfiguration(String applicationId, SecuritySession session) throws BaseTeamsException;
	
	void updateDataAgentConfiguration(AnalyticsDataAgentInfo info, SecuritySession session) throws BaseTeamsException;
	
	AnalyticsReportingConfiguration retrieveAnalyticsReportingConfiguration(SecuritySession session) 
			throws BaseTeamsException;
	
	/**
	 * The tenant id returned here is the one AnalyticsServices passes on to
	 * retrieveDataAgentConfiguration.
	 */
	String retrieveTenantId(SecuritySession session) throws BaseTeamsException;
	
	void updateTenantId(String tenantId, SecuritySession session) throws BaseTeamsException;
	
	void updateAnalyticsReportingConfiguration(AnalyticsReportingConfiguration config, SecuritySession session)
			throws BaseTeamsException;
	
	/**
	 * Returns the analytics session for the caller, which AnalyticsServices logs as an auth token
	 * lookup.
	 */
	AnalyticsSession retrieveAnalyticsSession(SecuritySession session) throws BaseTeamsException;
	
	/**
	 * Takes only field identifiers, unlike updateConfiguredMetadataFields, which takes full
	 * MetadataField objects.
	 */
	void updateProcessedMetadataFields(List<TeamsIdentifier> newlyProcessedFieldIdList, SecuritySession session)
			throws BaseTeamsException;
}
