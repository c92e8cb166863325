/*
 * Manages workflow states as rows of a tabular property, handing each row out wrapped in a
 * StateImpl. addState appends a row, gives it a new ID from a database sequence and fills in its
 * fields. The lookups filter on the STATE_ID or STATE_NAME column, take the first match and log an
 * error when several rows match. getStates wraps every non-null row, and removeState deletes every
 * row with a given ID.
 */
package com.privoza.workflow.eng;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.services.WorkflowServices;
import com.privoza.workflow.State;
import com.privoza.workflow.StateCollection;
import com.privoza.workflow.WorkflowPropertyManager;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TeamsException;

public class StateCollectionImpl extends WorkflowCollectionImpl implements StateCollection
{
      private static final Log log = LogFactory.getLog(StateCollectionImpl.class);

    /**
     *  Constructor.
     */
    public StateCollectionImpl(EntryCollection entryCollection)
    {
        super(entryCollection.getTabularProperty(), entryCollection.getAsset());

    }

    public State addState(String stateName,
                          String taskName, 
                          String startDate,
                          String dueDate,
                          String taskDescription) throws TeamsException
    {


        // The row joins the collection first; the StateImpl below then writes each field into it.
        Entry xnewEntry = this.addEntry();

        // create a new state object backed by this new entry
        StateImpl xnewState = new StateImpl(xnewEntry);

        Long id;
        try
            {
                // The ID comes from the PROJECT_STATES_SEQ sequence under a security session built
                // from the inherited security context; BaseTeamsException is rethrown wrapped in a
                // TeamsException.
                id = WorkflowServices.getInstance().
                    generateWorkflowIdFromSequence("PROJECT_STATES_SEQ",
                                                   new SecuritySession(super.getTSecCtx()));
            }
            catch (BaseTeamsException e)
            {
               throw  new TeamsException(e);
            }

        // Stored as the decimal text of the sequence value, so 42 becomes "42", the string later
        // matched by getStateByID and removeState.
        xnewState.setStateID(id.toString());

        //Sync in the values given to this method
        xnewState.setStateName(stateName);
        xnewState.setTaskName(taskName);

        // only set dates if they are not null

        if (startDate != null)
            xnewState.setStartDate(startDate);

      // A null date is skipped rather than written, while the task description below is written
      // even when null.
      if (dueDate != null)
          xnewState.setDueDate(dueDate);

        xnewState.setTaskDescription(taskDescription);

        log.debug("New state added to collection: "+xnewState);

        //Update the status to show that this task is upcoming.

        xnewState.setUpcoming(true);

        // The state was just marked upcoming, so every state made here starts with IS_UPCOMING set
        // to ENUM_VALUE_YES.
        return  xnewState;

    }


    public String getStateName(String stateID)
    {
       
        // If several rows share this ID, the first row's name is returned after an error is
        // logged; null means no row matched.
        Entry[] xstateMatches = filter(WorkflowPropertyManager.STATE_ID,
                                       stateID);

        if ((xstateMatches != null)
            && (xstateMatches.length >= 1))
        {
            if (xstateMatches.length > 1)
            {
                log.error("StateCollectionImpl.getStateByID() -- More than one state for: "
                          + stateID);

            }

            return xstateMatches[0].getColumnValue(WorkflowPropertyManager.STATE_NAME);

        }

        return null;

    }

    public String getStateID(String stateName)
    {

        // addState does not check names for duplicates, so two states can share a name and only
        // the first one's ID is returned here.
        Entry[] xstateMatches = filter(WorkflowPropertyManager.STATE_NAME,
                                       stateName);

        if ((xstateMatches != null)
            && (xstateMatches.length >= 1))
        {
            if (xstateMatches.length > 1)
            {
                log.error(
                    "StateCollectionImpl.getStateID(name) -- More than one state for: "
                    + stateName);

            }

            String xstateID = xstateMatches[0].getColumnValue(WorkflowPropertyManager.STATE_ID);

            if (log.isDebugEnabled())
                log.debug("StateCollectionImpl.getStateID(" + stateName +") : " +xstateID);

            return xstateID;
        }


        return null;

    }



    public State getStateByID(String stateID)
    {
        Entry[] xstateMatches = filter(WorkflowPropertyManager.STATE_ID,
                                       stateID);

        if ((xstateMatches != null)
            && (xstateMatches.length >= 1))
        {
            if (xstateMatches.length > 1)
            {
                log.error("StateCollectionImpl.getStateByID() -- More than one state for: "
                          + stateID);

            }

            // Each call builds a new wrapper, so two calls for the same ID give distinct objects
            // over the same row.
            return new StateImpl(xstateMatches[0]);

        }

        return null;

    }

   public State getStateByName(String stateName)
    {
        Entry[] xstateMatches = filter(WorkflowPropertyManager.STATE_NAME,
                                       stateName);

        if ((xstateMatches != null)
            && (xstateMatches.length >= 1))
        {
            if (xstateMatches.length > 1)
            {
                log.error("StateCollectionImpl.getStateByName() -- More than one state for: "
                          + stateName);

            }

            return new StateImpl(xstateMatches[0]);

        }

        return null;

    }


    public State[] getStates()
    {
        // Null slots in the vector are dropped, so the array can be shorter than the vector; an
        // empty collection gives an empty array, not null.
        Vector xstateVec = this.getEntries();

        Vector xvalidStateVec = new Vector();

        for (int i = 0; i < xstateVec.size(); i++)
        {
            Entry xentry = (Entry) xstateVec.elementAt(i);

            // skip null entries

            if (xentry != null)
                xvalidStateVec.addElement(new StateImpl(xentry));

        }

        State[] xstates = new State[xvalidStateVec.size()];

        xvalidStateVec.copyInto(xstates);

        return xstates;
    }

    public void removeState(String stateID)
    {
        // Removes every row with this ID, not just the first, and the loop condition also copes
        // with a null result from filter.
        Entry[] xstateMatches = this.filter(WorkflowPropertyManager.STATE_ID,
                                       stateID);

        // could be multiple so we should just remove all matching.

        for (int i = 0; ((xstateMatches != null) && (i < xstateMatches.length)); i++)
        {
            this.removeEntry(xstateMatches[i]);
        }
    }

}
