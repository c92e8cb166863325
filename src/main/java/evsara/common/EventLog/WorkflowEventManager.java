package evsara.common.EventLog;

import com.eldanex.common.NameValue;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.message.util.JmsUtil;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.event.Event;
import com.eldanex.event.EventConstants;
import com.eldanex.event.utils.EventUtils;
import com.eldanex.security.SecuritySession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evsara.admin.eventlog.workflow.AffectedUnitList;
import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * The event manager for workflow related events
 * 
 *
 */
public class WorkflowEventManager
{
	
	
	public static final int			PROJECT_CREATED			= 3000001;
	public static final int			PROJECT_REMOVED			= 3000002;
	public static final int			UNIT_ADDED				= 3000005;
	public static final int			UNIT_REMOVED			= 3000006;
	
	/**
	 * Private, so state change events can be raised only through notifyStateChange.
	 */
	private static final int		PROJECT_STATE_CHANGED	= 3000010;
	
	public WorkflowEventManager()
	{
		
	}
	
	/**
	 * Log project state change
	 *  
	 * @param projectId			the id of the  project
	 * @param fromState			the state before the change
	 * @param toState			the state after the change
	 * @param secCtx			security context
	 * 
	 * @throws					TeamsException if something goes wrong
	 */
	public void notifyStateChange(String projectId, String fromState, String toState, TSecCtx secCtx)
		throws 	TeamsException
	{
		if (projectId==null || fromState==null || toState==null || secCtx==null)
			throw new TeamsException("None of the args can be null");
		
		fireEvent(projectId,PROJECT_STATE_CHANGED,fromState,toState,null,secCtx);		
	}
	
	/**
	 * Log that units have been added to the project
	 * 
	 * @param projectId			the id of the  project
	 * @param unitList			the list of units added
	 * @param secCtx			the security context
	 * 
	 * @throws					TeamsException if something goes wrong
	 */
	public void notifyUnitsAdded(String projectId, AffectedUnitList unitList, TSecCtx secCtx)
		throws 	TeamsException
	{
		fireEvent(projectId,UNIT_ADDED,null,null,unitList,secCtx);	
	}
	
	/**
	 * Log that units have been removed from the project
	 * 
	 * @param projectId			the id of the  project
	 * @param unitList			the list of units removed
	 * @param secCtx			the security context
	 * 
	 * @throws					TeamsException if something goes wrong
	 */
	public void notifyUnitsRemoved(String projectId, AffectedUnitList unitList, TSecCtx secCtx)
		throws 	TeamsException
	{
		fireEvent(projectId,UNIT_REMOVED,null,null,unitList,secCtx);	
	}
	
	/**
	 * Log a project creation or removal event
	 * @param projectId			the id of the project
	 * @param eventTypeId		either PROJECT_CREATED or PROJECT_REMOVED
	 * @param secCtx			security context
	 * @throws TeamsException	if something goes wrong
	 */
	public void fireEvent(String projectId, int eventTypeId, TSecCtx secCtx)
		throws 	TeamsException
	{
		if (projectId==null || secCtx==null)
			throw new TeamsException("Project id and security context cannot be null");
		
		if (eventTypeId!=PROJECT_CREATED && eventTypeId!=PROJECT_REMOVED)
			throw new TeamsException("The event id must be either PROJECT_CREATED or PROJECT_REMOVED");
		
		fireEvent(projectId,eventTypeId,null,null,null,secCtx);
	}
	
	/*
	 * Fire an event in the event log
	 */
	private void fireEvent(	String projectId, int eventId, String fromState, String toState, AffectedUnitList unitList, TSecCtx secCtx)
		throws TeamsException
	{	
		Event					teamsEvent;
					
		// Project context event on object type WORKFLOW, with the number given as the event id.
		teamsEvent				= new Event(EventConstants.EventContextType.PROJECT, 3000000, new TeamsIdentifier(java.lang.Integer.toString(eventId)));
		teamsEvent.setObjectData(projectId, "", "WORKFLOW");
		List<NameValue>			nvList						= new ArrayList<NameValue>();
			
		// Both state values are sent only for state change events, never for other ids.
		if (eventId==PROJECT_STATE_CHANGED)
		{
			nvList.add(new NameValue("project.from-state",fromState));
			nvList.add(new NameValue("project.to-state",toState));
		}
				
		if (unitList!=null)
		{
			StringBuilder	assetIdBuilder	= null;
			StringBuilder	setIdBuilder	= null;
			String			id;
			// Type 0 ids go to the asset list, any other type to the set list; each list is comma
			// separated and appears only if it has an entry.
			for(int k=0;k<unitList.size();k++)
			{
				id					= unitList.getID(k);
				if (unitList.getType(k)==0)
				{
					// The builder is created on the first id, so no leading comma is written, for
					// example ids 4 and 7 give "4,7".
					if (assetIdBuilder!=null)
						assetIdBuilder.append(',');
					else
						assetIdBuilder	= new StringBuilder(200);
					
					assetIdBuilder.append(id);
				}
				else
				{
					if (setIdBuilder!=null)
						setIdBuilder.append(',');
					else
						setIdBuilder	= new StringBuilder(200);
					
					setIdBuilder.append(id);
				}
			}
			
			if (assetIdBuilder!=null)
				nvList.add(new NameValue("project.affected-asset-ids",assetIdBuilder.toString()));
			
			if (setIdBuilder!=null)
				nvList.add(new NameValue("project.affected-set-ids",setIdBuilder.toString()));
		}
					
		// Create and remove events carry no values, so their data is left unset.
		if(nvList.isEmpty()==false)
		{
			teamsEvent.setData(nvList.toArray(new NameValue[nvList.size()]));			
		}
		
		try
		{
			// The sending user comes from the session built on secCtx.
			SecuritySession				sess				= new SecuritySession(secCtx);
			Map<java.lang.String,Object> eventMap			= EventUtils.createEventMap(teamsEvent, sess.getUserId().asString());
			List<Map<java.lang.String,Object>>	eventList	= new ArrayList<Map<java.lang.String,Object>>(1);
			eventList.add(eventMap);
			JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME,
								EventConstants.CLIENT_INTERNAL_EVENT_TOPIC, 
								"Teams Event",
								eventList, 
								true);
		}
		catch(BaseTeamsException	btex)
		{
			throw new TeamsException(btex);
		}
	}
	

}
