package com.privoza.asset.eng;

import com.privoza.asset.AssetImpl;

import java.util.Hashtable;

/**
 * This is a AssetCollectionImpl that ensures any given asset is
 * unique.  It means it ensures no duplicate assets are contained
 * within the object.
 */
public class EngUniqueAssetCollectionImpl extends EngAssetCollectionImpl
{
	private Hashtable uniqueIdHash;
	
	/**
	* Default constructor
	*/
	public EngUniqueAssetCollectionImpl()
	{
		init();
	}

	/**
	* Constructor with size
	* @param set_id The set Id of the asset
	* @param num_assets_in_set The number of assets in the set
	*/
	public EngUniqueAssetCollectionImpl(int set_id, int num_assets_in_set)
	{
		super(set_id, num_assets_in_set);
		init();
	}

	/**
	* Inits values
	*/
	private void init()
	{
		// Maps id to itself; only the keys are used, to test whether an id is present.
		uniqueIdHash = new Hashtable();
	}
	
	@Override
	public void addAsset(AssetImpl asset)
	{
		// Null assets and ids already added are dropped quietly; the first asset with an id wins.
		if (asset == null || uniqueIdHash.containsKey(asset.getId())) return;
		String id = asset.getId();
		super.addAsset(asset);
		// Recorded only after super.addAsset returns, so an id is not marked when the add throws.
		uniqueIdHash.put(id, id);
	}
}
