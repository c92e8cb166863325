/*
 * Pairs a notifier identifier with an event identifier. Equality and hashing use only the event
 * identifier, so two mappings for the same event but different notifiers count as the same, and a
 * HashSet keeps just one of them.
 */
package com.eldanex.asset.notifier;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

public class NotifierEventMapping implements Serializable
{
    private TeamsIdentifier notifierId;
    private TeamsIdentifier eventId;

    
    public TeamsIdentifier getNotifierId() {
        return notifierId;
    }
    public void setNotifierId(TeamsIdentifier notifierId) {
        this.notifierId = notifierId;
    }
    public TeamsIdentifier getEventId() {
        return eventId;
    }
    public void setEventId(TeamsIdentifier eventId) {
        this.eventId = eventId;
    }
    
    public boolean equals(Object o)
    {
        if (o != null && o instanceof NotifierEventMapping)
        {
            return ((NotifierEventMapping)o).eventId.equals(this.eventId);
        }

        return false;
    }

    public int hashCode() {
    	final int prime = 31;
    	int result = 1;
    	// With eventId null the hash is 31 * 1 + 0 = 31; otherwise it is 31 plus the identifier's
    	// own hash.
    	result = prime * result + ((eventId == null) ? 0 : eventId.hashCode());
    	return result;
    }    
}
