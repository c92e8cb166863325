package com.privoza.common;

import java.io.Serializable;

import evsara.admin.security.TSecCtx;

/**
 *
 * ObjectImpl is the root of all implementation classes.
 * It is used to decouple the implementations from the interface
 */
public abstract class
	ObjectImpl
	implements Serializable
{
	/**
	 * The security context starts as null and stays null until setTSecCtx is called.
	 */
	private TSecCtx sec_ctx_ = null;

	public TSecCtx
	getTSecCtx()
	{
		return sec_ctx_;
	}


	public void
	setTSecCtx(TSecCtx sec_ctx)
	{
		// The reference is stored as given. Passing null clears it.
		sec_ctx_ = sec_ctx;
	}
}
