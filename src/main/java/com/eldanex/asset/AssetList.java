/*
 * Pairs a list of assets with a collection summary; both are plain fields, read and written as
 * given, and stay null until set.
 */
package com.eldanex.asset;

import com.eldanex.common.CollectionSummary;

import java.io.Serializable;
import java.util.List;

public class AssetList implements Serializable
{

	private List<Asset> assetsList;
	
	private CollectionSummary assetCollectionSummary;

	public List<Asset> getAssets()
	{
		return assetsList;
	}

	public void setAssets(List<Asset> assets)
	{
		this.assetsList = assets;
	}

	public CollectionSummary getAssetCollectionSummary()
	{
		return assetCollectionSummary;
	}

	public void setAssetCollectionSummary(CollectionSummary assetCollectionSummary)
	{
		this.assetCollectionSummary = assetCollectionSummary;
	}

	

}
