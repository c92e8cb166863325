package com.eldanex.common.prefs;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Preferences caching system.
 */
public class PreferenceCache {
    private static final Log log = LogFactory.getLog(PreferenceCache.class);

    private final static int DEFAULT_CACHE_SIZE = 200; 
    
    /**
     * Each instance has its own map, created by its constructor.
     */
    private Map<PrefDataId, PrefData> prefCache; 

    /**
     *  C'tor
     */
    public PreferenceCache() {
        prefCache = new Hashtable<PrefDataId, PrefData> (DEFAULT_CACHE_SIZE);
    }

    /**
     * Inserts the reference into the cache.
     */
    public void insert(PrefData data) {
        // An entry with the same component, key and name replaces the earlier one.
        prefCache.put(data.getPrefDataId(), data);
    }

    /**
     * Finds a preference value.
     */
    public PrefData find(String component, String key, String name) {
        return prefCache.get(new PrefDataId(component, key, name));
    }

    /**
     * Finds all preference whose value must be visible to anyone not just 
     * an administrator i.e. client configuration data.
     */
    public Map<PrefDataId,PrefData> findPublicValues() {
        Map<PrefDataId,PrefData> publicValues = new Hashtable<PrefDataId,PrefData>(20);
        
        // Iteration over a Hashtable view needs the table's own lock to avoid concurrent
        // modification from put or remove.
        synchronized (prefCache) {
            if (prefCache.isEmpty() == false) {
                Iterator<PrefData> prefIt = prefCache.values().iterator();
                while (prefIt.hasNext()) {
                    PrefData pref = prefIt.next();
                    if (pref.getPublicSystemConfiguration()) {
                        publicValues.put(pref.getPrefDataId(), pref);
                    }
                }
            }
        }
        
        return publicValues;
    }

    /**
     * Deletes the preference from the Cache.
     */
    public void delete(String comp, String key, String name) {
        PrefDataId prefId = new PrefDataId(comp, key, name);
        prefCache.remove(prefId);
        log.debug("Preference removed from cache: " + prefId.toString());
    }

    /**
     * Deletes all entries from the cache.
     */
    public void flush() {
        prefCache.clear();
        log.debug("Preference cache was flushed.");
    }

}
