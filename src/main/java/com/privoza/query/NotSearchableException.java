package com.privoza.query;

import evsara.common.common.TeamsException;

/**
 * An exception thrown by query methods when attempting to
 * query against a non-searchable property.<p>
 * 
 */
public class NotSearchableException extends TeamsException
{
    /**
     * Constructor for NotSearchableException.
     */
    public NotSearchableException(int debug_level, String msgID, String message)
    {
        // Passes the debug level, message ID and text unchanged to TeamsException.
        super(debug_level, msgID, message);
    }
}
