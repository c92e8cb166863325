/*
 * Maps asset identifiers to objects of type ValueType by forwarding typed put, get and contains
 * calls to the inherited id map and casting the results back. It can also be built from any id map
 * by re-keying that map's entries.
 */
package com.eldanex.asset;

import com.eldanex.entity.TeamsIdMap;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AssetIdMap<ValueType>
	extends TeamsIdMap
	implements Serializable
{

	public AssetIdMap()
	{
		super();		
	}
	
	public AssetIdMap(Map idToObjectMap)
	{
		super(idToObjectMap);		
	}
	
	/**
	 * Each key is rebuilt from the old id's string form as an asset identifier, and each value is
	 * cast unchecked to ValueType.
	 */
	public AssetIdMap(TeamsIdMap idMap)
	{
		super(idMap.size());
		Iterator ids = idMap.getTeamsIdSet().iterator();
		while(ids.hasNext())
		{
			TeamsIdentifier id = (TeamsIdentifier)ids.next();
			putAssetIdAndAssociatedObject(new AssetIdentifier(id.asString()), (ValueType)idMap.getAssociatedObjectForTeamsId(id));		
		}
	}
	
	public AssetIdMap(int size)
	{
		super(size);		
	}
		
	public void putAssetIdAndAssociatedObject(AssetIdentifier assetId, ValueType assocObj)
	{
		putTeamsIdAndAssociatedObject(assetId, assocObj);
	}	
	
	public ValueType getAssociatedObjectForAssetId(AssetIdentifier id)
	{
		return (ValueType)getAssociatedObjectForTeamsId(id);
	}
	
	public boolean containsAssetId(AssetIdentifier id)
	{
		return super.containsTeamsId(id);
	}
	
	public Set getAssetIdSet()
	{
		return super.getTeamsIdSet();
	}	
	
	/**
	 * Every key must be an AssetIdentifier, or toArray throws ArrayStoreException.
	 */
	public AssetIdentifier[] getAssetIds()
	{
		return (AssetIdentifier[])super.getTeamsIdSet().toArray(new AssetIdentifier[super.size()]);
	}
	
		

	
}
