package com.eldanex.role;

import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.role.services.RoleServices;
import com.eldanex.security.SecuritySession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides a means to translate between a role identifier and a role name.  This static
 * cache was created because role identifiers are non-deterministic.  
 *
 */
public class RoleMap
{

    /**
     * Logs the role query at debug level while the cache is being filled.
     */
    private static Log log = LogFactory.getLog(RoleMap.class);

    /**
     * Created on first use by getInstance and then reused, so the roles are queried only once per
     * instance.
     */
    private static RoleMap instance = null;
    
    // Roles are cached by ID and by name in separate categories.
    private static final CacheManager cache = CacheManager.getInstance();
	/**
	 * Key is the role id as returned by asString.
	 */
	private static final String ID_CACHE_CATEGORY = "RoleMapIdToRoleCategory";
	/**
	 * Key is the role name; if two roles share a name, the one later in the array overwrites the
	 * earlier one.
	 */
	private static final String NAME_CACHE_CATEGORY = "RoleMapNameToRoleCategory";
    
    /**
     * Constructor that retrieves the Role objects and populates the
     * cache.
     */
    private RoleMap(SecuritySession session) throws BaseTeamsException {
        // Runs once, when the singleton is first built.
        log.debug("Querying for Role data...");
 
        // Uses the session of the first caller; later callers get the cached result whatever their
        // session.
        Role[] roles =  RoleServices.getInstance().retrieveRoles(session);
  
        log.debug("Query for Role data complete.");
        // Both categories are filled from the same array, so each id and name entry points to the
        // same Role object.
        populateCache(roles);
    }

    /**
     * Returns the role map as a singleton object.  If the 
     * object already exists, this function will not query the database,
     * in favor or using the cache.
     *
     * @return the instance of this RoleMap object.
     */
    public static RoleMap getInstance(SecuritySession session) throws BaseTeamsException {
    	// Not synchronized: two threads arriving at once may each build a RoleMap and query roles
    	// twice, and the last one assigned wins.
    	if( instance == null )
    		instance = new RoleMap(session);
        return instance;
    }

    /**
     * Populates the cache with all of the given Role objects,
     * keyed by ID and by name.
     *
     * @param roles
     *        the Role objects to cache.
     * @throws BaseTeamsException 
     */
    private void populateCache( Role[] roles) throws BaseTeamsException
    {
    	// An empty array leaves both categories empty, and every lookup then returns null.
    	for (int i = 0; i < roles.length; i++) {
    		Role role = roles[i];
    	
    		// Keys by asString, so getRoleName must build its key the same way.
    		cache.setCachedObject( ID_CACHE_CATEGORY, role.getRoleId().asString(), role );
    		// A null role name is passed straight to the cache.
    		cache.setCachedObject( NAME_CACHE_CATEGORY, role.getName(), role);
    	}

    }

    /**
     * Returns the role ID for a given name.
     *
     * @param roleName
     *        the name of the role to translate into an ID.
     * @return the RoleIdentifier for the role name, or null if it is not cached.
     */
    public RoleIdentifier getRoleId(String roleName) throws BaseTeamsException {
    	// Looks up by exact name, as stored by populateCache.
    	Role role = null;  	
    	role = (Role)cache.getCachedObject(NAME_CACHE_CATEGORY, roleName);
    	// A name that is not in the cache gives null, not an exception.
    	if (role == null)
    		return null;
        // Returns a new identifier built from the cached Role.
        return role.getRoleId();
    }

    /**
     * Returns the name for a given role ID.
     *
     * @param id
     *        the id of the role to translate into a name.
     * @return the name of the role associated with the ID, or null if it is not cached.
     */
    public String getRoleName(RoleIdentifier id)throws BaseTeamsException {
    	// Looks up by the string form of the id, matching the key used in populateCache.
    	Role role = null;	    	
    	// A null id throws here before the cache is consulted.
    	role = (Role)cache.getCachedObject(ID_CACHE_CATEGORY, id.asString());
    	// An unknown id gives null.
    	if (role == null)
    		return null;
        return role.getName();
    }

}
