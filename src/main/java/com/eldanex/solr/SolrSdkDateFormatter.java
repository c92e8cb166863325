/*
 * Formats and parses dates with the pattern from the COMMON/SERVER JDK_DISPLAY_DATE_FMT
 * preference, or with MM/dd/yyyy when that preference is missing. Each call builds its own
 * SimpleDateFormat, so threads never share a formatter instance.
 */
package com.eldanex.solr;

import com.eldanex.common.prefs.Preferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * Required because the JDK Date formatting isn't threadsafe,
 * so we need to create a new formatter instance everytime we 
 * need to format the date.
 *
 */
public class SolrSdkDateFormatter
{

	private static final Log log = LogFactory.getLog(SolrSdkDateFormatter.class);
	private static final String DEFAULT_JDK_DISPLAY_DATE_FMT = "MM/dd/yyyy"; 


	public static String formatDate(Date date)
	{
	
		SimpleDateFormat sdkDateFormat = new SimpleDateFormat ( getJdkDisplayDateFmt() );
		return sdkDateFormat.format(date);
	}
	
	public static Date parseDateString(String source) throws ParseException 
	{
		SimpleDateFormat sdkDateFormat = new SimpleDateFormat ( getJdkDisplayDateFmt() );
		// parse reads from the start of the string, so text after a valid date is ignored; a start
		// that does not match the pattern throws ParseException.
		return sdkDateFormat.parse(source);
	}
	
	public static String getJdkDisplayDateFmt()
	{
		String jdkDisplayDateFmt = Preferences.getPreference("COMMON", "SERVER", "JDK_DISPLAY_DATE_FMT");
		
		// A missing preference logs a warning on every call.
		if ( jdkDisplayDateFmt == null )
		{
			log.warn("Missing JDK_DISPLAY_DATE_FMTentry in Tresource file, using default of MM/dd/yyyy");
			return DEFAULT_JDK_DISPLAY_DATE_FMT;
		}
		
		return jdkDisplayDateFmt;
	}
}
