/*
 * Describes one node of a hierarchical facet: its path, how many assets it has in that branch, and
 * whether it is a leaf.
 */
package com.eldanex.search.facet;

import java.io.Serializable;

@SuppressWarnings("serial")
public class FacetCascadingValue implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	private HierarchicalFacetValuePath _path = null;
	/**
	 * Zero when the no-argument constructor is used.
	 */
	private long _assetCount = 0;
	/**
	 * Stays false unless the three-argument constructor or setLeafNode sets it.
	 */
	private boolean _leafNode = false;

	///////////////////////////////
	// Constructors
	///////////////////////////////

	public FacetCascadingValue () { }

	/**
	 * For when the leaf flag is not known; isLeafNode then returns false.
	 */
	public FacetCascadingValue (HierarchicalFacetValuePath path, long assetCount)
	{
		_path = path;
		_assetCount = assetCount;
	}

	public FacetCascadingValue (HierarchicalFacetValuePath path, long assetCount, boolean leafNode)
	{
		_path = path;
		_assetCount = assetCount;
		_leafNode = leafNode;
	}

	///////////////////////////////
	// Property Accessors
	///////////////////////////////

	public HierarchicalFacetValuePath getPath()
	{
		return _path;
	}

	public void setPath(HierarchicalFacetValuePath path)
	{
		_path = path;
	}

	/**
	* This is the number of assets containing this value in this branch.
	*/
	public long getAssetCount()
	{
		return _assetCount;
	}

	public void setAssetCount(long assetCount)
	{
		_assetCount = assetCount;
	}

	public boolean isLeafNode()
	{
		return _leafNode;
	}

	public void setLeafNode(boolean leafNode)
	{
		_leafNode = leafNode;
	}
}
