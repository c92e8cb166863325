/*
 * Holds counts of a container's children as longs: assets, containers and a total, each starting
 * at 0.
 */
package com.eldanex.container;

import java.io.Serializable;

public class ContainerChildCounts implements Serializable
{
	private long assetCount=0;
	private long containerCount=0;
	private long totalChildCount=0;
	public ContainerChildCounts()
	{
	}
	/**
	 * The second argument is stored as containerCount. totalChildCount is not computed from the
	 * two and stays 0 until setTotalChildCount is called.
	 */
	public ContainerChildCounts(long assetCount, long folderCount)
	{
		this.assetCount = assetCount;
		this.containerCount = folderCount;
	}
	public long getAssetCount()
	{
		return assetCount;
	}
	public void setAssetCount(long assetCount)
	{
		this.assetCount = assetCount;
	}
	public long getContainerCount()
	{
		return containerCount;
	}
	public void setContainerCount(long containerCount)
	{
		this.containerCount = containerCount;
	}
	public long getTotalChildCount()
	{
		return totalChildCount;
	}
	public void setTotalChildCount(long totalChildCount)
	{
		this.totalChildCount = totalChildCount;
	}
	
	
}
