package com.eldanex.common.cache;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.DomainValue;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the knowledge needed to remove single entries from structured cached objects.
 */
public class CacheManagerHelper
{
    private static final Log log = LogFactory.getLog(CacheManagerHelper.class);

    /* The key used to find the cached domain values map entry in the cache category */
    public static final String DOMAIN_VALUES_CACHE_KEY = com.eldanex.cache.CacheConstants.DOMAIN_VALUES_CACHE_KEY;

    /* The context path of the action to call to refresh the caches on the receipient web application */
    public static final String REFRESH_CACHE_ACTION_WEB_CONTEXT = "teams/Admin.do?action=refreshCaches";

    /* Action message data key - The base url of the web application to call to refresh the caches */
    public static final String WEB_APPS_BASE_URL = "WEB_APPS_BASE_URL";

    public static void clearCachedObjectEntry(Map<String, Object> category, String key, String entryId)
    {
        log.trace(">> clearCachedObjectEntry");
        // Only the domain-values map supports entry removal. For other keys this method does
        // nothing, and a null key throws NullPointerException.
        if (key.equals(DOMAIN_VALUES_CACHE_KEY))
        {
            // The cast is unchecked: the object stored under this key must be a Map keyed by
            // TeamsIdentifier, otherwise ClassCastException is thrown.
            Map<TeamsIdentifier, Map<Object, DomainValue>> domainValues = 
                (Map<TeamsIdentifier, Map<Object, DomainValue>>)category.get(key);
            if (domainValues != null)
            {
                // The entry id is wrapped in a TeamsIdentifier, so removal relies on that type's
                // equals and hashCode.
                domainValues.remove(new TeamsIdentifier(entryId));
            }
        }
        log.trace("<< clearCachedObjectEntry");
    }
}
