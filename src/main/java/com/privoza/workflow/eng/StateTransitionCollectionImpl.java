package com.privoza.workflow.eng;

import com.privoza.workflow.Project;
import com.privoza.workflow.State;
import com.privoza.workflow.StateTransition;
import com.privoza.workflow.StateTransitionCollection;
import com.privoza.workflow.WorkflowPropertyManager;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TeamsException;

/**
 * A project's state transitions, kept as entries of a tabular collection. Any change to the normal
 * links sets a dirty flag, so that save() can recompute the 'Is Upcoming' flag of every state.
 */
public class StateTransitionCollectionImpl extends WorkflowCollectionImpl implements StateTransitionCollection {
   /*
   ================================================================
   Data members
   ================================================================
    */

	private static final Log log = LogFactory.getLog(StateTransitionCollectionImpl.class);

    private Project m_project = null;
    /**
     * Set by every add or remove; cleared only after save() has reconciled the 'Is Upcoming'
     * flags, so several edits cost one reconcile.
     */
    private boolean m_stateOrderMayHaveChanged = false;

    /*
    ================================================================
   Constructors
   ================================================================
      */

    public StateTransitionCollectionImpl(EntryCollection entryCollection, Project project) {
        super(entryCollection.getTabularProperty(), entryCollection.getAsset());
        m_project = project;
    }

    /*
   ================================================================
   Entry Collection Subclass Data Access (WorkflowCollectionImpl implementation)
   ================================================================
    */

    /**
     * Saves the collection and, if the transitions were changed, updates the
     * 'Is Upcoming' flag of all states.
     *
     * @throws TeamsException if saving fails
     */

    public void save() throws TeamsException {
        // The entries are saved before the flags are reconciled, so the reconcile sees the saved
        // transitions. If super.save() throws, the flag stays set and the next save retries.
        super.save();
        if (m_stateOrderMayHaveChanged) {
            if (log.isDebugEnabled()) {
            	log.debug("StateTransitionCollectionImpl.save >> dirty transitions -- updating 'Is Upcoming' for all states...");
            }
            // The cast assumes the project's workflow is always a ProjectWorkflowImpl; any other
            // implementation fails here with ClassCastException.
            ProjectWorkflowImpl xpwImpl = (ProjectWorkflowImpl) m_project.getProjectWorkflow();
            xpwImpl.reconcileAllStateIsUpcomingFlags();
            m_stateOrderMayHaveChanged = false;
        }
    }


    /**
     * Adds a transition from one state to another.
     *
     * @param fromStateID
     * @param toStateID
     * @return the new transition, or null if either ID is null
     */
    public StateTransition addStateTransition(String fromStateID, String toStateID, boolean isNormal, String transitionName) {
        if (fromStateID == null || toStateID == null) {
            return null;
        }
        // The entry is added to the collection before any column is set, so the other columns are
        // empty until the setters below run.
        Entry xnewEntry = addEntry();
        StateTransitionImpl xnewTransition = new StateTransitionImpl(xnewEntry);
        xnewTransition.setFromStateID(fromStateID);
        xnewTransition.setToStateID(toStateID);
        xnewTransition.setNormal(isNormal);
        xnewTransition.setTransitionName(transitionName);
        // Any new transition may change the normal order, whether it is normal or not.
        m_stateOrderMayHaveChanged = true;
        return xnewTransition;
    }


    /**
     * Removes all of the state transitions from and to the given states.
     * Does nothing if either ID is null.
     *
     * @param fromStateID
     * @param toStateID
     */
    public void removeStateTransition(String fromStateID, String toStateID) {
        if (fromStateID == null || toStateID == null) {
            return;
        }
        // Narrows in two passes, first by 'from' and then by 'to'. Every duplicate pair is
        // removed, not just the first.
        Entry[] xfromStates = filter(WorkflowPropertyManager.TRANSITION_FROM_STATE_ID, fromStateID);
        Entry[] xoverallMatches = filter(xfromStates, WorkflowPropertyManager.TRANSITION_TO_STATE_ID, toStateID);
        for (int i = 0; i < xoverallMatches.length; i++) {
            removeEntry(xoverallMatches[i]);
        }
        // Set even when nothing matched.
        m_stateOrderMayHaveChanged = true;
    }

    /**
     * Retrieves the first state transition from and to the given states.
     *
     * @param fromStateID
     * @param toStateID
     * @return the transition, or null if none is found or either ID is null
     */
    public StateTransition getTransition(String fromStateID, String toStateID) {
        if (fromStateID == null || toStateID == null) {
            return null;
        }
        Entry[] xfromStates = filter(WorkflowPropertyManager.TRANSITION_FROM_STATE_ID, fromStateID);
        Entry[] xoverallMatches = filter(xfromStates, WorkflowPropertyManager.TRANSITION_TO_STATE_ID, toStateID);
        // The null check on filter's result is kept because callers elsewhere in this class also
        // guard it.
        if (xoverallMatches == null || xoverallMatches.length == 0) {
            return null;
        }
        return new StateTransitionImpl(xoverallMatches[0]);
    }


    /**
     * @param stateID     the ID of a state in this StateTransitionCollection
     * @return the normal transition out of this state.  null if this state has no "normal" transition (i.e. it is the final state in the normal workflow)
     */
    public StateTransition getNormalTransitionForStateID(String stateID) {
        // A null stateID is not screened out here. It goes straight to filter.
        Entry[] xallTransitions = filter(WorkflowPropertyManager.TRANSITION_FROM_STATE_ID, stateID);
        Entry[] xnormalTransitions = filter(xallTransitions, WorkflowPropertyManager.IS_NORMAL, WorkflowPropertyManager.ENUM_VALUE_YES);
        if (xnormalTransitions == null || xnormalTransitions.length == 0) {
            return null;
        }
        // The chain logic expects at most one normal transition out of each state. Extra ones are
        // logged, and only the first is used.
        if ((xnormalTransitions.length > 1)&& log.isErrorEnabled()) {
        	log.error("StateTransitionCollectionImpl.getNormalTransition() got more than one normal transition for " + stateID);
        }
        return new StateTransitionImpl(xnormalTransitions[0]);
    }


    /**
     * @param stateID     the ID of a state in this StateTransitionCollection
     * @return the transitions out of this state that are not normal
     */
    public StateTransition[] getAlternateTransitionsForStateID(String stateID) {
        Entry[] xallTransitions = filter(WorkflowPropertyManager.TRANSITION_FROM_STATE_ID, stateID);
        Entry[] xoffNormalTransitions = filter(xallTransitions, WorkflowPropertyManager.IS_NORMAL, WorkflowPropertyManager.ENUM_VALUE_NO);
        // An empty array, not null, means that no alternates were found.
        if (xoffNormalTransitions == null) {
            return null;
        }
        StateTransition [] xresults = new StateTransition[xoffNormalTransitions.length];
        for (int i = 0; i < xoffNormalTransitions.length; i++) {
            xresults[i] = new StateTransitionImpl(xoffNormalTransitions[i]);
        }
        return xresults;
    }

    /**
     * @return the entire transition map for all states in the owning project.
     */
    public StateTransition[] getTransitions() {
        Vector xall = getEntries();
        Vector xvalidVec = new Vector();
        for (int i = 0; i < xall.size(); i++) {
            Entry xentry = (Entry) xall.elementAt(i);
            // Null slots in the entry vector are skipped, so the result can be shorter than
            // getEntries().
            if (xentry != null) {
                xvalidVec.addElement(new StateTransitionImpl(xentry));
            }
        }
        StateTransition [] xtrans = new StateTransition[xvalidVec.size()];
        xvalidVec.copyInto(xtrans);
        return xtrans;
    }


    /**
     * If one considers the normal transition path from each non-final state to the next to
     * constitute a path that traverses the 'normal' order of the state collection, then this
     * method returns the State IDs for that path.  The ID for the first state in the
     * chain is element 0 in the results, and the ID for the final state in the chain is the
     * last element in the results.  If there are no normal transitions, only the ID of the
     * first state is returned.  A zero-length array is returned if no chain start can be found.
     *
     * @return an array, possibly zero-length, of state IDs.
     */
    public String[] getStateIDsInNormalOrder() {
        Entry[] xnormals = filter(WorkflowPropertyManager.IS_NORMAL, WorkflowPropertyManager.ENUM_VALUE_YES);
        if (log.isDebugEnabled()) {
        	log.debug("StateTransCollImpl.getIDsInNormalOrder: there are this many normal trans'es: " + (xnormals == null ? -1 : xnormals.length));
        }
        // With no normal transitions, the first listed state stands alone as the whole order. If
        // there are no states either, this falls through and ends with a zero-length array.
        if ((xnormals == null) || (xnormals.length == 0)) {
            State[] xstates = m_project.getProjectWorkflow().getStates().getStates();
            if (log.isDebugEnabled()) {
            	log.debug("StateTransCollImpl.getIDsInNormalOrder: there are no normal transitions, and this many states:" + xstates.length);
            }
            if (xstates.length > 0) {
                return new String[]{xstates[0].getStateID()};
            }
        }

        Hashtable xnormalTransitions = new Hashtable();
        Vector xhasIntoTransition = new Vector();
        Vector xhasOutFromTransition = new Vector();
        for (int i = 0; xnormals != null && i < xnormals.length; i++) {
            String xfromID = xnormals[i].getColumnValue(WorkflowPropertyManager.TRANSITION_FROM_STATE_ID);
            String xtoID = xnormals[i].getColumnValue(WorkflowPropertyManager.TRANSITION_TO_STATE_ID);
            // Keyed by 'from', so a second normal transition out of the same state overwrites the
            // first. For example, A->B then A->C keeps only A->C.
            xnormalTransitions.put(xfromID, xtoID);
            xhasIntoTransition.addElement(xtoID);
            xhasOutFromTransition.addElement(xfromID);
        }

        // find the first state (the one without an incoming link)
        String xfirstStateID = null;
        for (int i = 0; i < xhasOutFromTransition.size(); i++) {
            String xoutStateID = (String) xhasOutFromTransition.elementAt(i);
            // The first state is the first 'from' ID with no incoming normal link. A chain that is
            // all loop, such as A->B->A, has none, so an empty array is returned.
            if (!xhasIntoTransition.contains(xoutStateID)) {
                xfirstStateID = xoutStateID;
                break;
            }
        }
        if (xfirstStateID == null) {
            return new String[0];
        }

        // now, follow the normal transitions until the chain ends.
        Vector xorderedStateIDs = new Vector();
        xorderedStateIDs.addElement(xfirstStateID);
        String xnextID = xfirstStateID;
        // The walk stops at a state with no outgoing normal link. A cycle reachable from the
        // start, such as A->B->C->B, stops at the first state already visited.
        while ((xnextID = (String) xnormalTransitions.get(xnextID)) != null && !xorderedStateIDs.contains(xnextID)) {
            xorderedStateIDs.addElement(xnextID);
        }
        String[] xids = new String[xorderedStateIDs.size()];
        xorderedStateIDs.copyInto(xids);
        return xids;
    }

    /**
     * Searches the Workflow State Transitions to determine which State is immediately
     * 'before' the specified one.
     *
     * @param stateID the ID of the State
     * @return the ID of the prior state, or null if none is found.
     */
    public String getIDForImmediatelyPriorNormalState(String stateID) {
        if (stateID == null) {
            return null;
        }
        String[] xnormalTranses = getStateIDsInNormalOrder();
        String xresult = null;
        // Starts at index 1 because the first state has nothing before it. An unknown ID, or the
        // first ID, gives null.
        for (int i = 1; xnormalTranses != null && i < xnormalTranses.length; i++) { // note we start with state 1 - i.e. the 2nd state
            if (xnormalTranses[i].equals(stateID)) {
                xresult = xnormalTranses[i - 1];
                break;
            }
        }
        return xresult;
    }

    /**
     * Searches the Workflow State Transitions to determine which State is immediately
     * 'following' the specified one.
     *
     * @param stateID the ID of the State
     * @return the ID of the following state, or null if none is found.
     */
    public String getIDForImmediatelyFollowingNormalState(String stateID) {
        if (stateID == null) {
            return null;
        }
        String[] xnormalTranses = getStateIDsInNormalOrder();
        String xresult = null;
        // Stops at length-1 so that i+1 stays in range. The last state, like an unknown ID, gives
        // null.
        for (int i = 0; xnormalTranses != null && i < (xnormalTranses.length - 1); i++) { // note we check to length-1 - the final normal state doesn't need to check for a following..
            if (xnormalTranses[i].equals(stateID)) {
                xresult = xnormalTranses[i + 1];
                break;
            }
        }
        return xresult;
    }


    /**
     * Delete all normal transitions
     */

    private void removeAllNormalTransitions() {
        Entry[] xmatches = filter(WorkflowPropertyManager.IS_NORMAL, WorkflowPropertyManager.ENUM_VALUE_YES);
        for (int i = 0; xmatches != null && i < xmatches.length; i++) {
            removeEntry(xmatches[i]);
        }
        m_stateOrderMayHaveChanged = true;
    }

    /**
     * Remove all transition links going 'to' or 'from' the specified StateID
     */

    public void removeAllTransitionsForStateID(String stateID) {
        // Outgoing and incoming links are removed in two passes. A self-link is matched by both
        // passes, so it is found in the first pass and looked for again in the second.
        Entry[] xmatches = filter(WorkflowPropertyManager.TRANSITION_FROM_STATE_ID, stateID);
        for (int i = 0; xmatches != null && i < xmatches.length; i++) {
            removeEntry(xmatches[i]);
        }
        xmatches = filter(WorkflowPropertyManager.TRANSITION_TO_STATE_ID, stateID);
        for (int i = 0; xmatches != null && i < xmatches.length; i++) {
            removeEntry(xmatches[i]);
        }
        m_stateOrderMayHaveChanged = true;
    }


    /**
     * Adjust the normal links as necessary to cause the state with ID thisStateID to follow
     * the state with ID thatStateID.
     */

    public void moveAfter(String thisStateID, String thatStateID) {
        // A null thatStateID means move to the front, but a null thisStateID does nothing.
        if (thisStateID == null) {
            return;
        }

        Vector xnewOrder = new Vector();
        String[] xoldOrder = getStateIDsInNormalOrder(); //array of strings, ordered per normal transitions.
        if (thatStateID == null) {
            // since thisState comes after nothing, it goes to the front of the line.
            xnewOrder.addElement(thisStateID);
            for (int i = 0; xoldOrder != null && i < xoldOrder.length; i++) {
                if (!xoldOrder[i].equals(thisStateID)) {
                    xnewOrder.addElement(xoldOrder[i]);
                }
            }
        } else {
            for (int i = 0; xoldOrder != null && i < xoldOrder.length; i++) {
                String xnextID = xoldOrder[i];
                // If thatStateID is not in the old order, thisStateID is dropped and never
                // re-added. For example, moving C after X in A,B,C gives A,B.
                if (!xnextID.equals(thisStateID)) { // thisState is dropped from its old position and re-added after thatState
                    xnewOrder.addElement(xnextID);
                    if (xnextID.equals(thatStateID)) {
                        xnewOrder.addElement(thisStateID);
                    }
                }
            }
        }
        if (xnewOrder.size() < 1) {
            // This happens only when the old order was empty. A single state needs no links, so
            // the loop below is skipped.
            xnewOrder.addElement(thisStateID); // sanity check.
        }
        String xlastStateID = null;
        // now, re-link if necessary.
        for (int i = 0; xnewOrder.size() > 1 && i < (xnewOrder.size() - 1); i++) { // i.e. there are at least 2 states, so they can be linked.
            String xnextID = (String) xnewOrder.elementAt(i);
            String xconnectToID = (String) xnewOrder.elementAt(i + 1);
            xlastStateID = xconnectToID;
            StateTransition xoldNormal = getNormalTransitionForStateID(xnextID);
            // Each state keeps the name of its old normal link. "Accept" is used only when the
            // state had none.
            String xtransitionName = xoldNormal != null ? xoldNormal.getTransitionName() : "Accept";
            // Only links that differ are rewritten. For example, moving C after A in A,B,C gives
            // A,C,B: A->B becomes A->C, C gains C->B, and B's old B->C is then broken below.
            if ((xoldNormal == null) || !xoldNormal.getToStateID().equals(xconnectToID)) {
                if (xoldNormal != null) {
                    removeStateTransition(xnextID, xoldNormal.getToStateID()); // remove the old 'normal' transition.
                }
                addStateTransition(xnextID, xconnectToID, true, xtransitionName); // add the new one.
            }
        }
        // xlastStateID stays null when the new order has one state, so this lookup is then passed
        // null.
        StateTransition xlastTrans = getNormalTransitionForStateID(xlastStateID); // xlastStateID might not be last in the old order, but it is now last in the new order (where there is more than one state in the new order)
        if (xlastTrans != null) {
            // the last one IS in fact connected from and to some other non-blank state - break the 'normal' transition link since it's logically at the end of the list of normal states.
            if (log.isErrorEnabled()) {
            	log.error("Breaking final link so that last state doesn't loop back: " + xlastTrans.getFromStateID() + " to " + xlastTrans.getToStateID());
            }
            removeStateTransition(xlastTrans.getFromStateID(), xlastTrans.getToStateID()); // remove the old 'normal' transition.
        }
        m_stateOrderMayHaveChanged = true;
    }


    /**
     * Checks whether there is a normal transition from 'from' State ID to 'to' State ID.
     */

    public boolean isNormalTransition(String fromStateID, String toStateID) {
        if (fromStateID ==  null || toStateID == null) {
            // Null IDs count as normal here, but isNormallyAfter returns false for them.
            return true; // null IDs are treated as normal
        }
        String[] xtranses = getStateIDsInNormalOrder(); // normal transitions
        // Only links between consecutive states in the computed chain count. A stored normal
        // transition outside the chain returns false.
        for (int i = 0; xtranses != null && i < xtranses.length - 1; i++) { // for each state, except the last
            if (fromStateID.equals(xtranses[i]) && toStateID.equals(xtranses[i + 1])) {
                return true; // then there IS a normal transition - from an interior state to the following one
            }
        }
        return false;
    }

    /**
     * Checks whether the 'from' and 'to' states fall in the right order;
     * that is, moving from 'from' to 'to' involves no loop-backs.
     */

    public boolean isNormallyAfter(String fromStateID, String toStateID) {
        if (fromStateID ==  null || toStateID == null) {
            return false;
        }
        String[] xtranses = getStateIDsInNormalOrder(); // normal transitions
        int xfromPos = -1;
        int xtoPos = -1;
        for (int i = 0; xtranses != null && i < xtranses.length; i++) { // for each state
            if (fromStateID.equals(xtranses[i])) {
                xfromPos = i;
            } else if (toStateID.equals(xtranses[i])) {
                xtoPos = i;
            }
        }

        if (xfromPos == -1) {
            // didn't find 'from' state in list of normals
        	if (log.isErrorEnabled()) {
        		log.error("StateTransitionCollectionImpl.isNormallyAfter >> could not find 'from' state in normal transitions: " + fromStateID);
        	}
            return false;
        }
        if (xtoPos == -1) {
            // didn't find 'to' state in list of normals
        	if (log.isErrorEnabled()) {
        		log.error("StateTransitionCollectionImpl.isNormallyAfter >> could not find 'to' state in normal transitions: " + toStateID);
        	}
            return false;
        }
        // True for any later position, not just the next one. In the order A,B,C, the pair A to C
        // is true.
        return (xfromPos < xtoPos); // true if 'to' IS in fact later
    }
}
