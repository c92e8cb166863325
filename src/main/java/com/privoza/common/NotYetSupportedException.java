package com.privoza.common;

import evsara.common.common.TeamsRuntimeException;

/**
 *
 * NotYetSupportedException is a special subclass of TeamsRuntimeException.
 * It is thrown when a function is called that is defined in an interface
 * but is not currently supported by an implementation
 *
 * @deprecated Subject to removal at a future date.
 */
@Deprecated
public class
	NotYetSupportedException
	extends TeamsRuntimeException
{
	/**
	 * All three arguments are passed unchanged to TeamsRuntimeException. msgID is expected to be a
	 * key such as MsgToken.ERR_NOT_YET_SUPPORTED.
	 */
	public
	NotYetSupportedException(int debug_level, String msgID, String message)
	{
		super(debug_level, msgID, message);
	}
}
