/*
 * Checked exception for a name clash, passing its message id and debug message to
 * BaseTeamsException.
 */
package com.eldanex.common.exception;

import java.io.Serializable;

public class DuplicateNameException extends BaseTeamsException implements Serializable
{
    public DuplicateNameException(String messageId, String debugMessage)
    {
        super(messageId, debugMessage);
    }
}
