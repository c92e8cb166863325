package com.eldanex.container;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * Names the container tree a link matrix entry belongs to, and whether the entry is detached
 * from it.
 */
public class TreeDescriptor implements Serializable
{
	private TeamsIdentifier treeId;
	/**
	 * False until set, so a new descriptor is attached. treeId starts null.
	 */
	private boolean detached;

	public TreeDescriptor()
	{
	}

	public TeamsIdentifier getTreeId()
	{
		return treeId;
	}

	public void setTreeId(TeamsIdentifier treeId)
	{
		this.treeId = treeId;
	}

	public boolean isDetached()
	{
		return detached;
	}

	public void setDetached(boolean detached)
	{
		this.detached = detached;
	}
}
