package com.privoza.workflow.eng;

import com.privoza.workflow.StateTransition;
import com.privoza.workflow.WorkflowPropertyManager;

/**
 * A transition from one workflow state to another.
 */

public class StateTransitionImpl implements StateTransition {
    /*
   ===============================================================
   Data Members
   ===============================================================
    */
	
    private static String[] m_restrictedEntries = null;
    private RestrictedEntry m_entry = null;

    /*
    ================================================================
   Constructors
   ================================================================
      */

    public StateTransitionImpl(Entry entry) {
        m_entry = new RestrictedEntry(entry, m_restrictedEntries);
    }

    /*
   ================================================================
   StateTransition public methods
   ================================================================
    */

    /**
     * @return the 'from' state
     */
    public String getFromStateID() {
        return m_entry.getColumnValue(WorkflowPropertyManager.TRANSITION_FROM_STATE_ID);
    }


    /**
     * @return the 'to' state
     */
    public String getToStateID() {
        return m_entry.getColumnValue(WorkflowPropertyManager.TRANSITION_TO_STATE_ID);
    }

    /**
     * Answers the question, Is this transition from and to 'normal' states?
     * @return boolean true if it is
     */
    public boolean isNormal() {
        // The literal "Y" is compared here, while setNormal writes ENUM_VALUE_YES. The two must
        // agree, or a transition saved as normal reads back as not normal.
        return "Y".equals(m_entry.getColumnValue(WorkflowPropertyManager.IS_NORMAL));
    }

    /**
     * @return the name of this transition
     */
    public String getTransitionName() {
        return m_entry.getColumnValue(WorkflowPropertyManager.TRANSITION_NAME);
    }

    /**
     * @param fromStateID the 'source' state
     */
    public void setFromStateID(String fromStateID) {
        // Setters write to the wrapped Entry directly. None of them sets the collection's dirty
        // flag; only the collection methods do that.
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.TRANSITION_FROM_STATE_ID, fromStateID);
    }


    /**
     * @param toStateID the 'target' state
     */
    public void setToStateID(String toStateID) {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.TRANSITION_TO_STATE_ID, toStateID);
    }

    /**
     * @param isNormal answers the question, Is this transition from and to 'normal' states?
     */
    public void setNormal(boolean isNormal) {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.IS_NORMAL, isNormal ? WorkflowPropertyManager.ENUM_VALUE_YES : WorkflowPropertyManager.ENUM_VALUE_NO);
    }

    /**
     * @param transitionName the name of this transition
     */
    public void setTransitionName(String transitionName) {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.TRANSITION_NAME, transitionName);
    }
}
