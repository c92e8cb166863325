/*
 * Static entry point for login and logout that forwards each call to one SecurityControlImpl,
 * which Loader supplies once when the class loads. Every method is synchronized on the class, so
 * only one login, logout or logoutAll runs at a time across all callers.
 */
package com.privoza.security;

import com.privoza.common.Loader;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

@Deprecated
public class SecurityControl
{
    private static SecurityControlImpl impl_ = (SecurityControlImpl)Loader.loadImplementation(SecurityControl.class);

    public synchronized static TSecCtx login(String login_name, String passwd, String organization) throws 
                                                                                                   TeamsException 
    {
        return impl_.login(login_name, passwd);
    }

    public synchronized static void logout(TSecCtx sec_ctx) 
    {
        impl_.logout(sec_ctx);
    }

    public synchronized static void logoutAll() 
    {
        impl_.logoutAll();
    }
}
