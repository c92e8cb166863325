package com.privoza.transformer;

/**
 * The interface to the OO Servlet' Transformer utility.
 * 
 *
 * @deprecated OO Transformers are no longer supported
 */
@Deprecated
public class AssetTransformer extends Transformer
{
	/**
	 * Wraps an implementation that the static finders in Transformer returned.
	 */
	public AssetTransformer(TransformerImpl impl)
	{
		_impl = impl;
	}

} // /AssetTransformer
