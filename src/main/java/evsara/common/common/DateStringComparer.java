package evsara.common.common;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.teamsi18n.TeamsI18n;

public class DateStringComparer implements Comparer {
	private static final Log log = LogFactory.getLog(DateStringComparer.class);

	/**
	 * Read once at class load, so later locale changes do not affect the default formatter.
	 */
	private static final String DEFAULT_DATE_FORMAT = TeamsI18n.getDateFormatString();
	/**
	 * Template for default-constructed comparers; SimpleDateFormat is not thread-safe, so
	 * each default comparer uses its own copy.
	 */
	private static final SimpleDateFormat DEFAULT_FORMATTER = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
	
	private SimpleDateFormat m_dateFormat = null;
	private String m_dateFormatString = DEFAULT_DATE_FORMAT;
	
	/**
	 * Assumes the default date format, from TeamsI18N
	 */
	public DateStringComparer() {
		m_dateFormat = (SimpleDateFormat) DEFAULT_FORMATTER.clone();
	}
	
	/**
	 * Sets the date format this comparer should use.
	 * Format specified must be a valid SimpleDateFormat format.
	 * 
	 * @param dateFormat the date format to set
	 */
	public DateStringComparer(String dateFormat) {
		m_dateFormat = new SimpleDateFormat(dateFormat);
		m_dateFormatString = dateFormat;
	}
	
	/**
	 * Sets the date format this comparer should use.
	 * Format specified must be a valid SimpleDateFormat format.
	 * 
	 * @param dateFormat the date format to set
	 */
	public void setDateFormat(String dateFormat) {
		m_dateFormat = new SimpleDateFormat(dateFormat);
		m_dateFormatString = dateFormat;
	}
	
	/**
	 * Gets the default TEAMS format string, based on the locale
	 * @return the SimpleDateFormat-friendly date format string
	 */
	public static String getDefaultDateFormatString() {
		return TeamsI18n.getDateFormatString();
	}
	
	public static boolean isDefaultFormatInclusiveOfHours() {
		// Any "h" or "H" in the pattern counts as including hours.
		return ( (getDefaultDateFormatString().toLowerCase().indexOf("h") != -1) ? true : false);
	}
	
	/*
	 * 	(non-Javadoc)
	 * @see evsara.common.common.Comparer#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		// A non-String argument throws ClassCastException, which the catch below turns into
		// "equal".
		try {
			String d1 = (String)o1;
			String d2 = (String)o2;
			
			//somehow these can be null?
			if ( (d1==null) && (d2==null) ) {
				return 0;
			}
			if ( (d1==null) ) {
				return -1;
			}
			if ( (d2==null) ) {
				return 1;
			}
			
			if ( (d1.length()==0) && (d2.length()==0) ) {
				return 0;
			}
			if (d1.length()==0) {
				return -1;
			}
			if (d2.length()==0) {
				return 1;
			}
			
			ParsePosition pos = new ParsePosition(0);
			// An unparsable string gives null and sorts before every valid date.
			Date dateA = m_dateFormat.parse(d1, pos);
			pos.setIndex(0);
			Date dateB = m_dateFormat.parse(d2, pos);
			
			if ((dateA==null) && (dateB==null)) {
				return 0;
			}
			
			//but dateA, dateB might still be null
			if (dateA==null) {
				return -1;
			}
			if (dateB==null) {
				return 1;
			}
			
			if (dateA.after(dateB)) {
				return 1;
			} else if (dateA.before(dateB)) {
				return -1;
			} else {
				return 0;
			}
		} catch (Throwable e) {
			if (log.isWarnEnabled()) {
				log.warn("DateStringComparer got exception/error, probably related to an invalid date format: " + e);
			}
			if (log.isDebugEnabled()) {
				log.debug("Using format: " + m_dateFormatString + " -- tried to compare " + o1 + " against " + o2 + " and got exception: " + TeamsException.getStackTrace(e));
			}
			
			// this is so the sorting handles invalid dates better (treat all as equal)
			return 0;
		}
	} // compare()
}
