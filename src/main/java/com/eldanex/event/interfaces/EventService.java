package com.eldanex.event.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.event.AuditActivityRequestCriteria;
import com.eldanex.event.AuditAssetActivity;
import com.eldanex.event.EventConfiguration;
import com.eldanex.event.StatusEventResult;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;

import java.util.List;
import java.util.Map;

/**
 * EventService Remote interface.
 **/
public interface EventService extends TeamsSessionBean {

    /**
     * Retrieve the total configuration for the system.
     * 
     * @param session the user's security session.
     * @return the event configurations
     * @throws BaseTeamsException
     */
    public Map retrieveEventConfigurations(SecuritySession session) throws BaseTeamsException;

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
    public StatusEventResult retrieveStatusEventsByUser(UserIdentifier userId, int startRow,
                    int numRows, SecuritySession session) throws BaseTeamsException;

    /**
     * Parameter is named objectId but this method filters by object type; callers pass the type
     * value positionally.
     */
    public StatusEventResult retrieveStatusEventsByObjectType(String objectId, int startRow,
                    int numRows, SecuritySession session) throws BaseTeamsException;

    /**
     * Pages over the status events recorded for one object; startRow and numRows select the window
     * the same way as the user query.
     */
    public StatusEventResult retrieveStatusEventsByObjectId(String objectId, int startRow,
                    int numRows, SecuritySession session) throws BaseTeamsException;

    /**
     * Returns workflow events tied to the given event id, paged by startRow and numRows.
     */
    public StatusEventResult retrieveWorkflowEventsByEventId(String eventId, int startRow,
                    int numRows, SecuritySession session) throws BaseTeamsException;

    /**
     * Returns event configurations for the given type.
     * 
     * @param eventType
     * @param session
     * @throws BaseTeamsException
     */
    public Map<TeamsIdentifier, EventConfiguration> retrieveEventConfigurationsByObject(
                    String eventType, SecuritySession session) throws BaseTeamsException;

    /**
     * Returns the audit activity rows matching the criteria; pair with the total-count method
     * below to page through results.
     */
    public List<AuditAssetActivity> retrieveAuditEventsByEventIdEventType(
                    AuditActivityRequestCriteria auditCriteria, SecuritySession session)
                    throws BaseTeamsException;

    /**
     * returns total number of audit events
     * 
     * @param auditCriteria
     * @param session
     * @throws BaseTeamsException
     */
    public int retrieveTotalNumberofAuditEventsByEventIdEventType(
                    AuditActivityRequestCriteria auditCriteria, SecuritySession session)
                    throws BaseTeamsException;

}
