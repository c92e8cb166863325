/*
 * Exposes one workflow state row as getters and setters over named columns: ID, name, task name,
 * start, due and completed dates, description and an upcoming flag. Every value is stored as a
 * string, and the Date setters format through TeamsI18n before storing. Reads go through the
 * RestrictedEntry wrapper, while writes go to the entry it wraps.
 */
package com.privoza.workflow.eng;

import com.privoza.workflow.State;
import com.privoza.workflow.WorkflowPropertyManager;

import java.util.Date;

import evsara.common.teamsi18n.TeamsI18n;

public class StateImpl implements State
{
    private static String[] m_restrictedEntries = null;

    private RestrictedEntry m_entry = null;


    /**
     *  Constructor.
     */
    public StateImpl(Entry entry)
    {
      // Built with the shared static restriction list, which is null as declared.
      m_entry = new RestrictedEntry(entry, m_restrictedEntries);
    }

     public String getStateID()
    {

        return m_entry.getColumnValue(WorkflowPropertyManager.STATE_ID);
    }

    public String getStateName()
    {

        return m_entry.getColumnValue(WorkflowPropertyManager.STATE_NAME);
    }

     public String getTaskName()
    {

        return m_entry.getColumnValue(WorkflowPropertyManager.TASK_NAME);
    }

    public String getStartDate()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.START_DATE);
    }

    public String getDueDate()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.DUE_DATE);
    }
   public String getCompletedDate()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.TASK_COMPLETED_DATE);
    }

    public String getTaskDescription()
    {

        return m_entry.getColumnValue(WorkflowPropertyManager.TASK_DESCRIPTION);
    }

    public boolean isUpcoming()
    {
                                                            
        // Only an exact ENUM_VALUE_YES counts as upcoming; a missing value, ENUM_VALUE_NO or any
        // other text gives false.
        String xdone = m_entry.getColumnValue(WorkflowPropertyManager.IS_UPCOMING);
        if ((xdone != null)
            && (xdone.equals(WorkflowPropertyManager.ENUM_VALUE_YES)))
            return true;
        else
            return false;
        
    }

    public void setUpcoming(boolean isUpcoming)
    {
        // Writes the flag as the YES or NO enum value so that isUpcoming can read it back by
        // string comparison.
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.IS_UPCOMING, 
                                          (isUpcoming ? WorkflowPropertyManager.ENUM_VALUE_YES 
                                           : WorkflowPropertyManager.ENUM_VALUE_NO));
    }  

    public void setStateName(String name)
    {

       m_entry.getEntry().setColumnValue(WorkflowPropertyManager.STATE_NAME, name);

    }

    public void setStateID(String id)
    {

       m_entry.getEntry().setColumnValue(WorkflowPropertyManager.STATE_ID, id);

    }

    public void setTaskName(String name)
    {

        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.TASK_NAME, name);

    }

    public void setStartDate(String date)
    {


       // The start date has only this string form and is stored as given, with no format check.
       m_entry.getEntry().setColumnValue(WorkflowPropertyManager.START_DATE, date);
    }

    public void setDueDate(String date)
    {

        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.DUE_DATE, date);
    }

     public void setCompletedDate(String date)
    {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.TASK_COMPLETED_DATE, date);
    }


     public void setDueDate(Date date)
    {

        // Same column as the String overload, but the Date is first formatted by
        // TeamsI18n.formatDate, so both forms land as text in DUE_DATE.
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.DUE_DATE,
                                          TeamsI18n.formatDate(date));
    }

      public void setCompletedDate(Date date)
    {

        // Formats like setDueDate(Date) before storing in TASK_COMPLETED_DATE.
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.TASK_COMPLETED_DATE,
                                          TeamsI18n.formatDate(date));
    }

    public void setTaskDescription(String taskDescription)
    {

        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.TASK_DESCRIPTION, taskDescription);

    }

  

}
