package com.privoza.workflow.eng;

import com.privoza.workflow.ProjectLogEntry;
import com.privoza.workflow.State;
import com.privoza.workflow.WorkflowPropertyManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.DateStringComparer;
import evsara.common.teamsi18n.TeamsI18n;

/**
 *  Represents an entry in the project log<br>
 *
 *  The contents of a log entry is dependant on the event occuring it. A transition
 *  or profile data change will result in different information being entered into
 *  the entry.<br>
 */

public class ProjectLogEntryImpl implements ProjectLogEntry
{
    private static final Log log = LogFactory.getLog(ProjectLogEntryImpl.class);

    private RestrictedEntry m_entry = null;

    //note - make sure all searched for entry keys are included in the array
    private static String[] m_restrictedEntries = null;
    /**
     * SimpleDateFormat is not thread safe and this instance is shared by all entries, so
     * setDateStamp uses it under its own lock.
     */
    private static DateFormat m_dateToTimeParser = new SimpleDateFormat("HH:mm:ss");

    static
    {
        // Read access is limited to these keys through RestrictedEntry; every key a getter or a
        // filter looks up must be listed here. USER, COMMENT and LOGGED_TRANSITION_NAME are read
        // by getters below but are not in this list.
        m_restrictedEntries = new String[]
        {
            WorkflowPropertyManager.FROM_STATE_ID, WorkflowPropertyManager.TO_STATE_ID, WorkflowPropertyManager.ACTIVITY,
                WorkflowPropertyManager.COMPLETED_DATE, WorkflowPropertyManager.TO_STATE, WorkflowPropertyManager.FROM_STATE,
                WorkflowPropertyManager.TASK_DUE_DATE, WorkflowPropertyManager.LOG_TIMESTAMP, WorkflowPropertyManager.LOG_DATESTAMP,
                WorkflowPropertyManager.PARTICIPANT_LAST_NAME, WorkflowPropertyManager.PARTICIPANT_FIRST_NAME,
                WorkflowPropertyManager.TO_TASK, WorkflowPropertyManager.TRANSITION_NAME, WorkflowPropertyManager.FROM_TASK
        };
    }

    public ProjectLogEntryImpl(Entry entry)
    {
        // Each wrapper shares the given Entry; setters write straight to it through getEntry.
        m_entry = new RestrictedEntry(entry, m_restrictedEntries);
    }

    /**
     * Returns the state ID from which we transitioned from
     */
    public String getFromStateID()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.FROM_STATE_ID);
    }

    /**
     * Returns the state ID to which we transitioned.
     */
    public String getToStateID()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.TO_STATE_ID);
    }

    /**
     * Returns the activity performed.
     **/
    public String getActivity()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.ACTIVITY);
    }

    /**
     * Returns the date of completion.
     **/
    public String getCompletedDate()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.COMPLETED_DATE);
    }

    /**
     * Returns the name of the from state.
     **/

    public String getFromState()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.FROM_STATE);
    }

    /**
     * Returns the name of the from task
     **/
    public String getFromTask()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.FROM_TASK);
    }

    /**
     * Returns the name of the to state.
     **/
    public String getToState()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.TO_STATE);
    }

    /**
     * Returns the name of the to task.
     **/
    public String getToTask()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.TO_TASK);
    }

    /**
     * Returns the logged transition name.
     */
    public String getTransitionName()
    {
        // Reads LOGGED_TRANSITION_NAME, while the restricted list holds TRANSITION_NAME.
        return m_entry.getColumnValue(WorkflowPropertyManager.LOGGED_TRANSITION_NAME);
    }

    /**
     * Returns the task due date.
     **/
    public String getTaskDueDate()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.TASK_DUE_DATE);
    }

    /**
     * Returns the user\participant ID who initiated the entry.
     **/
    public String getUserID()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.USER);
    }

    /**
     * Returns the comment entered for a transition.
     **/
    public String getComment()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.COMMENT);
    }

    /**
     * Returns the date of the log entry.
     **/
    public String getDateStamp()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.LOG_DATESTAMP);
    }

    //added for date comparer
    public String getTimeStamp()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.LOG_TIMESTAMP);
    }

    /**
     * Returns the date and time of the log entry.
     **/
    public String getFullDateTime()
    {
        //concatenate data and time if needed
        if (!DateStringComparer.isDefaultFormatInclusiveOfHours())
        {
            // Must match the format the collection comparer sets: date, one space, then HH:mm:ss.
            // For example a date "01/02/2003" with time "14:05:09" gives "01/02/2003 14:05:09".
            return getDateStamp() + " " + getTimeStamp();
        }

        return getDateStamp();
    }

    /**
     * Returns the FullName of the entry author.
     **/
    public String getParticipantFullName()
    {
        // Gives "Last, First"; a missing part shows as the text "null".
        return m_entry.getColumnValue(WorkflowPropertyManager.PARTICIPANT_LAST_NAME) + ", " +
            m_entry.getColumnValue(WorkflowPropertyManager.PARTICIPANT_FIRST_NAME);
    }

    /**
     * Returns the first name of the entry author.
     **/
    public String getParticipantFirstName()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.PARTICIPANT_FIRST_NAME);
    }

    /**
     * Returns the last name of the entry author.
     **/
    public String getParticipantLastName()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.PARTICIPANT_LAST_NAME);
    }

    // -------------------------SETTERS----------------------
    /**
     * Sets the comment entered for a transition.
     **/
    public void setComment(String comment)
    {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.COMMENT, comment);
    }

    /**
     * Sets the activity performed.
     **/
    public void setActivity(String activity)
    {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.ACTIVITY, activity);
    }

    /**
     * Sets the date of completion.
     **/
    public void setCompletedDate(String completedDate)
    {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.COMPLETED_DATE, completedDate);
    }

    /**
     * Sets the Task Due Date.
     **/
    public void setTaskDueDate(String dueDate)
    {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.TASK_DUE_DATE, dueDate);
    }

    /**
     * A null state leaves the entry unchanged.
     */
    public void setFromState(State state)
    {
        if (state != null)
        {
            m_entry.getEntry().setColumnValue(WorkflowPropertyManager.FROM_STATE, state.getStateName());
            m_entry.getEntry().setColumnValue(WorkflowPropertyManager.FROM_TASK, state.getTaskName());
            m_entry.getEntry().setColumnValue(WorkflowPropertyManager.FROM_STATE_ID, state.getStateID());

            if (log.isDebugEnabled())
            {
                log.debug("ProjectLogEntryImpl.setFromState setting task due date");
            }
            // The due date is copied only when the activity, ignoring case, contains "transition",
            // so call setActivity first.
            if ((getActivity() != null) && (getActivity().toLowerCase().indexOf("transition") != -1))
            {
                if (log.isDebugEnabled())
                {
                    log.debug("ProjectLogEntryImpl.setFromState setting task due date to " + state.getDueDate());
                }
                setTaskDueDate(state.getDueDate());
            }
            else
            {
                if (log.isDebugEnabled())
                {
                    log.debug("ProjectLogEntryImpl.setFromState SKIPPED setting task due date... null activity or not a transition activity: " + getActivity());
                }
            }
        }// end if(state != null)

    }

    public void setToState(State state)
    {
        if (state != null)
        {
            m_entry.getEntry().setColumnValue(WorkflowPropertyManager.TO_STATE, state.getStateName());
            m_entry.getEntry().setColumnValue(WorkflowPropertyManager.TO_TASK, state.getTaskName());
            m_entry.getEntry().setColumnValue(WorkflowPropertyManager.TO_STATE_ID, state.getStateID());
        }

    }

    public void setUserID(String id)
    {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.USER, id);
    }

    public void setDateStamp(Date date)
    {
        // Date and time go in separate columns; getFullDateTime joins them again for sorting.
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.LOG_DATESTAMP, TeamsI18n.formatDate(date));
        synchronized (m_dateToTimeParser) {
            m_entry.getEntry().setColumnValue(WorkflowPropertyManager.LOG_TIMESTAMP, m_dateToTimeParser.format(date));//parser is 24h format
        }
    }

    public void setParticipantFirstName(String firstName)
    {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.PARTICIPANT_FIRST_NAME, firstName);
    }

    public void setParticipantLastName(String lastName)
    {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.PARTICIPANT_LAST_NAME, lastName);
    }

    /**
     * Sets the logged transition name.
     * @param transitionName
     */
    public void setTransitionName(String transitionName)
    {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.LOGGED_TRANSITION_NAME, transitionName);
    }
}
