package com.privoza.common.eng;

import com.privoza.common.ObjectImpl;

import java.io.Serializable;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.engine.ConnectionMgr;
import evsara.common.engine.ConnectionObj;
import evsara.common.engine.TeamsEngine;

/**
 * Eng Object base class to be used by all enterprise objects that are allowed
 * ot create and release connections to teams engine.
 *
 */
public abstract class EngObjectImpl extends ObjectImpl implements Serializable {

    /**
     * Gets a TeamsEngine object via the ConnectionsMgr. Caller must assure
     * that the session that is being passed in is NOT a transient session.
     *
     * @param engine_name the name of the engine object to be got from the pool.
     * Must not be null.
     * @return the engine of the connection returned from ConnectionMgr.getConnection()
     * @see ConnectionMgr
     */
    protected TeamsEngine getEngine(String engine_name) throws TeamsException {
        // Uses the security context already held by this object.
        return getEngine(engine_name, getTSecCtx());
    }

    /**
     * Gets a TeamsEngine object via the ConnectionsMgr. Caller must assure
     * that the session that is being passed in is NOT a transient session.
     *
     * @param engine_name the name of the engine object to be got from the pool.
     * Must not be null.
     * @param sec_ctx a TSecCtx object representing the caller's session.
     * @return the engine of the connection returned from ConnectionMgr.getConnection()
     * @see ConnectionMgr
     */
    protected TeamsEngine getEngine(String engine_name, TSecCtx sec_ctx) throws TeamsException {
        // Both arguments are checked before any state changes, so a rejected call leaves the
        // stored context as it was.
        if (sec_ctx == null) {
            throw new TeamsException(5,
                    "ComponentMsg393218",
                    "Security context cannot be null.");
        }

        if (engine_name == null) {
            throw new TeamsException(5,
                    "ComponentMsg393218",
                    "Engine name cannot be null.");
        }
        // The context is stored so releaseEngine can later return the connection under this
        // session id.
        setTSecCtx(sec_ctx);

        ConnectionMgr mgr = ConnectionMgr.getInstance();
        ConnectionObj connObj = mgr.getConnection(engine_name, sec_ctx);

        return connObj.getEngine();
    }

    /**
     * Releases TeamsEngine object back to the pool.
     *
     * @param engine a TeamsEngine object that is being released back to
     * pool.
     */
    protected void releaseEngine(TeamsEngine engine) {
        // Must follow a getEngine call on this object, since the session id comes from the context
        // stored there.
        ConnectionMgr.getInstance().releaseConnection(engine,
                getTSecCtx().getSessionId());
    }
}
