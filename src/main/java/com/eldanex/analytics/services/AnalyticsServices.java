/*
 * Client-side facade that forwards each analytics operation to a session bean by naming the bean
 * method. The only instance is created eagerly and returned by getInstance, since the constructor
 * is private. Every method packs its arguments into an Object array in the bean method's parameter
 * order and hands it to the inherited executeEjbMethod with the method name. It then casts the
 * result for retrieve calls, or discards it for update calls. Debug messages mark the entry and
 * exit of each call.
 */
package com.eldanex.analytics.services;

import com.eldanex.analytics.AnalyticsDataAgentInfo;
import com.eldanex.analytics.AnalyticsEvent;
import com.eldanex.analytics.AnalyticsMetadataField;
import com.eldanex.analytics.AnalyticsReportingConfiguration;
import com.eldanex.analytics.AnalyticsSession;
import com.eldanex.analytics.interfaces.AnalyticsService;
import com.eldanex.analytics.interfaces.AnalyticsServiceLocal;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataField;
import com.eldanex.security.SecuritySession;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AnalyticsServices extends BaseServices
{
	private static final Log log = LogFactory.getLog(AnalyticsServices.class);
	
	/**
	 * Built when the class loads; the private constructor makes this the only instance.
	 */
	private static final AnalyticsServices _instance = new AnalyticsServices();
	
	/**
	 * Default constructor.  Marked private.
	 */
	private AnalyticsServices()
	{
		// Gives BaseServices the local and remote bean interfaces, and both declare every method
		// name used below.
		super(AnalyticsServiceLocal.class, AnalyticsService.class);
	}

	public static final AnalyticsServices getInstance()
	{
		return _instance;
	}
	
	public List <AnalyticsEvent> retrieveConfiguredEvents(SecuritySession session)
			throws BaseTeamsException
	{
		// Convenience overload that always asks for legacy events as well, by passing true.
		return retrieveConfiguredEvents(true, session);
	}

	public List <AnalyticsEvent> retrieveConfiguredEvents(boolean includeLegacyEvents, SecuritySession session)
			throws BaseTeamsException
	{
		log.debug(">>>retrieveConfiguredEvents");
		
		// Arguments go in the same order as the bean method's parameters, with includeLegacyEvents
		// autoboxed to Boolean.
		Object params[] = {includeLegacyEvents, session};
		// Only the List type is checked at run time; the element type is not, so a mismatch would
		// fail later when elements are read.
		List <AnalyticsEvent> eventList =  (List <AnalyticsEvent>)super.executeEjbMethod("retrieveConfiguredEvents", params);
			
		log.debug("<<<retrieveConfiguredEvents");
	
		return eventList;
	}

	public void updateConfiguredEvents(List <AnalyticsEvent> eventList, SecuritySession session)
			throws BaseTeamsException
	{
		log.debug(">>>updateConfiguredEvents");
		
		Object params[] = {eventList, session};
		// Update calls ignore whatever executeEjbMethod returns.
		super.executeEjbMethod("updateConfiguredEvents", params);
			
		log.debug("<<<updateConfiguredEvents");
	}

	public List <AnalyticsMetadataField> retrieveConfiguredMetadataFields(SecuritySession session)
			throws BaseTeamsException
	{
		log.debug(">>>retrieveConfiguredMetadataFields");
		
		Object params[] = {session};
		List <AnalyticsMetadataField> fieldList = (List <AnalyticsMetadataField>)super.executeEjbMethod("retrieveConfiguredMetadataFields", params);
			
		log.debug("<<<retrieveConfiguredMetadataFields");
	
		return fieldList;
	}

	public void updateConfiguredMetadataFields(List <MetadataField> fieldList, SecuritySession session)
			throws BaseTeamsException
	{
		log.debug(">>>updateConfiguredMetadataFields");
		
		Object params[] = {fieldList, session};
		super.executeEjbMethod("updateConfiguredMetadataFields", params);
			
		log.debug("<<<updateConfiguredMetadataFields");
	}

	public AnalyticsDataAgentInfo retrieveDataAgentConfiguration(String tenantId, SecuritySession session) 
			throws BaseTeamsException
	{
		log.debug(">>>retrieveDataAgentConfiguration.");
		
		// tenantId is passed by position, so it arrives as the bean interface's applicationId
		// argument.
		Object params[] = {tenantId, session};
		AnalyticsDataAgentInfo daConfig = (AnalyticsDataAgentInfo)super.executeEjbMethod("retrieveDataAgentConfiguration", params);
			
		log.debug("<<<retrieveDataAgentConfiguration.");
	
		return daConfig;
	}

	public void updateDataAgentConfiguration(AnalyticsDataAgentInfo info, SecuritySession session) 
			throws BaseTeamsException
	{
		log.debug(">>>updateDataAgentConfiguration");
		
		Object params[] = {info, session};
		super.executeEjbMethod("updateDataAgentConfiguration", params);
			
		log.debug("<<<updateDataAgentConfiguration");
	}

	public AnalyticsReportingConfiguration retrieveAnalyticsReportingConfiguration(SecuritySession session)
			throws BaseTeamsException
	{
		log.debug(">>>retrieveAnalyticsReportingConfiguration.");
		
		Object params[] = {session};
		AnalyticsReportingConfiguration daConfig = (AnalyticsReportingConfiguration)super.executeEjbMethod("retrieveAnalyticsReportingConfiguration", params);
			
		log.debug("<<<retrieveAnalyticsReportingConfiguration.");
	
		return daConfig;
	}
	
	public String retrieveTenantId(SecuritySession session) throws BaseTeamsException
	{
		log.debug(">>>retrieveTenantId");
		
		Object params[] = {session};
		// The tenant id comes back as a plain Object and must be a String for this cast to
		// succeed.
		String tenantId = (String)super.executeEjbMethod("retrieveTenantId", params);
			
		log.debug("<<<retrieveTenantId");
	
		return tenantId;
	}
	
	public void updateTenantId(String tenantId, SecuritySession session) throws BaseTeamsException
	{
		log.debug(">>>updateTenantId");
		
		Object params[] = {tenantId, session};
		super.executeEjbMethod("updateTenantId", params);
			
		log.debug("<<<updateTenantId");
	}

	public void updateAnalyticsReportingConfiguration(AnalyticsReportingConfiguration config, SecuritySession session)
			throws BaseTeamsException 
	{
		log.debug(">>>updateAnalyticsReportingConfiguration");
		
		Object params[] = {config, session};
		super.executeEjbMethod("updateAnalyticsReportingConfiguration", params);
			
		log.debug("<<<updateAnalyticsReportingConfiguration");
	}

	public AnalyticsSession retrieveAnalyticsSession(SecuritySession session) throws BaseTeamsException 
	{
		// The entry and exit markers here use the label retrieveIhubAuthToken rather than the
		// method name, so debug logs for this call appear under that label.
		log.debug(">>>retrieveIhubAuthToken");
		
		Object params[] = {session};
		AnalyticsSession authSession =
				(AnalyticsSession)super.executeEjbMethod("retrieveAnalyticsSession", params);
			
		log.debug("<<<retrieveIhubAuthToken");
	
		return authSession;
	}

	public void updateProcessedMetadataFields(List<TeamsIdentifier> newlyProcessedFieldIdList,
			SecuritySession session) throws BaseTeamsException
	{
		log.debug(">>>updateProcessedMetadataFields");
		
		// Carries the identifiers of the metadata fields that have just been processed, followed
		// by the session, in the bean's parameter order.
		Object params[] = {newlyProcessedFieldIdList, session};
		super.executeEjbMethod("updateProcessedMetadataFields", params);
			
		log.debug("<<<updateProcessedMetadataFields");		
	}

}
