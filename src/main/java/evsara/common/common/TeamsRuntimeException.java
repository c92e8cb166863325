package evsara.common.common;

/**
 * TEAMS runtime exception class.  Contains a specific severity constant, 
 * specific messaging ID, and a debug message. Several functions 
 * are present to return the severity and message ID.
 * The constructors from the base class are also supported.
 */
public class TeamsRuntimeException extends RuntimeException
{

    /**
     * Stays -1 unless a severity is given.
     */
    private int severity=-1;
    private String msgID=null;
    /**
     * Stays -1 unless an error code is given. Constructors with a msgID do not parse it into this
     * field.
     */
    private int error_code=-1;

    /* 
     * Base constructor.
     */
    public TeamsRuntimeException()
    {
        // The no-argument constructor still gives a non-null message.
        super("TEAMS Runtime Exception thrown.");
    }
    /**
     * Creates an RuntimeTeamsException with message.
     * @param message the message explaining the exception.
     */
    public TeamsRuntimeException(String message)
    {   
        super(message);
    }
    /**
     * Creates an TeamsRuntimeException with err specified.
     * 
     * @param err The specified error code.
     */
    public TeamsRuntimeException(int err)
    {   
        // The code is kept both in the message text and in error_code.
        super("TEAMS exception thrown. Error code: "+err);
        error_code=err;
    }
    /**
     * Same as above. 
     * @param message An additional error message
     */
    public TeamsRuntimeException(String message, int err)
    {   
        super(message);
        error_code=err;
    }
    /**
     * Creates an TeamsRuntimeException with msgID, the resource string
     * corresponding to the message, and debugMsg, a debug message
     * used as the exception message.
     */
    public TeamsRuntimeException(int severity, String msgID, String debugMsg)
    {
        // The debug message becomes the message, and the msgID is kept only in its own field.
        super(debugMsg);
        this.severity=severity;
        this.msgID=msgID;
    }
    /**
     * Creates an TeamsRuntimeException with msgID, the resource string
     * corresponding to the message, and no debug message.
     */
    public TeamsRuntimeException(int severity, String msgID)
    {
        // Without a debug message, getMessage returns null, and so does toString.
        this.severity=severity;
        this.msgID=msgID;
    }

    /**
     * Returns the error code.
     */
    public int getErrorCode()
    {
        return error_code;
    }
    /**
     * Returns the error message.
     */
    public String toString()
    {
        // This replaces the default form with the class name, and it can return null.
        return getMessage();
    }
    /**
     * Returns the corresponding severity level.
     */
    public int getSeverity()
    {
        return severity;
    }
    /**
     * Returns the string message ID.
     */
    public String getMessageID()
    {
        return msgID;
    }
	
}
