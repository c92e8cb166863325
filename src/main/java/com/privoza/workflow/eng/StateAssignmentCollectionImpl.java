package com.privoza.workflow.eng;

import com.privoza.workflow.Participant;
import com.privoza.workflow.StateAssignment;
import com.privoza.workflow.StateAssignmentCollection;
import com.privoza.workflow.WorkflowPropertyManager;

import evsara.common.common.TeamsException;

/**
 * Collection of state-to-participant assignments, each one an entry holding a state ID and an
 * assignee ID in the tabular property of the asset.
 */
public class StateAssignmentCollectionImpl extends WorkflowCollectionImpl implements StateAssignmentCollection
{
    /**
     *  Constructor
     */
    public StateAssignmentCollectionImpl(EntryCollection entryCollection)
    {
        super(entryCollection.getTabularProperty(), entryCollection.getAsset());
    }


    /**
     * Adds an assignment unless one already exists for the same state and participant, in which
     * case the existing one is returned and nothing is added. Both IDs must be non-null.
     */
    public StateAssignment addStateAssignment(String stateID, String participantID)
                            throws TeamsException
    {
        if (stateID == null)
        {
            throw new TeamsException(5, "ComponentMsg65540", "state ID is null");
        }

        if (participantID == null)
        {
            throw new TeamsException(5, "ComponentMsg851972", "participant ID is null");
        }

        // first lets see if we already have an assignment
        Entry[] stateMatches = filter(WorkflowPropertyManager.ASSIGNED_STATE_ID,
                                      stateID);

        // we are only filtering on the original matches
        Entry[] results = filter(stateMatches, WorkflowPropertyManager.ASSIGNEE,
                                 participantID);

        // here we'll return what we have found but there should really only be
        // one per state

        if ((results != null) && (results.length > 0))
        {
            // Duplicates for a pair can still exist in the data, so only the first match is
            // wrapped.
            return new StateAssignmentImpl(results[0]);
        }

        // The state ID and assignee are written only after the entry is added, so the new entry
        // exists briefly without them.
        Entry xnewEntry = this.addEntry();
        StateAssignmentImpl xnewAssignment = new StateAssignmentImpl(xnewEntry);
        xnewAssignment.setAssignedStateID(stateID);
        xnewAssignment.setAssigneeID(participantID);

        return xnewAssignment;
    }

    /**
     * Rejects a null participant here because the String overload could not get its ID.
     */
    public StateAssignment addStateAssignment(String stateID, Participant participant)
                            throws TeamsException
    {
        if (participant == null)
        {
              throw new TeamsException(5, "ComponentMsg851972", "participant is null");
        }

        return addStateAssignment(stateID, participant.getParticipantID());
    }

    /**
     * A null participant fails here with a NullPointerException rather than a TeamsException.
     */
    public void removeStateAssignment(String stateID, Participant participant)
    {
        removeStateAssignment(stateID, participant.getParticipantID());
    }

    /**
     * Removes every entry matching both the participant and the state, so duplicates are cleared
     * too. No match leaves the collection unchanged.
     */
    public void removeStateAssignment(String stateID, String participantID)
    {
        Entry[] xparticMatches = filter(WorkflowPropertyManager.ASSIGNEE,
                                        participantID);

        // now we've filtered on the participant we need to filter on the stateID.

        Entry[] xoverallMatches = filter(xparticMatches,
                                         WorkflowPropertyManager.ASSIGNED_STATE_ID,
                                         stateID);

        // now lets remove them all,
        // should be only be one. but if there are many, we can get rid of them anyway

        for (int i = 0; i < xoverallMatches.length; i++)
        {
            this.removeEntry(xoverallMatches[i]);
        }
    }

    /**
     * Returns one wrapper per matching entry, or an empty array when no assignment matches the
     * state.
     */
    public StateAssignment[] getAssignmentsForStateID(String stateID)
    {
        StateAssignment[] xresults = null;

        Entry[] xstateMatches = filter(WorkflowPropertyManager.ASSIGNED_STATE_ID,
                                       stateID);

        xresults = new StateAssignment[xstateMatches.length];

        for (int i = 0; i < xstateMatches.length; i++)
        {
            xresults[i] = new StateAssignmentImpl(xstateMatches[i]);
        }

        return xresults;
    }

    /**
     * Removes the participant from every state in one pass, whatever state each entry holds.
     */
    public void removeAllAssignmentsForParticipant(String participantID)
    {
        // find them all
        Entry[] xmatches = this.filter(WorkflowPropertyManager.ASSIGNEE,
                                       participantID);

        // remove them all.
        for (int i = 0; i < xmatches.length; i++)
        {
            this.removeEntry(xmatches[i]);
        }

    }

    // return true if there is an assignment for the participant and stateID
    // else return false.
    public boolean isAssigned(String participantID, String stateID)
    {
        // find them all
        Entry[] xstateMatches = this.filter(WorkflowPropertyManager.ASSIGNED_STATE_ID,
                                       stateID);

        // The participant is matched only within the entries already matched on state, so both
        // must match.
        Entry[] xresults = filter(xstateMatches, WorkflowPropertyManager.ASSIGNEE,
                                  participantID);

        return ((xresults != null) && (xresults.length > 0));
    }

     /**
      * Clears every assignment for the state, for all participants. The loop also tolerates a null
      * result from filter.
      */
     public void removeAllStateAssignmentsForStateID(String stateID)
     {
         Entry[] xstateMatches = this.filter(WorkflowPropertyManager.ASSIGNED_STATE_ID,
                                       stateID);

         for (int i = 0; ((xstateMatches != null) && (i < xstateMatches.length)); i++)
         {
              this.removeEntry(xstateMatches[i]);
         }

    }


}
