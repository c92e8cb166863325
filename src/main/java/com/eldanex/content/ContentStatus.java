/*
 * Reports progress on content that is being prepared: whether it is available yet, a completion
 * percentage and a free-text description. toString lists all three by reflection.
 */
package com.eldanex.content;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ContentStatus
    implements Serializable
{
    /**
     * Starts false, so a status created with the no-argument constructor says the content is not
     * available.
     */
    private boolean _contentAvailable = false;
    /**
     * Starts at 0, and the setter stores any int without a range check.
     */
    private int _percentComplete = 0; 
    private String _statusDescription;
    
    public ContentStatus()
    {
    }
    
    public ContentStatus(boolean contentAvailable)
    {
        this._contentAvailable = contentAvailable;
    }
    
    public boolean isContentAvailable()
    {
        return _contentAvailable;
    }
    
    public void setContentAvailable(boolean contentAvailable)
    {
        this._contentAvailable = contentAvailable;
    }

    public int getPercentComplete()
    {
        return _percentComplete;
    }

    public void setPercentComplete(int percentComplete)
    {
        this._percentComplete = percentComplete;
    }

    public String getStatusDescription()
    {
        return _statusDescription;
    }

    public void setStatusDescription(String statusDescription)
    {
        this._statusDescription = statusDescription;
    }

    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
