/*
 * Wraps an Entry so that reads of column names and values pass through unchanged. Writes are
 * refused for any column named in the list given at construction. The list is kept by reference,
 * not copied.
 */
package com.privoza.workflow.eng;

import evsara.common.common.TeamsException;

/**
 * This is an impl class which restricts various entry columns which really
 * should be readOnly.
 */
public class RestrictedEntry
{
    String[] m_immutableColumns = null; 
    Entry m_entry = null;
    
    public RestrictedEntry(Entry entry, String[] immutableColumnNames) 
    {
    	m_entry = entry;
        m_immutableColumns = immutableColumnNames;
    }

    
	public Entry getEntry()
	{	return m_entry;	}
	
	
	public String[] getColumnNames()
	{
		return m_entry.getColumnNames();
	}
	
	public String getColumnValue(String columnName)
	{
		return m_entry.getColumnValue(columnName);
	}


    public void setColumnValue(String columnName, String value)
    throws TeamsException
    {
   	
        // The check runs before any write, so a rejected column keeps its value and the caller
        // gets a TeamsException naming it.
        if (isColumnRestricted(columnName))
            throw new TeamsException("Column not editable: "+columnName);
    	
        m_entry.setColumnValue(columnName, value);
    }

	
    private boolean isColumnRestricted(String columnName)
    {
        // Uses an exact, case-sensitive match. A null list restricts no column.
        for (int i=0; m_immutableColumns != null && i < m_immutableColumns.length; i++)
            if (columnName.equals(m_immutableColumns[i]))
                return true;
        return false;
    }
}
