package evsara.common.common;

import com.eldanex.common.exception.BaseTeamsException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

import evsara.common.teamsi18n.TeamsI18n;

/**
 *  This is base class for all Teams Exceptions.
 */
public class TeamsException extends Exception
{
    /**
     * Stays -1 unless a constructor taking a severity is used.
     */
    private int severity=-1;
    /**
     * Every constructor sets this, so the accessors below may dereference it without a null check.
     */
    private BaseTeamsException _baseTeamsException=null;

    /**
     * Minimal constructor.
     */
    public TeamsException()
    {
        // use ComponentMsg65541
        _baseTeamsException = new BaseTeamsException("ComponentMsg65541", "TeamsException" );
    }
    /**
     * Creates a TeamsException whose message ID and debug message are both the given message.
     * @param message The error message.
     */
    public TeamsException(String message)
    {   
        // The same text serves as message ID and debug message, so getLocalizedMessage looks it up
        // as an ID.
        _baseTeamsException = new BaseTeamsException(message, message );
    }
    /**
     * Wraps the given base exception; a null value falls back to ComponentMsg65541.
     * @param baseTeamsException
     */
    public TeamsException(BaseTeamsException baseTeamsException)
    {
        if (baseTeamsException == null)
            _baseTeamsException = new BaseTeamsException( "ComponentMsg65541", "TeamsException" );
        else
            _baseTeamsException = baseTeamsException;
        // The cause is the argument itself, so a null argument leaves the cause null even though a
        // fallback is stored.
        super.initCause(baseTeamsException);
    }
    /**
     * Creates an TeamsException with err specified.
     * @param err The specified error code.
     */
    public TeamsException(int err)
    {
        // Storing the code as a numeric message ID lets getErrorCode parse it back, for example
        // 65538 gives "65538" and then 65538.
        _baseTeamsException= new BaseTeamsException( Integer.toString( err ), "Error code: "+err );
    }

    /**
     * Same as above.
     * @param message An additional error message
     */
    public TeamsException(String message, int err)
    {   
        // The code becomes the message ID and the message is kept only as the debug text.
        _baseTeamsException = new BaseTeamsException( Integer.toString( err ), message );
    }
    /**
     * Creates a TeamsException with a severity, message ID and debug message.
     */
    public TeamsException(int severity, String msgID, String debugMsg)
    {
        this.severity=severity;
        _baseTeamsException=new BaseTeamsException(msgID, debugMsg);
    }
    /**
     * Creates a TeamsException with a severity and message ID and no debug message.
     */
    public TeamsException(int severity, String msgID)
    {
        this.severity=severity;
        // The cast selects the two-argument String constructor that takes a debug message.
        _baseTeamsException= new BaseTeamsException( msgID, (String) null );
    }
    /**
     * Creates a TeamsException with a severity, message ID, debug message and cause.
     */
    public TeamsException(int severity, String msgID, String debugMessage, Throwable cause )
    {
        this.severity=severity;
        _baseTeamsException = new BaseTeamsException( msgID, debugMessage, cause );  
    } 
    
    /**
     * Always use this function to access the nested base exception.
     */
    public BaseTeamsException getBaseTeamsException()
    {
        return _baseTeamsException;
    }
    /**
     * Returns the error code parsed from a numeric message ID, or -1 otherwise.
     */
    public int getErrorCode()
    {
        int ret=-1;
        String msgId=_baseTeamsException.getMessageId();
        // isNumeric accepts digits only, so "-5" gives -1, and a digit string beyond int range
        // makes parseInt throw NumberFormatException.
        if (msgId!=null && msgId.length()>0 && StringUtils.isNumeric(msgId) )
            ret=Integer.parseInt(msgId);
        return ret;
    }
    /**
     * Returns the localized message.
     */
    public String getMessage()
    {
        // Overridden so that the Throwable message is always the localized text, which
        // getStackTrace prints first.
        return getLocalizedMessage();
    }
    /**
     * Returns the corresponding severity level.
     */
    public int getSeverity()
    {
        return severity;
    }
    /** 
     * Returns the string message ID of the nested base exception.
     */
    public String getMessageID()
    {
        return _baseTeamsException.getMessageId();
    }
    /**
     * Returns the debug message associated with this message ID.
     */
    public String getDebugMessage()
    {
        return _baseTeamsException.getDebugMessage();
    }
    /**
     * Returns the localized message for the system default locale.
     */
    public String getLocalizedMessage()
    {   
        return getLocalizedMessage(Locale.getDefault());
    }
    /**
     * Returns the message based on the Locale. The ID will be looked
     * up based on the given locale.  
     * @param locale
     */
    public String getLocalizedMessage(Locale locale)
    {
        String message=null;
        // This compares references, not contents, so only the interned literal set by the fallback
        // constructors takes the debug-message branch. An equal string built at runtime goes down
        // the first branch.
        if (_baseTeamsException.getMessageId()!="ComponentMsg65541")
            message=_baseTeamsException.getLocalizedMessage(locale);
        else if ( _baseTeamsException.getDebugMessage()!=null )
        {
            // For the fallback ID the debug message is used as a lookup key. If the lookup gives
            // null, the base exception's own localized text is used.
            message=TeamsI18n.getText( _baseTeamsException.getDebugMessage(), locale );
            if ( message==null )
                message=_baseTeamsException.getLocalizedMessage(locale);
        }
        else
            message=_baseTeamsException.getLocalizedMessage(locale);
        return message;
    }
    /**
     * Returns the message and stack trace of this exception as a string.
     */
    public String getStackTraceString()
    {
        return getStackTrace(this);
    }
    /**
     * Returns the message and stack trace of the specified exception as a string.
     * @param t The exception to trace.
     */
    public static String getStackTrace(Throwable t)
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // The message is printed before the trace, so it appears twice, because printStackTrace
        // also includes it.
        pw.println( t.getMessage() );
        t.printStackTrace(pw);
        return sw.toString();
    }

}
