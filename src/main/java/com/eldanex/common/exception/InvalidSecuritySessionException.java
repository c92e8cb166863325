/*
 * Forwards message id and debug text to BaseTeamsException, then always tags itself with
 * SECURITY.INVALID_SECURITY_SESSION_KEY (2002), not INVALID_SECURITY_SESSION (2001).
 */
package com.eldanex.common.exception;

import java.io.Serializable;

@SuppressWarnings("serial")
public class InvalidSecuritySessionException extends BaseTeamsException
		implements Serializable
{
	public InvalidSecuritySessionException(String messageId, String debugMessage)
	{
		super(messageId, debugMessage);
		setErrorCode(ErrorCode.SECURITY.INVALID_SECURITY_SESSION_KEY);
	}
}
