package com.privoza.transformer;

/**
 * The interface to the OO Servlet' Transformer utility.
 * 
 *
 * @deprecated OO PostProcessTransformers are no longer supported
 */
@Deprecated
public class PostProcessTransformer extends Transformer
{
	/**
	 * Wraps an implementation that findPostProcessTransformer or retrievePostProcessTransformers
	 * returned.
	 */
	public PostProcessTransformer(TransformerImpl impl)
	{
		_impl = impl;
	}

} // /PostProcessTransformer
