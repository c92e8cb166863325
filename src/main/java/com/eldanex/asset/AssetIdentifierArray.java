/*
 * XML root element that wraps an array of asset identifiers; the getter and setter store and
 * return the array as given, without copying it.
 */
package com.eldanex.asset;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="AssetIdentifierArray")
public class AssetIdentifierArray implements Serializable {

	private AssetIdentifier[] assetIdentifiers;

	public AssetIdentifier[] getAssetIdentifiers() {
		return assetIdentifiers;
	}

	public void setAssetIdentifiers(AssetIdentifier[] assetIdentifiers) {
		this.assetIdentifiers = assetIdentifiers;
	}
}
