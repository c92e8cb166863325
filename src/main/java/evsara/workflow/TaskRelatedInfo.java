/*
 * Serializable base for task result rows, holding the project, task, participant and due date
 * shared by CompletedTask and UpcomingTask. All six fields start null and are set only through
 * setters, so a freshly built instance carries no data.
 */
package evsara.workflow;

import java.io.Serializable;
import java.util.Date;

/**
 * Subclasses inherit Serializable, so any field they add must itself be serializable, as Date and
 * String are.
 */
public class TaskRelatedInfo implements Serializable
{
    private String m_projectName = null;
    private String m_projectID   = null;
    private String m_taskName    = null;
    private String m_taskID      = null;
    private String m_participantID = null;
    private Date m_dueDate = null;

    /**
     * Every field stays null; subclass constructors call this one implicitly.
     */
    public TaskRelatedInfo()
    {
    }

    public String getProjectID()
    {
        return m_projectID;
    }

    public String getProjectName()
    {
        return m_projectName;
    }

    public String getTaskName()
    {
        return m_taskName;
    }

    public void setProjectID(String projectID)
    {
        this.m_projectID = projectID;
    }

    public void setProjectName(String projectName)
    {
        this.m_projectName = projectName;
    }

    public void setTaskName(String taskName)
    {
        this.m_taskName = taskName;
    }

    public String getParticipantID()
    {
        return m_participantID;
    }

    public void setParticipantID(String participantID)
    {
        this.m_participantID = participantID;
    }

    public String getTaskID()
    {
        return m_taskID;
    }

    public void setTaskID(String taskID)
    {
        this.m_taskID = taskID;
    }
    
    public void setDueDate(Date dueDate)
    {
        this.m_dueDate = dueDate;
    }
    
    public Date getDueDate()
    {
        return m_dueDate;
    }
}
