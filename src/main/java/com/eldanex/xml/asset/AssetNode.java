/*
 * JAXB bean for one asset in a hierarchy. Its identifier is written as a UOI_ID attribute and its
 * name as the element's text, so an AssetNode element has no child elements.
 */
package com.eldanex.xml.asset;

import com.eldanex.asset.AssetIdentifier;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Response node for a single asset
 */
@XmlRootElement(name = "AssetNode")
@XmlType(propOrder={"assetIdentifier","name"})
public class AssetNode {

    private AssetIdentifier assetIdentifier;
    private String name;

    public AssetNode() {
    }

    @XmlAttribute(name = "UOI_ID")
    public AssetIdentifier getAssetIdentifier() {
        return assetIdentifier;
    }

    public void setAssetIdentifier(AssetIdentifier assetIdentifier) {
        this.assetIdentifier = assetIdentifier;
    }

    // With @XmlValue the class may map no other elements, only attributes such as UOI_ID.
    @XmlValue
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
