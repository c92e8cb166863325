package com.eldanex.common.exception;

import com.eldanex.common.ResourceUtils;
import com.eldanex.common.resources.DefaultResourceConstants;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.xml.jaxb.BaseTeamsExceptionAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The adapter controls how this exception is written to and read from XML.
 */
@XmlJavaTypeAdapter(BaseTeamsExceptionAdapter.class)
public class BaseTeamsException extends Exception implements Serializable
{
    private static final Log log = LogFactory.getLog(BaseTeamsException.class);

    /**
     * The ID for a message id not found in the resources
     */
    static public final String DEFAULT_MESSAGE_ID = "ComponentMsg65541";

    /**
     * Holds any additional data associated with this exception.
     */
    private Map _data = null;

    /**
     * This debug message will only be needed if the message id and message
     * weren't found. That is, if this exception isn't documented or the resource
     * file wasn't updated to include it.
     */
    private String _debugMessage = null;

   /**
    * This message_id is the identifier contained in the message resource.
    */
    private String _messageId = null;

    private Collection<TeamsIdentifier> _failedUnitIdCol;

    /**
     * Error codes defined in unit-specific classes.
     */
    private ErrorCode errorCode = ErrorCode.COMMON.GEN;
    
    /**
     * The stack trace represented as a String.
     * While this is available through the standard exception chaining methods, this is a quick
     * and user-friendly way to access it.
     */
    private String _stackTraceString = null;

    /**
     * Default constructor that should not be used.
     */
    protected BaseTeamsException()
    {
    }

    /**
     * Construct this exception with the given message id and debugging message.
     * @param messageId The id for the message for this exception. This should be
     * in the resources for translation.
     * @param debugMessage The message to be used if the messageId is not found in the
     * resources.
     */
    public BaseTeamsException(String messageId, String debugMessage)
    {
        // The debug message goes to both Throwable and the field, but getMessage is overridden so
        // the Throwable copy is never returned directly.
        super(debugMessage);
        setMessageId(messageId);
        setDebugMessage(debugMessage);
    }

    /**
    * Construct this exception with the given message id, message content and data.
    * @param messageid The id that will be used to retrieve a localized string
    * for the problem reported.
    * @param debugMessage The message to be used if the message id is not found in the resources.
    * @param data The metadata associated with this exception.
    */
    public BaseTeamsException(String messageid, String debugMessage, Map data)
    {
       super(debugMessage);
       setMessageId(messageid);
       setDebugMessage(debugMessage);
       setData(data);
    }

    /**
     * Construct this exception with the given message id, message content and data.
     * This method is meant to wrap other exceptions for a higher level error.
     * @param messageId The id for the message for this exception. This should be
     * in the resources for translation.
     * @param debugMessage The message to be used if the message id is not found in the resources.
     * @param data The metadata associated with this exception.
     * @param cause The throwable this exception wraps.
     */
    public BaseTeamsException(String messageId, String debugMessage, Map data, Throwable cause)
    {
       super(debugMessage, cause);
       setMessageId(messageId);
       setDebugMessage(debugMessage);
       setData(data);
    }

    /**
     * Construct this exception with the given message_id, debugging message and causing
     * exception.  This method is meant to wrap other exceptions for a higher level error.
     * @param messageId The id that will be used to retrieve a localized string
     * for the message. This should be in the message resources file
     * @param debugMessage The message contained by this exception
     * @param cause The cause for generating this exception
     */
    public BaseTeamsException(String messageId, String debugMessage, Throwable cause)
    {
        super(debugMessage, cause);
        setMessageId(messageId);
        setDebugMessage(debugMessage);
    }

    /**
     * Construct this exception with the given message_id, debugging message and the
     * id of the unit that most directly caused this error.
     * @param messageId The id that will be used to retrieve a localized string
     * for the message. This should be in the message resources file
     * @param debugMessage The message contained by this exception
     * @param failedId The id of a unit most directly responsible for the error
     */
    public BaseTeamsException(String messageId, String debugMessage, TeamsIdentifier failedId)
    {
        this(messageId, debugMessage);
        // A null failedId still yields a one-element collection holding null.
        setIdsOfFailedUnits(new TeamsIdentifier[]{failedId});
    }

    /**
     * Construct this exception with the given message_id, debugging message,
     * the id of the unit that most directly caused this error and the causing
     * exception.
     * @param messageId The id that will be used to retrieve a localized string
     * for the message. This should be in the message resources file
     * @param debugMessage The message contained by this exception
     * @param cause The cause for generating this exception
     * @param failedId The id of a unit most directly responsible for the error
     */
    public BaseTeamsException(String messageId, String debugMessage, Throwable cause, TeamsIdentifier failedId)
    {
        this(messageId, debugMessage, cause);
        setIdsOfFailedUnits(new TeamsIdentifier[]{failedId});
    }

    /**
     *
     * @param errorCode
     */
    public BaseTeamsException(ErrorCode errorCode)
    {
        // Through setErrorCode this also sets the message id, and a null errorCode throws
        // NullPointerException.
        setErrorCode(errorCode);
    }

    /**
     *
     * @param errorCode
     * @param debugMessage
     */
    public BaseTeamsException(ErrorCode errorCode, String debugMessage)
    {
        setErrorCode(errorCode);
        setDebugMessage(debugMessage);
    }

    /**
     *
     * @param errorCode
     * @param debugMessage
     * @param cause
     */
    public BaseTeamsException(ErrorCode errorCode, String debugMessage, Throwable cause)
    {
        this(errorCode, debugMessage);
        // initCause works only once; it throws IllegalStateException if a cause was already set.
        super.initCause(cause);
    }

    /**
     * Get the message id for this exception.
     * @return The id for this event.
     */
    public String getMessageId()
    {
       return _messageId;
    }

    /**
     * This message is only needed when the message id or corresponding message
     * (the message the actually was translated) is invalid.
     * @return The debug message if other messages were not found or were invalid.
     */
    public String getDebugMessage()
    {
        return _debugMessage;
    }

    /**
     * Get any extra data associated with this exception.
     * @return The data for this exception.
     */
    public Map getData()
    {
        return _data;
    }

    /**
     * Set any extra data associated with this exception.
     * @param data The data for this exception.
     */
    public void setData(Map data)
    {
      _data = data;
    }

    /**
     * This should be a collection of the identifiers for the units that were effected
     * by the cause of this exception.
     * @param idsOfFailedUnits
     */
    public void setIdsOfFailedUnits(TeamsIdentifier[] idsOfFailedUnits)
    {
        if(idsOfFailedUnits == null)
            _failedUnitIdCol = null;
        else
            _failedUnitIdCol = new ArrayList<TeamsIdentifier>(Arrays.asList(idsOfFailedUnits));
    }

    public TeamsIdentifier[] getIdsOfFailedUnits()
    {
        if (_failedUnitIdCol == null)
            return null;
        // Returns a fresh array each call, so callers can change it without touching this
        // exception.
        return _failedUnitIdCol.toArray(new TeamsIdentifier[_failedUnitIdCol.size()]);
    }

    /**
     * Use this to be localized if available.
     * @param messageId The id for this exception. This should always be set.
     */
    public void setMessageId(String messageId)
    {
        // Never stores null, so lookups always have an id; unknown errors map to the default id.
        if (messageId == null)
            messageId = DEFAULT_MESSAGE_ID;
        _messageId = messageId;
    }

    /**
     * Used to set the debug message on the exception
     * @param debugMessage The message used to debug the cause of the event that raised this exception.
     */
    public void setDebugMessage(String debugMessage)
    {
        _debugMessage = debugMessage;
    }

   /**
    * Get the message for this exception in the default locale.
    * @return The message for this exception.
    */
    @Override
    public String getMessage()
    {
        return getLocalizedMessage(Locale.getDefault());
    }

   /**
    * Get the message for this exception in the current default locale.
    * @return The message for this exception in the current default locale.
    */
    @Override
    public String getLocalizedMessage() {
       return getLocalizedMessage(Locale.getDefault());
    }

    /**
     * Get the message for this exception in the given locale.
     * @param locale The locale for return the message string for this
     * exception.
     * @return The message for this exception in the given locale.
     */
    public String getLocalizedMessage(Locale locale)
    {
        // Lookup order: locale file bundle, then English classpath bundle, then debug message,
        // then cause message, then a fixed text; never returns null.
        String message = null;
        String msgId = getMessageId();

        if(msgId == null)
        {
            msgId = DEFAULT_MESSAGE_ID;
        }

        //Make sure the local is not null. If it is, assume the default.
        if (locale == null)
        {
            locale = Locale.getDefault();
        }

        message = getResourceStringFromFile(locale, msgId);

        if (message == null)
        {
            // The fallback always uses English whatever locale was asked for.
            message = getResourceStringFromClasspath(Locale.ENGLISH, msgId);
        }

        // If message id and default message id weren't found, then
        // try the debug message...
        if(message == null)
        {
            if(this.getDebugMessage() != null)
            {
                message = this.getDebugMessage();
            }
            else if(super.getCause() != this && super.getCause() != null && super.getCause().getMessage() != null)
            {
                message = super.getCause().getMessage();
            }
            else
            {
                //Lastly, if all else fails, set the message to an unknown err.
                message = "An unknown error occurred.";
            }
        }

        return message;
    }

    /**
     * Get the units for this exception that were directly causally responsible for the condition
     * that generated this exception.
     * @return The units for this exception that were directly causally responsible for
     * the condition that generated this exception.
     */
    public Collection<TeamsIdentifier> getFailedUnitIdCol()
    {
        return _failedUnitIdCol;
    }

    /**
     * Add the id for the unit that directly contributed to the circumstances that raised this exception.
     * @param id
     */
    public void addFailedUnitId(TeamsIdentifier id)
    {
    	if(id != null)
    	{
	        if(_failedUnitIdCol == null)
	        {
	            _failedUnitIdCol = new ArrayList<TeamsIdentifier>();
	        }
	        _failedUnitIdCol.add(id);
    	}
    }

    /**
     * Set the list of unit identifiers for the units that were not processed correctly and
     * raised this exception.
     * @param failedUnitIdCol
     */
    public void setFailedUnitIdCol(Collection<? extends TeamsIdentifier> failedUnitIdCol)
    {
    	if(failedUnitIdCol == null)
    	{
    		_failedUnitIdCol = null;
    	}
    	else
    	{
    	
    		// Copies into a new modifiable list, so later addFailedUnitId works and the caller's
    		// collection is not shared.
    		_failedUnitIdCol = new ArrayList<TeamsIdentifier>(failedUnitIdCol.size());
    		_failedUnitIdCol.addAll(failedUnitIdCol);
    	}
    }

    
    public String getStackTraceString()
    {
        return _stackTraceString;
    }

    public void setStackTraceString(String stackTraceString)
    {
        this._stackTraceString = stackTraceString;
    }

    public ErrorCode getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(ErrorCode errorCode)
    {
        this.errorCode = errorCode;
        // The message id always follows the error code, replacing any id set earlier.
        setMessageId(errorCode.getMessageId());
    }

     /**
     * Get the message as needed by this exception from the resources file.
     * @param locale The locale this resources was requested for. Used to find
     * the correct strings file.
     * @param msgId The message id requested for
     * @return The message from the resources for the requested message id.
     */
    private String getResourceStringFromFile(Locale locale, String msgId)
    {
        String message = null;

        try {
            message = ResourceUtils.getResourceString(DefaultResourceConstants.RESOURCE_BUNDLE_DIR,
                                                      "MessageResources", locale,
                                                      msgId);
        }
        catch(MissingResourceException mre)
        {
            if(log.isTraceEnabled())
            {
                log.trace("No message resource found for message id " + msgId + ':' + mre, mre);
            }
            else if(log.isDebugEnabled())
            {
                log.debug("No message resource found for message id " + msgId);
            }
        }
        catch(RuntimeException e)
        {
            log.warn("No message resource found for message id " + msgId);
        }
        catch(Throwable t)
        {
            log.error("An unknown error occurred getting a message for id + " + msgId + ':' + t, t);
        }
        return message;
    }

    private String getResourceStringFromClasspath(Locale locale, String msgId)
    {
        String message = null;

        try
        {
            message = ResourceUtils.getResourceString("com.eldanex.common.resources.MessageResources", locale, msgId);
        }
        catch(MissingResourceException mre)
        {
            if(log.isTraceEnabled())
            {
                log.trace("No message resource found for message id " + msgId + ':' + mre, mre);
            }
            else if(log.isDebugEnabled())
            {
                log.debug("No message resource found for message id " + msgId);
            }
        }
        catch(Throwable t)
        {
            log.error("An unknown error occurred getting a message for id + " + msgId + ':' + t, t);
        }
        return message;
    }
}
