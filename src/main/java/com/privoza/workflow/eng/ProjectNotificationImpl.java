package com.privoza.workflow.eng;

import com.privoza.workflow.ProjectNotification;
import com.privoza.workflow.WorkflowPropertyManager;

/**
 * Represents a notification message to send when an event occurs.<br>
 * <br>
 * A notification defines a message to send out to Teams users when the event occurs in<br>
 * Teams.<br>
 * <br>
 * A project notification is added using
 * com.privoza.workflow.ProjectNotificationCollection<br>
 */
public class ProjectNotificationImpl implements ProjectNotification
{
    private RestrictedEntry m_entry = null;

    //note - make sure all searched for entry keys are included in the array
    private static String[] m_restrictedEntries = null;
    static
    {
        // The array size must equal the number of keys listed below. NOTIFY_GROUP is not among
        // them, although getNotifyGroup reads it.
        m_restrictedEntries = new String[5];
        int xcnt = 0;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.EVENT_ID;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.CONTEXT_ID;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.PUBLICATION_KEY;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.COMPONENT_ID;
        m_restrictedEntries[xcnt++] = WorkflowPropertyManager.MESSAGE;
    }

    public ProjectNotificationImpl(Entry entry)
    {
        m_entry = new RestrictedEntry(entry, m_restrictedEntries);
    }

    /**
     * Returns an ID which specifically identifies the event which occurred.
     */
    public String getEventID()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.EVENT_ID);
    }

    /**
     * This method returns what player of a project the class is representing
     * the notification for.
     **/
    public String getContextID()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.CONTEXT_ID);
    }

    /**
     * This method returns the class name of the publication which should
     * get sent to the recipients.
     **/
    public String getPublicationKey()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.PUBLICATION_KEY);
    }

    /**
     * This method returns the component that the context ID maps to.
     **/
    public String getComponentID()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.COMPONENT_ID);
    }

    /**
     * This method returns the string describing the message to be
     * sent out to a notification recipient.
     **/
    public String getMessage()
    {
        return m_entry.getColumnValue(WorkflowPropertyManager.MESSAGE);
    }

    /**
     * This value indicates who should be notified given who is the owner of
     * asset & project, and the list of participants.
     * known values are:<br>
     * <br>0 = disabled
     * <br>1 = owner of the project dataset
     * <br>2 = participants assigned to the dataset
     * <br>3 = owner and participants of the dataset
     * <br>4 = all participants in the project.
     **/
    public int getNotifyGroup()
    {
        // Throws NumberFormatException if the column is missing or not numeric.
        return Integer.parseInt(m_entry.getColumnValue(WorkflowPropertyManager.NOTIFY_GROUP));
    }

    /**
     * Sets who should be notified.
     **/
    public void setNotifyGroup(int notifyGroup)
    {
        m_entry.getEntry().setColumnValue(WorkflowPropertyManager.NOTIFY_GROUP, Integer.toString(notifyGroup));
    }

    /**
     * Convenience function. Returns true if an owner of the dataset
     * should be notified of the event.
     **/
    public boolean isOwnerNotifiable()
    {
        //retrieve the current notify value
        final int xcurrentNotifyGroup = getNotifyGroup();
        // Groups 1, 3 and 4 include the owner; 3 means owner and participants, and 4 means all
        // participants.
        return ((xcurrentNotifyGroup == 1) || (xcurrentNotifyGroup == 4) || (xcurrentNotifyGroup == 3));
    }

    /**
     * Convenience function. Returns true if all participants (upstream and peers)
     * on the project should be notified of the event.
     **/
    public boolean isAllNotifiable()
    {
        return (getNotifyGroup() == 4);
    }

    /**
     * Convenience function. Returns true if affected participants
     * should be notified of the event.
     **/
    public boolean isAffectedNotifiable()
    {
        //retrieve the current notify value
        final int xcurrentNotifyGroup = getNotifyGroup();
        // Groups 2, 3 and 4 include the affected participants; 0 and 1 do not.
        return ((xcurrentNotifyGroup == 2) || (xcurrentNotifyGroup == 4) || (xcurrentNotifyGroup == 3));
    }

    private boolean isNotifyGroupInList(int[] listOfSettings)
    {
        final int xcurrentNotifyGroup = getNotifyGroup();
        for (int i = 0; i < listOfSettings.length; i++)
        {
            if (listOfSettings[i] == xcurrentNotifyGroup)
                return true;
        }
        return false;
    }
}
