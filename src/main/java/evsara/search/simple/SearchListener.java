package evsara.search.simple;

import evsara.common.common.TeamsListener;

/**
 * This interface identifies the listener for Search events.  It
 * extends TeamsListener.
 *
 *
 *
 */
public interface SearchListener extends TeamsListener
{

    /**
     * This method does something when a suitable Search Event
	 * is fired.
     *
     * @param  tEvent - The Search Event.
	 *
     */
    public void onSearchEvent( SearchEvent tEvent );

}
