package com.privoza.meta;

import evsara.common.common.TeamsException;

/**
 * A WrongTypeException signifies that a value was read or set
 * with a type other than the type of its property or element,
 * or that a value could not be converted to that type.
 *
 * @deprecated
 */
@Deprecated
public class WrongTypeException extends TeamsException
{
  /**
   * Default Constructor.
   */
  public WrongTypeException (int debug_level, java.lang.String msgID, java.lang.String message)
  {
     // The debug level, message id and message are passed to TeamsException unchanged.
     super (debug_level, msgID, message);
  }
}
