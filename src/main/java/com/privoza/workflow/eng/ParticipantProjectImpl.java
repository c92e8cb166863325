/*
 * Gives a read-only view of one project-assignment row, with its columns as strings and an active
 * flag. Each instance wraps its row in a RestrictedEntry limited to a static list of column names,
 * and every getter reads one of those columns.
 */
package com.privoza.workflow.eng;

import com.privoza.workflow.ParticipantProject;
import com.privoza.workflow.WorkflowPropertyManager;

public class ParticipantProjectImpl implements ParticipantProject {

    /**
     * Column names the wrapped RestrictedEntry is given, filled once when the class loads and
     * shared by all instances. The length 6 matches the six assignments below. Adding a name
     * without enlarging the array throws ArrayIndexOutOfBoundsException during class
     * initialization.
     */
    private static String[] m_restrictedEntries = null;
    static {
        m_restrictedEntries = new String[6];
        int xcnt = 0;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNED_PROJECT_ID;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNED_PROJECT_NAME;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNED_CURRENT_TASK_NAME;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.CURRENT_TASK_DUE_DATE;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNED_PROJECT_DUE_DATE;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNED_TASK_IS_ACTIVE;
    }
    
    private RestrictedEntry m_entry = null;
    public ParticipantProjectImpl(Entry entry) {
        m_entry = new RestrictedEntry(entry, m_restrictedEntries);            

    }

    public String getProjectID() {
        return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNED_PROJECT_ID);
    }
    
    public String getProjectName() {
        return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNED_PROJECT_NAME);
    }

    public String getCurrentTaskName() {
        return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNED_CURRENT_TASK_NAME);
    }

    public String getCurrentTaskDueDate() {
        return m_entry.getColumnValue(WorkflowPropertyManager.CURRENT_TASK_DUE_DATE);
    }

    public String getProjectDueDate() {
        return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNED_PROJECT_DUE_DATE);
    }

    public boolean isActive() {
        // Calling equalsIgnoreCase on the constant makes a null column give false instead of
        // throwing. The match ignores case.
        return WorkflowPropertyManager.ENUM_VALUE_YES.equalsIgnoreCase(
                            m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNED_TASK_IS_ACTIVE));
    }
}
