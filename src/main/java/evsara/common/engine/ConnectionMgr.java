package evsara.common.engine;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsRuntimeException;

/**
 * ConnectionMgr.  This class hands out engine connections within the TEAMS system.
 *
 */
public class ConnectionMgr
{
  private final static Log log = LogFactory.getLog(ConnectionMgr.class);

  /** 
   * Singleton instance of this manager
   */
  private static final ConnectionMgr _instance = new ConnectionMgr();
  /**
   * Engine classes are cached by class name after the first lookup, so each name is resolved by
   * Class.forName once; later calls reuse the cached Class.
   */
  private static Map<String, Class> _engineClassMap = new HashMap<String, Class>();
  
  /**
   * constructor, prevents external instantiation.  
   */
  private ConnectionMgr()
  { 
    internalInit(); 
  }


  /**
   * Get singleton instance of this manager.
   */
  public static final ConnectionMgr getInstance()
  {
    return _instance;
  }

  /**
   * Perform any custom initialization for this object
   */
  private void internalInit()
  {
    // nothing
  }
  
  /**
   * Every call builds a new engine instance with the given security context; nothing is pooled or
   * reused. Any load, cast or instantiation failure is rethrown as TeamsRuntimeException with the
   * original cause attached.
   */
  public static ConnectionObj getConnection(String engineName, TSecCtx secCtx)
  {
    //Returns a ConnectionObj wrapping a new instance
    //of the requested engine class.
    ConnectionObj connObj = null;
    try {
      // Check to see if we have loaded the engine class yet.
      // If not, load it and cache it.
      Class engClass;
      synchronized (_engineClassMap) {
        engClass = (Class)_engineClassMap.get(engineName);
        if (engClass == null) {
          engClass = Class.forName(engineName);
          _engineClassMap.put(engineName, engClass);
        }
      }

      // Create a new object
      TeamsEngine eng = (TeamsEngine)engClass.newInstance();
      eng.setSecurityContext(secCtx);
      connObj = new ConnectionObj(eng, engineName);
    }
    catch (Exception cnfe)
    {
      TeamsRuntimeException tre = new TeamsRuntimeException("Unable to build instance of engine class "+engineName);
      tre.initCause(cnfe);
      throw tre;
    }
    
    return connObj;
    }

  /**
   * Connections are not pooled, so releasing keeps no state and does nothing.
   */
  public void releaseConnection(ConnectionObj connObj, int sessionId)
  {
    // nothing to release
  }
  
  public void releaseConnection(TeamsEngine engine, int sessionId)
  {
    // nothing to release
  }

  public void registerClient(int sessionId)
  {
    log.info("ConnectionMgr:registerClient() called but no longer necessary");
  }

  public void closeSession(int sessionId)
  {
    // nothing
  }
  
  public void releaseAll()
  {
    // nothing
  } 

}
