package com.eldanex.common.exception;

import java.io.Serializable;

/**
 * The ServerLockedException class represents an exception which occurs when
 * a remote API operation was attempted while the server was locked.
 */
public class ServerLockedException extends BaseTeamsException implements Serializable
{
    
    /**
     * Both values go straight to the base exception, so this type adds nothing but the class for
     * callers to catch.
     */
    public ServerLockedException(String messageId, String debugMessage)
    {
        super(messageId, debugMessage);
    }
    
}
