package com.eldanex.common.exception;

import evsara.common.common.TeamsRuntimeException;

/**
 * The NonRecoverableException is a {@link TeamsRuntimeException} for errors
 * that should be bubbled up to the top and reported to the caller.
 *
 */
public class NonRecoverableException extends TeamsRuntimeException
{
    /**
     * Creates an instance using a message.
     */
    public NonRecoverableException(String messageId)
    {
        // The argument goes to the superclass as the message id, not as display text.
        super(messageId);
    }
    
}
