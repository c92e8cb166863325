package com.eldanex.common.cache;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.message.util.JmsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * TEAMS simple in-memory cache that stores objects into categories where each
 * category can select a different key.
 *
 *
 */
public class CacheManager
{
    public static final String CACHE_CLEAR_OBJECT_MESSAGE_TYPE = "Clear cached object by key";
    public static final String CACHE_CLEAR_CATEGORY_MESSAGE_TYPE = "Clear cached object by category";
    public static final String CACHE_CLEAR_OBJECT_ENTRY_MESSAGE_TYPE = "Clear cached object by entry id";
    public static final String CACHE_MESSAGE_CATEGORY = "Cached object category";
    public static final String CACHE_MESSAGE_KEY = "Cached object key";
    public static final String CACHE_MESSAGE_ENTRY = "Cached object entry";

    private static final Log log = LogFactory.getLog(CacheManager.class);

    /**
     * This is an eagerly created singleton; all callers in the JVM share one set of categories.
     */
    private static final CacheManager _instance = new CacheManager();
    
    /**
     * Maps category name to its key-to-object map. The inner maps are plain HashMaps, so they are
     * touched only while readWriteLock is held.
     */
    private HashMap<String, Map<String, Object>> _categories;

    /** Lock used to synchronized the addition or removal of a category. */
    private ReentrantReadWriteLock readWriteLock;

    /**
     * Private constructor.  Use the getInstance() method instead.
     */
    private CacheManager()
    {
        log.debug(">>CacheManager()");
        _categories = new HashMap<String, Map<String, Object>>();
        readWriteLock = new ReentrantReadWriteLock();
    }

    public static CacheManager getInstance()
    {
        return _instance;
    }

    public Object getCachedObject(String categoryName, String key)
    {
        Object cachedObject = null;
        // The read lock lets lookups run in parallel while keeping writers out. An unknown
        // category or key yields null.
        readWriteLock.readLock().lock();
        try
        {
            Map<String, Object> category = _categories.get(categoryName);
            if (category != null)
            {
                cachedObject = category.get(key);
            }
        }
        finally
        {
            readWriteLock.readLock().unlock();
        }
        return cachedObject;
    }

    public void setCachedObject(String categoryName, String key, Object objectToCache)
    {
        // A null category or key is logged and ignored rather than thrown, so the call does
        // nothing.
        if (categoryName == null)
        {
            log.warn("CacheManager: category name cannot be null.");
            return;
        }

        if (key == null)
        {
            log.warn("CacheManager: key cannot be null.");
            return;
        }

        if (log.isDebugEnabled())
        {
            log.debug(
                new StringBuilder("Setting cached object using category \"")
                    .append(categoryName)
                    .append("\" and key \"")
                    .append(key)
                    .append("\"")
            );
        }

        // The write lock must be held before getOrCreateCategory is called, because that method
        // creates a missing category under the write lock. The read lock alone cannot be upgraded
        // to a write lock.
        readWriteLock.writeLock().lock();
        try
        {
            Map<String, Object> category = getOrCreateCategory(categoryName);
            if (category != null)
            {
                // Putting a key that already exists replaces the old object; a null value is
                // stored as given.
                category.put(key, objectToCache);
            }
        }
        finally
        {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * Removes the object found in the given category with the given key.
     * If the object has no more entries in the category after removal it
     * is also removed from the collection of categories.
     *
     * @param categoryName
     * @param key
     */
    public void removeCachedObject(String categoryName, String key)
    {
        if (log.isDebugEnabled())
        {
            log.debug(
                new StringBuilder("Removing cached object \"")
                    .append('\"')
                    .append(" key \"")
                    .append(key)
                    .append("\"")
                    .append(" from category \"")
                    .append(categoryName)
                    .append("\"")
            );
        }
        // Obtain the write lock since this could modify the categories map
        readWriteLock.writeLock().lock();
        // removeCachedCategory takes the write lock again. This works only because
        // ReentrantReadWriteLock lets the holding thread re-enter.
        try
        {
            Map<String, Object> category = _categories.get(categoryName);
            if (category != null)
            {
                category.remove(key);
                // If the category is now completely empty then
                // remove it from the category map.
                if (category.isEmpty())
                {
                    removeCachedCategory(categoryName);
                    log.debug(
                        new StringBuilder("Category \"")
                            .append(categoryName)
                            .append(" is now empty and has been removed")
                    );
                }
            }
        }
        finally
        {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * Remove the cache object found in the given category and given
     * key and the given entry id from within that cache object, if possible.
     *
     * @param categoryName
     * @param key
     * @param entryId
     */
    public void removeCachedEntry(String categoryName, String key, String entryId)
    {
        if (log.isDebugEnabled())
        {
            log.debug(
                new StringBuilder("Removing cached entry \"")
                    .append(entryId)
                    .append("\"")
                    .append(" of object key \"")
                    .append(key)
                    .append(" from category \"")
                    .append(categoryName)
                    .append("\"")
            );
        }
        readWriteLock.writeLock().lock();
        try
        {
            Map<String, Object> category = _categories.get(categoryName);
            if (category != null)
            {
                // Entry-level removal is delegated to the helper, which only understands the
                // domain-values key. For any other key nothing is removed.
                CacheManagerHelper.clearCachedObjectEntry(category, key, entryId);
            }
        }
        finally
        {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * Clears an entire category and the set of objects it contains only.
     * If the category is not found then no work is done.
     *
     * @param categoryName
     */
    public void removeCachedCategory(String categoryName)
    {
        if (log.isDebugEnabled())
        {
            log.debug(
                new StringBuilder("Removing cached category ")
                    .append('\"')
                    .append(categoryName)
                    .append("\"")
            );
        }
        readWriteLock.writeLock().lock();
        try
        {
            // Removing an unknown category does nothing.
            _categories.remove(categoryName);
        }
        finally
        {
            readWriteLock.writeLock().unlock();
        }
    }

    // *****************************************************************
    // Private helper methods
    // *****************************************************************

    /**
     * Returns the cache category whose name is the given category name.  If no category exists for the given
     * category name a new category is created, added to the list of categories and returned.  The caller should
     * always assume the return category is <code>null</code> safe.
     *
     * @param categoryName the category whose category is desired
     * @return the category whose name is the given category name.
     */
    private Map<String, Object> getOrCreateCategory(String categoryName)
    {
        Map<String, Object> category = null;

        readWriteLock.readLock().lock();
        try
        {
            category = _categories.get(categoryName);
            if (category == null)
            {
                if (log.isDebugEnabled())
                {
                    log.debug("Creating new cache category \"" + categoryName + "\"");
                }
                // The lookup and the creation happen under the caller's write lock, so two threads
                // cannot both create the same category.
                category = createCategory(categoryName);
            }
        }
        finally
        {
            readWriteLock.readLock().unlock();
        }

        return category;
    }

    /**
     * Creates an empty category and registers it under the given category name.
     *
     * @param categoryName the name of the category to create
     * @return the newly created cache category.
     */
    private Map<String, Object> createCategory(String categoryName)
    {
        Map<String, Object> category = null;
        readWriteLock.writeLock().lock();
        try
        {
            // Creating a category always installs a new empty map and replaces any map already
            // under that name.
            category = new HashMap<String, Object>();
            _categories.put(categoryName, category);
        }
        finally
        {
            readWriteLock.writeLock().unlock();
        }
        return category;
    }

    // *****************************************************************
    // Broadcast methods
    // *****************************************************************

    /**
     * Broadcasts a combined message to remove the cache object with the given category and key found in the given
     * category.  If the object is found it will be removed before being sent.  If the category
     * has no more entries after the removal of the given object the category will be removed.
     *
     * @param topicName the topic to broadcast the removal to.
     * @param categoryName the category the object to be removed currently exists in.
     * @param key the key of the object to be removed
     * @throws BaseTeamsException
     */
    public void broadcastRemoveCachedObject(String topicName, String categoryName, String key)
        throws BaseTeamsException
    {
        if (log.isDebugEnabled())
        {
            log.debug(
                new StringBuilder("CacheManager broadcasting to remove cached object using category \"")
                    .append(categoryName)
                    .append("\" and key \"")
                    .append(key)
                    .append("\"")
            );
        }

        // The local cache is cleared before the message is sent, so this node is already
        // consistent even if sending throws.
        removeCachedObject(categoryName, key);

        // Capacity 2 with load factor 1.0 holds both entries without a rehash.
        HashMap<String, Object> messageData = new HashMap<String, Object>(2, (float)1.0);

        messageData.put(CACHE_MESSAGE_CATEGORY, categoryName);
        messageData.put(CACHE_MESSAGE_KEY, key);

        ArrayList<Map<String, Object>> msgList = new ArrayList<Map<String, Object>>(1);
        msgList.add(messageData);
        
        // Only the JMS type tells listeners which removal to perform; the map keys must match what
        // CacheManagerBroadcastListener reads.
        JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, topicName, 
        	CACHE_CLEAR_OBJECT_MESSAGE_TYPE, msgList, false);
    }

    /**
     * Broadcast a removal of the cached category sent to the given message topic.
     * Remove happens before broadcast.
     *
     * @param topicName The message topic broadcast the receipient.
     * @param categoryName The cache category to be removed.
     */
    public void broadcastRemoveCachedCategory(String topicName, String categoryName)
            throws BaseTeamsException
    {
        if (log.isDebugEnabled())
        {
            log.debug(
                new StringBuilder("CacheManager broadcasting to remove cached category \"")
                    .append(categoryName)
                    .append("\"")
            );
        }

        removeCachedCategory(categoryName);

        // Capacity 1 with load factor 1.0 fits the single category entry.
        HashMap<String, Object> messageData = new HashMap<String, Object>(1, (float)1.0);

        messageData.put(CACHE_MESSAGE_CATEGORY, categoryName);

        ArrayList<Map<String, Object>> msgList = new ArrayList<Map<String, Object>>(1);
        msgList.add(messageData);

		JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, topicName, 
	        CACHE_CLEAR_CATEGORY_MESSAGE_TYPE, msgList, false);
    }
    
    /**
     * Broadcast a removal of the cached object entry sent to the given message topic.
     * Remove happens before broadcast.
     *
     * @param topicName The message topic broadcast the receipient.
     * @param categoryName The cache category where the object to be processed is found.
     * @param key The name of object.
     * @param entryId Hash key of object entry.
     */
    public void broadcastRemoveCachedEntry(String topicName, String categoryName, String key, String entryId)
        throws BaseTeamsException
    {
        if (log.isDebugEnabled())
        {
            log.debug(
                new StringBuilder("Removing cached entry \"")
                    .append(entryId)
                    .append("\"")
                    .append(" of object key \"")
                    .append(key)
                    .append(" from category \"")
                    .append(categoryName)
                    .append("\"")
            );
        }

        removeCachedEntry(categoryName, key, entryId);

        // With capacity 1 and load factor 1.0, this map resizes once its three entries are added.
        HashMap<String, Object> messageData = new HashMap<String, Object>(1, (float)1.0);

        messageData.put(CACHE_MESSAGE_CATEGORY, categoryName);
        messageData.put(CACHE_MESSAGE_KEY, key);
        messageData.put(CACHE_MESSAGE_ENTRY, entryId);

        ArrayList<Map<String, Object>> msgList = new ArrayList<Map<String, Object>>(1);
        msgList.add(messageData);

        JmsUtil.sendMessages(JmsUtil.CONNECTION_FACTORY_JNDI_NAME, topicName, 
        	CACHE_CLEAR_OBJECT_ENTRY_MESSAGE_TYPE, msgList, false);
    }

    /**
     * Removes all cached categories.
     */
	public void clear() {
        // Everything is cleared locally only; no broadcast is sent.
        readWriteLock.writeLock().lock();
        try
        {
            _categories.clear();
        }
        finally
        {
            readWriteLock.writeLock().unlock();
        }
	}
}
