/*
 * Asks for a participant's completed tasks, adding a completion-date window to the filters
 * inherited from TaskRelatedRequest (participant, due-date window, hit limit, project and
 * active-project flag).
 */
package evsara.workflow;

import com.eldanex.common.util.CommonToStringStyle;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A request for the completed tasks of a participant.
 * 
 */
public class CompletedTasksRequest extends TaskRelatedRequest
{

    /**
     * Both bounds start null and are set independently; nothing checks that the low bound comes
     * before the high bound.
     */
    Date m_completedDateRangeHigh = null;
    Date m_completedDateRangeLow = null;

    public CompletedTasksRequest(String participantID)
    {
        super(participantID);
    }

    public Date getCompletedDateRangeHigh()
    {
        return m_completedDateRangeHigh;
    }

    public Date getCompletedDateRangeLow()
    {
        return m_completedDateRangeLow;
    }

    public void setCompletedDateRangeHigh(Date completedDateRangeHigh)
    {
        this.m_completedDateRangeHigh = completedDateRangeHigh;
    }

    public void setCompletedDateRangeLow(Date completedDateRangeLow)
    {
        this.m_completedDateRangeLow = completedDateRangeLow;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */

    public String toString()
    {
        // Reflection also lists the inherited request fields, so added fields appear without
        // editing this method.
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }

}
