/*
 * Contract that the SecurityControl facade delegates to for creating and ending security contexts.
 */
package com.privoza.security;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

public interface SecurityControlImpl
{
    public TSecCtx login(String login_name, String passwd) throws TeamsException;

    public void logout(TSecCtx sec_ctx);

    public void logoutAll();
}
