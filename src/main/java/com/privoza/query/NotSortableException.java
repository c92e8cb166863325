package com.privoza.query;

import evsara.common.common.TeamsException;

/**
 * An exception thrown when specifying a non-sortable property during a
 * query.<p>
 * 
 */
public class NotSortableException extends TeamsException
{
    /**
     * Constructor for NotSortableException.
     */
    public  NotSortableException(int debug_level, String msgID, String message)
    {
        // Passes the debug level, message ID and text unchanged to TeamsException.
        super(debug_level, msgID, message);
    }
}
