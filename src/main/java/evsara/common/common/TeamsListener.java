package evsara.common.common;

import java.util.EventListener;

/**
 * Any class that wants to register for a Teams Event must implement this interface.
 */
public interface TeamsListener extends EventListener
{
	/**
	 * Called for events that this listener has accepted.
	 */
	public abstract void onTeamsEvent(TeamsEvent event);
        /**
         * Lets a listener filter by event ID, object ID and object type before it is notified.
         */
        public abstract boolean areYouInterested(int eventID, int objID, String objType);
}
