package com.eldanex.cache;

import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class exposes methods for broadcasting cache-clear messages to 
 * the clients listening on the given JMS Topic. 
 *
 */
public class CacheManagerBroadcastHelper
{
    /**
     * Broadcasts a cache clear, one category at a time, to a single JMS topic fixed at
     * construction.
     */
    private static final Log log = LogFactory.getLog(CacheManagerBroadcastHelper.class);
    private String _topicName = null;
    private String[] _categories = null;
    
    public CacheManagerBroadcastHelper(String topicName, String[] categories)
    throws BaseTeamsException
    {
        // Both arguments are checked here so that clearRemoteCacheCategories never hits a null
        // later.
        if (topicName==null) throw new BaseTeamsException("ComponentMsg65540", "Topic Name may not be null.");
        if (categories==null) throw new BaseTeamsException("ComponentMsg65540", "Categories may not be null.");
        _topicName = topicName;
        // The array is stored by reference, so later changes by the caller affect what gets
        // broadcast.
        _categories = categories;
    }
    
    /**
     * Broadcasts a clearRemoteCacheCategory call to all clients listening on the 
     * topic specified in the object's constructor (named by _topicName) for each 
     * category name (in _categories).
     * @throws BaseTeamsException
     */
    public void clearRemoteCacheCategories()
    throws BaseTeamsException
    {
        CacheManager cacheMgr = CacheManager.getInstance();
        // One broadcast per category, in array order. An empty array sends nothing. If one
        // broadcast throws, the remaining categories are not sent.
        for (int i=0; i<_categories.length; ++i)
        {
            // The guard skips building the message when debug is off.
            if (log.isDebugEnabled()) log.debug("Broadcasting cache-clear to JMS topic "+_topicName+", category "+_categories[i]);
            cacheMgr.broadcastRemoveCachedCategory(_topicName, _categories[i]);                    
        }
    }
}
