package com.eldanex.cache;

import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TeamsException;

/**
 * Provides static helper utility methods to broadcast "clear cache" 
 * messages to clients.
 *
 */
public class ClearCacheHelper
{
    /**
     * Static helpers that clear caches, by JMS broadcast or directly in this JVM.
     */
    private static final Log log = LogFactory.getLog(ClearCacheHelper.class);
    
    /**
     * Broadcasts a "clear remote caches" message for the server cache categories 
     * on the server cache topic (via the CacheManager and JMS).
     * @throws BaseTeamsException
     */
    public static void clearRemoteAppServerCaches() 
    throws BaseTeamsException
    {
        // Search and metadata caches.
        String serverTopic = CacheConstants.CACHE_TOPIC_SERVER; 
        // Every block sends on CACHE_TOPIC_SERVER. If one broadcast fails, the exception stops
        // every later category from being cleared.
        CacheManagerBroadcastHelper helper = new CacheManagerBroadcastHelper(
                serverTopic, 
                new String[]{CacheConstants.CACHE_CATEGORY_SEARCH, CacheConstants.CACHE_CATEGORY_METADATA_INFO});
        helper.clearRemoteCacheCategories();
        
        // This is the transformer caches for the server.
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_SERVER, 
                new String[]{CacheConstants.CACHE_CATEGORY_TRANSFORMER_INFO});
        // Each category gets its own helper, so each one is sent as a separate broadcast.
        helper.clearRemoteCacheCategories();
        
        // This is the content caches for the server.
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_SERVER, 
                new String[]{CacheConstants.CACHE_CATEGORY_CONTENT_INFO});
        helper.clearRemoteCacheCategories();
        
        // This is the link caches for the server.
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_SERVER, 
                new String[]{CacheConstants.CACHE_CATEGORY_LINK_INFO});
        helper.clearRemoteCacheCategories();
        
        // This is the event info caches for the server.
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_SERVER, 
                new String[]{CacheConstants.CACHE_CATEGORY_EVENT_INFO});
        helper.clearRemoteCacheCategories();
        
        // This is the security info caches for the server.
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_SERVER, 
                new String[]{CacheConstants.CACHE_CATEGORY_SECURITY_INFO});
        helper.clearRemoteCacheCategories();
       
        // This is the preference info caches for the server.
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_SERVER, 
                new String[]{CacheConstants.CACHE_CATEGORY_PREFERENCES});
        helper.clearRemoteCacheCategories();
        
        // The broadcasts run top to bottom. A failure here leaves job and task caches uncleared on
        // other servers.
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_SERVER, 
                new String[]{CacheConstants.CACHE_CATEGORY_EXPORT_TEMPLATES});
        helper.clearRemoteCacheCategories();
        
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_SERVER, 
                new String[]{CacheConstants.CACHE_CATEGORY_PROCESS_RULES});
        helper.clearRemoteCacheCategories();
        
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_SERVER,
                new String[]{CacheConstants.CACHE_CATEGORY_DOMAIN_VALUES});
        helper.clearRemoteCacheCategories();
        
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_SERVER,
                new String[]{CacheConstants.CACHE_CATEGORY_OTDS_USER_PARTITIONS});
        helper.clearRemoteCacheCategories();
        
        // Used for Vantage spec caches.
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_SERVER,
                new String[]{CacheConstants.CACHE_CATEGORY_VANTAGE_TRANSCODE});
        helper.clearRemoteCacheCategories();
        
        // Job and task caches.
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_SERVER, 
                new String[]{CacheConstants.CACHE_CATEGORY_JOB_INFO});
        helper.clearRemoteCacheCategories();
        
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_SERVER, 
                new String[]{CacheConstants.CACHE_CATEGORY_TASK_INFO});
        helper.clearRemoteCacheCategories();
        
        // Logged only after every broadcast has succeeded.
        log.debug("clearRemoteAppServerCaches");
    }
    
    /**
     * Broadcasts a "clear remote client caches" message to all remote caches listening on 
     * the client cache topic (via the CacheManager and JMS).
     * @throws BaseTeamsException
     */
    public static void clearRemoteClientCaches()
    throws BaseTeamsException
    {
        // Sends to the client topic, not the server topic, so server caches are not affected here.
        CacheManagerBroadcastHelper helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_CLIENTS, 
                new String[]{CacheConstants.CACHE_CATEGORY_SEARCH, CacheConstants.CACHE_CATEGORY_METADATA_INFO});
        helper.clearRemoteCacheCategories();
        
        // Clearing all of the security-related caches.
        helper = new CacheManagerBroadcastHelper(
                CacheConstants.CACHE_TOPIC_CLIENTS, 
                new String[]{
                        CacheConstants.CACHE_CATEGORY_SECURITY_POLICY_ADMINISTRATOR,
                        CacheConstants.CACHE_CATEGORY_ROLE,
                        CacheConstants.CACHE_CATEGORY_USER_GROUP_ADMINISTRATOR});
        // The three security categories go out in the order listed.
        helper.clearRemoteCacheCategories();
        
        log.debug("clearRemoteClientCaches()");
    }
    
    /**
     * Broadcasts a "clear remote teams client legacy caches" message on 
     * the client cache topic.
     * @throws BaseTeamsException
     */
    public static void clearRemoteTeamsClientLegacyCaches()
    throws TeamsException, BaseTeamsException
    {
        // Sends the legacy clear through its own cleaner class, not CacheManagerBroadcastHelper.
        TeamsClientLegacyCacheCleaner helper = new TeamsClientLegacyCacheCleaner(CacheConstants.CACHE_TOPIC_CLIENTS);
        helper.broadcastClearRemoteLegacyCaches();
        
        log.debug("clearRemoteTeamsClientLegacyCaches");
    }
    
    /**
     * Removes the domain and domain value entries from the local 
     * METADATA_INFO cache.
     */
    public static void clearServerMetadataCache()
    throws BaseTeamsException
    {
        // Removes the two entries from this JVM's cache only. Nothing is broadcast, and the rest
        // of METADATA_INFO is kept.
        CacheManager.getInstance().removeCachedObject(CacheConstants.CACHE_CATEGORY_METADATA_INFO, CacheConstants.DOMAINS_CACHE_KEY);
        CacheManager.getInstance().removeCachedObject(CacheConstants.CACHE_CATEGORY_METADATA_INFO, CacheConstants.DOMAIN_VALUES_CACHE_KEY);
        log.debug("clearServerMetadataCache");
    }
    
    /**
     * Removes the metadata entity map entries from the local METADATA_INFO 
     * cache.  This ONLY clears the local JVM cache, so no JMS messages are 
     * broadcast.
     */
    public static void clearLocalCache()
    throws BaseTeamsException
    {
        // The six removals are independent. If one throws, the rest stay cached.
        CacheManager.getInstance().removeCachedObject(CacheConstants.CACHE_CATEGORY_METADATA_INFO, 
                CacheConstants.MODEL_MAP_KEY);
        CacheManager.getInstance().removeCachedObject(CacheConstants.CACHE_CATEGORY_METADATA_INFO, 
                CacheConstants.FIELD_MAP_KEY);
        CacheManager.getInstance().removeCachedObject(CacheConstants.CACHE_CATEGORY_METADATA_INFO, 
                CacheConstants.CATEGORY_MAP_KEY);
        CacheManager.getInstance().removeCachedObject(CacheConstants.CACHE_CATEGORY_METADATA_INFO, 
                CacheConstants.TABLE_MAP_KEY);
        CacheManager.getInstance().removeCachedObject(CacheConstants.CACHE_CATEGORY_METADATA_INFO, 
                CacheConstants.RESTRICTED_FIELD_MAP_KEY);
        CacheManager.getInstance().removeCachedObject(CacheConstants.CACHE_CATEGORY_METADATA_INFO, 
                CacheConstants.RESTRICTED_KEYWORD_FIELD_MAP_KEY);
        // Logged only after all six entries have been removed.
        log.debug("clearLocalCache");
    }
}
