/*
 * Exception of the UOI engine, built either from a message or by wrapping a BaseTeamsException.
 */
package evsara.uoi.engine;

import com.eldanex.common.exception.BaseTeamsException;

import evsara.common.common.TeamsException;

/**
 * Exception raised by the UOI engine.
 *
 */
public class TUoiException extends TeamsException {

   /**
    * Nothing assigns this field, so getErrorType always returns 0.
    */
   private int m_nerror=0;

   public TUoiException(String hoha) { super(hoha); }
   public TUoiException(BaseTeamsException e) {
      super(e);
   }
   public int getErrorType() {
      return m_nerror;
   }
}
