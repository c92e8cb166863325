/*
 * Wraps one table entry as a state assignment, pairing a state ID (ASSIGNED_STATE_ID column) with
 * an assignee ID (ASSIGNEE column). Getters read through the RestrictedEntry wrapper, while
 * setters write straight to the entry it wraps.
 */
package com.privoza.workflow.eng;

import com.privoza.workflow.StateAssignment;
import com.privoza.workflow.WorkflowPropertyManager;

/**
 * Participant Assignment Implementation.
 */
public class StateAssignmentImpl implements StateAssignment
{

    private static String[] m_restrictedEntries = null;

    private RestrictedEntry m_entry = null;


    /**
     *  Constructor.
     */
    public StateAssignmentImpl(Entry entry)
    {
      // Every instance passes the same shared static restriction list, which is null as declared.
      m_entry = new RestrictedEntry(entry, m_restrictedEntries);  
    }

    public String getAssigneeID()
    {

        return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNEE);
    }

     public String getAssignedStateID()
    {

        return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNED_STATE_ID);
    }

    public void setAssigneeID(String assignee)
    {

       m_entry.getEntry().setColumnValue(WorkflowPropertyManager.ASSIGNEE, assignee);

    }

    public void setAssignedStateID(String stateID)
    {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.ASSIGNED_STATE_ID, stateID);
    }



}
