package com.eldanex.analytics.interfaces;

import com.eldanex.analytics.AnalyticsDataAgentInfo;
import com.eldanex.analytics.AnalyticsEvent;
import com.eldanex.analytics.AnalyticsMetadataField;
import com.eldanex.analytics.AnalyticsReportingConfiguration;
import com.eldanex.analytics.AnalyticsSession;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataField;
import com.eldanex.security.SecuritySession;

import java.util.List;

/**
 * Local view of the analytics bean; every signature must stay the same as in AnalyticsService,
 * since one name-based call reaches either view.
 */
public interface AnalyticsServiceLocal extends TeamsSessionBeanLocal 
{
	/**
	 * Retrieves the list of analytics events configured for the application
	 * @param includeLegacyEvents Indicates whether legacy events should be included in the results
	 * @param session
	 * @return List of analytics events.
	 * @throws BaseTeamsException
	 */
	List<AnalyticsEvent> retrieveConfiguredEvents(boolean includeLegacyEvents,  SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Updates the list of Analytics events configured for the application
	 * @param eventList List of custom Analytics events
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
	 * Named applicationId here, while AnalyticsServices passes a tenantId argument in this
	 * position.
	 */
	AnalyticsDataAgentInfo retrieveDataAgentConfiguration(String applicationId, SecuritySession session) throws BaseTeamsException;
	
	void updateDataAgentConfiguration(AnalyticsDataAgentInfo info, SecuritySession session) throws BaseTeamsException;
	
	AnalyticsReportingConfiguration retrieveAnalyticsReportingConfiguration(SecuritySession session)
			throws BaseTeamsException;
	
	String retrieveTenantId(SecuritySession session) throws BaseTeamsException;
	
	void updateTenantId(String tenantId, SecuritySession session) throws BaseTeamsException;
	
	void updateAnalyticsReportingConfiguration(AnalyticsReportingConfiguration config, SecuritySession session)
			throws BaseTeamsException;
	
	/**
	 * Results from this method are cast to AnalyticsSession by AnalyticsServices, so the return
	 * type must stay the same.
	 */
	AnalyticsSession retrieveAnalyticsSession(SecuritySession session) throws BaseTeamsException;
	
	/**
	 * The list holds identifiers of newly processed fields, as opposed to the full field objects
	 * used by updateConfiguredMetadataFields.
	 */
	void updateProcessedMetadataFields(List<TeamsIdentifier> newlyProcessedFieldIdList, SecuritySession session)
			throws BaseTeamsException;
}
