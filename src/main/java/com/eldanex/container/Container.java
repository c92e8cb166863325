/*
 * Describes a container as an asset with extra container data: its type id and name, a default
 * property template id, child counts and an in-review flag. The container id is not a separate
 * field but the inherited asset id, read and written through the Asset accessors.
 */
package com.eldanex.container;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

public class Container extends Asset implements Serializable
{
	private TeamsIdentifier containerTypeId;
	private String containerTypeName;
	private TeamsIdentifier defaultPropertyTemplateId;
	private ContainerChildCounts containerChildCounts;
	private boolean inReview;
	
	public Container()
	{
	}
	
	public Container(AssetIdentifier id)
	{
		super(id);
	}
	
	/**
	 * Sets only the type id and passes no id to Asset, unlike the AssetIdentifier constructor.
	 */
	public Container(TeamsIdentifier containerTypeId)
	{
		this.containerTypeId = containerTypeId;
	}
	
	/**
	 * Returns the same value as getAssetId, and setContainerId writes the asset id, so the
	 * container id and the asset id are one value.
	 */
	public AssetIdentifier getContainerId()
	{
		return getAssetId();
	}
	
	public void setContainerId(AssetIdentifier id)
	{
		setAssetId(id);
	}
	
	public TeamsIdentifier getContainerTypeId()
	{
		return containerTypeId;
	}
	
	public void setContainerTypeId(TeamsIdentifier containerTypeId)
	{
		this.containerTypeId = containerTypeId;
	}
	
	public TeamsIdentifier getDefaultPropertyTemplateId()
	{
		return defaultPropertyTemplateId;
	}

	public void setDefaultPropertyTemplateId(TeamsIdentifier defaultPropertyTemplateId)
	{
		this.defaultPropertyTemplateId = defaultPropertyTemplateId;
	}

	public ContainerChildCounts getContainerChildCounts()
	{
		return containerChildCounts;
	}

	public void setContainerChildCounts(ContainerChildCounts containerChildCounts)
	{
		this.containerChildCounts = containerChildCounts;
	}

	public boolean isInReview()
	{
		return inReview;
	}

	public void setInReview(boolean inReview)
	{
		this.inReview = inReview;
	}

	public String getContainerTypeName()
	{
		return containerTypeName;
	}

	public void setContainerTypeName(String containerTypeName)
	{
		this.containerTypeName = containerTypeName;
	}
	
}
