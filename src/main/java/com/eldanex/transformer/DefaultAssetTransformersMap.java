/*
 * JAXB root element that wraps one map from asset identifier to transformer arguments, so the map
 * can be marshalled or serialized as a single object.
 */
package com.eldanex.transformer;

import com.eldanex.asset.AssetIdentifier;

import java.io.Serializable;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement (name ="DefaultAssetTransformersMap")
public class DefaultAssetTransformersMap implements Serializable
{
	private Map<AssetIdentifier, TransformerArguments> _defaultAssetTransformerMap;

	public Map<AssetIdentifier, TransformerArguments> getDefaultAssetTransformerMap() 
	{
		// Returns the stored map itself, so changes by the caller alter this object; it is null
		// until set.
		return _defaultAssetTransformerMap;
	}

	public void setDefaultAssetTransformerMap(Map<AssetIdentifier, TransformerArguments> defaultAssetTransformerMap) 
	{
		_defaultAssetTransformerMap = defaultAssetTransformerMap;
	}	
}
