package com.privoza.transformer;

import com.privoza.common.Loader;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * The interface to the OO Servlet' Transformer utility.
 * 
 *
 * @deprecated OO Transformers are no longer supported
 */
@Deprecated
public class Transformer
{
	/**
	 * A single implementation shared by all the static finders. It is created on first use by
	 * static_instance.
	 */
	private static TransformerImpl _staticImpl = null;

	protected TransformerImpl _impl = null;

	private Transformer(TransformerImpl impl)
	{
		_impl = impl;
	}

	/**
	 * Subclasses set _impl themselves, so each wrapper delegates to its own implementation.
	 */
	protected Transformer()
	{}

	public String getName()
	{
		return _impl.getName();
	}


	/**
	 * Synchronized on the class so that the lazy load in static_instance happens only once.
	 * Returns null when no transformer has the given name.
	 */
	public synchronized static AssetTransformer findAssetTransformer(String name, TSecCtx secCtx)
		throws TeamsException
	{
		static_instance();
		TransformerImpl impl = _staticImpl.findAssetTransformer(name, secCtx);
		if (impl != null)
		{
			return new AssetTransformer(impl);
		}
		else
		{
			return null;
		}				
	}
	
	/**
	 * Returns null, not an empty array, when the implementation returns null. Otherwise it wraps
	 * each entry in order.
	 */
	public synchronized static AssetTransformer[] retrieveAssetTransformers(String content_type, TSecCtx secCtx)
		throws TeamsException
	{
		static_instance();
		TransformerImpl[] impls = _staticImpl.retrieveAssetTransformers(content_type, secCtx);
		if (impls != null)
		{
			int i;
			int size = impls.length;
			AssetTransformer[] trans = new AssetTransformer[size];
			for(i=0;i<size;i++)
			{
				trans[i] = new AssetTransformer(impls[i]);
			}
			return trans;
		}
		else
		{
			return null;
		}
	}
	
	public synchronized static PostProcessTransformer findPostProcessTransformer(String name, TSecCtx secCtx)
		throws TeamsException
	{
		static_instance();
		TransformerImpl impl = _staticImpl.findPostProcessTransformer(name, secCtx);
		if (impl != null)
		{
			return new PostProcessTransformer(impl);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Same as retrieveAssetTransformers with no content-type filter, and it also returns null when
	 * the implementation does.
	 */
	public synchronized static PostProcessTransformer[] retrievePostProcessTransformers(TSecCtx secCtx)
		throws TeamsException
	{
		static_instance();
		TransformerImpl[] impls = _staticImpl.retrievePostProcessTransformers(secCtx);
		if (impls != null)
		{
			int i;
			int size = impls.length;
			PostProcessTransformer[] trans = new PostProcessTransformer[size];
			for(i=0;i<size;i++)
			{
				trans[i] = new PostProcessTransformer(impls[i]);
			}
			return trans;
		}
		else
		{
			return null;
		}
	}
	
	/** This is a String that contains the system arguments */
	public String getSystemArgs()
	{
		return _impl.getSystemArgs();
	}
	
	/** Set the command line arguments that the user wishes to be passed to the system. */
	public void setUserArgs(String[] args)
	{
		_impl.setUserArgs(args);
	}
	
	/** 
	 * Returns the user arguments held by the implementation.
	 */
	public String[] getUserArgs()
	{
		return _impl.getUserArgs();
	}
	
	/**
	 * Get the implementation.
	 */
	public TransformerImpl getImpl()
	{
		return _impl;
	}
	
	// lazily loads the shared implementation used by the static finders
	private static void static_instance()
	{
		if (_staticImpl == null)
		{
			_staticImpl = (TransformerImpl)Loader.loadImplementation(Transformer.class);
		}
	}

} // /Transformer
