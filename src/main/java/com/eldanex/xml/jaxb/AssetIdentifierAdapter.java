package com.eldanex.xml.jaxb;

import com.eldanex.asset.AssetIdentifier;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * An XmlAdapter for the AssetIdentifier class which avoids requiring a schema
 * type.
 */
public class AssetIdentifierAdapter extends XmlAdapter<String, AssetIdentifier> {


	public AssetIdentifierAdapter(){
	}
	
	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public String marshal(AssetIdentifier id) throws Exception {
		// A null identifier marshals to null instead of calling asString().
		if(id==null)
			return null;
		return id.asString();
	}

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public AssetIdentifier unmarshal(String id) throws Exception {
		// The asString() form is passed back to the constructor to rebuild the identifier.
		return new AssetIdentifier(id);
	}

}
