package com.eldanex.security;

import com.eldanex.role.RoleIdentifier;
import com.eldanex.user.UserIdentifier;

import evsara.admin.security.TSecCtx;

import java.io.Serializable;

/**
 * The session of a logged-in user, as passed to every service call. It wraps the legacy
 * security context that the server handed out at login.
 */
public class SecuritySession implements Serializable
{
	/**
	 * Every getter reads through this context. With a null context they throw
	 * NullPointerException, while toString gives "null".
	 */
	private TSecCtx _secCtx;

	public SecuritySession(TSecCtx secCtx)
	{
		_secCtx = secCtx;
	}

	public TSecCtx getTSecCtx()
	{
		return _secCtx;
	}

	/**
	 * The session id of the wrapped context.
	 */
	public int getId()
	{
		return _secCtx.getSessionId();
	}

	public String getLoginName()
	{
		return _secCtx.getLoginName();
	}

	public UserIdentifier getUserId()
	{
		// A new identifier on every call; compare with equals, not ==.
		return new UserIdentifier(_secCtx.getUserId());
	}

	public String getUserFullName()
	{
		return _secCtx.getUserFullName();
	}

	public String getMessageDigest()
	{
		return _secCtx.getMessageDigest();
	}

	public RoleIdentifier getUserRoleId()
	{
		return new RoleIdentifier(Long.valueOf(_secCtx.getRoleId()));
	}

	public boolean isSystemAdministrator()
	{
		return _secCtx.isSystemAdministrator();
	}

	@Override
	public String toString()
	{
		return String.valueOf(_secCtx);
	}
}
