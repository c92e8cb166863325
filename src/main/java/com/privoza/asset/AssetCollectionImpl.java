/*
 * Declares the operations behind an asset collection: enumerating members, optionally with
 * prefetched properties; adding and removing members by object or identifier; membership tests;
 * and delete, undelete, purge and destroy. AssetFactory wraps each instance its implementation
 * returns in an AssetCollection.
 */
package com.privoza.asset;

import com.privoza.meta.PrefetchPropertyListImpl;

import evsara.common.common.TeamsException;

public interface AssetCollectionImpl 
{
	public AssetEnumeratorImpl  getEnumerator();
	public void                 destroy() throws TeamsException;
	public void                 addAsset(AssetImpl asset);
	public void                 addCollection(AssetCollectionImpl collection);
	public int                  size();
	public void                 delete() throws TeamsException;
	public void                 undelete() throws TeamsException;
	public void                 purge() throws TeamsException;
	
	/**
	 * Unlike the no-argument getEnumerator, this overload can throw TeamsException, so callers
	 * must handle a failure while the enumerator is being built.
	 */
	public AssetEnumeratorImpl  getEnumerator(PrefetchPropertyListImpl prefetchList) throws TeamsException;
	public void                 addAssets(AssetImpl[] assets);
	public boolean              containsAsset(AssetImpl asset) throws TeamsException;
	public boolean              containsAsset(AssetIdentifier assetId) throws TeamsException;
	public void                 removeAsset(AssetImpl asset) throws TeamsException;
	public void                 removeAsset(AssetIdentifier assetId) throws TeamsException;
	public AssetIdentifier[]    getAssetIds() throws TeamsException;

}
