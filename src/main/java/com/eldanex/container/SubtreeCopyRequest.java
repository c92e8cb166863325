package com.eldanex.container;

import java.io.Serializable;

/**
 * The options for copying a container subtree, as the container service takes them: the asset
 * copy options.
 */
public class SubtreeCopyRequest extends AssetCopyRequest implements Serializable
{
	/**
	 * Adds no fields; every option comes from AssetCopyRequest.
	 */
	public SubtreeCopyRequest()
	{
	}
}
