/*
 * Carries the filters for a task lookup made for one participant: the participant ID given at
 * construction, an optional due-date window, an optional project, a hit limit and an
 * active-projects flag. Subclasses add their own criteria and use this state through the inherited
 * getters and setters.
 */
package evsara.workflow;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TaskRelatedRequest implements Serializable
{

    private String m_participantID = null; 
    private Date m_dueDateRangeLow = null;
    private Date m_dueDateRangeHigh = null;
    /**
     * Defaults to Short.MAX_VALUE, which is 32767, so a request with no explicit limit still has a
     * finite ceiling. setMaxHits accepts any int, including zero or a negative value, without
     * checking it.
     */
    private int m_maxHits = Short.MAX_VALUE;
    private String m_projectID = null;
    /**
     * Package-private rather than private, so classes in this package can read it directly. It
     * starts false unless setIsRestrictedToActiveProjects(true) is called.
     */
    boolean m_isRestrictedToActiveProjects = false;

    public TaskRelatedRequest(String participantID)
    {
        // Stores the ID through the setter without checking it, so a null participant ID is
        // accepted.
        setParticipantID(participantID);
    }

    public String getParticipantID()
    {
        return m_participantID;
    }

    public void setParticipantID(String participantID)
    {
        this.m_participantID = participantID;
    }

    public Date getDueDateRangeHigh() {
        return m_dueDateRangeHigh;
    }

    public Date getDueDateRangeLow() {
        return m_dueDateRangeLow;
    }

    public void setDueDateRangeHigh(Date dueDateRangeHigh) {
        this.m_dueDateRangeHigh = dueDateRangeHigh;
    }

    public void setDueDateRangeLow(Date dueDateRangeLow) {
        this.m_dueDateRangeLow = dueDateRangeLow;
    }
    
    public int getMaxHits()
    {
        return m_maxHits;
    }
    
    public void setMaxHits(int maxHits)
    {
        this.m_maxHits = maxHits;
    }

    public String getProjectID()
    {
        return m_projectID;
    }

    public void setProjectID(String projectID)
    {
        this.m_projectID = projectID;
    }

    public boolean isRestrictedToActiveProjects()
    {
        return m_isRestrictedToActiveProjects;
    }

    public void setIsRestrictedToActiveProjects(boolean isRestrictedToActiveProjects)
    {
        this.m_isRestrictedToActiveProjects = isRestrictedToActiveProjects;
    }

    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */

    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }

}
