/*
 * Records the outcome of a bulk asset operation by giving the generic bulk result asset-typed
 * names: successful, failed and ignored id lists, plus a map from failed ids to their exceptions,
 * all stored in the parent. The add methods build this up one asset at a time and create the list
 * or map on first use. getExceptionForAssetId reads the map back.
 */
package com.eldanex.asset;

import com.eldanex.common.bulk.BulkProcessingResult;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.xml.jaxb.ExceptionMapAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Represents the result of bulk operation on assets.
 * @see AssetService
 */
@XmlRootElement(name="BulkAssetResult")
public class BulkAssetResult
	extends BulkProcessingResult
	implements Serializable
{

	public BulkAssetResult()	
	{
		super();		
	}
	
	public BulkAssetResult(int resultCode)	
	{
		super(resultCode);		
	}
	
	
	public List<AssetIdentifier> getListOfSuccessfulAssetId()
	{
		return super.getSuccessfulObjects();
	}
	
	public void setListOfSuccessfulAssetId(List<AssetIdentifier> ids)
	{
		super.setSuccessfulObjects(ids);
	}
	
	public List<AssetIdentifier> getListOfFailedAssetId()
	{
		return super.getFailedObjects();
	}
	
	public void setListOfFailedAssetId(List<AssetIdentifier> ids)
	{
		super.setFailedObjects(ids);
	}
	
	public List<AssetIdentifier> getListOfIgnoredAssetId()
	{
		return super.getIgnoredObjects();
	}

	public void setListOfIgnoredAssetId(List<AssetIdentifier> ids)
	{
		super.setIgnoredObjects(ids);
	}
	
	/**
	 * When bound to XML, this map goes through the exception map adapter.
	 */
	@XmlJavaTypeAdapter(ExceptionMapAdapter.class)
	public Map<AssetIdentifier, BaseTeamsException> getAssetIdToExceptionMap()
	{
		return super.getFailedObjectToExceptionMap();
	}

	public void setAssetIdToExceptionMap(Map<AssetIdentifier, BaseTeamsException> m)
	{
		super.setFailedObjectToExceptionMap(m);
	}
	
	/**
	 * Returns null both when no exception map exists yet and when the id has no entry in it.
	 */
	public BaseTeamsException getExceptionForAssetId(AssetIdentifier assetId)
	{
		Map exceptionMap = super.getFailedObjectToExceptionMap();
		if (exceptionMap != null)
		{
			return (BaseTeamsException)exceptionMap.get(assetId);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * The id joins the failed list even when the exception is null. Only a non-null exception is
	 * recorded in the map, so getExceptionForAssetId later returns null for that id.
	 */
	public void addFailedAsset(AssetIdentifier assetId, BaseTeamsException exception)
	{
		List<AssetIdentifier> idList = getListOfFailedAssetId();
		if (idList == null)
		{
			idList = new ArrayList<AssetIdentifier>();
			this.setListOfFailedAssetId(idList);
		}
		idList.add(assetId);
		
		if (exception != null)
		{
			Map<AssetIdentifier, BaseTeamsException> m = this.getAssetIdToExceptionMap();
			if (m == null)
			{
				m = new HashMap<AssetIdentifier, BaseTeamsException>();
				this.setAssetIdToExceptionMap(m);
			}
			m.put(assetId, exception);				
		}
		
	}
		
	/**
	 * Creates the success list on the first call; adding the same id twice lists it twice.
	 */
	public void addSuccessfulAsset(AssetIdentifier assetId)
	{
		List<AssetIdentifier> l = getListOfSuccessfulAssetId();
		if (l == null)
		{
			l = new ArrayList<AssetIdentifier>();
			this.setListOfSuccessfulAssetId(l);
		}
		l.add(assetId);				
	}
	
	
	
}
