/*
 * Implements login and logout against AuthenticationServices, turning an authenticated session
 * into a TSecCtx and tracking the session ids of the contexts it has issued. Login adds an id to
 * the shared table, and logout removes that id before ending the remote session.
 */
package com.privoza.security.eng;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.session.services.AuthenticationServices;
import com.privoza.common.eng.EngObjectImpl;
import com.privoza.security.SecurityControlImpl;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

public class EngSecurityControlImpl extends EngObjectImpl implements SecurityControlImpl
{
    private static final Log log = LogFactory.getLog(EngSecurityControlImpl.class);

    /**
     * Keyed and valued by the same boxed session id; Hashtable methods are synchronized, so
     * concurrent logins and logouts can share it.
     */
    private Hashtable _clnts = new Hashtable();

    public TSecCtx login(String login_name, String passwd) throws TeamsException
    {
        SecuritySession securitySession = null;
        TSecCtx tSecCtx = null;

        try
        {
            securitySession = AuthenticationServices.getInstance().login(login_name, passwd);
            tSecCtx = securitySession.getTSecCtx();
        }
        catch(BaseTeamsException teamsEx)
        {
            // Wraps the library exception so callers only see TeamsException; no session id is
            // recorded when login fails.
            throw new TeamsException(teamsEx);
        }

        Integer seshId = new Integer(tSecCtx.getSessionId());

        // Remember the session id of each logged-in client
        _clnts.put(seshId, seshId);

        return tSecCtx;
    }

    public void logout(TSecCtx sec_ctx)
    {
        if(sec_ctx == null)
        {
            log.warn("Security context may not be null");
            return;
        }

        // The entry is removed before the remote logout, so it is gone even if that call then
        // fails.
        _clnts.remove(new Integer(sec_ctx.getSessionId()));

        try
        {
            AuthenticationServices.getInstance().logout(new SecuritySession(sec_ctx));
        }
        catch(BaseTeamsException ex)
        {
            // A failed remote logout is only logged and is never rethrown to the caller.
            log.warn("Logout failed: " + ex.getMessage(), ex);
        }

    }

    public void logoutAll() throws UnsupportedOperationException
    {
        throw new UnsupportedOperationException("Method no longer supported");
    }
}
