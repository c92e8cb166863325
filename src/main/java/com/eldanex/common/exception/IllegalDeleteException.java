/*
 * Forwards a message id and debug text unchanged to BaseTeamsException and, unlike
 * InvalidSecuritySessionException, sets no ErrorCode.
 */
package com.eldanex.common.exception;

import java.io.Serializable;

@SuppressWarnings("serial")
public class IllegalDeleteException extends BaseTeamsException implements
        Serializable
{

    public IllegalDeleteException(String messageId, String debugMessage)
    {
        super(messageId, debugMessage);
    }

}
