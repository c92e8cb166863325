/*
 * Presents one participant row as a ProjectParticipant and reads each property from a column of
 * the wrapped entry. Each instance wraps its entry in a RestrictedEntry that is given the shared
 * static list of participant columns. Writes to those columns through the wrapper raise an
 * exception, and reads pass straight through.
 */
package com.privoza.workflow.eng;

import com.privoza.workflow.ProjectParticipant;
import com.privoza.workflow.WorkflowPropertyManager;

/**
* This is an impl class which restricts various entry columns which really
* should be readOnly.
 */
public class ProjectParticipantImpl
	implements ProjectParticipant
{
	/**
	 * Filled once, by the static block below. One array is shared by every instance and holds
	 * exactly ten column names.
	 */
	private static String[] m_restrictedEntries = null;  
	private RestrictedEntry m_entry = null;


	/**
	* This block lists the set of restricted columns for a project participant.
	 */
	static
	{
		// The size must match the number of assignments below, since xcnt fills indices 0 to 9. An
		// eleventh name without a larger array would throw an index error while the class
		// initialises.
		m_restrictedEntries = new String[10];
		int xcnt = 0;
		m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNEE_ID;
		m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNEE_FIRST_NAME;
		m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNEE_LAST_NAME;
		m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNEE_DESCRIPTION;
		
		m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNEE_EMAIL;
		m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNEE_PROJECT_ROLE;
		m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNEE_DEPARTMENT;
		m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNEE_TEAMS_USER_ID;
		m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNEE_IS_OWNER;
		m_restrictedEntries[xcnt++] = WorkflowPropertyManager.ASSIGNEE_IS_ACTIVE;
	}
	
	
	public ProjectParticipantImpl(Entry entry)
	{
		// The shared array is handed over as is, so every wrapper checks the same restricted list.
		m_entry = new RestrictedEntry(entry, m_restrictedEntries);
	}

	
	public String getParticipantID()                    
	{	    	
		return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNEE_ID); 
	}
	public String getFirstName()   
	{	
		return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNEE_FIRST_NAME);	
	}
	public String getLastName()    
	{
		return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNEE_LAST_NAME);		
	}
	public String getFullName()
	{
		// Builds the name as last name, comma, space, first name: last name X and first name Y
		// give "X, Y".
		return new StringBuffer(getLastName()).append(", ").append(getFirstName()).toString();		
	}
	public String getDescription() 
	{	
		return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNEE_DESCRIPTION);		
	}

	public String getEmail()  
	{	
		return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNEE_EMAIL);	
	}
	public String getProjectRole()	
	{
		return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNEE_PROJECT_ROLE);	
	}
	public String getDepartment()	
	{
		return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNEE_DEPARTMENT);	
	}
	public String getLoginName() 	
	{
		return m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNEE_TEAMS_USER_ID);	
	}
	public boolean isActive() 		        
	{	
		// The compare ignores case, so a stored flag that differs from ENUM_VALUE_YES only in
		// letter case still counts as active.
		return (m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNEE_IS_ACTIVE).equalsIgnoreCase(
			WorkflowPropertyManager.ENUM_VALUE_YES));
	}
	public boolean isOwner() 	        
	{	
		return (m_entry.getColumnValue(WorkflowPropertyManager.ASSIGNEE_IS_OWNER).equalsIgnoreCase(
				WorkflowPropertyManager.ENUM_VALUE_YES));
	}
}
