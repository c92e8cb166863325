package com.eldanex.common.exception;

import evsara.common.common.TeamsRuntimeException;

/**
 * The RecoverableException is a {@link TeamsRuntimeException} that can be
 * caught and converted into a more suitable TeamsException.
 *
 */
public class RecoverableException extends TeamsRuntimeException
{
    /**
     * Creates an instance using a message.
     */
    public RecoverableException(String messageId)
    {
        super(messageId);
    }
    
    /**
     * The cause is attached with initCause because this superclass constructor takes only the
     * message id.
     */
    public RecoverableException(String messageId, Throwable cause)
    {
        super(messageId);
        super.initCause(cause);
    }
    
    /**
     * The wrapped exception's message id is reused, so the localized message stays the same after
     * conversion.
     */
    public RecoverableException(BaseTeamsException bte)
    {
        super(bte.getMessageId());
        super.initCause(bte);
    }
    
    public RecoverableException(Throwable cause)
    {
        // A cause that has no message gives a null message id here. The cause must not be null.
        super(cause.getMessage());
        super.initCause(cause);
    }
}
