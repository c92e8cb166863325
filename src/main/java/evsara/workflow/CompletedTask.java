/*
 * Holds the record of one finished task. The project, task, participant and due-date fields come
 * from TaskRelatedInfo, and this subclass adds who completed the task, when, the transition taken
 * and the task it led to. An instance starts empty and is filled through setters. Each field stays
 * null until it is set, and nothing ties the next-task ID to the next-task name.
 */
package evsara.workflow;

import java.util.Date;

public class CompletedTask extends TaskRelatedInfo
{
    private String m_participantFirstName = null;
    private String m_participantLastName = null;
    private Date m_completedDate = null;
    /**
     * Transition type and transition name are stored separately, so setting one leaves the other
     * as it was.
     */
    private String m_transitionType = null ;
    private String m_nextTaskID = null;
    private String m_transitionName = null;
    private String m_nextTaskName = null;

    /**
     * Leaves every field null, including the inherited ones, so any getter may return null.
     */
    public CompletedTask()
    {
    }
    
    public Date getCompletedDate() {
        return m_completedDate;
    }
    public String getNextTaskID() {
        return m_nextTaskID;
    }
    public String getParticipantFirstName() {
        return m_participantFirstName;
    }
    public String getParticipantLastName() {
        return m_participantLastName;
    }
    public String getTransitionType() {
        return m_transitionType;
    }
    public void setCompletedDate(Date completedDate) {
        this.m_completedDate = completedDate;
    }
    public void setNextTaskID(String nextTaskID) {
        this.m_nextTaskID = nextTaskID;
    }
    public void setParticipantFirstName(String participantFirstName) {
        this.m_participantFirstName = participantFirstName;
    }
    public void setParticipantLastName(String participantLastName) {
        this.m_participantLastName = participantLastName;
    }

    public void setTransitionType(String transitionType) {
        this.m_transitionType = transitionType;
    }

    public String getTransitionName()
    {
        return m_transitionName;
    }
    
    public void setTransitionName(String transitionName)
    {
        this.m_transitionName = transitionName;
    }
    
    public String getNextTaskName()
    {
        return m_nextTaskName;
    }
    
    public void setNextTaskName(String nextTaskName)
    {
        this.m_nextTaskName = nextTaskName;
    }

}
