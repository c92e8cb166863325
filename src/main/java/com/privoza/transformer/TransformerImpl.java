package com.privoza.transformer;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * The Implementation Object that implements the behaviour of
 * the TransformerImpl.
 * 
 *
 */
public interface TransformerImpl
{

	/**
	 * Implemented both by the shared finder instance and by each transformer it returns. The find
	 * methods return null when nothing matches.
	 */
	public String getName();
	
	public TransformerImpl findAssetTransformer(String name, TSecCtx secCtx)
		throws TeamsException;
	
	/**
	 * May return null, and callers pass null through unchanged.
	 */
	public TransformerImpl[] retrieveAssetTransformers(String content_type, TSecCtx secCtx)
		throws TeamsException;
	
	public TransformerImpl findPostProcessTransformer(String name, TSecCtx secCtx)
		throws TeamsException;
	
	public TransformerImpl[] retrievePostProcessTransformers(TSecCtx secCtx)
		throws TeamsException;
	
	/** This is a String that contains the system arguments */
	public String getSystemArgs();
	
	/** Set the command line arguments that the user wishes to be passed to the system. */
	public void setUserArgs(String[] args);
	
	/** 
	 * Returns the user arguments.
	 */
	public String[] getUserArgs();

} // /TransformerImpl
