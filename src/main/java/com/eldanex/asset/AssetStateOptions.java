package com.eldanex.asset;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Represents defined options with regards to an asset state operation.
 */
@XmlSeeAlso({DeleteAssetOptions.class,UndeleteOptions.class})
public class AssetStateOptions implements Serializable
{
	// Boxed value defaulting to false; callers passing null to the constructor or setter leave it
	// null, so unboxing readers must allow for that.
	private Boolean _applyToAllVersions = false;
	
	/**
	 * Instantiates an instance of AssetStateOptions.
	 */
	public AssetStateOptions()
	{
		super();
	}
	
	/**
	 * Instantiates an instance of AssetStateOptions.
	 * @param applyToAllVersions whether to apply the asset state operation to all versions of the asset.
	 */
	public AssetStateOptions(Boolean applyToAllVersions)
	{
		super();
		_applyToAllVersions = applyToAllVersions;
	}
	
	
	/**
	 * Returns whether to apply the asset state operation to all versions of the asset.
	 * @return whether to apply the asset state operation to all versions of the asset.
	 */
	public Boolean getApplyToAllVersions()
	{
		return _applyToAllVersions;
	}
	
	/**
	 * Sets whether to apply the asset state operation to all versions of the asset.
	 * @param applyToAllVersions whether to apply the asset state operation to all versions of the asset.
	 */
	public void setApplyToAllVersions(Boolean applyToAllVersions)
	{
		_applyToAllVersions = applyToAllVersions;
	}
}
