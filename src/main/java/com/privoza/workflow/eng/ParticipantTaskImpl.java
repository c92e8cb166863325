/*
 * Gives a read-only view of one task-assignment row: project, task, state, dates and an active
 * flag, all read as strings. Each instance wraps its row in a RestrictedEntry limited to a static
 * list of ten column names, and every getter reads one of those columns.
 */
package com.privoza.workflow.eng;

import com.privoza.workflow.ParticipantTask;
import com.privoza.workflow.WorkflowPropertyManager;

public class ParticipantTaskImpl implements ParticipantTask {

    /**
     * Column names the wrapped RestrictedEntry is given, filled once when the class loads and
     * shared by all instances. The length 10 matches the ten assignments below, so adding a name
     * also needs a larger array.
     */
    private static String[] m_restrictedEntries = null;
    static {
        m_restrictedEntries = new String[10];
        int xcnt = 0;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_PROJECT_ID;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_PROJECT_NAME;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_PROJECT_TYPE;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_TASK_NAME;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_STATE_NAME;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_STATE_ID;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_IS_ACTIVE;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_DUE_DATE;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_START_DATE;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_PROJECT_DUE_DATE;
    }
    

    /**
     * Holds the row behind the RestrictedEntry, so every getter reads only the columns listed
     * above.
     */
    private RestrictedEntry m_entry = null;
    public ParticipantTaskImpl(Entry entry) {
        m_entry = new RestrictedEntry(entry, m_restrictedEntries);            

    }

 
    public String getProjectDueDate() {
        return m_entry.getColumnValue(WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_PROJECT_DUE_DATE);
    }

    
    public String getTask() {
        return m_entry.getColumnValue(WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_TASK_NAME);
    }

    public String getStateID() {
        return m_entry.getColumnValue(WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_STATE_ID);
    }

    public boolean isActive() {
        // Compares the column value with ENUM_VALUE_YES ignoring case, with the column value as
        // the receiver.
        return m_entry.getColumnValue(WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_IS_ACTIVE).equalsIgnoreCase(WorkflowPropertyManager.ENUM_VALUE_YES);
    }

    public String getProjectType() {
        return m_entry.getColumnValue(WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_PROJECT_TYPE);
    }

    public String getProjectName() {
        return m_entry.getColumnValue(WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_PROJECT_NAME);
    }

    public String getProjectID() {
        return m_entry.getColumnValue(WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_PROJECT_ID);
    }

    public String getStateName() {
        return m_entry.getColumnValue(WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_STATE_NAME);
    }

    public String getTaskDueDate() {
        return m_entry.getColumnValue(WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_DUE_DATE);
    }

    public String getTaskStartDate() {
        return m_entry.getColumnValue(WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_START_DATE);
    }
}
