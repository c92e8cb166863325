/*
 * Wraps a NotifierEventMapping together with a URL-parameter string. Equality delegates to the
 * wrapped mapping, so it depends only on the event identifier and ignores both the notifier
 * identifier and urlParams.
 */
package com.eldanex.asset.notifier;

import java.io.Serializable;

public class NotifierEvents implements Serializable
{
    private NotifierEventMapping notifierEvents;
    private String urlParams;

    
    public NotifierEventMapping getNotifierEvents() {
        return notifierEvents;
    }
    public void setNotifierEvents(NotifierEventMapping notifierEvents) {
        this.notifierEvents = notifierEvents;
    }
    public String getUrlParams() {
        return urlParams;
    }
    public void setUrlParams(String urlParams) {
        this.urlParams = urlParams;
    }
    
    public boolean equals(Object o)
    {
        if (o != null && o instanceof NotifierEvents)
        {
            // If this object's mapping is null the call throws NullPointerException; if only the
            // other's mapping is null, the mapping's equals returns false.
            return this.getNotifierEvents().equals(((NotifierEvents)o).getNotifierEvents());
        }
        else
        {
            return false;
        }
    }
}
