/*
 * Converts a map from asset identifiers to BaseTeamsException into an XmlAssetExceptionMap wrapper
 * and back, keeping the keys and rebuilding each value. Marshalling wraps each exception in an
 * XmlException. Unmarshalling builds a new BaseTeamsException from only the message id and debug
 * message, so the message, stack trace and failed-unit ids in XmlException are not restored. Null
 * input gives null in both directions.
 */
package com.eldanex.xml.jaxb;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * An adapter allowing exception maps to be serialized.
 */
public class ExceptionMapAdapter extends XmlAdapter<XmlAssetExceptionMap,Map<AssetIdentifier, BaseTeamsException>> {
	
	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public XmlAssetExceptionMap marshal(Map<AssetIdentifier, BaseTeamsException> map) throws Exception {
		if(map==null)
			return null;
		
		// Rebuild the map with XmlExceptions in place of the exceptions
		Map<AssetIdentifier, XmlException> xmlMap = new HashMap<AssetIdentifier, XmlException>(map.size(), 1);
		// Capacity equals the entry count with load factor 1, so the map never resizes while it is
		// filled.
		for(Map.Entry<AssetIdentifier, BaseTeamsException> entry: map.entrySet())
			xmlMap.put(entry.getKey(), new XmlException(entry.getValue()));
		
		return new XmlAssetExceptionMap(xmlMap);
	}

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public Map<AssetIdentifier, BaseTeamsException> unmarshal(XmlAssetExceptionMap xe) throws Exception {
		if(xe==null)
			return null;
		
		// Rebuild the map with exceptions
		Map<AssetIdentifier, XmlException> srcMap = xe.getExceptionMap();
		// A wrapper holding a null map throws NullPointerException at size().
		Map<AssetIdentifier, BaseTeamsException> map = new HashMap<AssetIdentifier, BaseTeamsException>(srcMap.size(), 1);
		for(Map.Entry<AssetIdentifier, XmlException> entry: srcMap.entrySet())
			map.put(entry.getKey(), new BaseTeamsException(entry.getValue().getMessageId(), entry.getValue().getDebugMessage()));
		
		return map;
	}

}
