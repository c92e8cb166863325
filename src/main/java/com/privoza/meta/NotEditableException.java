package com.privoza.meta;

import evsara.common.common.TeamsException;

/**
 * A NotEditableExecption signifies that a PropertyList object
 * is not editable, thus unchangeable. This exception is generally
 * thrown as the result of a user trying to set properties in
 * a non-editable object or when trying to add a non-editable
 * property to a MutablePropertyList.
 *
 * @deprecated
 */
@Deprecated
public class NotEditableException extends TeamsException
{
  /**
   * Default Constructor.
   */
  public NotEditableException (int debug_level, java.lang.String msgID, java.lang.String message)
  {
     // The debug level and message id are passed through unchanged for TeamsException to report.
     super (debug_level, msgID, message);
  }
}
