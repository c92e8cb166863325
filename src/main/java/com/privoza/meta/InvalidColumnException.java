package com.privoza.meta;

import evsara.common.common.TeamsException;

/**
 * The InvalidColumnException signifies that the column is not
 * valid for this object.  For instance, when attempting to
 * retireve the currently used values for a specified 
 * object property column, if the column name is not a valid 
 * column specified for this object, the exception will be thrown.
 *
 * @deprecated
 */
@Deprecated
public class InvalidColumnException extends TeamsException
{
	/**
	 * Default constructor.
	 */
	public InvalidColumnException (int debug_level, java.lang.String msgID, java.lang.String message)
	{
	   // The debug level and message id are passed through unchanged for TeamsException to report.
	   super (debug_level, msgID, message);
	}
}
