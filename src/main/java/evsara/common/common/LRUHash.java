package evsara.common.common;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * Hashtable that removes the least recently used key
 * once more than maxSize entries are stored.
 */
public class LRUHash extends Hashtable
{
    private static final Log log = LogFactory.getLog(LRUHash.class);

    public static final String m_className = "LRUHash";
    
    private Vector m_lruKeyList = new Vector();
    private int m_maxSize = 0;
    
    public LRUHash(int maxSize)
    {
        // Capacity one over the limit because put adds the new entry before evicting.
        super(maxSize + 1); // room for one entry over the limit before eviction
        m_maxSize = maxSize;
    }

    public synchronized Object put(Object key, Object value)
    {
        log(9, "put", "Adding key " + key);
        Object prevValue = super.put(key, value);
        keyAccessed(key); // add key to end of queue
        
        // Evicts exactly one entry, so size never exceeds maxSize after put returns.
        if(size() > m_maxSize)
        {
            // Max size exceeded.  Remove oldest item.
            Object oldestKey = m_lruKeyList.elementAt(0);
            log(9, "put", "Max size exceeded, removing key " + oldestKey);
            // Hashtable.remove is not overridden, so entries removed by other callers stay in the
            // key list and are evicted later as stale keys.
            remove(oldestKey);
            m_lruKeyList.removeElementAt(0);
        }
        
        return prevValue;
    }
    
    // remove and then readd the entry to the end of the vector so keys
    // at the beginning are least-recently-used
    private void keyAccessed(Object key)
    {
        log(9, "keyAccessed", key.toString());
        // Linear scan of the key list, so each put or hit costs O(size).
        m_lruKeyList.removeElement(key);
        m_lruKeyList.addElement(key);
    }
    
    public synchronized Object get(Object key)
    {
        log(9, "get", "accessing key: " + key);
        // only stored keys are tracked in the LRU list
        if (containsKey(key))
            keyAccessed(key);
        
        return super.get(key);
    }
    
    private static void log(int level, String methodName, String msg)
    {
        log.debug(m_className + "::" + methodName + ": " + msg);
    }
}
