/*
 * Describes a task not yet done, adding a start date and the project's current state ID to the
 * fields inherited from TaskRelatedInfo. Both start null and are filled by setters.
 */
package evsara.workflow;

import com.eldanex.common.util.CommonToStringStyle;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A wrapper class for the upcoming task attributes.
 * 
 */
public class UpcomingTask extends TaskRelatedInfo
{

    private Date m_startDate = null;
    private String m_projectCurrentStateID = null;

    public UpcomingTask()
    {
    }

    public void setStartDate(Date startDate)
    {
        this.m_startDate = startDate;
    }

    public Date getStartDate()
    {
        return m_startDate;
    }

    public String getProjectCurrentStateID()
    {
        return m_projectCurrentStateID;
    }

    public void setProjectCurrentStateID(String projectCurrentStateID)
    {
        this.m_projectCurrentStateID = projectCurrentStateID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */

    public String toString()
    {
        // Reflection also walks up to the fields inherited from TaskRelatedInfo, so they appear in
        // the output with the start date and state ID.
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }

}
