package evsara.common.teamsi18n;

import com.eldanex.common.ResourceUtils;
import com.eldanex.common.prefs.Preferences;

import java.io.File;
import java.text.Collator;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers for looking up bundle texts and formatting dates, times and numbers. All state is
 * static and shared by every caller, so the first call's settings and caches apply to all later
 * calls.
 */
public class TeamsI18n {
	private static final Log log = LogFactory.getLog(TeamsI18n.class);
	/**
	 * Bundle containing message codes; lookups in it are delegated to
	 * {@link #getCodedMessage(String, Locale)}.
	 */
	public static final String CODED_MSG_BUNDLE = "evsara.common.teamsi18n.TeamsCodedMessageBundle";
	/**
	 * Bundle that contains actual display titles.
	 */
	public static final String TITLE_MSG_BUNDLE = "evsara.common.teamsi18n.TeamsDisplayTitleBundle";
	/**
	 * Bundle that contains General App messaging.
	 */
	public static final String STRING_MSG_BUNDLE = "evsara.common.teamsi18n.TeamsStringMessageBundle";
	/**
	 * Bundle that contains Database Field name i18n values.
	 */
	public static final String DB_MSG_BUNDLE = "evsara.common.teamsi18n.TeamsDBMessageBundle";
	/**
	 * Bundle that contains image file locations by locale.
	 */
	public static final String IMG_BUNDLE = "evsara.common.teamsi18n.TeamsImageBundle";
	/**
	 * pattern for date to string conversions.
	 */
	private static String m_dateFormatString = null;

	/**
	 * contains a map of bundle class name + locale identifier to a
	 * ResourceBundle, so that a bundle loaded by a previous call to
	 * TeamsI18n.getText(..) is reused.
	 */
	private static HashMap _bundleNameToBundleMap = new HashMap();
	/**
	 * Fallback parser for dates that do not match the configured format.
	 */
	private static DateFormat defaultDateToStringParser = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss.S");
	/**
	 * Create a dateformat with the specific defined format, Not the override
	 * one.
	 */
	private static SimpleDateFormat dateParser = null;

	/**
	 * i18n marking constants
	 */
	private static final String COMMAND_PARAM_NAME_FOR_I18N_MARKING = "I18N_MARKING";

	/**
	 * Sentinel meaning the I18N_MARKING system property has not been read yet; it is replaced on
	 * the first lookup and never returned to.
	 */
	private static final int MARK_RETURN_VALUES_NOT_YET_CHECKED = -1;
	private static final int MARK_NO_RETURN_VALUES = 0;

	/**
	 * Property value that marks only keys that could not be found, e.g. "?Tkey.name T?" becomes
	 * "?Tkey.nameT?" for a missing key in the string bundle.
	 */
	private static final String COMMAND_PARAM_VALUE_ERRORS = "errors";
	private static final int MARK_ERROR_RETURN_VALUES = 1;
	/**
	 * Property value that marks every result: found texts become "TtextT" and missing ones
	 * "?TkeyT?", but missing image keys are left unmarked.
	 */
	private static final String COMMAND_PARAM_VALUE_ALL = "all";
	private static final int MARK_ALL_RETURN_VALUES = 2;

	private static int m_markReturnValues = MARK_RETURN_VALUES_NOT_YET_CHECKED;

	/**
	 * Looks up the given <code>key</code> in the message bundle defined by
	 * <code>bundle_name</code> for the <code>Default locale</code>.
	 * 
	 * @param key
	 *            the message key to retrieive
	 * @param bundle_name
	 *            the bundle name containing the message
	 * @return Returns the returned message for given <code>key</code> and
	 *         <code>bundle_name</code> in the <code>Default</code> locale
	 */
	public static String getText(int key, String bundle_name) {
		return getText(key, bundle_name, Locale.getDefault());
	}

	/**
	 * The int key is looked up by its decimal text, so key 42 reads the bundle entry "42".
	 */
	public static String getText(int key, String bundle_name, Locale locale) {

		String newKey = Integer.toString(key);
		return getText(newKey, bundle_name, locale);
	}

	public static String getText(String key, String bundle_name) {
		return getText(key, bundle_name, Locale.getDefault());
	}

	/**
	 * A blank key (only spaces) yields an empty string, while a null key is passed on to the
	 * bundle. A missing key gives back the key itself, possibly marked, rather than throwing.
	 */
	public static String getText(String key, String java_class_name,
			Locale locale) {
		String retStr = key;
		if (key != null && key.trim().length() < 1) {
			return "";
		}
		// Coded messages bypass the local cache and marking entirely and go through
		// getCodedMessage.
		if (CODED_MSG_BUNDLE.equals(java_class_name)) {
			return getCodedMessage(key, locale);

		}
		try {
			// Cache key is bundle class name plus locale identifier, e.g.
			// "...TeamsImageBundle_en_US", so each locale gets its own cache entry.
			String bundlename = new StringBuffer(java_class_name).append(
					getLocaleIdentifier(locale)).toString();
			// This read happens outside the lock, so the map may be read while another thread
			// writes to it inside the synchronized block.
			ResourceBundle r = (ResourceBundle) _bundleNameToBundleMap
					.get(bundlename);

			if (r == null) {
				// Two threads that miss together both load the bundle; the later put simply
				// replaces the earlier entry with an equivalent bundle.
				synchronized (TeamsI18n.class) {
					r = TeamsResourceBundle.getTeamsBundle(java_class_name,
							locale);

					if (r == null) {
						// a bundle that cannot be loaded is reported as a
						// missing resource
						String msg = new StringBuffer(
								"Unable to load bundle [").append(
								java_class_name).append("].").toString();
						log.warn(msg);
						// Thrown inside the try so the catch below turns it into the returned,
						// possibly marked, key.
						throw new MissingResourceException(msg,
								"TeamsI18n.getText", key);
					}
					_bundleNameToBundleMap.put(bundlename, r);
				}
			}
			retStr = r.getString(key);

		} catch (java.util.MissingResourceException exp) {
			// Marking is applied only after the lookup fails; retStr still holds the original key
			// at this point.
			int xmarkValue = getReturnValueMarkingParameter();
			if ((xmarkValue == MARK_ERROR_RETURN_VALUES)
					|| (xmarkValue == MARK_ALL_RETURN_VALUES)) {
				if (java_class_name.equals(IMG_BUNDLE)
						&& xmarkValue == MARK_ALL_RETURN_VALUES) {
					// no marking of image file
					return retStr;
				}
				char xmarkingChar = getMarkingChar(java_class_name);
				retStr = new StringBuffer("?").append(xmarkingChar).append(
						retStr).append(xmarkingChar).append("?").toString();
			}
			return retStr;
		}

		// Found texts are wrapped without the question marks, so missing and found values stay
		// distinguishable when marking all.
		if (getReturnValueMarkingParameter() == MARK_ALL_RETURN_VALUES) {
			char xmarkingChar = getMarkingChar(java_class_name);
			retStr = new StringBuffer().append(xmarkingChar).append(retStr).append(
					xmarkingChar).toString();
		}
		return retStr;
	}

	/**
	 * One letter per known bundle shows which bundle a marked text came from; any other bundle
	 * name gives 'X'.
	 */
	private static char getMarkingChar(String _bundleClassName) {
		if (_bundleClassName.equals(STRING_MSG_BUNDLE))
			return 'T';
		else if (_bundleClassName.equals(IMG_BUNDLE))
			return 'I';
		else if (_bundleClassName.equals(DB_MSG_BUNDLE))
			return 'D';
		else if (_bundleClassName.equals(CODED_MSG_BUNDLE))
			return 'C';
		else
			return 'X';
	}

	/**
	 * Looks up the given <code>key</code> in the message bundle defined by
	 * <code>STRING_MSG_BUNDLE</code> for the given <code>locale</code>.
	 * 
	 * @param key
	 *            the message key to retrieive
	 * @param locale
	 *            the given locale being retrieving for
	 * @return Returns the returned message for given <code>key</code> and
	 *         <code>locale</code>
	 */

	public static String getText(String key, Locale locale) {
		return getText(key, STRING_MSG_BUNDLE, locale);
	}

	/**
	 * Looks up the given <code>key</code> in the message bundle defined by
	 * <code>STRING_MSG_BUNDLE</code> for the <code>Default locale</code>
	 * 
	 * @param key
	 *            the message key to retrieive
	 * @return Returns the returned message for given <code>key</code> and
	 *         <code>locale</code>
	 */
	public static String getText(String key) {

		return getText(key, STRING_MSG_BUNDLE, Locale.getDefault());
	}

	/**
	 * Get a message using its coded key. The lookup is done in the
	 * com.eldanex.common.resources.MessageResources bundle.
	 * 
	 * @param key
	 *            the coded message key to look up
	 * @param locale
	 *            the locale to use for looking up the coded message key
	 * @return the corresponding message from the bundle, or the key itself if
	 *         it cannot be found
	 * 
	 */
	public static String getCodedMessage(String key, Locale locale) {
		try {
			// Coded messages always come from the shared MessageResources bundle, whatever bundle
			// name the caller passed.
			return ResourceUtils.getResourceString(
					"com.eldanex.common.resources.MessageResources", locale,
					key);
		} catch (MissingResourceException mre) {
			if (log.isWarnEnabled())
				log.warn("Unable to retrieve coded message from bundle for key "
						+ key + " and locale " + locale);
			return key;
		}
	}

	/**
	 * gets the current format string for dates from the COMMON/SERVER
	 * preference JDK_DISPLAY_DATE_FMT.
	 * 
	 * @return the date format pattern, "MM/dd/yyyy" if not configured
	 */
	public static synchronized String getDateFormatString() {
		// Read from preferences on every call; m_dateFormatString, which setDateFormatString
		// writes, is never read here.
		return Preferences.getPreference("COMMON", "SERVER",
				"JDK_DISPLAY_DATE_FMT", "MM/dd/yyyy");
	}

	/**
	 * stores the given format string for dates.
	 * 
	 * @param _format
	 *            The dateFormatString to set.
	 */

	public static synchronized void setDateFormatString(String _format) {
		log.info("TEAMSi18n:DateFormatString set to " + _format);
		// This stored value is not consulted by any formatting or parsing method in this class.
		m_dateFormatString = _format;
	}

	/**
	 * reformats a date String that is of the format defined by
	 * getDateFormatString({@link #getDateFormatString
	 * getDateFormatString()})and returns a formatted date string.
	 * 
	 * @param dateString
	 *            the String that is of a pattern defined by
	 *            {@link #getDateFormatString getDateFormatString()}
	 * @param locale
	 *            identifies the locale
	 * @return the formatted date string, or the given string if it cannot be
	 *         parsed
	 */
	public static String formatDate(String dateString, Locale locale) {
		// Parses with the configured pattern, falling back to "yyyy-MM-dd HH:mm:ss.S"; unparsable
		// input is logged and returned as given.
		Date xdate = null;
		try {
			xdate = createDateFromString(dateString);
			return formatDate(xdate, locale);
		} catch (ParseException exp2) {
			logBadDate(dateString);
			return dateString;
		}
	}

	/**
	 * reformats a date String that is of the format defined by
	 * getDateFormatString({@link #getDateFormatString
	 * getDateFormatString()})and returns a formatted date string.
	 * 
	 * @param dateString
	 *            the String that is of a pattern defined by -
	 *            {@link #getDateFormatString getDateFormatString()}
	 * @return the formatted date string, or the given string if it cannot be
	 *         parsed
	 */
	public static String formatDate(String dateString) {
		return formatDate(dateString, Locale.getDefault());
	}

	public static String formatDate(Date date) {
		return formatDate(date, Locale.getDefault());
	}

	/**
	 * The check below is case-insensitive for 'h' and 's' but lower-case only for 'm', so
	 * "MM/dd/yyyy" stays date-only while "dd-mm-yyyy" is treated as having a time part.
	 */
	public static String formatDate(Date date, Locale locale) {
		String xformatString = getDateFormatString();
		// if it has hours, minutes, seconds, then format as date and time
		if ((xformatString.toLowerCase().indexOf("h") != -1)
				|| (xformatString.toLowerCase().indexOf("s") != -1)
				|| (xformatString.indexOf("m") != -1)) {

			return formatDateTime(date, locale);

		}

		// A new formatter on each call avoids sharing a SimpleDateFormat, which is not
		// thread-safe, across threads.
		DateFormat dateFormatter = new SimpleDateFormat(getDateFormatString());
		dateFormatter.setTimeZone(TimeZone.getDefault());
		return dateFormatter.format(date);

	}

	private static void logBadDate(String _dateString) {
		log.warn("TeamsI18n: cannot reformat date '" + _dateString
				+ "' because it doesn't match format '"
				+ getDateFormatString() + "'");
	}

	/**
	 * formats a Date to a time string for the default locale
	 * 
	 * @param date
	 *            the Date to format
	 * @return the formatted time,eg 11:30:00 am
	 */
	public static String formatTime(Date date) {
		return formatTime(date, Locale.getDefault());
	}

	/**
	 * formats a Date to a locale-specific time string
	 * 
	 * @param date
	 *            the Date to format
	 * @param locale
	 *            the locale to use
	 * @return the formatted time,eg 11:30:00 am
	 */
	public static String formatTime(Date date, Locale locale) {
		DateFormat timeFormatter;
		// Unlike the date methods, this uses the locale's own MEDIUM time style, not the
		// configured pattern.
		timeFormatter = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
		timeFormatter.setTimeZone(TimeZone.getDefault());
		return timeFormatter.format(date);
	}

	public static String formatDateTime(Date date) {
		return formatDateTime(date, Locale.getDefault());
	}

	/**
	 * formats a date string that is of the format defined by
	 * getDateFormatString({@link #getDateFormatString
	 * getDateFormatString()})and returns a formatted datetime string.
	 * 
	 * @param dateString
	 *            the String that is of a pattern defined by -
	 *            {@link #getDateFormatString getDateFormatString()}
	 * @param locale
	 *            identifies the locale
	 * @return the date string in datetime format, or the given string if it
	 *         cannot be parsed
	 */
	public static String formatDateTime(String dateString, Locale locale) {
		Date xdate = null;
		try {
			xdate = createDateFromString(dateString);
			return formatDateTime(xdate, locale);
		} catch (ParseException xerr) {
			logBadDate(dateString);
			return dateString;
		}
	}

	/**
	 * formats a date Object and returns the correct datetime format. The
	 * locale is not used.
	 * 
	 * @param date
	 *            the date Object to format
	 * @param locale
	 *            the locale (ignored)
	 * @return the formatted date
	 */
	public static String formatDateTime(Date date, Locale locale) {
		// The locale argument is discarded; output depends only on the configured pattern, e.g.
		// "MM/dd/yyyy" becomes "MM/dd/yyyy HH:mm:ss".
		locale = null;
		String xformatString = getDateFormatString();

		DateFormat dateTimeFormatter = null;

		// if dateFormatString does not have a time part, append one
		if ((xformatString.toLowerCase().indexOf("h") == -1)
				&& (xformatString.toLowerCase().indexOf("s") == -1)
				&& (xformatString.indexOf("m") == -1)) {
			dateTimeFormatter = new SimpleDateFormat(xformatString
					+ " HH:mm:ss");
		}

		else
			dateTimeFormatter = new SimpleDateFormat(xformatString);
		dateTimeFormatter.setTimeZone(TimeZone.getDefault());

		return dateTimeFormatter.format(date);
	}

	/**
	 * formats a numeric value to a locale-specific representation.<br>
	 * 
	 * @param number
	 *            the Number to format, in a type suitable for that of the
	 *            underlying java class representation. See also
	 *            {@link #formatInt formatInt()},
	 *            {@link #formatLong formatLong()}, {@link #formatFloat
	 *            formatFloat()}, {@link #formatDouble formatDouble()}.
	 * @param locale
	 *            the locale to use for formatting
	 * @return the locale-specific numeric representation
	 */
	public static String formatNumber(Number number, Locale locale) {
		// A formatter of its own for each call, for the locale given.
		return NumberFormat.getInstance(locale).format(number);
	}

	public static String formatInt(int number, Locale locale) {
		return formatNumber(new Integer(number), locale);
	}

	/**
	 * Text that is not a valid int, including null, is returned unchanged instead of failing.
	 */
	public static String formatInt(String number, Locale locale) {
		try {
			return formatNumber(new Integer(number), locale);
		} catch (NumberFormatException xerr) {
			return number;
		}
	}

	public static String formatLong(long number, Locale locale) {
		return formatNumber(new Long(number), locale);
	}

	public static String formatLong(String number, Locale locale) {
		try {
			return formatNumber(new Long(number), locale);
		} catch (NumberFormatException xerr) {
			return number;
		}
	}

	public static String formatFloat(float number, Locale locale) {
		return formatNumber(new Float(number), locale);
	}

	public static String formatFloat(String number, Locale locale) {
		try {
			return formatNumber(new Float(number), locale);
		} catch (NumberFormatException xerr) {
			return number;
		}
	}

	public static String formatDouble(double number, Locale locale) {
		return formatNumber(new Double(number), locale);
	}

	public static String formatDouble(String number, Locale locale) {
		try {
			return formatNumber(new Double(number), locale);
		} catch (NumberFormatException xerr) {
			return number;
		}
	}

	/**
	 * formats a numeric value to a locale-specific representation using the
	 * default locale
	 * 
	 * @param number
	 *            the Number to format, in a type suitable for that of the
	 *            underlying java class representation. See also
	 *            {@link #formatInt formatInt()},
	 *            {@link #formatLong formatLong()}, {@link #formatFloat
	 *            formatFloat()}, {@link #formatDouble formatDouble()}.
	 * @return the locale-specific numeric representation
	 */
	public static String formatNumber(Number number) {
		return formatNumber(number, Locale.getDefault());
	}

	public static String formatInt(int number) {
		return formatNumber(new Integer(number), Locale.getDefault());
	}

	public static String formatInt(String number) {
		try {
			return formatNumber(new Integer(number), Locale.getDefault());
		} catch (NumberFormatException xerr) {
			return number;
		}
	}

	public static String formatLong(long number) {
		return formatNumber(new Long(number), Locale.getDefault());
	}

	public static String formatLong(String number) {
		try {
			return formatNumber(new Long(number), Locale.getDefault());
		} catch (NumberFormatException xerr) {
			return number;
		}
	}

	public static String formatFloat(float number) {
		return formatNumber(new Float(number), Locale.getDefault());
	}

	public static String formatFloat(String number) {
		try {
			return formatNumber(new Float(number), Locale.getDefault());
		} catch (NumberFormatException xerr) {
			return number;
		}
	}

	public static String formatDouble(double number) {
		return formatNumber(new Double(number), Locale.getDefault());
	}

	public static String formatDouble(String number) {
		try {
			return formatNumber(new Double(number), Locale.getDefault());
		} catch (NumberFormatException xerr) {
			return number;
		}
	}

	/**
	 * Compares 2 strings lexicographically, using the default locale. Returns
	 * an integer value the same as String.compareTo. Can be used for sorting
	 * strings
	 * 
	 * @return 0 if the strings are equal <br>
	 *         &gt;0 if the first string is greater<br>
	 *         &lt;0 if the first string is less than the second string
	 * 
	 */

	public static int stringCompare(String s1, String s2) {
		return stringCompare(s1, s2, Locale.getDefault());
	}

	/**
	 * Compares 2 strings lexicographically, using the given locale. Returns an
	 * integer value the same as String.compareTo. Can be used for sorting
	 * strings
	 * 
	 * @return 0 if the strings are equal <br>
	 *         &gt;0 if the first string is greater<br>
	 *         &lt;0 if the first string is less than the second string
	 * 
	 */

	public static int stringCompare(String s1, String s2, Locale locale) {
		return Collator.getInstance(locale).compare(s1, s2);

	}

	/**
	 * Looks up the given <code>fullPath</code> in the message bundle
	 * defined by <code>IMG_BUNDLE</code> for the <code>Default locale</code>.
	 * 
	 * @param fullPath
	 *            the full image path to load
	 * @return Returns the given <code>fullPath</code> in the <code>Default</code> locale
	 */
	public static String getImage(String fullPath) {
		return getImage(fullPath, Locale.getDefault());
	}

	/**
	 * Looks up the given <code>fullPath</code> in the message bundle
	 * defined by <code>IMG_BUNDLE</code> for the given <code>locale</code>.
	 * 
	 * @param fullPath
	 *            the full image path to load
	 * @return Returns the given <code>fullPath</code> in the given locale
	 */
	public static String getImage(String fullPath, Locale locale) {
		String retStr = null;
		String localeImage = null;
		String separator = File.separator;
		// The split uses the platform separator, so on Windows a path built with '/' is treated as
		// a plain file name.
		int index = fullPath.lastIndexOf(separator);
		String path = null;
		String imageFileKey = null;

		// A separator at index 0 is not split off, so "/a.gif" is looked up as a whole key.
		if (index > 0) {
			imageFileKey = fullPath.substring(index + 1);
			path = fullPath.substring(0, index + 1);
		} else {
			imageFileKey = fullPath;
		}
		// Only the file name is localized and the directory is put back in front, e.g.
		// "img/ok.gif" with entry ok.gif=ok_de.gif gives "img/ok_de.gif".
		localeImage = getText(imageFileKey, IMG_BUNDLE, locale);
		if (path != null && localeImage != null) {
			retStr = path + localeImage;
		} else if (path == null && localeImage != null) {
			retStr = localeImage;
		}

		return retStr;
	}

	/**
	 * Looks up the given <code>key</code> in the message bundle defined by
	 * <code>DB_MSG_BUNDLE</code> for the given <code>locale</code>. This api is
	 * called when its necessary to retrieve a DB column name corresponding to a
	 * SearchRecord Relation.
	 * 
	 * @param key
	 *            the message key to retrieive
	 * @param locale
	 *            the given locale being retrieving for
	 * @return Returns the returned message for given <code>key</code> and
	 *         <code>locale</code>
	 */

	public static String getDBField(String key, Locale locale) {
		return TeamsI18n.getText(key, TeamsI18n.DB_MSG_BUNDLE, locale);
	}

	/**
	 * returns a string containing the language and country codes of a locale,
	 * each preceded by an underscore, eg _en_US. <br>
	 * Mostly used as an extention of bundle file names.
	 */
	public static String getLocaleIdentifier(Locale _locale) {

		// A null locale gives an empty identifier; an empty country still adds "_", e.g. "_en_".
		StringBuffer xid = new StringBuffer("");

		if (_locale != null) {
			xid.append("_");
			xid.append(_locale.getLanguage());
			xid.append("_");
			xid.append(_locale.getCountry());
		}
		return xid.toString();
	}

	/**
	 * Utility method that converts a String formatted according to
	 * getDateFormatString {@link #getDateFormatString
	 * getDateFormatString()}into a Date. Falls back to the pattern
	 * "yyyy-MM-dd HH:mm:ss.S" if that fails.<br>
	 * 
	 * @param dateString
	 *            a String formatted according to getDateFormatString
	 *            {@link #getDateFormatString getDateFormatString()}
	 * @return a new Date object.
	 */
	public static synchronized Date createDateFromString(String dateString)
			throws ParseException {
		// A new parser is built on every call, so a change to the preference takes effect at once.
		// The field itself is shared between threads, so it is used under the class lock.
		dateParser = new SimpleDateFormat(getDateFormatString());
		dateParser.setTimeZone(TimeZone.getDefault());

		try {
			return dateParser.parse(dateString);
		} catch (ParseException exp) {
			// The fallback formatter is one shared SimpleDateFormat instance and is used under the
			// class lock.
			defaultDateToStringParser.setTimeZone(TimeZone.getDefault());
			return defaultDateToStringParser.parse(dateString);
		}

	}

	/**
	 * get the system property value for whether the values from getText
	 * should be marked.
	 */
	private static int getReturnValueMarkingParameter() {
		// the property is only read once
		if (m_markReturnValues != MARK_RETURN_VALUES_NOT_YET_CHECKED)
			return m_markReturnValues;
		// Matching ignores case and surrounding spaces; any other value turns marking off.
		String xval = System.getProperty(COMMAND_PARAM_NAME_FOR_I18N_MARKING);
		int xmarkValue = MARK_NO_RETURN_VALUES;
		if (xval == null)
			xmarkValue = MARK_NO_RETURN_VALUES;
		else {
			if (xval.trim().toLowerCase().equals(COMMAND_PARAM_VALUE_ERRORS))
				xmarkValue = MARK_ERROR_RETURN_VALUES;
			else if (xval.trim().toLowerCase().equals(COMMAND_PARAM_VALUE_ALL))
				xmarkValue = MARK_ALL_RETURN_VALUES;
			// else never marked
		}
		// Cached for the life of the JVM, so later changes to the property have no effect.
		m_markReturnValues = xmarkValue;
		log.debug("I18N Marking = " + xval);
		return m_markReturnValues;
	}

}
