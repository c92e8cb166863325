package com.privoza.meta;

import evsara.common.common.TeamsRuntimeException;

/**
 * An UndefinedValueException signifies that a value was read
 * from an element or property that holds no value.
 *
 * @deprecated
 */
@Deprecated
public class UndefinedValueException extends TeamsRuntimeException
{
  /**
   * Default Constructor.
   */
  public UndefinedValueException (int debug_level, java.lang.String msgID, java.lang.String message)
  {
     // The debug level, message id and message go to TeamsRuntimeException unchanged.
     super (debug_level, msgID, message);
  }
}
