package evsara.workflow;

import com.eldanex.common.util.CommonToStringStyle;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A request for the upcoming tasks of a participant.
 * 
 */
public class UpcomingTasksRequest extends TaskRelatedRequest
{
    /**
     * Adds no criteria of its own beyond the inherited TaskRelatedRequest fields.
     */
    public UpcomingTasksRequest(String participantID)
    {
        super(participantID);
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
