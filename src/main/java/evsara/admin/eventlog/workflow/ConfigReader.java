/*
 * Supplies event-notification settings and per-event email templates. Five settings are fetched
 * lazily on first request and cached in static fields by synchronized getters. Email parts come
 * from readFile, which looks up the event id in eventmap.txt under the notification directory to
 * find a template subdirectory, then reads the named file there, preferring a locale-specific
 * copy. From and subject keep only their first line, and getCustomEmail assembles a CustomEmail,
 * preferring the plain-text body over HTML.
 */
package evsara.admin.eventlog.workflow;

import com.eldanex.common.SystemProperty;
import com.eldanex.common.TeamsConstants;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.PreferenceException;
import com.eldanex.common.prefs.TPrefJApi;
import com.eldanex.common.utils.BOMSkipUtil;
import com.eldanex.common.utils.FilenameConflictUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfigReader
{
	private static final Log log = LogFactory.getLog(ConfigReader.class);
	private static final String EVENT_MAP = "eventmap.txt";
	private static final String EMAIL_FROM = "from.txt";
	private static final String EMAIL_SUBJECT = "subject.txt";
	private static final String TEXT_BODY = "body.txt";
	private static final String HTML_BODY = "body.html";

	/**
	 * Lazy caches for the getters below; null or 0 means not yet read, and a preference that
	 * yields null is fetched again on the next call.
	 */
	private static String _emailServer = null;
	private static int _interval = 0;
	private static String _notificationDir = null;
	private static String _dateFormat = null;
	private static String _webserverURL = null;
	
	public synchronized static String getEmailServer()
	{
		if (_emailServer == null)
		{
			_emailServer = getEmailServerPref();
		}
		
		return _emailServer;
	}
	
	/**
	 * 0 marks the interval as unread; a missing or non-positive preference becomes 3600, so after
	 * the first call the cached value is positive and preferences are not read again.
	 */
	public synchronized static int getMonitorInterval()
	{
		if (_interval == 0)
		{
			_interval = getMonitorIntervalPref();
			if (_interval <= 0)
			{
				_interval = 3600;
			}
		}
		
		return _interval;
	}
	
	public synchronized static String getNotificationDir()
	{
		if (_notificationDir == null)
		{
			_notificationDir = getNotificationDirPref();
		}
		
		return _notificationDir;
	}

	public synchronized static String getDateFormat()
	{
		if (_dateFormat == null)
		{
			_dateFormat = getDateFormatPref();
		}
		
		return _dateFormat;
	}

	public synchronized static String getWebserverURL()
	{
		if (_webserverURL == null)
		{
			_webserverURL = getWebserverURLPref();
		}
		
		return _webserverURL;
	}

	public static CustomEmail getCustomEmail(String eventId)
	{
		return getCustomEmail(eventId, null);
	}

	/**
	 * The HTML body is read only when body.txt is missing; when neither exists, body text and
	 * content type stay null, and from and subject may be null too.
	 */
	public static CustomEmail getCustomEmail(String eventId, String localeString)
	{
		String from = getEmailFrom(eventId, localeString);
		String subject = getEmailSubject(eventId, localeString);
		String textBody = readFile(TEXT_BODY, eventId, localeString);
		String htmlBody = null;

		if (textBody == null)
		{
			htmlBody = readFile(HTML_BODY, eventId, localeString);
		}

		CustomEmail email = new CustomEmail();
		email.setFrom(from);
		email.setSubject(subject);

		if (textBody != null)
		{
			email.setBodyText(textBody);
			email.setContentType("text/plain; charset=UTF-8");
		}
		else if (htmlBody != null)
		{
			email.setBodyText(htmlBody);
			email.setContentType("text/html; charset=UTF-8");
		}

		return email;
	}

	public static String getEmailFrom(String eventId)
	{
		return getEmailFrom(eventId, null);
	}

	/**
	 * Keeps the first line, trimmed. readFile ends every kept line with a newline, so
	 * "Admin\nnext\n" gives "Admin"; when the text starts with a newline, index is 0 and the whole
	 * text comes back untrimmed.
	 */
	public static String getEmailFrom(String eventId, String localeString)
	{
		String from = readFile(EMAIL_FROM, eventId, localeString);
		if (from != null)
		{
			int index = from.indexOf("\n");
			if (index > 0)
			{
				return from.substring(0, index).trim();
			}
		}

		return from;
	}

	public static String getEmailSubject(String eventId)
	{
		return getEmailSubject(eventId, null);
	}

	public static String getEmailSubject(String eventId, String localeString)
	{
		String subject = readFile(EMAIL_SUBJECT, eventId, localeString);
		if (subject != null)
		{
			int index = subject.indexOf("\n");
			if (index > 0)
			{
				return subject.substring(0, index).trim();
			}
		}

		return subject;
	}

	public static String getEmailBody(String eventId)
	{
		return getEmailBody(eventId, null);
	}

	public static String getEmailBody(String eventId, String localeString)
	{
		return readFile(TEXT_BODY, eventId, localeString);
	}

/**
 * Reads the named template file from the mapped directory instead of body.txt; a null or empty
 * name falls back to body.txt.
 */
public static String getEmailBody(String eventId, String localeString, String customizebodyTemplate)
{
	if (customizebodyTemplate != null && !(customizebodyTemplate.isEmpty())) {

		return readFile(customizebodyTemplate, eventId, localeString);

	}
	return readFile(TEXT_BODY, eventId, localeString);
}

	/**
	 * Same first-line rule as the two-argument form, with the file name taken from
	 * customizeSubjectTemplate when it is non-empty.
	 */
	public static String getEmailSubject(String eventId, String localeString, String customizeSubjectTemplate)
	{
		String subject;
		if (customizeSubjectTemplate != null && !(customizeSubjectTemplate.isEmpty())) {

			subject = readFile(customizeSubjectTemplate, eventId, localeString);

		}
		else {
				subject = readFile(EMAIL_SUBJECT, eventId, localeString);
		}

		if (subject != null)
		{
			int index = subject.indexOf("\n");
			if (index > 0)
			{
				return subject.substring(0, index).trim();
			}
		}

		return subject;
	}
	
	private static String readFile(String fileName, String eventId)
	{
		return readFile(fileName, eventId, null);
	}

	/**
	 * Resolves eventId to a template directory through eventmap.txt, then returns the text of
	 * fileName inside it, or null when the map, the mapping or the file is missing.
	 */
	private static String readFile(String fileName, String eventId, String localeString)
	{
		String directory = null;
		StringTokenizer tokens = null;
		StringBuffer buf = null;

		// Without a configured home the current directory is used; a trailing separator is added
		// so paths can be appended directly.
		String teamsHome = SystemProperty.getTeamsHome();
		if (teamsHome == null)
		{
			teamsHome = ".";
		}
		String slash = File.separator;
		if (teamsHome.endsWith(slash) == false)
		{
			teamsHome += slash;
		}

		buf = new StringBuffer(teamsHome);
		// The notification directory is treated as relative to home: a trailing separator is added
		// and one leading separator removed, so home "/opt/t/" and preference "/notif" give
		// "/opt/t/notif/eventmap.txt". Without a preference, data/notification/ is used.
		String notificationDir = getNotificationDir();
		if (notificationDir == null)
		{
			notificationDir = "data" + slash + "notification" + slash;
		}
		else
		{
			if (notificationDir.endsWith(slash) == false)
			{
				notificationDir += slash;
			}
			if (notificationDir.startsWith(slash))
			{
				notificationDir = notificationDir.substring(1);
			}
		}
		buf.append(notificationDir).append(EVENT_MAP);

		log.debug("Reading event mapping file: " + buf.toString() + ".");

		File map = new File(buf.toString());
		if (map.exists() == false)
		{
			log.error("No mapping file found for email customization");
			return null;
		}

		BufferedInputStream mapIn = null;
		try
		{
			// detect the encoding from a leading byte order mark, then reopen past it
			BufferedInputStream in = new BufferedInputStream(new FileInputStream(map));
			mapIn = in;
			BOMSkipUtil bomSkipUtil = new BOMSkipUtil();
			bomSkipUtil.init(in);
			int unRead = bomSkipUtil.getUnRead();
			String encoding = bomSkipUtil.getEncoding();
			in.close();
			in = new BufferedInputStream(new FileInputStream(map));
			mapIn = in;
			// Skips the byte order mark bytes counted in the first pass, so the reader starts at
			// the text.
			if (unRead != 0) {
			    in.skip(unRead);
			}
			
			BufferedReader reader = null;
			// no byte order mark: fall back to UTF-8
			if (encoding == null) {
			    reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			}
			else {
			    reader = new BufferedReader(new InputStreamReader(in, encoding));
			}

			// The first non-comment, non-blank line whose trimmed text starts with eventId wins,
			// so line order decides between ids sharing a prefix. For "1001 = approval # note" the
			// value after "=" is trimmed and cut at "#", giving "approval". Only text up to a
			// second "=" is kept, and a line with nothing after "=" makes nextToken throw
			// NoSuchElementException.
			String line = reader.readLine();

			if ((line != null) &&
				(line.trim().startsWith("#") == false) &&
				(line.trim().equals("") == false) &&
				(line.trim().startsWith(eventId)) )
			{
				tokens = new StringTokenizer(line.trim(), "=");
				tokens.nextToken();
			    directory = stripOffComments(tokens.nextToken().trim(), true);
			}

			while (directory == null)
			{
				if ((line = reader.readLine()) == null)
				{
					break;
				}

				if ( (line.trim().startsWith("#") == false) &&
					 (line.trim().equals("") == false) &&
					 (line.trim().startsWith(eventId)) )
				{
					tokens = new StringTokenizer(line.trim(), "=");
					tokens.nextToken();
				    directory = stripOffComments(tokens.nextToken().trim(), true);
				}
			}

			if (reader != null)
			{
				reader.close();
			}
		}
		catch (IOException ioexp)
		{
			log.error(ioexp.getMessage());
			return null;
		} catch (BaseTeamsException e) {
		    log.error("Exception in Idetiying the encoding/BOM char of the File " + map.getAbsolutePath(), e);
		} finally {
			// mapIn is reassigned after the reopen, so this closes the stream currently in use.
			if (mapIn != null) {
				try {
					mapIn.close();
				} catch (IOException e) {
					log.error(e.getMessage());
				}
			}
		}

		if (directory == null)
		{
			log.error("No mapped files found for email customization: " + eventId);
			return null;
		}

		File f = null;

		// Tries home/notificationDir/localeString/directory/fileName first, e.g.
		// "fr_FR/approval/subject.txt". If path verification throws, f stays null, and then, as
		// when the localised file does not exist, home/notificationDir/directory/fileName is tried
		// instead.
		buf = new StringBuffer(teamsHome);
		buf.append(notificationDir);
		if (localeString != null)
		{
			// Copies buf so the fallback below still starts from home plus notification directory.
			StringBuffer localeSpecificBuf = new StringBuffer(buf.toString());
			localeSpecificBuf.append(localeString).append(slash).append(directory).append(slash).append(fileName);
			try {
				f = new File(FilenameConflictUtils.verifyFilePathForDataTraversal(localeSpecificBuf.toString()));
			} catch (BaseTeamsException e1) {
				log.error("Given path is invalid. "+localeSpecificBuf.toString() +" has path traversal characters in it.");

			}
		}

		if (f == null || f.exists() == false)
		{
			buf.append(directory).append(slash).append(fileName);
			try {
				f = new File(FilenameConflictUtils.verifyFilePathForDataTraversal(buf.toString()));
			} catch (BaseTeamsException e1) {
				log.error("Given path is invalid. "+buf.toString() +" has path traversal characters in it.");

			}
		}

		// Lines whose trimmed text starts with "#" are dropped; other lines lose everything from
		// their first "#", keep their spacing and gain a newline, so a file of only comments
		// yields "". After an IOException the text gathered so far is still returned.
		if (f != null && f.exists())
		{
			buf = new StringBuffer();

			try
			{
                BufferedInputStream in = new BufferedInputStream(new FileInputStream(f));
                BOMSkipUtil bomSkipUtil = new BOMSkipUtil();
                bomSkipUtil.init(in);
                int unRead = bomSkipUtil.getUnRead();
                String encoding = bomSkipUtil.getEncoding();
                in.close();
                in = new BufferedInputStream(new FileInputStream(f));
                if (unRead != 0) {
                    in.skip(unRead);
                }
                
                BufferedReader reader = null;
                if (encoding == null) {
                    reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                }
                else {
                    reader = new BufferedReader(new InputStreamReader(in, encoding));
                }
                
				String line = reader.readLine();
				if (line != null)
				{
					if (line.trim().startsWith("#") == false)
					{
						buf.append(stripOffComments(line, false)).append("\n");
					}
				}

				while ((line = reader.readLine()) != null)
				{
					if (line.trim().startsWith("#") == false)
					{
						buf.append(stripOffComments(line, false)).append("\n");
					}
				}

				if (reader != null)
				{
					reader.close();
				}
			}
			catch (IOException exp)
			{
				log.error(exp.getMessage());
			} catch (BaseTeamsException e) {
			    log.error("Exception in Idetiying the encoding/BOM character in the File " + f.getAbsolutePath(), e);
			}

			return buf.toString();
		}
		else
		{
			log.error("No customized info for email: " + fileName);
			return null;
		}
	}

	/**
	 * Cuts line at its first "#", trimming the rest only when toTrim is set: "approval # note"
	 * gives "approval", and a line starting with "#" gives "". Lines without "#" come back
	 * unchanged and untrimmed.
	 */
	private static String stripOffComments(String line, boolean toTrim)
	{
		int index = line.indexOf("#");
		if (index >= 0)
		{
			if (toTrim)
			{
				return line.substring(0, index).trim();
			}
			else
			{
				return line.substring(0, index);
			}
		}
		else
		{
			return line;
		}
	}

	/**
	 * Each preference reader logs and returns null, or 0 for the interval, when the preference API
	 * throws; the getters above decide what to do with that.
	 */
	private static String getEmailServerPref()
	{
		String server = null;
		try
		{
			TPrefJApi pref = new TPrefJApi();
			server = pref.TPrefGetString("COMMON", "SERVER",
										 "EMAIL_SERVER");
		}
		catch (PreferenceException prefExp)
		{
			log.error("Unable to read email server preference");
		}

		return server;
	}

	private static int getMonitorIntervalPref()
	{
		int interval = 0;
		try
		{
			TPrefJApi pref = new TPrefJApi();
			interval = pref.TPrefGetInt("EVENT_LOGGING", "SERVER",
										"MONITOR_WINDOW");
		}
		catch (PreferenceException prefExp)
		{
			log.error("Unable to read monitor window preference");
		}

		return interval;
	}

	private static String getNotificationDirPref()
	{
		String dir = null;
		try
		{
			TPrefJApi pref = new TPrefJApi();
			dir = pref.TPrefGetString("EVENT_LOGGING", "SERVER",
									  "NOTIFICATION_DIR");
		}
		catch (PreferenceException prefExp)
		{
			log.error("Unable to read notification dir preference");
		}

		return dir;
	}

	private static String getDateFormatPref()
	{
		String format = null;
		try
		{
			TPrefJApi pref = new TPrefJApi();
			format = pref.TPrefGetString("COMMON", "SERVER",
										 "JDK_DISPLAY_DATE_FMT");
		}
		catch (PreferenceException prefExp)
		{
			log.error("Unable to read date format preference");
		}

		return format;
	}

	/**
	 * Not a preference read despite the name: delegates to TeamsConstants.getWebClientUrl.
	 */
	@Deprecated
	private static String getWebserverURLPref()
	{
		return TeamsConstants.getWebClientUrl();
	}
}
