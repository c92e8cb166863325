package evsara.common.common;

import evsara.admin.security.TSecCtx;

/**
 * Plug this interface into class that you do not want instantiated directly.
 * The engine should be used from DataHandle or Manager.
 *
 */
public interface TeamsEngine
{
   /**
    * Whenever this class is instantiated by a DataHandle
    * or Manager, this method needs to get called so the
    * engine itself can setup an open connection.
    *
    * @exception TeamsException
    */
   public abstract void initEngine()
      throws TeamsException;


   /**
    * This finds an open connection.
    */
   public abstract void openConn();


   /**
    * This closes a connection whenever it's no longer needed.
    * It will start the cleanup of the engine in the engine pool,
    * therefore makes room for another engine to be able to acquire
    * this respective engine.
    */
   public abstract void closeConn();


   /**
    * Applications need to "reserve" their own security context.  The app.
    * shouldn't have to worry about instantiating their own instance.  That
    * don't know what happens in the engine pool, nor have access.  That's
    * what Managers are for, e.g.  Clients might use Managers.
    *
    * The engine pool maintains its own instance of a security context.
    */
   public abstract void setSecurityContext( TSecCtx securityContext );


   /**
    * Each engine is assigned a session number, so it can be used later for
    * retrieving the clients information, e.g. object(client) instance id.
    */
   public abstract int getSessionId();


   /**
    * Cleanup this engine from any connection and temporary objects. This
    * is to make room for the engine to be put back in the available engine
    * pool.
    *
    * This method usually closes all db connections and sets them to null.
    * It can also set other internal variables to null, for prevent any
    * memory leaks.
    *
    */
   public abstract void cleanupOnRelease();

}
