package com.eldanex.common.prefs;

import com.eldanex.common.SystemProperty;
import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.system.services.SystemServices;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Lookups go cache first, then the global Tresource file, then SystemServices. All state is static
 * or held in CacheManager, so instances carry nothing of their own.
 */
public class TPrefJApi {

	private static final Log log = LogFactory.getLog(TPrefJApi.class);

  private static PreferenceParser _userParser = null;
  private static PreferenceParser _globalParser = null;
  private static Object _syncObject = new Object();

  /**
   * The "PREFERENCES" region and this key name the one PreferenceCache that addToCache,
   * searchCache and flushCache share.
   */
  private static final String CACHE_KEY_PREFERENCES =  "PREFERENCES_FILENAME";
  /**
   * The same file name is used for the global file and the user file.
   */
  private static final String PREFERENCES_FILENAME = "Tresource";


  /**
   *
   * Will retrieve all Preferences that are marked as public.
   *
   * @return the public system configuration
   * @throws PreferenceException if there is a problem obtaining public configuration
   */
  public Map<PrefDataId,PrefData> retrievePublicSystemConfiguration() throws PreferenceException {
	  log.debug(">>>retrievePublicSystemConfiguration");
	  Map<PrefDataId,PrefData> publicConfig = null;
	  try {
		// The original exception is not chained; only this message survives.
		publicConfig = SystemServices.getInstance().retrievePublicSystemConfiguration();


	  } catch (BaseTeamsException e) {
		throw new PreferenceException("Error retrieving public settings");
	  }

	  /*-----------------------------------------------------------------------------------+
	   | go thru the list of PrefData elements and add those marked as cacheable or public |
	   | to the cache.                                                                     |
	   +-----------------------------------------------------------------------------------*/
	  Collection<PrefData> prefDataCollection = publicConfig.values();
	  // Entries that are neither cacheable nor public are still returned but are not cached.
	  for( PrefData prefData : prefDataCollection ) {
		  if( prefData.getCacheable() || prefData.getPublicSystemConfiguration() )
			  addToCache( prefData );
	  }

	  log.debug("<<<retrievePublicSystemConfiguration");

	  return publicConfig;
  }

  /**
   * Get the value as a String
   *
   * @param component the component which holds the desired resource
   * @param key       the key within the specified component
   * @param valName   the name identifying the resource
   * @return String   the string value of the requested resource
   * @exception PreferenceException is thrown if a value was not found for this
   *            environment mask
   */
  public String TPrefGetString(String component, String key, String valName)
    throws PreferenceException {
	   log.debug(">>>TPrefGetString");

    // Throws before any lookup if a part is null or empty.
    validate(component, key, valName);
    PrefData result = null;
    // Every failure, including "could not find a value", is reported as "not a valid string
    // resource".
    try {
      result = getValue(component, key, valName);
    } catch (Exception e) {
      // throwNewPreferenceException always throws; the return only satisfies the compiler.
      return throwNewPreferenceException(component, key, valName, "not a valid string resource");
    }
    String retval = null;
    // An INTEGER-typed entry is rejected here even though its value is stored as text.
    if (result.getDataType() == PrefData.PrefDataType.STRING) {
      retval = result.getValue();
	   log.debug("<<<TPrefGetString");
      return retval;
    }
    return throwNewPreferenceException(component, key, valName, "not a valid string resource");
  }


  /**
   * Get all values under the given component and key
   *
   * @param component the component which holds the desired resource
   * @param key       the key within the specified component
   * @return Map<String,Object>   array of String and/or int values of the requested resource
   * @exception PreferenceException is thrown if a value was not found for this
   *            environment mask
   */
  public Map<String,Object> TPrefGetAllPreferences(String component, String key)
    throws PreferenceException {
	   log.debug(">>> TPrefGetAllPreferences");
	  Map<String, Object> retPrefMap = new HashMap<String, Object> ();

    validate(component, key);
    Map<PrefDataId,PrefData> result = null;

      // Group lookups bypass the cache and hit the global file or the services every time.
      result = getValue(component, key);


	// Entries of any other type are skipped. A single null or unparsable entry aborts the whole
	// map with an exception.
	for(PrefDataId id : result.keySet()){

		PrefData valueData = result.get(id);
		 if (valueData.getDataType() == PrefData.PrefDataType.INTEGER) {

			 Integer intPrefVal = null;
			  if (valueData.getValue() == null) {
				  throwNewPreferenceException(component, key, id.getName(), "no value found for this integer resource");
			  }
			  try {
				  // "30" gives 30, but " 30" throws because Integer.valueOf does not trim.
				  intPrefVal = Integer.valueOf(valueData.getValue());
			  } catch (NumberFormatException exp) {
				  throwNewPreferenceException(component, key, id.getName(), " is not a valid integer");
			  }
			  retPrefMap.put(id.getName(),intPrefVal);
		 }else if (valueData.getDataType() == PrefData.PrefDataType.STRING) {
			 String prefVal = null;
			  if (valueData.getValue() == null) {
				  throwNewPreferenceException(component, key, id.getName(), "no value found for this string resource");
			  }
			  try {
				  prefVal = valueData.getValue();
			  } catch (NumberFormatException exp) {
				  throwNewPreferenceException(component, key, id.getName(), " is not a valid string");
			  }
			  retPrefMap.put(id.getName(),prefVal);
			  if (log.isDebugEnabled()) {
					StringBuilder msg = new StringBuilder("Found Preference ");
					msg.append(" component=[").append(component).append("]");
					msg.append(" key=[").append(key).append("]");
					msg.append(" valName=[").append(id.getName()).append("]");
					msg.append(" value=[").append(prefVal).append("]");
					log.debug(msg);
				}
		 }
	}

	   log.debug("<<< TPrefGetAllPreferences");
    return retPrefMap;
  }

  /**
   * Get the value as an int
   *
   * @param component the component which holds the desired resource
   * @param key       the key within the specified component
   * @param valName   the name identifying the resource
   * @return int      the integer value of the requested resource
   * @exception PreferenceException is thrown if a value was not found for this
   *            environment mask
   */
  public int TPrefGetInt(String component, String key, String valName)
    throws PreferenceException {
    log.debug(">>> TPrefGetInt");
    int retval = 0;
    validate(component, key, valName);
    PrefData result = null;
    try {
      result = getValue(component, key, valName);
    } catch (Exception e) {
      // This always throws, so result is non-null below.
      throwNewPreferenceException(component, key, valName, "no value found for this integer resource");
    }
    if (result.getDataType() == PrefData.PrefDataType.INTEGER) {

      if (result.getValue() == null) {
        throwNewPreferenceException(component, key, valName, "no value found for this integer resource");
      }
      try {
        // Values outside int range fail as well. For example, "2147483648" throws
        // NumberFormatException and becomes a PreferenceException.
        retval = Integer.valueOf(result.getValue());
      } catch (NumberFormatException exp) {
        throwNewPreferenceException(component, key, valName, result.getValue() + " is not a valid integer");
      }
    } else { // Invalid resource
      log.info("result datatype = " + result.getDataType());
      log.info("result value    = " + result.getValue());
      throwNewPreferenceException(component, key, valName, "not a valid integer resource");
    }
    log.debug("<<< TPrefGetInt");
    return retval;
  }


  /**
   * Gets the value of the given component, key, and valName.
   *
   * @param component Teams preference component (where it sits in the file)
   * @param key       Teams key for identifying where in the file
   * @param valName   Teams value
   * @return value
   * @throws Exception if something goes hinky
   */
  private PrefData getValue(String component, String key, String valName) throws Exception {
	  log.debug(">>>getValue");
	  PrefData prefData = null;

	  boolean isDebug = log.isDebugEnabled();

    if (isDebug) {
      StringBuilder msg = new StringBuilder("searching for preference ");
      msg.append("component=[").append(component).append("] ");
      msg.append("key=[").append(key).append("] ");
      msg.append("valName=[").append(valName).append("]");

      log.debug(msg);
    }


//    -------------------------------------------------------------------------------+
//     | first, search the cache                                                       |
//     +-------------------------------------------------------------------------------+
    log.debug("searching for system setting in cache");
    // The cache wins over the file and the services, so a cached value stays in effect until
    // flushCache.
    prefData = searchCache(component, key, valName);

//    -------------------------------------------------------------------------------+
//     | preferences not found in cache, so search the global area; if found and       |
//     | cacheable, insert into cache, otherwise ask the system services               |
//     +-------------------------------------------------------------------------------+
    if (prefData == null) {
      // prefData is null here; the argument is only returned back when the global lookup fails.
      prefData = searchGlobalArea(component, key, valName, prefData);
      // Only cacheable global-file entries are cached. Values from SystemServices are not cached
      // here, so each such lookup calls the services again.
      if( prefData != null && prefData.getCacheable() ) {
    	  log.debug("adding system setting in cache");
    	  addToCache(prefData);
      }
      else if( prefData == null ) {
    	  prefData = SystemServices.
	        	getInstance().
	        	retrieveSystemSettingsByPrefDataId(
	        						new PrefDataId( component, key, valName ),
	        						null
	        					);
      }


     }
    // SystemServices may return null, which is turned into an exception here.
    if (prefData == null) {
      throwNewPreferenceException(component, key, valName, "could not find a value");
    }
    if (isDebug) {
      log.debug("found preference value=[" + prefData.getValue() + "]");
    }
    log.debug("<<<getValue");
    return prefData;
  }

  /**
   * Validates the tuple components of a preference
   *
   * @param component Teams will not return a value if this is empty
   * @param key       Teams will not return a value if this is empty
   * @param valName   Teams will not return a value if this is empty
   * @throws PreferenceException if there was a problem with a component
   */
  private void validate(String component, String key, String valName)
    throws PreferenceException {
    // Whitespace-only parts pass this check.
    if (component == null || key == null || valName == null
      || component.length() == 0 || key.length() == 0
      || valName.length() == 0) {
      throwNewPreferenceException(component, key, valName, "invalid value");
    }
  }

  /**
   * Validates the tuple components of a preference
   *
   * @param component Teams will not return a value if this is empty
   * @param key       Teams will not return a value if this is empty
   * @throws PreferenceException if there was a problem with a component
   */
  private void validate(String component, String key)
    throws PreferenceException {
    if (component == null || key == null
      || component.length() == 0 || key.length() == 0) {
      throwNewPreferenceException(component, key, "invalid value");
    }
  }

  /**
   * Creates an exception.
   *
   * @param component component
   * @param key       key
   * @param valName   valName
   * @param errMsg    errMsg
   * @throws PreferenceException exception
   */
  private String throwNewPreferenceException(String component, String key, String valName, String errMsg)
    throws PreferenceException {
    // Message shape, for example: "invalid value component=[A] key=[] valName=[x]".
    StringBuilder msg = new StringBuilder(errMsg);
    msg.append(" component=[").append(component).append("]");
    msg.append(" key=[").append(key).append("]");
    msg.append(" valName=[").append(valName).append("]");
    throw new PreferenceException(msg.toString());
  }

  /**
   * Creates an exception.
   *
   * @param component component
   * @param key       key
   * @param errMsg    errMsg
   * @throws PreferenceException exception
   */
  private String throwNewPreferenceException(String component, String key, String errMsg)
    throws PreferenceException {
    StringBuilder msg = new StringBuilder(errMsg);
    msg.append(" component=[").append(component).append("]");
    msg.append(" key=[").append(key).append("]");

    throw new PreferenceException(msg.toString());
  }

  /**
   * Will insert the value retrieved from Team resource manager to cache,
   * overwriting whatever's there.
   *
   * @param prefData
   */
  public synchronized void addToCache( PrefData prefData ) {
    boolean isDebug = log.isDebugEnabled();
    PreferenceCache cache = null;
    // first search the cache
    cache =  (PreferenceCache)CacheManager.getInstance().getCachedObject("PREFERENCES", CACHE_KEY_PREFERENCES);

    // if cache doesn't exist, create it
    if (cache == null) {
      if (isDebug) {
        log.debug("cache doesn't exist, so creating it");
      }
      cache = new PreferenceCache();
      // The cache is created lazily on the first insert. Later inserts go into the same object,
      // replacing an entry with the same id.
      CacheManager.getInstance().setCachedObject("PREFERENCES",CACHE_KEY_PREFERENCES, cache);
    }

    cache.insert(prefData);
    if (isDebug) {
      log.debug("added to cache");
    }
  }

  /**
   * search the cache for public settings.
   *
   * @return map of publicSettings, or null if the cache does not exist.
   */
  private Map<PrefDataId,PrefData> searchCacheForPublicSettings() {
	boolean isDebug = log.isDebugEnabled();
    PreferenceCache cache = null;
    Map<PrefDataId, PrefData> publicPrefData = null;
    // first search the cache
    cache = (PreferenceCache)CacheManager.getInstance().getCachedObject("PREFERENCES", CACHE_KEY_PREFERENCES);
    // if cache exists, search it

    if (cache != null) {
      if (isDebug)  {
        log.debug( "searching preference cache" );
	  }

      publicPrefData = cache.findPublicValues();

      if ( isDebug )  {
        if (publicPrefData.isEmpty()) {
          log.debug( "public configurations not found in preference cache" );
        }
        else {
            log.debug( "public configurations found in preference cache" );
        }
      }
    } else {
         log.debug("not searching preference cache; it does not yet exist" );
  	}

    return publicPrefData;
  }

  /**
   * Searches the cache first, and then if there's nothing there, returns null.
   *
   * @param component component
   * @param key       key
   * @param valName   valName
   * @return a  PrefData or null;
   */
  public PrefData searchCache( String component, String key, String valName ) {
    // first search the cache
    boolean isDebug = log.isDebugEnabled();

    PreferenceCache cache = null;
    PrefData prefData = null;

      Object cacheObject = CacheManager.getInstance().getCachedObject("PREFERENCES", CACHE_KEY_PREFERENCES);

      cache = (PreferenceCache)cacheObject;

      // if cache exists, search it
      if (cache != null) {
        if ( isDebug )  {
          log.debug ( "searching preference cache" );
		}

        prefData = cache.find( component, key, valName );

        if ( isDebug )  {
          if (prefData == null) {
            log.debug("not found in preference cache");
          } else {
            log.debug("found in preference cache");
          }
        }
    } else {
      log.debug("not searching preference cache; it does not yet exist");
    }

    return prefData;
  }


  /**
   * Get the global teams parser to read the global teams preferences file.
   * returns the parser only if the global file is a valid file
   */
  private static PreferenceParser getGlobalParser( ) throws PreferenceException {
    // Double-checked creation means only the first callers synchronize. If the build throws, the
    // field stays null and the next call tries again.
    if (_globalParser == null) {
    	synchronized ( _syncObject ) {
    		if ( _globalParser == null ) {
    			_globalParser = makeGlobalParser();
    		}
    	}
    }
    return _globalParser;
  }



  /**
   * Get the global teams parser to read the global teams preferences file.
   * returns the parser only if the global file is a valid file
   */
  private static PreferenceParser makeGlobalParser() throws PreferenceException {
    String teamsdir = SystemProperty.getTeamsHome();
    // For a home of "/opt/t", this gives "/opt/t/data/cs/global/Tresource".
    String globalfilename = teamsdir + "/data/cs/global/" +  PREFERENCES_FILENAME;
	File globalFile = new File(globalfilename);
	// searchGlobalArea catches this exception, so a missing global file makes every lookup fall
	// through to SystemServices.
	if (!globalFile.exists()) {
	  throw new PreferenceException( "global file: " + globalFile + " does not exist." );
	}

  	if (log.isInfoEnabled()) {
      log.info("global area file: " + globalFile);
    }

    PreferenceParser globalParser = new PreferenceParser( globalFile );
    if(!globalParser.isValid()){
    	String msg = "could not find global file: " + globalFile.getAbsolutePath();
    	log.error(msg);
    	throw new PreferenceException(msg);
    }

    return globalParser;
  }

  /**
   * Searches the global area
   *
   * @param component component
   * @param key       key
   * @param valName   valName
   * @param prefData  prefData
   * @return prefData
   */
  public PrefData searchGlobalArea(String component, String key, String valName, PrefData prefData) {
    boolean isDebug = log.isDebugEnabled();
    // preferences not found in the cache, so search the global area
    log.debug( "searching global area" );

    try {
		// Any PreferenceException, including a missing file, is treated as "not found" and logged
		// only at debug.
		prefData = getGlobalParser().getValue(component, key, valName);
	} catch (PreferenceException exp) {
	    log.debug( "caught PreferenceException" );
    }

    if (isDebug) {
      if (prefData == null) {
        log.debug( "not found in global area" );
      } else {
        log.debug( "found in global area" );
      }
    }
    return prefData;
  }

  /**
   * Searches the global area
   *
   * @param component component
   * @param key       key
   * @return prefData map
   */
  private Map<PrefDataId,PrefData> searchGlobalArea(String component, String key) {
    boolean isDebug = log.isDebugEnabled();
    Map<PrefDataId,PrefData> preferenceValueMap = null;
    // preferences not found in the cache, so search the global area
    log.debug( "searching global area" );

    try {
    	preferenceValueMap =  getGlobalParser().getAllValues(component, key);
	} catch (PreferenceException exp) {
	    log.debug( "caught PreferenceException" );
    }

    if (isDebug) {
      if (preferenceValueMap == null) {
        log.debug( "not found in global area" );
      } else {
        log.debug( "found in global area" );
      }
    }
    return preferenceValueMap;
  }

  /**
   * Gets the map of all values of the given component, key, which are part of a group.
   *
   * @param component Teams preference component (where it sits in the file)
   * @param key       Teams key for identifying where in the file
   * @return Map of values
   * @throws PreferenceException if something goes hinky
   */
  private  Map<PrefDataId, PrefData> getValue(String component, String key) throws PreferenceException {
	  Map<PrefDataId, PrefData> prefDataMap = null;
    boolean isDebug = log.isDebugEnabled();

    if (isDebug) {
      StringBuilder msg = new StringBuilder("searching for preferences under ");
      msg.append("component=[").append(component).append("] ");
      msg.append("key=[").append(key).append("] ");
      log.debug(msg);
    }
	prefDataMap = searchGlobalArea(component, key);
	// An empty map from the file counts as missing, so the services are asked.
	if (prefDataMap == null || prefDataMap.isEmpty()) {
	try{
		prefDataMap = SystemServices.
	        	getInstance().
	        	retrieveSystemSettingsUnderComponent(
	        						component,
	        						key,
	        						null
	        					);
	}catch (BaseTeamsException e) {
		// The error is logged but not rethrown; the check below then throws "could not find
		// preference values".
		log.error("error retrieving system settings from database");
    }
	}

    // Callers never receive a null or empty map; both cases throw.
    if (prefDataMap == null || prefDataMap != null && prefDataMap.size() ==0) {
      throwNewPreferenceException(component, key, "could not find preference values");
    }
    if (isDebug) {
      log.debug("found preference values of component/Key =[" + component + "/" + key + "]");
    }
    return prefDataMap;
  }

  /**
   * Removes the value from the system cache.
   */
  public void flushCache() {
	log.info("flushing preference cache");
	// The next addToCache builds a fresh cache. The parsers are left as they are.
	CacheManager.getInstance().removeCachedObject("PREFERENCES", CACHE_KEY_PREFERENCES);
  }

  /**
   * Searches the user area for public settings; this is not the same as searching for
   * public settings that are contained in the global area.
   *
   * @return map of public settings
   */
  private Map<PrefDataId, PrefData> searchUserAreaForPublicSettings() throws PreferenceException {
    Map<PrefDataId, PrefData> publicConfig = null;
    // search user area for public settings
    boolean isDebug = log.isDebugEnabled();
    // The user parser is built even when the file is absent; isValid decides whether it is
    // searched.
    if( getUserParser().isValid() ) {
    	if (isDebug) {
    		log.debug("searching user area for public settings" );
    	}
    	publicConfig = getUserParser().getPublicValues();
    	if (isDebug) {
    		if (publicConfig == null || publicConfig.isEmpty()) {
    			log.debug("public settings not found in user area");
    		} else {
    			log.debug("public settings found in user area" );
    		}
    	}
    }
    else{
    	if( isDebug ){
    		log.debug("user area does not exist");
    	}
    }

    return publicConfig;
  }



  /**
   * Searches the global area for public settings.
   *
   * @return map of public settings
   */
  private Map<PrefDataId,PrefData> searchGlobalAreaForPublicSettings() throws PreferenceException {
    Map<PrefDataId,PrefData> publicConfig = null;
    // search global area for public settings
    boolean isDebug = log.isDebugEnabled();
    log.debug("searching global area");
    publicConfig = getGlobalParser().getPublicValues();
    if (isDebug) {
      if (publicConfig == null || publicConfig.isEmpty()) {
        log.debug("public settings not found in global area");
      } else {
        log.debug("public settings found in global area");
      }
    }
    return publicConfig;
  }


  /**
   * Return a reference to the user parser, creating it on first use.
   *
   * @return parser
   */
  public static PreferenceParser getUserParser() {
    if (_userParser == null) {
    	synchronized ( _syncObject ) {
    		if ( _userParser == null ) {
    			_userParser = makeUserParser();
    		}
    	}
    }
    return _userParser;
  }


  /**
   * Create a user parser for the user preferences file.
   *
   * @return parser
   */
  private static PreferenceParser makeUserParser( ) {
    // -------------------------------------------------------------------------------+
    // build the full path name of the user preferences file here
    // -------------------------------------------------------------------------------+

	String userFilename = getUserTresourcePath();
	File userFile = new File(userFilename);

    if (log.isInfoEnabled()) {
      log.info("user area file: " + userFilename);
    }

    // Unlike the global file, there is no existence check here; callers rely on isValid.
    return new PreferenceParser( userFile );

  }

  /**
   * Get the user preferences file
   *
   * @return userFileName
   */
  private  static String getUserTresourcePath() {
    String user_home = getUserDir();
    // check if user_home ends with File.separator "/" if not append separator
    // to end
    if (!user_home.endsWith(File.separator)) {
      user_home += File.separator;
    }
    String userFilename = user_home + PREFERENCES_FILENAME;
    return userFilename;
  }

  /**
   * get the user's home directory
   *
   * @return user_home
   */
  private static String getUserDir() {
      // The TEAMS_PREF system property overrides user.home as the directory of the user file.
      String user_home = System.getProperty("TEAMS_PREF");
      if (user_home == null) {
          user_home = System.getProperty("user.home");
      }

      return user_home;
  }




}
