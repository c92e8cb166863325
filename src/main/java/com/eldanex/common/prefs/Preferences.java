package com.eldanex.common.prefs;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The Preferences class provides an simple interface to read system preferences
 * accessible to the server
 */

public final class Preferences {
	/**
	 * Each constant below is the literal component, key or name string passed straight to
	 * TPrefJApi. Changing a value changes which stored preference is looked up, so the string
	 * matters more than the constant's name.
	 */
	private static final Log log = LogFactory.getLog(Preferences.class);

	public static final String SERVER = "SERVER";

	public static final String CLIENT = "CLIENT";

	public static final String COMMON = "COMMON";

	public static final String DB_DISPLAY_DATE_FMT = "DB_DISPLAY_DATE_FMT";

	public static final String DEFAULT_OPERATOR = "DEFAULT_OPERATOR";

	public static final String CONFIG = "CONFIG";
	
	public static final String SEARCH = "SEARCH";
	
	public static final String WEB = "WEB";

	public static final String GENERAL = "GENERAL";

    public static final String BPM = "BPM";

	
	public static final String TRANSCODE = "TRANSCODE";

	public static final String WEB_APPLICATIONS = "WEB_APPLICATIONS";
	
	public static final String IMPORT = "IMPORT";
	
	public static final String UX = "UX";

	public static final String LOCALE = "LOCALE";

	public static final String EXPORT = "EXPORT";
		
	public static final String SOLR = "SOLR";

	public static final String OTDS ="OTDS";

	public static final String IMAGE = "IMAGE";
	
	public static final String RESTAPI="RESTAPI";

	public static final String METADATA = "METADATA";

	public static final String TRANSFER_SCHEME = "TRANSFER_SCHEME";
	
	/**
	 * The stored key is "ALT_SCHEME", not the constant's name. The same holds for
	 * APPSHARE_COMPONENT and the two file-age thresholds below.
	 */
	public static final String TRANSFER_SCHEME_ALT = "ALT_SCHEME";
		
	public static final String TRANSFER_SCHEME_DEFAULT = "DEFAULT_SCHEME";
	
	public static final String TRANSFER_SCHEME_SWITCH = "SWITCH";
	
	
	
	public static final String CONTENT = "CONTENT";
	
	 
	
	
	public static final String IMPORT_WORKING_AREA = "IMPORT_WORKING_AREA";

	public static final String APPLET = "APPLET";
	
	public static final String DOWNLOAD = "DOWNLOAD";
	
	public static final String APPSHARE_COMPONENT = "APPLICATION";
	
	public static final String APP_CONTENT_SHARE_KEY = "CONTENT_SHARE";
	
	public static final String EXPORT_CLEAN_FILE_AGE = "EXPORT_CLEANUP_FILE_AGE_THRESHOLD";
	
	public static final String IMPORT_CLEAN_FILE_AGE = "CLEANUP_FILE_AGE_THRESHOLD";

	 
	public static final String EVENTS = "EVENTS";
	
	public static final String VIDEO = "VIDEO";

	
	public static final String SCHEDULER = "SCHEDULER";

	/**
	 * Default constructor
	 */
	private Preferences() {
	}

	/**
	 * Retrieves the preference value
	 *
	 * @param component the preference component
	 * @param key       the preference key
	 * @param name      the preference name
	 * @return the preference value or null
	 */
	public static final String getPreference(String component, String key, String name) {
		// Delegates with isOptional false, so a failed lookup is logged at warn level.
		return getPreference(component, key, name, false);

	}

	/**
	 * Retrieves the preference value
	 *
	 * @param component the preference component
	 * @param key       the preference key
	 * @param name      the preference name
	 * @param isOptional flag for logging
	 * @return the preference value or null
	 */
	public static final String getPreference(String component, String key, String name, boolean isOptional) {
		String ret = null;
		// A new TPrefJApi per call is enough because the cache and parsers it reads are shared
		// through CacheManager and static fields. Any failure, whether missing, wrong type or
		// invalid arguments, ends as a null return rather than an exception.
		try {
			TPrefJApi pref = new TPrefJApi();
			ret = pref.TPrefGetString(component, key, name);
		} catch (Exception e) {
			String msg = new StringBuilder( "Unable to retrieve preference for component=" )
				.append(component).append( ",key=" )
				.append(key).append( ",name=" )
				.append(name).toString();
			// isOptional changes only the log level, never the return value.
			if( !isOptional ) {
				log.warn(msg);
				if (log.isDebugEnabled()){
					log.debug(e);
				}
			}
			else{
				if (log.isDebugEnabled()){
					log.debug(msg,e);
				}
			}
		}
		return ret;
	}

	public static final Map<String,Object> getAllPreferences(String component, String key) {
		log.debug(">>> getAllPreferences");

		// Stays null on any failure; callers get null, not an empty map.
		Map<String, Object> retMap = null;
		try {
			TPrefJApi pref = new TPrefJApi();
			retMap = pref.TPrefGetAllPreferences(component, key);
		} catch (Exception e) {
			String msg = new StringBuilder( "Unable to retrieve preference for component=" )
				.append(component).append( ",key=" )
				.append(key).toString();

				log.warn(msg);
				if (log.isDebugEnabled()){
					log.debug(e);
				}

		}
		log.debug("<<< getAllPreferences");
		return retMap;
	}


	/**
	 * Retrieves the preference value
	 *
	 * @param component the preference component
	 * @param key       the preference key
	 * @param name      the preference name
	 * @param defaultValue the default value to use if a preference value is not found
	 * @return the preference value or default value
	 */
	public static final String getPreference(String component, String key, String name, String defaultValue) {
		log.debug(">>> getPreference");
		// Passes true so a missing value is logged only at debug. A stored string whose value is
		// null is also replaced by defaultValue.
		String ret = getPreference(component, key, name, true);
		if( ret == null ) {
			log.debug( "No preference value found - returning default value." );
			ret = defaultValue;
		}
		log.debug("<<< getPreference");
		return ret;
	}


	/**
	 * Retrieves the integer preference value
	 *
	 * @param component the preference component
	 * @param key       the preference key
	 * @param name      the preference name
	 * @return the preference value or default value
	 */
	public static final int getIntPreference(String component, String key, String name, int defaultValue) {
		log.debug(">>> getIntPreference");

		// The default survives only when the lookup throws. That covers missing values, a
		// non-INTEGER type and unparsable text, and each of these logs a warning.
		int ret = defaultValue;
		try {
			TPrefJApi pref = new TPrefJApi();
			ret = pref.TPrefGetInt(component, key, name);
		} catch (Exception e) {
			String msg = new StringBuilder( "Unable to retrieve preference for component=" )
				.append(component).append( ",key=" )
				.append(key).append( ",name=" )
				.append(name).toString();
			log.warn(msg);
			if (log.isDebugEnabled()){
				log.debug(e);
			}
		}
		if( log.isDebugEnabled() ) {
			log.debug("Returning preference value=" + ret);
			log.debug( "<<getIntPreference()" );
		}
		log.debug("<<< getIntPreference");
		return ret;
	}




	/**
	 * Will retrieve the public system configuration; entries marked as public or
	 * cacheable are added to the preference cache.
	 *
	 * @return the public system configuration, or null if it could not be retrieved
	 */
	public static Map<PrefDataId, PrefData> getPublicSystemConfiguration() {
		log.debug(">>> getPublicSystemConfiguration");
		// Only PreferenceException is caught; any other exception reaches the caller. On success
		// the call also fills the preference cache as a side effect.
		Map<PrefDataId, PrefData> returnVal = null;
		try {
			TPrefJApi pref = new TPrefJApi();
			returnVal  = pref.retrievePublicSystemConfiguration();
		} catch (PreferenceException pexp) {
			log.warn("Unable to retrieve public system configuration : " + pexp);
		}
		log.debug("<<< getPublicSystemConfiguration");
		return returnVal;
	}
}
