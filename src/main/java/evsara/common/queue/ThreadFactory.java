/*
 * Keeps a growing pool of WorkerThread objects, capped at POOL_SIZE (50 by default), and hands out
 * a free one to the caller.
 */
package evsara.common.queue;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ThreadFactory.
 *
 */
public class ThreadFactory
{
  private final static Log log = LogFactory.getLog(ThreadFactory.class);
    private static ThreadFactory _instance = null;
    private int POOL_SIZE = 50;
    private Vector _threads = new Vector();

    /**
     * Replaces the shared instance, so building one with a custom size before the first instance()
     * call sets the cap every later caller uses.
     */
    public ThreadFactory(int pool_size){
      POOL_SIZE = pool_size;
      _instance = this;
    }

    private ThreadFactory(){
    }

    public static ThreadFactory instance(){
    	if (_instance == null){
    	   _instance = new ThreadFactory();
    	}
    	return _instance;
    }

    /**
     * Scans the existing workers in order and takes the first whose acquire succeeds. If none is
     * free, it creates, acquires and stores a new worker while the pool is under its cap.
     * Otherwise it returns null so the caller retries, as with all 50 busy under the default cap.
     */
    public synchronized WorkerThread getThread(){
        WorkerThread retVal= null;

        boolean available = false;
    	int size = _threads.size();
    	for (int i = 0; i < size; ++i){
    		retVal = (WorkerThread)_threads.elementAt(i);
    		if (retVal.acquire()){
    			available = true;
    			break;
    		}
    	}

    	if (available == false){
		    if (size < POOL_SIZE){
              retVal = new WorkerThread();
              retVal.acquire();
              _threads.addElement(retVal);
              log.debug("Worker thread created (" + _threads.size() + "::" + retVal.getName() + ")");
    		}
    		else{
    			retVal = null;
    		}
    	}

        return retVal;

    }

}
