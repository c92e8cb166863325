package com.privoza.workflow.eng;

import com.privoza.workflow.Participant;
import com.privoza.workflow.Project;
import com.privoza.workflow.ProjectWorkflow;
import com.privoza.workflow.State;
import com.privoza.workflow.StateAssignmentCollection;
import com.privoza.workflow.StateCollection;
import com.privoza.workflow.StateTransition;
import com.privoza.workflow.StateTransitionCollection;
import com.privoza.workflow.WorkflowPropertyManager;

import java.util.Date;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TeamsException;
import evsara.common.teamsi18n.TeamsI18n;

/**
* 
* This class offers a way to manage the project workflow.  It provides methods to
* obtain the workflow, including the current state, as well as to change the state
* of the workflow.
*/
public class ProjectWorkflowImpl
	implements ProjectWorkflow
{

	private static final Log log = LogFactory.getLog(ProjectWorkflowImpl.class);

	
	public static final String TRANSITION_TO_FIRST_STATE  = "Project started";
	public static final String TRANSITION_FROM_LAST_STATE = "Project completed";

	/**
	 * Sentinel IDs stored as the current state ID; they never match a real state, so
	 * getCurrentState() returns null for them.
	 */
	static final String STATE_ID_FOR_PRE_FIRST_TASK = "-1";			// a unique state ID that says the project hasn't started yet
	static final String STATE_ID_FOR_POST_LAST_TASK = "-2";			// a unique state ID that says the project is done
	
	
	ProjectImpl                   m_project = null;
	StateTransitionCollectionImpl m_stateTransitions = null;
	StateAssignmentCollectionImpl m_stateAssignments = null;
	StateCollectionImpl           m_states = null;
	

public ProjectWorkflowImpl(Project project)
{
	m_project           = (ProjectImpl)project;
	m_stateAssignments  = new StateAssignmentCollectionImpl( m_project.getEntryCollectionForProperty(WorkflowPropertyManager.PROJECT_STATE_ASSIGNMENTS) );
	m_stateTransitions  = new StateTransitionCollectionImpl( 
		m_project.getEntryCollectionForProperty(WorkflowPropertyManager.PROJECT_STATE_TRANSITIONS),
		project);

	m_states            = new StateCollectionImpl (
			m_project.getEntryCollectionForProperty(WorkflowPropertyManager.PROJECT_STATES));
}


/******************************************************************************
 * GETTERS and SETTERS
 ******************************************************************************/



public String getCurrentStateName()
{
    State xcurrentState = getCurrentState();
    return (xcurrentState == null) ? null : xcurrentState.getStateName();

}

public String getCurrentStateID()
{
    return m_project.getCurrentStateID();
}


public State getCurrentState()
{
	String xcurrentStateID = m_project.getCurrentStateID();
	return m_states.getStateByID(xcurrentStateID);
}

public void transitionToFirstTask(Participant participant, String comment) 
	throws TeamsException
{
	// Starting the project is just a normal transition; from the pre-first sentinel,
	// performTransitionToState picks the first state in normal order.
	performNormalTransition(participant, comment);
}

public void performNormalTransition(Participant participant, String comment) 
	throws TeamsException
{
	State xcurrentState = getCurrentState();
	StateTransition xnextStateTrans = 
		(xcurrentState != null) ? m_stateTransitions.getNormalTransitionForStateID(xcurrentState.getStateID()) : null;
	State xnextState = (xnextStateTrans == null)  ?  null : m_states.getStateByID(xnextStateTrans.getToStateID());
	performTransitionToState(participant, xnextState, comment);
}


	/******************************************************************************
	* This method moves the project to the given state (null means the project is
	* done) and records the transition in the project log.
	 ******************************************************************************/
public void performTransitionToState(Participant participant, State toState, String comment)
			throws TeamsException
{
	// A participant who is not an active participant is rejected unless the project reports
	// sysadmin or owner; the participant must not be null, since its ID is read here.
	if (   !m_project.isSysAdmin() 
		&& !m_project.isOwner() 
		&& !((ProjectParticipantCollectionImpl) m_project.getParticipants()).isActiveParticipants(participant.getParticipantID()) )
	{
		throw new TeamsException(5, "ComponentMsg851971",
				"Only project owners or active participants can advance the state."); 
	}
		
	State xcurrentState = getCurrentState();
	// A null current state is allowed only for a null ID or the two sentinel IDs; any other unknown ID is an
	// error.
	if (xcurrentState == null && m_project.getCurrentStateID() != null &&
		(!m_project.getCurrentStateID().equals(STATE_ID_FOR_PRE_FIRST_TASK) && !m_project.getCurrentStateID().equals(STATE_ID_FOR_POST_LAST_TASK))    )
		throw new TeamsException(5, "ComponentMsg851969",
				"There is no current state from which to transition");
	
	String        xcurrentStateID = (xcurrentState != null) ? xcurrentState.getStateID() : null;
   
	// From either sentinel, a null target means restart at the first state in normal order rather
	// than finishing again.
	if (    (m_project.getCurrentStateID() == null || m_project.getCurrentStateID().equals(STATE_ID_FOR_PRE_FIRST_TASK) || m_project.getCurrentStateID().equals(STATE_ID_FOR_POST_LAST_TASK))
	     && toState == null)
	{
		State[] xstates = getStatesInNormalOrder();
		toState = (xstates == null || xstates.length <=0) ? null : xstates[0];
	}
	
	String xtoStateID = (toState != null) ?  toState.getStateID() : null;
	
	// True whenever no real state is current, including a restart from the post-last sentinel.
	boolean xmovingToFirstTask = (xcurrentStateID == null);
	boolean xprojectNowDone = (xtoStateID == null);


	// if there are no more tasks, then the project is now DONE
	if (xprojectNowDone)
	{
		log.debug("ProjectWorkflowImpl: project is transitioning to null, so it must be done!");
		m_project.setScalarValue(WorkflowPropertyManager.PROJECT_IS_DONE, WorkflowPropertyManager.ENUM_VALUE_YES);
	}
	
	//if we're NOT transitioning from project start to the first task, then we need to do some bookkeeping...
	if (xcurrentState != null)
		xcurrentState.setCompletedDate(TeamsI18n.formatDate(new Date()));

	// the new state is restarted: clear its completed date and stamp its start date
	if (!xprojectNowDone)      
	{
		// Assumes xtoStateID names a state in m_states; an unknown ID would make xnextState null.
		State xnextState = m_states.getStateByID(xtoStateID);
		xnextState.setCompletedDate("");
		xnextState.setStartDate(TeamsI18n.formatDate(new Date()));
	}

	// a side-effect job is to mark all non-current states as either "upcoming" or not.
	reconcileAllStateIsUpcomingFlags((xtoStateID==null) ? STATE_ID_FOR_POST_LAST_TASK : xtoStateID, m_states);
  // Persists the completed and start dates and the upcoming flags before the log entry is written.
  m_states.save();

    
	boolean xisNormalTrans = false;
	
	if (m_stateTransitions != null)
		xisNormalTrans = m_stateTransitions.isNormalTransition(xcurrentStateID, xtoStateID);
	
	String xtransType = (xisNormalTrans) ? "Normal Transition" : "Alternate Transition";
	ProjectLogEntryCollectionImpl xlogs = (ProjectLogEntryCollectionImpl) m_project.getProjectLogs();
	ProjectLogEntryImpl xnewEntry = (ProjectLogEntryImpl) xlogs.addComment(participant, comment, xtransType);
	xnewEntry.setFromState(xcurrentState); //set the state that we had at the time
	xnewEntry.setToState(toState);

	String xtransName = null;
	// Always true, since xtransName was just set to null; the transition name is therefore always
	// looked up.
	if (xtransName == null)
	{
    //tie the transition to a transition name, if we can.
    StateTransition xactualTrans = m_stateTransitions.getTransition(xcurrentStateID, xtoStateID);
    // An alternate jump with no defined transition is logged with an empty name.
    xtransName = (xactualTrans == null) ? "" : xactualTrans.getTransitionName();
	}
	xnewEntry.setTransitionName(xtransName);

	// The first move into a task clears the done flag instead of stamping a completed date on the
	// log entry.
	if (!xmovingToFirstTask)
		xnewEntry.setCompletedDate(TeamsI18n.formatDate(new Date()));
	else
		m_project.setScalarValue(WorkflowPropertyManager.PROJECT_IS_DONE, WorkflowPropertyManager.ENUM_VALUE_NO);
	xlogs.save();				    

    //the current state ID is set last, after all other bookkeeping is done
	m_project.setScalarValue(WorkflowPropertyManager.PROJECT_CURRENT_STATE_ID,  
			(xprojectNowDone) ? STATE_ID_FOR_POST_LAST_TASK : xtoStateID);
}

    
    
    
    
    
/**
 * This method ensures that each task is marked correctly as either upcoming or not.
 * 
 * If there's a current state, then that state is "not upcoming" and the states
 * that come after it in the normal workflow are marked as "upcoming".
 * 
 * @throws TeamsException
 */    
public void reconcileAllStateIsUpcomingFlags() throws TeamsException
{
    // A null ID is treated like the pre-first sentinel: everything is upcoming.
    String xcurrentStateID = getCurrentStateID();
    if (log.isDebugEnabled())
        log.debug("ProjectWorkflowImpl.reconcileAllStateIsUpcomingFlags() >> cureent state="+xcurrentStateID);

    //special case 1 -- project hasn't started yet, so everything is upcoming
    if (xcurrentStateID == null || STATE_ID_FOR_PRE_FIRST_TASK.equals(xcurrentStateID)) //if no state is given, then everything is upcoming!!!
        m_states = markAllAsUpcoming(m_states);
    
    //special case 2 -- project is done on the backs of a completed task, then nothing in project
    //                  could possibly be upcoming, thus just save the trouble
    else if (STATE_ID_FOR_POST_LAST_TASK.equals(xcurrentStateID))
        m_states = markAllAsNotUpcoming(m_states);

    else
        m_states = reconcileAllStateIsUpcomingFlags(xcurrentStateID, m_states);
    
	// persist the upcoming flags
    m_states.save();
}
    

/**
 * This method ensures that each task is marked correctly as either upcoming or not,
 * relative to the given current state.
 */
private StateCollectionImpl reconcileAllStateIsUpcomingFlags(String currentStateID, StateCollectionImpl states)
{
	if (log.isDebugEnabled())
		log.debug("ProjectWorkflowImpl.reconcileAllStateIsUpcomingFlags(args) >> curState="+currentStateID);

	if (currentStateID == null || currentStateID.equals(STATE_ID_FOR_PRE_FIRST_TASK))
		return markAllAsUpcoming(states);

	if (currentStateID != null && currentStateID.equals(STATE_ID_FOR_POST_LAST_TASK))
			return markAllAsNotUpcoming(states);
			
    // The upcoming flags use the normal transition order, not the order of rows in the state
    // collection.
    String[] xidsInNormalOrder = m_stateTransitions.getStateIDsInNormalOrder();
    
		// here we iterate over each normal state and find the next one from the current
		// state in sequence...upcoming states begin there, not at the beginning of the
		// sequence (said another way, we are ensuring that every state that is marked as
		// upcoming comes after the current index).
    int xupcomingStatesStartIndex = Short.MAX_VALUE;   //stays out of range if the current state isn't found
    // Stops at the first occurrence of the current ID.
    for (int i=0; xidsInNormalOrder != null && currentStateID != null && i < xidsInNormalOrder.length; i++)
    {
        String xnextID = xidsInNormalOrder[i];
        if (xnextID.equals(currentStateID))
        {
            xupcomingStatesStartIndex = i+1;
            break;
        }
    }

    //if the current state doesn't exist in the normal order, the upcoming index is out of
    //range, and no state in the list is upcoming
    if (xidsInNormalOrder == null || xupcomingStatesStartIndex >= xidsInNormalOrder.length)
        return markAllAsNotUpcoming(states);

    //now, for every state that they happen to have, grab out the list of upcoming index(s).  If found,
    //then it IS upcoming.  If not, then it ISN'T!
    State[] xstateArr = states.getStates();
    for (int i=0; xstateArr != null && i<xstateArr.length; i++)
    {
        // Assumes every state in the collection is a StateImpl; any other State would cause a
        // ClassCastException.
        StateImpl   xnextstateImpl = (StateImpl)xstateArr[i];
        String      xthisStateId   = xnextstateImpl.getStateID();
        boolean     xisUpcoming    = isThisAnUpcomingTask(xidsInNormalOrder, xupcomingStatesStartIndex, xthisStateId);
        
        if (log.isDebugEnabled())
            log.debug("ProjectWorkflowImpl.populateIsUpcomingAfterTransition >> state "+xnextstateImpl.getTaskName()+" is upcoming?"+xisUpcoming);

        //mark the state with our bean field named upcoming...this isn't  a persistence call,
        //it's just getting the minutes in order
        xnextstateImpl.setUpcoming(xisUpcoming);
    }
    
    return states;
    
}


private boolean isThisAnUpcomingTask(
		String[] xidsInNormalOrder,
		int xupcomingStatesStartIndex,
		String xthisStateId)
{
    boolean xisUpcoming = false;
    // A start index at or past the array length means the loop never runs and the result is false.
    for (int j=xupcomingStatesStartIndex; xidsInNormalOrder != null && j<xidsInNormalOrder.length; j++)
        if (xidsInNormalOrder[j].equals(xthisStateId))
        {
            xisUpcoming=true;
            break;
        }
    return xisUpcoming;
}




private StateCollectionImpl markAllAsNotUpcoming(StateCollectionImpl states)
{
    State[] xstateArr = states.getStates();
    for (int i=0; xstateArr != null && i<xstateArr.length; i++)
   {
        StateImpl   xnextstateImpl = (StateImpl)xstateArr[i];
       xnextstateImpl.setUpcoming(false);
   }
    return states;
}



private StateCollectionImpl markAllAsUpcoming(StateCollectionImpl states)
{
	State[] xstateArr = states.getStates();
	for (int i=0; xstateArr != null && i<xstateArr.length; i++)
	{
		StateImpl  xnextstateImpl = (StateImpl)xstateArr[i];
		xnextstateImpl.setUpcoming(true);
	}
	return states;
}
  
    

    
public StateAssignmentCollection getStateAssignments()
{
	return m_stateAssignments;
}


public StateTransitionCollection getStateTransitions()
{
	return m_stateTransitions;
}


public StateCollection getStates()
{
	return m_states;
}

/**
* Returns all states in normal order.  Note that the first element is the first
* task, and the last element is the last task.  The project start state is NOT
* one of these states.
 */
public State[] getStatesInNormalOrder()
{
	// Normal order excludes the sentinel start state; with no normal transitions, at most the
	// first stored state is returned.
	String[] xstateIDs = m_stateTransitions.getStateIDsInNormalOrder();
	if (xstateIDs == null || xstateIDs.length == 0)
	{
		State[] xstates = getStates().getStates();
		if (xstates != null && xstates.length > 0)
			return new State[] { xstates[0] };
		return new State[0];
	}

    State[] xstatesInOrder = new State[xstateIDs.length];
    for (int i=0; i<xstateIDs.length; i++)
        xstatesInOrder[i] = m_states.getStateByID(xstateIDs[i]);

	return xstatesInOrder;
}



public void setCurrentStateID(String stateID)
	throws TeamsException
{
	// No validation is done: any string, including a sentinel, is stored as the current state ID.
	m_project.setScalarValue( WorkflowPropertyManager.PROJECT_CURRENT_STATE_ID, stateID );
}


public void removeState(State state)
	throws TeamsException
{
	if (state==null)
		return;
	
	if (  !m_project.isSysAdmin() 
		&& !m_project.isOwner())
        throw new TeamsException("No permission to removeState");

	String xstateID = state.getStateID();
	// Removing the current state is refused because the project would point at a missing row.
	if (getCurrentState()!=null && state.getStateID().equals(getCurrentState().getStateID()))
		throw new TeamsException("A state cannot be removed if it is the current state.");
	
	//first, before we toss out this state, connect up the normal transition points.
	//If he normally transitions from A to B to C, then he'll snarf B out of it but he
	//still needs to go from A to C somehow
	StateTransitionCollection xtransColl = getStateTransitions();
	// Example: normal flow A to B to C, removing B adds A to C under A's transition name before
	// B's transitions are dropped.
	String xpriorStateID = xtransColl.getIDForImmediatelyPriorNormalState(xstateID);
	String xfollowingStateID = xtransColl.getIDForImmediatelyFollowingNormalState(xstateID);
	
	//if there's a prior state and a next state, then we must keep the transition alive
	if (xpriorStateID != null && xfollowingStateID != null)
	{
		StateTransition xprior = xtransColl.getNormalTransitionForStateID(xpriorStateID);
		xtransColl.addStateTransition(xpriorStateID, xfollowingStateID, true, xprior.getTransitionName());
	}
	

	//remove all state transitions for state
	xtransColl.removeAllTransitionsForStateID(xstateID);
	
	//remove all state assignments for state
	StateAssignmentCollection xstateAssColl = getStateAssignments();
	xstateAssColl.removeAllStateAssignmentsForStateID(xstateID);
	
	//finally, remove the row for state
	StateCollectionImpl xstateColl = (StateCollectionImpl)getStates();
	xstateColl.removeState(xstateID);
		
	//save
	xtransColl.save();
	xstateAssColl.save();
	xstateColl.save();
}



public State[] getValidAlternateStateTransitions(State fromState)
{
	State[] xstates = getStates().getStates();
	
	// The source state must not be null.
	String xthisID = fromState.getStateID();
	StateTransition xnormalTrans = getStateTransitions().getNormalTransitionForStateID(xthisID);
	String xnormalTransID = (xnormalTrans != null) ? xnormalTrans.getToStateID() : null;

	Vector xvalidAlts = new Vector();
	
	// every state except the source state and the target of its normal transition
	for (int i=0; i<xstates.length; i++)
	{
		if (xstates[i].getStateID().equals(xthisID)) continue;
		if ((xnormalTransID != null) && (xnormalTransID.equals(xstates[i].getStateID()))) continue;
		xvalidAlts.addElement(xstates[i]);
	}
	
	State[] xvalidAltsArray = new State[xvalidAlts.size()];
	xvalidAlts.copyInto(xvalidAltsArray);
	return xvalidAltsArray;
}


/**
 * 0 means not started (null or pre-first sentinel), 2 means done, 1 means a real state is current.
 */
public int getWorkflowStatus()
{
	String xcurrentStateID = m_project.getCurrentStateID();
	if (xcurrentStateID == null)
		return 0;
	if (xcurrentStateID.equals(STATE_ID_FOR_PRE_FIRST_TASK))
		return 0;
	
	if (xcurrentStateID.equals(STATE_ID_FOR_POST_LAST_TASK))
		return 2;
	
	return 1;

}



}
