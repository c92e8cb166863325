package com.eldanex.xml.jaxb;

import com.eldanex.asset.AssetIdentifier;

import java.util.Map;

/**
 * A map mapping asset identifiers to XmlExceptions.
 */
class XmlAssetExceptionMap {

	/**
	 * Stays null after the no-argument constructor until setExceptionMap is called.
	 */
	private Map<AssetIdentifier, XmlException> _exceptionMap;

	
	/**
	 * Constructor required by JAXB but not used.
	 */
	public XmlAssetExceptionMap(){
		
	}

	/**
	 * Construct a new asset exception map with the given map as the
	 * assetId-to-exception internal mapping.
	 * 
	 * @param exceptionMap
	 */
	public XmlAssetExceptionMap(Map<AssetIdentifier, XmlException> exceptionMap){
		// The map is kept by reference, not copied, so later changes to it show through
		// getExceptionMap.
		_exceptionMap = exceptionMap;
	}

	
	public Map<AssetIdentifier, XmlException> getExceptionMap() {
		return _exceptionMap;
	}


	public void setExceptionMap(Map<AssetIdentifier, XmlException> exceptionMap) {
		_exceptionMap = exceptionMap;
	}
	
	
}
