package evsara.common.TPrefJApi;

import java.util.Date;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fixed-size cache of preferences that replaces the least recently used entry when full. Access is
 * synchronized on the vector.
 */
class PreferenceCache
{
	private static final Log log =                                          LogFactory.getLog(PreferenceCache.class);

	private static final int CACHE_SIZE = 100;

    /**
     * Each instance has its own vector, created by its constructor.
     */
    private Vector v_cache;

    private int cacheSize = CACHE_SIZE;

    int num_elements = 0;


    PreferenceCache()
    {
        v_cache = new Vector(cacheSize);
    }


    PreferenceCache(int cacheSize_)
    {
        cacheSize = cacheSize_;
        v_cache = new Vector(cacheSize);
    }


    /**
     * Inserts a new cacheable parameter. When the cache is full, the least
     * recently used entry is replaced.
     * @param data  the preference data
     */
    public void insert(PrefData data)
    {
        Date now = new Date();

        // Starts at now, so only entries accessed strictly before this moment can be chosen; if
        // none are, slot 0 is replaced.
        long least_accessed = now.getTime();
        int last_index = 0;

        synchronized(v_cache)
        {
            // Duplicates are not checked, so inserting the same key twice fills two slots.
            if( num_elements == cacheSize )
            {
                // find the least recently used cache entry, and insert
                // the new one in its place.

                for( int i = 0; i < cacheSize; i++ )
                {
                    PrefCacheData element = (PrefCacheData)v_cache.elementAt(i);
                    long last_accessed = element.getTime();

                    if( last_accessed < least_accessed )
                    {
                        least_accessed = last_accessed;
                        last_index = i;
                    }
                }

                v_cache.setElementAt( new PrefCacheData(data), last_index );
            }
            else
            {
                // The cache is not full, so add the new element at the end.
                num_elements++;
                v_cache.addElement( new PrefCacheData(data) );
            }
        }
    }


    /**
     * Finds a specified cached parameter.
     * @param Component component
     * @param Key	key
     * @param ValueName	valueName
     * @return resource the preference data
     */
    public PrefData find(String Component,
                         String Key,
                         String ValueName)
    {
        PrefData resource = null;

        synchronized( v_cache )
        {
            if( !v_cache.isEmpty() )
            {
                // Stops at the first match; the loop condition also ends it once resource is set.
                for( int i = 0; i < num_elements && resource == null; i++ )
                {
                    PrefCacheData current = (PrefCacheData)v_cache.elementAt(i);

                    if( current.equals( Component, Key, ValueName ) )
                    {
                        resource = current.getData();
                        // update the access time for this element
                        current.refresh();
                        v_cache.setElementAt( current, i );
                    }
                }
            }
        }
        return( resource );
    }


    /**
     * Removes the cached entry for the given component, key and value name.
     * @param comp
     * @param key
     * @param valName
     */
    public void delete( String comp, String key, String valName ) {
        synchronized( v_cache ) {
        	if( !v_cache.isEmpty() )
            {
        		// Removing shifts the later entries down one slot, so only the first match is
        		// deleted.
        		for( int i = 0; i < num_elements; i++ )
        		{
        			PrefCacheData current = (PrefCacheData)v_cache.elementAt(i);
        			if( current.equals( comp, key, valName ) )
        			{
        				log.debug("Deleting from cache - [" + 
                                comp + "," + key+ "," + valName + "]" );
        				v_cache.removeElementAt(i);
        				num_elements--;
        				break;
        			}
                }
            }
        }
    }


    public void flush()
    {
        synchronized( v_cache )
        {
            v_cache.removeAllElements();
            // Keeps room for a full cache after the entries are cleared.
            v_cache.ensureCapacity( cacheSize );
            num_elements = 0;
        }
    }
} // end of class PreferenceCache
