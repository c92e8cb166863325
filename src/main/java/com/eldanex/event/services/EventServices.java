package com.eldanex.event.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.event.AuditActivityRequestCriteria;
import com.eldanex.event.AuditAssetActivity;
import com.eldanex.event.EventConfiguration;
import com.eldanex.event.EventListener;
import com.eldanex.event.StatusEventResult;
import com.eldanex.event.interfaces.EventService;
import com.eldanex.event.interfaces.EventServiceLocal;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.session.services.AuthenticationServices;
import com.eldanex.user.UserIdentifier;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides utility functions for retrieving events and event
 * configurations and for registering event listeners.
 */
public class EventServices extends BaseServices {
	
	private static final Log log = LogFactory.getLog(EventServices.class);
	/**
	 * Eagerly built singleton; all callers share one facade.
	 */
	private final static EventServices _instance = new EventServices(); 
	
	/**
	 * Default private constructor to maintain singleton pattern.
	 */
	private EventServices() {
		// Registers the local and remote interfaces; calls go out by method name through
		// executeEjbMethod.
		super (EventServiceLocal.class, EventService.class);
	}

    /**
     * Returns an instance of the EventServices.
     *
     * @return EventServices The instance.
     */
    public final static EventServices getInstance() {
        return _instance;
    }	
	
    /**
     * Retrieve the total configuration for the system.
     * 
     * @param session the user's security session.
     * @return the event configurations keyed by identifier
     * @throws BaseTeamsException
     */    
	public Map<TeamsIdentifier,EventConfiguration> retrieveEventConfigurations(SecuritySession session) throws BaseTeamsException {
		log.trace(">>retrieveEventConfigurations()");
		
		Object[] params = new Object[] { session };		
		 // Method names passed as strings must match the interface methods exactly; a rename there
		 // is not caught at compile time.
		 Map<TeamsIdentifier,EventConfiguration> ret = (Map)super.executeEjbMethod("retrieveEventConfigurations",
			                                    params);
		
		log.trace("<<retrieveEventConfigurations()");
		return ret;
	}	
	
    /**
     * Retrieves a page of status events for the given user.
     * 
     * @param userId the user whose events are retrieved.
     * @param startRow the position of the first event to return.
     * @param numRows the number of events to return.
     * @param session the user's security session.
     * @return StatusEventResult holding the matching events.
     * @throws BaseTeamsException
     */
	public StatusEventResult retrieveStatusEventsByUser(UserIdentifier userId, int startRow, int numRows, 
			SecuritySession session) throws BaseTeamsException {
		log.trace(">>retrieveStatusEventsByUser()");
		
		// Primitive startRow and numRows are boxed into the argument array for the reflective
		// call.
		Object[] params = new Object[] { userId, startRow, numRows, session 
				 };		
		StatusEventResult ret = (StatusEventResult)super.executeEjbMethod("retrieveStatusEventsByUser",
			                                    params);
		
		log.trace("<<retrieveStatusEventsByUser()");
		return ret;	
	}
	
	/**
	 * register an EventListener with this class for the CLIENT_API_EVENT_TOPIC
	  * @param listener
	 * @throws BaseTeamsException
	 */
	public void addEventListener(EventListener listener,SecuritySession session) throws BaseTeamsException
	{
		// The session is authenticated before registering; a failed check throws and no listener
		// is added.
		AuthenticationServices.getInstance().authenticateUserSession(session);
		EventListenerManager.addListener(listener);
	}
	
	/**
	 * register an EventListener with this class for the CLIENT_API_EVENT_TOPIC (non-durable subscription) by specifying a client id
	 * @param clientId
	 * @param listener
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void addEventListener(String clientId, EventListener listener,SecuritySession session) throws BaseTeamsException
	{
		// Null is rejected here with a BaseTeamsException, because the manager would fail on trim
		// with a NullPointerException.
		if(clientId==null)
			throw new BaseTeamsException("message.error.event.invalid-client-id","Invalid client identifier.");
		
		AuthenticationServices.getInstance().authenticateUserSession(session);
		EventListenerManager.addListener(clientId,listener);
	}
	
	/**
	 * register an EventListener with this class for the CLIENT_API_EVENT_TOPIC (durable subscription) by specifying a client id
	 * @param clientId
	 * @param listener
	 * @param session 
	 * @throws BaseTeamsException
	 */	
	public void addDurableEventListener(String clientId, EventListener listener,SecuritySession session) throws BaseTeamsException
	{
		// Null is rejected before authentication so the call fails without touching the session.
		if(clientId==null)
			throw new BaseTeamsException("message.error.event.invalid-client-id","Invalid client identifier.");
		
		AuthenticationServices.getInstance().authenticateUserSession(session);		
		EventListenerManager.addDurableListener(clientId,listener);
	}	
	
	/**
	 * register an EventListener with this class for the CLIENT_API_EVENT_TOPIC (durable subscription with unique subscription name) by specifying a client id
	 * @param subscriptionName
	 * @param clientId
	 * @param listener
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void addDurableEventListener(String clientId, String subscriptionName,EventListener listener,SecuritySession session) throws BaseTeamsException
	{
		// Both parts of the composite key must be non-null, since the manager trims each one.
		if(clientId==null)
			throw new BaseTeamsException("message.error.event.invalid-client-id","Invalid client identifier.");
		
		if(subscriptionName==null)
			throw new BaseTeamsException("message.error.event.invalid-subscription-name","Invalid Subscription name.");
		
		AuthenticationServices.getInstance().authenticateUserSession(session);		
		EventListenerManager.addDurableListener(clientId,subscriptionName,listener);
	}		
	
	/**
	 * removes registration of an EventListener with this class for the CLIENT_API_EVENT_TOPIC
	  * @param listener
	 * @throws BaseTeamsException
	 */
	public void removeEventListener(EventListener listener) throws BaseTeamsException
	{
		// No session check here, unlike the id-based removals; the listener object itself
		// identifies the registration.
		EventListenerManager.removeListener(listener);
	}
	
	/**
	 * removes registration of an EventListener with this class for the CLIENT_API_EVENT_TOPIC by specifying a client id 
	 * @param clientId 
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void removeEventListener(String clientId, SecuritySession session) throws BaseTeamsException
	{
		if(clientId==null)
			throw new BaseTeamsException("message.error.event.invalid-client-id","Invalid client identifier.");
		
		AuthenticationServices.getInstance().authenticateUserSession(session);
		
		// Must build the same "id-id" key as EventListenerManager.addListener, so for example "
		// abc " becomes "abc-abc"; a different format would leave the listener registered.
		StringBuilder clientUniqId = new StringBuilder(clientId.trim());
		clientUniqId.append("-");
		clientUniqId.append(clientId.trim());
		EventListenerManager.removeListener(clientUniqId.toString());
	}
	
	/**
	 * removes registration of an EventListener with this class for the CLIENT_API_EVENT_TOPIC by specifying a client id
	 * (durable subscription with unique subscription name)
	 * @param clientId
	 * @param subscriptionName
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void removeEventListener(String clientId,String subscriptionName, SecuritySession session) throws BaseTeamsException
	{
		if(clientId==null)
			throw new BaseTeamsException("message.error.event.invalid-client-id","Invalid client identifier.");
		
		if(subscriptionName==null)
			throw new BaseTeamsException("message.error.event.invalid-subscription-name","Invalid Subscription name.");		
		
		AuthenticationServices.getInstance().authenticateUserSession(session);
		
		// Builds clientId-subscriptionName to match addDurableListener, so "abc" with "sub1" gives
		// "abc-sub1".
		StringBuilder clientUniqId = new StringBuilder(clientId.trim());
		clientUniqId.append("-");
		clientUniqId.append(subscriptionName.trim());		
		EventListenerManager.removeListener(clientUniqId.toString());
	}	
	
    
    /**
     * Retrieves a page of status events for the given object type.
     * 
     * @param objectType the object type whose events are retrieved.
     * @param startRow
     * @param numRows
     * @param session
     * @return StatusEventResult holding the matching events.
     * @throws BaseTeamsException
     */
	public StatusEventResult retrieveStatusEventsByObjectType(String objectType, int startRow, int numRows, 
			SecuritySession session) throws BaseTeamsException {
		log.trace(">>retrieveStatusEventsByObjectType ()");
		
		Object[] params = new Object[] { objectType, startRow, numRows, session 
				 };		
		StatusEventResult ret = (StatusEventResult)super.executeEjbMethod("retrieveStatusEventsByObjectType",
			                                    params);
		
		log.trace("<<retrieveStatusEventsByObjectType ()");
		return ret;
	}
	
	
    /**
     * Retrieves a page of status events for the given object id.
     * 
     * @param objectId the object whose events are retrieved.
     * @param startRow
     * @param numRows
     * @param session
     * @return StatusEventResult holding the matching events.
     * @throws BaseTeamsException
     */
	public StatusEventResult retrieveStatusEventsByObjectId(String objectId, int startRow, int numRows, 
			SecuritySession session) throws BaseTeamsException {
		log.trace(">>retrieveStatusEventsByObjectId ()");
		
		Object[] params = new Object[] { objectId, startRow, numRows, session 
				 };		
		StatusEventResult ret = (StatusEventResult)super.executeEjbMethod("retrieveStatusEventsByObjectId",
			                                    params);
		
		log.trace("<<retrieveStatusEventsByObjectId ()");
		return ret;
	}
	
    /**
     * Retrieves a page of workflow events for the given event id.
     * 
     * @param eventId the event id whose workflow events are retrieved.
     * @param startRow
     * @param numRows
     * @param session
     * @return StatusEventResult holding the matching events.
     * @throws BaseTeamsException
     */
	public StatusEventResult retrieveWorkflowEventsByEventId(String eventId, int startRow, int numRows, 
			SecuritySession session) throws BaseTeamsException {
		log.trace(">>retrieveWorkflowEventsByEventId ()");
		
		Object[] params = new Object[] { eventId, startRow, numRows, session 
				 };		
		StatusEventResult ret = (StatusEventResult)super.executeEjbMethod("retrieveWorkflowEventsByEventId",
			                                    params);
		
		log.trace("<<retrieveWorkflowEventsByEventId ()");
		return ret;
	}	
	
	/**
	 * Returns event configurations for the given type.
	 * @param eventType Type to filter by.
	 * @return Map of event configurations keyed by identifier.
	 * @throws BaseTeamsException This will be thrown if there is a problem retrieving event configurations.
	 */
	public Map<TeamsIdentifier, EventConfiguration> retrieveEventConfigurationsByObject(String eventType, SecuritySession session) throws BaseTeamsException {
		log.trace(">>retrieveEventConfigurationsByObject()");
		
		Object[] params = new Object[] { eventType,
				session };
		Map<TeamsIdentifier, EventConfiguration> dropdownItemsList = (Map<TeamsIdentifier, EventConfiguration>)super
				.executeEjbMethod("retrieveEventConfigurationsByObject", params);
		log.trace("<<retrieveEventConfigurationsByObject()");
		return dropdownItemsList;
		
	}
	
	
	/**
	 * Passes the criteria through unchanged; filtering and paging are done on the service side.
	 */
	public List<AuditAssetActivity> retrieveAuditEventsByEventIdEventType(
			AuditActivityRequestCriteria auditCriteria, SecuritySession session)
			throws BaseTeamsException {
		log.trace(">>retrieveAuditEventsByEventIdEventType()");
		Object[] params = new Object[] { auditCriteria, session };
		List<AuditAssetActivity> auditEventsList = (List<AuditAssetActivity>) super.executeEjbMethod("retrieveAuditEventsByEventIdEventType", params);
		log.trace("<<retrieveAuditEventsByEventIdEventType()");
		return auditEventsList;
	}
	
	public int retrieveTotalNumberofAuditEventsByEventIdEventType(
			AuditActivityRequestCriteria auditCriteria, SecuritySession session)
			throws BaseTeamsException {
		log.trace(">>retrieveTotalNumberofAuditEventsByEventIdEventType()");
		Object[] params = new Object[] { auditCriteria, session };
		// Unboxes the Integer result, so a null return would throw NullPointerException here.
		int totalNumberofEvents = (Integer) super.executeEjbMethod("retrieveTotalNumberofAuditEventsByEventIdEventType", params);
		log.trace("<<retrieveTotalNumberofAuditEventsByEventIdEventType()");
		return  totalNumberofEvents;
	}	
	
}
