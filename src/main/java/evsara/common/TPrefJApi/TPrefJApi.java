package evsara.common.TPrefJApi;

import com.eldanex.common.SystemProperty;
import com.eldanex.common.cache.CacheManager;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * ===============================================================
 * This class gets a "Tresource" which is a resource file
 * that controls properties of TEAMS.
 *
 * ===============================================================
 */

/**
 *
 * 
 * Preference manager locates either the global or user Tresource information. 
 * The user file is searched first, then the global file. Cacheable values
 * are stored in a cache under the singleton CacheManager. 
 * A PreferenceException is thrown if the preference is not found in either
 * the user or the global file.
 * 
 * Methods:
 *
 * public String TPrefGetString (String component, String key, String valName) throws PreferenceException
 * public int TPrefGetInt (String component, String key, String valName) throws PreferenceException
 *
 * <code>Example usage:</code><p>
 * <pre>
 * int orgId = TPrefGetInt("Teams", "Organization", "ID");
 * String version = TPrefGetString("Teams", "Version", "Full");
 * </pre>
 *
 * </p><p>
 *
 * The global Tresource file is located under $TEAMS_HOME/data/cs/global.
 * The user Tresource file is located in the directory given by the TEAMS_PREF
 * system property, or in the user's home directory if that is not set.
 *
 */

public class TPrefJApi
{
	private static final Log log = LogFactory.getLog(TPrefJApi.class);
	
	/** Instance of the global parser for TEAMS resources */
	private static PreferenceParser _globalParser = null;
	
	/** Instance of the User parser for TEAMS resources */
	private static PreferenceParser _userParser = null;
	
	/** 
	 * Use to synchronize the 'first-access' of the Teams and User parsers.
	 * There is an opportunity for multiple objects or threads to attempt
	 * to initialize the _globalParser and _userParser variables concurrently.
	 * This object will allow only 1 object to initialize the parsers.
     */
	private static Object _syncObject = new Object();
	
	/** The key under which the preference cache is stored in the CacheManager */
    static final String CACHE_KEY_PREFERENCES = "PREFERENCES_FILENAME";
	/** The name of the preferences file to search for */
	static final String PREFERENCES_FILENAME = "Tresource";
		
	/*
	 * Public Methods
	 * ================================================
	 */
	
	
	/**
	 * Creates the shared parser instances if they do not exist yet,
	 * reading in the Tresource file(s).
	 * 
	 * @throws PreferenceException If there is an error finding, opening, or parsing the Tresource file.
	 */
    public TPrefJApi() throws PreferenceException
    {  
    		// The unsynchronized null test skips the lock once the parser exists; the second test
    		// inside the lock keeps two threads from each building a parser.
    		if (_globalParser == null)
    		{
    			// Check again inside the synchronized block in case
    			// another thread initialized the parser in the meantime.
    			synchronized(_syncObject)
    			{
    				if (_globalParser == null)
    				{
    					// A missing or unparsable global file throws here and leaves _globalParser
    					// null, so the next construction tries again.
    					_globalParser = makeGlobalParser();
    				}
    			}	
    		}
    		// The user parser is built even when its file is absent; searchUserArea checks
    		// isValid() before every use.
    		if (_userParser == null)
    		{
    			// Check again inside the synchronized block in case
    			// another thread initialized the parser in the meantime.
    			synchronized(_syncObject)
    			{
    				if (_userParser == null)
    				{
    					_userParser = makeUserParser();
    				}
    			}	
    		}

    }
    
    
    /**
     * Gets a string value for the named parameter.
     * First look in user area, and then in the Global
     * area to find the value for the parameter.
     * 
     * @param component The component to look for - e.g. "Events"
     * @param key The parameter to look for e.g. "Index"
     * @param valName The type of value (e.g. "Value", "String" etc) you are looking for
     * @return The preference for the parameter; in the case of "Events , Index , Value" thje value is "0"
     * @throws PreferenceException If there is an error finding, opening, or parsing the Tresource file.
     */
	public String TPrefGetString(String component, String key, String valName)
		throws PreferenceException
	{
		String retval = null;
		
		validate(component,key,valName);
		
		// get preference value
		PrefData result = getValue(component,key,valName);
		// Only data type 1 is accepted as a string; any other type throws, even if the value is
		// present.
		if (result.getDType() == 1)
		{
			retval = result.getValue();
		}
		else
		{
			retval = throwNewPreferenceException(component,key,valName,"not a valid string resource");
		}
		return retval;
	}

	
	/**
	 * Get an integer value of the named preference.
	 * 
	 * @param component The component to look for - e.g. "Events"
	 * @param key The parameter to look for e.g. "Index"
     * @param valName The type of value (e.g. "Value", "String" etc) you are looking for
	 * @return The preference for the parameter; in the case of "Events 0 Value" thje value is "0"
	 * @throws PreferenceException If there is an error finding, opening, or parsing the Tresource file.
	 */
	public int TPrefGetInt(String component, String key, String valName)
		throws PreferenceException
	{
		int retval = 0;
		
		validate(component,key,valName);
		
		// get preference value
		PrefData result = getValue(component,key,valName);
		// Only data type 0 is accepted as an integer; its text must parse with Integer.valueOf or
		// the call throws.
		if (result.getDType() == 0)
		{
			if (result.getValue() == null)
			{
				// This throws, so a null value never reaches Integer.valueOf.
				throwNewPreferenceException(component,key,valName,"no value found for this integer resource");
			}
			
			try
			{
			// Leading or trailing blanks make this fail, for example " 5" throws
			// NumberFormatException and becomes a PreferenceException.
			retval = Integer.valueOf(result.getValue());
			}
			catch (NumberFormatException exp)
			{
				throwNewPreferenceException(component,key,valName,result.getValue() + " is not a valid integer");
			}
		}
		else
		{
			log.info("result datatype = " + result.getDType());
			log.info("result value    = " + result.getValue());
			throwNewPreferenceException(component,key,valName,"not a valid integer resource");
		}
		// Every branch that does not set retval throws, so 0 is only returned when the stored
		// value is 0.
		return retval;
	}
	
	
	/*
	 * Private Methods
	 * ================================================
	 */
	
	private PrefData getValue(String component, String key, String valName)
		throws PreferenceException
	{
		PrefData prefData = null;

		boolean isDebug = log.isDebugEnabled();
        
        	
     	StringBuilder msg = null;

        if (isDebug)
            {
            // we use [] around the ids so that the delimiters are clear,
            // even if an id is blank
            msg = new StringBuilder("searching for preference ");
            msg.append("component=[").append(component).append("] ");
            msg.append("key=[").append(key).append("] ");
            msg.append("valName=[").append(valName).append("]");
            log.debug(msg);
            }

		/* look in cache first to see if this preference already exists */
        prefData = searchCache(component, key, valName);

        // Order matters: cache, then user file, then global file, so a cached entry hides later
        // edits to either file until flushCache is called.
        if (prefData == null)
        {
            /* hasn't already been cached so lets look for it */
            // search the user area for this preference
            prefData = searchUserArea(component, key, valName);

            if (prefData == null)
            {
                // search the global area for this preference
            	prefData = searchGlobalArea(component, key, valName, prefData);
            }
            
            if (prefData == null)
            {
            	// This always throws, so prefData is non-null below.
            	throwNewPreferenceException(component,key,valName,"could not find a value");
            }

            /* check to see if we can cache this entry */
            if (prefData.getRType() == 0)
            {
                // Only entries with resource type 0 are cached; any other type is read from the
                // files on every call.
                addToCache(prefData);
            }
            else
            {
                /* this resource can't be cached, so lets just return it back */
            	if (isDebug)
            		log.debug("entry is not cacheable, so not cache-ing");
            }
        }

        // A cache hit returns the cached PrefData object itself, so callers share one instance.
        if (isDebug)
        	log.debug("found preference value=[" + prefData.getValue() + "]");	
         
        return prefData;
           	
	}
	
	
	/**
	 * Instantiate a parser using the user's private Tresource file.
	 * @return PreferenceParser configured to read the user's private Tresource file.
	 */
	private static PreferenceParser makeUserParser()
		
	{
		String userFilename = getUserTresourcePath();
		File userFile = new File (userFilename);
		
		if (log.isInfoEnabled())
				{
				log.info("user area file: " + userFilename);
				}

		return(new PreferenceParser(userFile));
	}
	
	
	/**
	 * Instantiate a parser for the global Tresource file under the TEAMS home directory.
	 * @return PreferenceParser configured to read the global Tresource file.
	 * @throws PreferenceException If there is an error finding, opening, or parsing the Tresource file.
	 */
	private static PreferenceParser makeGlobalParser()
			throws PreferenceException
	{
			// The global file is always TEAMS_HOME + "/data/cs/global/Tresource"; a missing file
			// fails construction of every TPrefJApi.
			String teamsdir = SystemProperty.getTeamsHome();
			String globalfilename = teamsdir + "/data/cs/global/" + PREFERENCES_FILENAME;
			File globalFile = new File (globalfilename);
					
			if (! globalFile.exists())
				{
				throw new PreferenceException ("global file: " + globalFile + " does not exist.");
				}
			
			if (log.isInfoEnabled())
			{
			log.info("global area file: " + globalFile);	
			}
		
			// The parser is held in a local until validated, so an invalid parser never
			// reaches _globalParser.
			PreferenceParser parser = new PreferenceParser(globalFile);
			
			if (! parser.isValid())
			{
				String msg = "could not find global file: " + globalFile.getAbsolutePath();
				log.error(msg);
				throw new PreferenceException(msg);
			}

		return(parser);
	}
	
	
	
	/**
	 * Check the supplied parameters for validity; throw a PreferenceException for any that are null or empty.
	 * @param component A non-empty string intended to specify the Teams component of interest.
	 * @param key A non-empty string intended to specify which of the "real" keys is to be searched for.
	 * @param valName A non-empty string intended to specify which of the "value" keys is to be searched for.
	 * @throws PreferenceException
	 */
	private void validate(String component, String key, String valName)
		throws PreferenceException
	{
		if (component == null || key == null || valName == null 
		|| component.length() == 0 || key.length() == 0 || valName.length() == 0 )
		{
			// A null or empty argument is rejected before any cache or file lookup.
			throwNewPreferenceException(component,key,valName,"invalid value");
		}
	}

	/**
	 * TEAMS_PREF takes precedence over user.home; if neither is set the result is null.
	 */
	private static String getUserDir() 
	{
		// check if the TEAMS_PREF system property is set - if so, we should pick it up from there
		String user_home = System.getProperty("TEAMS_PREF");
		if (user_home==null)
		{ // if not set, get the user.home property
			user_home = System.getProperty("user.home");
		}
		return user_home;
	}

	private static String getUserTresourcePath() 
	{
		// combine the directory part from the user settings and the Tresource name
		String user_home = getUserDir();
		// Adds a separator only when missing, so "/home/u" and "/home/u/" both give
		// "/home/u/Tresource".
		if (!(user_home.endsWith(File.separator)))
		{
			user_home = user_home+File.separator;
		}
		String userFilename = user_home + PREFERENCES_FILENAME;
		return userFilename;
	}
	
	
	/**
	 * Search the "user" area file associated with the class instance;
	 * also checks to make sure the object is valid.
	 * @param component
	 * @param key
	 * @param valName
	 * @return the preference found, or null if not found
	 */
	private PrefData searchUserArea(String component, String key, String valName)
	{
	
		PrefData prefData = null;
	     boolean isDebug = log.isDebugEnabled();

	     
		/* search the user's specified area for this preference */
		if (_userParser.isValid())
		{
			if (isDebug)
				log.debug("searching user area");	
            try
            {
                // A PreferenceException from the user file is treated as not found, so the lookup
                // falls through to the global file.
                prefData = _userParser.getValue(component, key, valName);
            }
            catch (PreferenceException pexp)
            {
            	log.debug("caught PreferenceException");	
            }
   
            if (isDebug)
            	if (prefData == null)
            		log.debug("not found in user area");	
            	else
            		log.debug("found in user area");
		}
		else
		{
			if (isDebug)
				log.debug("user area does not exist");
		}

		return prefData;
	}
	
	/**
	 * Search the "global" area file associated with the class instance.
	 * @param component
	 * @param key
	 * @param valName
	 * @param prefData
	 * @return the preference found, or prefData if not found
	 */
	private PrefData searchGlobalArea(String component, String key, String valName, PrefData prefData)
	{
		boolean isDebug = log.isDebugEnabled();

		/* search the global area for this preference */
		log.debug("searching global area");	
			try
			{
				// A PreferenceException here leaves prefData as passed in, which the caller
				// supplies as null.
				prefData = _globalParser.getValue(component, key, valName);
			}
			catch (PreferenceException exp)
			{
				log.debug("caught PreferenceException");				
			}

			if (isDebug)
				if (prefData == null)
					log.debug("not found in global area");	
            	else
            		log.debug("found in global area");	
			
		return prefData;
	}
	
	
	/**
	 * Create a PreferenceException with a message
	 * composed of a message and the context of
	 * some problem.
	 * @param component
	 * @param key
	 * @param valName
	 * @param errMsg
	 * @throws PreferenceException
	 */
	private String throwNewPreferenceException(String component, String key, String valName, String errMsg)
		 throws PreferenceException
	{
		StringBuilder msg = new StringBuilder(errMsg);
		
		msg.append(" component=[").append(component).append("]");
		msg.append(" key=[").append(key).append("]");
		msg.append(" valName=[").append(valName).append("]");
		
		// we're only logging at 'warning' because this method will always throw an exception
		log.warn(msg);
		throw new PreferenceException (msg.toString());
	}

	
	/**
	 * Adds the preference to the preference cache, creating the cache if needed.
	 * @param prefData
	 */
	protected synchronized void addToCache (PrefData prefData)
    {
        PreferenceCache cache = null;
        Object cacheObject = null;
        String cacheKey = null;
        boolean isDebug = log.isDebugEnabled();

		// note that there will be a "context" for the cache, but that this cache
		// has a "key" that identifies the cache in the context of preferences,
		// and that these are different concepts
        cacheKey = CACHE_KEY_PREFERENCES;
       
        // The cache is kept in the shared CacheManager under context "PREFERENCES", so all
        // instances see the same cache.
        cacheObject = CacheManager.getInstance().getCachedObject("PREFERENCES",cacheKey);
        
        cache = (PreferenceCache) cacheObject;
        
        if (cache == null)
        {
        	if (isDebug)
        		log.debug("cache doesn't exist, so creating it");
			
        	cache = new PreferenceCache();
        }
        
        cache.insert(prefData);
        
        // store the updated cache back in the CacheManager
        CacheManager.getInstance().setCachedObject("PREFERENCES",cacheKey,cache);
         
        if (isDebug)
        	{
        	log.debug("added to cache");
        	}
        
    }
	
    /**
     *
     * Look for user preference value in the cache.
     *
     * */

	private PrefData searchCache(String component, String key, String valName)
	{
		boolean isDebug = log.isDebugEnabled();
		
        PreferenceCache cache = null;
        PrefData prefData = null;
        
        cache  = (PreferenceCache) CacheManager.getInstance().getCachedObject("PREFERENCES", CACHE_KEY_PREFERENCES);
        
        if (cache != null)
        {
        	if (isDebug)	
        		log.debug("searching preference cache");	
		
        	prefData = cache.find(component, key, valName);
        	
        	if (isDebug)
           		if ( prefData == null)
           			log.debug("not found in preference cache");	
                 	else
                 		log.debug("found in preference cache");
        }
        else
        {
        	log.debug("not searching preference cache; it does not yet exist");
        }
            
        return(prefData);

	}
	
	
	/**
	 * Causes the cache object (if it exists) to be removed from any service
	 * retaining references to the cache. However, the objects that were
	 * in the cache may still be present in any threads' context accessing
	 * them.
	 */
	
	public void flushCache ()
	{
		log.info ("flushing preference cache");
		// Later lookups rebuild the cache from the files; the parsers themselves are not reloaded.
		CacheManager.getInstance().removeCachedObject ("PREFERENCES", CACHE_KEY_PREFERENCES);
	}

	
	
}
