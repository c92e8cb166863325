package com.eldanex.common.legacy.util;

import com.eldanex.common.prefs.Preferences;

import java.util.Date;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Date utilities to format dates according to the date format specified in the
 * metadata date display format preference. Also provides access to the
 * metadata date format preferences.
 */

public final class LegacyDateUtil {

    private static final Log log = LogFactory.getLog( LegacyDateUtil.class );
   /**
    * Cached once per JVM with no synchronization; concurrent first calls can each load it, and a
    * change to the preference is not seen until restart.
    */
   private static String _metadataDateFormat;

    /**
     * Formats the date to "MM/dd/yy HH:mm:ss.SSS".
     * 
     * @param date the date to format
     * @return the formatted date from the format MM/dd/yy HH:mm:ss.SSS
     */
    public static String formatDate( Date date ) {
        // Uses a two-digit year and millisecond precision, for example 01/27/05 14:03:09.125.
        return DateFormatUtils.format( date, "MM/dd/yy HH:mm:ss.SSS" );
    }

    /**
     * Get the metadata date format string. This actually returns the JDK display date format.
     * The value is retrieved once and cached after that
     * 
     * @return the current metadata date format string.
     */
    public static String getMetadataDateFormat() {

        if ( _metadataDateFormat == null ) {
        	
            log.debug( "Date format is not cached - loading it from preferences..." );
            
            try {
                // If the preference lookup returns null without throwing, nothing is cached and
                // the lookup runs again on the next call.
                _metadataDateFormat = Preferences.getPreference( "COMMON", "SERVER", "JDK_DISPLAY_DATE_FMT" );

                if ( log.isDebugEnabled() ) {
                    log.debug( "Read format " + _metadataDateFormat );
                }
            } catch ( Exception e ) {
                String msg = new StringBuffer( "Unable to read prefs for COMMON/SERVER/JDK_DISPLAY_DATE_FMT:" ).append( e ).toString();
                log.error( msg, e );
                // Caches the fallback format as well, so a failed read is not retried.
                _metadataDateFormat = "MM/dd/yyyy";
            }
        }

        return _metadataDateFormat;
    }


    /**
     * Formats the date to the format specified in the preference
     * COMMON/SERVER/JDK_DISPLAY_DATE_FMT. For example: "01/27/2005" where the
     * format is "MM/dd/yyyy".
     * 
     * @param date the date to format
     * @return the formatted date from the JDK_DISPLAY_DATE_FMT format
     */
    public static String formatMetadataDate( Date date ) {
        return DateFormatUtils.format( date, getMetadataDateFormat() );
    }
}
