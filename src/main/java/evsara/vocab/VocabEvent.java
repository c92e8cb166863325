/*
 * Event whose source is fixed at construction, and which carries a wait-cursor flag, an error code
 * and an error message. Each is set through its own setter and defaults to false, 0 and null.
 */
package evsara.vocab;

import java.util.EventObject;

/**
 *
 * Event carrying wait cursor state and error information.
 *
 **/

public class VocabEvent extends EventObject{
    private boolean waitCursor;
    private int errorCode;
    private String errorMessage;

  public VocabEvent(Object src) {
    super(src);
  }

  public void setWaitCursor(boolean waitCursor_)
  {
      this.waitCursor = waitCursor_;
  }

  public boolean getWaitCursor()
  {
    return waitCursor;
  }

  public void setErrorCode(int errorCode_)
  {
        this.errorCode = errorCode_;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorMessage(String errorMessage_)
    {
        this.errorMessage = errorMessage_;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

}
