package com.eldanex.common.utils;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.MDC;

import evsara.common.common.TeamsException;

/**
 * A utility class for logging operations.
 */
public final class LogUtils
{
    /**
     * Shared by every call in this class; the formatted exception block is sent to it as one
     * message.
     */
    private static final Log log = LogFactory.getLog( LogUtils.class );
    private static final String MDC_USER_ID    = "USER_ID";
    private static final String MDC_SESSION_ID = "SESSION_ID";
    /**
     * Read once when the class loads. Any value other than exactly "Y", including "y", turns the
     * flag off; unset means on.
     */
    public static final boolean IS_SESSION_LOGGING_ENABLED = System.getProperty(
            "teams.log.enable_session_logging", "Y").equals("Y");
    /**
     * Per thread, holds the layer name that owns the MDC user and session values. The empty string
     * means no layer owns them yet.
     */
    public static ThreadLocal<String> mdcDataOwner = new ThreadLocal<String>()
    {
        protected String initialValue()
        {
            return "";
        }
    };
    public static final String LOG_INDENT_PREFIX = "   ";
    private static final String NULL_USER_OR_SESSION_VALUE = "none";



    /**
     * Pulls the session id and login name from the session and passes them on. With a null
     * session, or a session without a security context, the id stays -1 and is logged as "none".
     */
    public static void setSessionLogData( SecuritySession session, String layer )
    {
        // init local vars
        int sessionId = -1;
        String userId = null;

        // retrieve data if security session is populated
        if (session != null)
        {
            // The session id is taken only when a security context is present; otherwise it keeps
            // the -1 marker.
            if (session.getTSecCtx() != null)
            {
                // assign db-generated id if session exists in necessary levels
                sessionId = session.getId();
            } // end if

            // user id
            if (session.getLoginName() != null)
            {
                userId = session.getLoginName();
            } // end if
        } // end if

        // set data
        setSessionLogData( sessionId, userId, layer );
    } // end setSessionLogData method



    /**
     * Sets the MDC values only when no layer owns them on this thread. The first caller wins, and
     * later calls from other layers change nothing until the owner clears them.
     */
    public static void setSessionLogData( int sessionId, String userId, String layer )
    {
        // Because of this check, an inner layer cannot overwrite values set by an outer one.
        // Without it, the inner layer's clear would also remove data the outer layer still needs.
        if (mdcDataOwner.get().isEmpty())
        {
            // set session ID
            String strSessionId = null;
            // -1 is the marker for "no session", so a real id of -1 would also be logged as
            // "none".
            if (sessionId == -1)
            {
                strSessionId = NULL_USER_OR_SESSION_VALUE;
            } // end if
            else
            {
                strSessionId = String.valueOf( sessionId );
            } // end else
            MDC.put( MDC_SESSION_ID, strSessionId );

            // set user ID
            if (userId != null)
            {
                MDC.put( MDC_USER_ID, userId );
            } // end if
            else
            {
                MDC.put( MDC_USER_ID, NULL_USER_OR_SESSION_VALUE );
            } // end else

            // Records the owner only after both keys are set, so clearSessionLogData removes
            // exactly what this call added.
            mdcDataOwner.set( layer );
        } // end if
    } // end setSessionLogData method

    /**
     * Only the layer that set the data can remove it, compared ignoring case. A call from any
     * other layer does nothing, so nested layers can call this freely.
     */
    public static void clearSessionLogData( String layer )
    {
        if (mdcDataOwner.get().equalsIgnoreCase( layer ))
        {
            MDC.remove( MDC_SESSION_ID );
            MDC.remove( MDC_USER_ID );
            // Resets to the empty marker so that the next setSessionLogData on this thread is
            // accepted again.
            mdcDataOwner.set( "" );
        } // end if
    } // end clearSessionLogData method

    public static BaseTeamsException logException( BaseTeamsException ex )
    {
        return logException( ex, null, true );
    }

    /**
     * Logs the wrapped base exception as an error. Nothing is returned, unlike the
     * BaseTeamsException overload.
     */
    public static void logException( TeamsException ex )
    {
        BaseTeamsException bte = ex.getBaseTeamsException();
        logException( bte, null, true );
    }

    /**
     * Takes a given exception and logs it in a formatted manner.  This is
     * similar to exception.printStacktrace(), except it is formatted
     * differently and prints values stored in the exception.
     *
     * @param ex   A base teams exception (or descendant) which should not be null.
     * @param logAsError   A whether to log the exception as error (true) or warning.
     * @param headerMsg  An additional header message string for the log message.  May be null.
     */
    public static BaseTeamsException logException( BaseTeamsException ex, String headerMsg, boolean logAsError )
    {
        // Built before the try block so that the catch block can still log whatever text was
        // gathered before a failure.
        StringBuilder msgBuf = new StringBuilder( 4096 );
        try
        {
            // start at beginning of line
            msgBuf.append( "\n============================\n" );
            msgBuf.append( "= Corvana Exception Begins =\n" );
            msgBuf.append( "============================\n" );

            // print header message if given
            if (headerMsg != null)
            {
                msgBuf.append( headerMsg ).append( "\n" );
            }
            
            // print debug message
            msgBuf.append( "Exception Debug:       " ).append( ex.getDebugMessage() );

            // print message id
            msgBuf.append( "\nException Message Id:  " ).append( ex.getMessageId() );

            // print message
            msgBuf.append( "\nException Message:     " ).append( ex.getMessage() );

            // print data if any
            Map dataMap = ex.getData();
            // A null map and an empty map both print "none".
            if (dataMap != null && !(dataMap.isEmpty()))
            {
                msgBuf.append( "\nException Data:\n     " );
                // Entries come out in the map's own iteration order, one key=value per line.
                for (Iterator keys = dataMap.keySet().iterator(); keys.hasNext();)
                {
                    Object key = keys.next();
                    Object value = dataMap.get( key );
                    msgBuf.append( key ).append( '=' ).append( value ).append( "\n" );
                } // end for
            } // end if
            else
            {
                msgBuf.append( "\nException Data:        none" );
            } // end else

            // print ids of failed items if any
            TeamsIdentifier[] failedIds = ex.getIdsOfFailedUnits();
            // A null array prints "none"; an empty array prints only the heading.
            if (failedIds != null)
            {
                msgBuf.append( "\nException Failed IDs:" ).append( "\n" );
                for (int i = 0; i < failedIds.length; i++)
                {
                    msgBuf.append( "\tFailed ID " ).append( i ).append( ':' )
                          .append( failedIds[i] ).append( "\n" );
                } // end for
            } // end if
            else
            {
                msgBuf.append( "\nException Failed IDs:  none" );
            } // end else

            // print stack trace
            msgBuf.append( "\nException Stack Trace:" ).append( "\n" );
            String stackTrace = ExceptionUtils.getFullStackTrace( ex );
            // Falls back to fixed text so the block always has a stack trace section.
            if (stackTrace == null || stackTrace.length() == 0)
            {
                stackTrace = "Unable to print stack trace - stack trace unavailable.";
            } // end if
            msgBuf.append( stackTrace );

            // end at beginning of line
            msgBuf.append( "\n==========================" );
            msgBuf.append( "\n= Corvana Exception Ends =" );
            msgBuf.append( "\n==========================\n" );

            // log exception
            if (logAsError)
            {
                log.error( msgBuf.toString() );
            } // end if
            else
            {
                // Errors are always logged. The warning text is only handed on when warn is
                // enabled.
                if (log.isWarnEnabled())
                {
                    log.warn( msgBuf.toString() );
                } // end if
            } // end else
        } // end try
        catch (Throwable t)
        {
            // Any failure while formatting, for example a null ex, is caught here. The partial
            // text is logged instead of the failure being passed on.
            log.error( "Unable to print stack trace for exception ", t );
            log.error(msgBuf.toString() );
        } // end catch

        // return given exception
        return ex;

    } // end logException method

} // end LogUtils class
