package com.eldanex.container;

import com.eldanex.asset.AssetIdentifier;

import java.io.Serializable;

/**
 * Identifies the root of a container tree. The public and private trees each have one tree
 * string; the orphans flag tells the tree's container root from its orphan root, so two root
 * identifiers are equal only when both the id and the flag match.
 */
public class RootIdentifier
	extends AssetIdentifier
	implements Serializable
{
	/**
	 * False with the no-argument constructor, so such an identifier names a container root.
	 */
	private boolean orphans;

	public RootIdentifier()
	{
		super();
	}

	public RootIdentifier(String id, boolean orphans)
	{
		super(id);
		this.orphans = orphans;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!super.equals(o))
			return false;
		// Against a plain AssetIdentifier with the same id, the flag is not compared.
		return !(o instanceof RootIdentifier) || ((RootIdentifier)o).orphans == orphans;
	}
}
