/*
 * Identifies assets with the general id type, and its XML binding goes through the asset
 * identifier type adapter.
 */
package com.eldanex.asset;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.xml.jaxb.AssetIdentifierAdapter;

import java.io.Serializable;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Represents a class for identifying assets.  
 * @see Asset
 */
@XmlJavaTypeAdapter(AssetIdentifierAdapter.class)
public class AssetIdentifier
	extends TeamsIdentifier
	implements Serializable
{

	public AssetIdentifier()
	{
		super();		
	}
	
	public AssetIdentifier(String id)
	{
		super(id);		
	}
	
	/**
	 * Returns a new one-element array holding only this id, so a single id can be passed where an
	 * array is expected.
	 */
	public AssetIdentifier[] asAssetIdArray()
	{
		AssetIdentifier[] ret = {this};
		return ret;
	}
	
}
