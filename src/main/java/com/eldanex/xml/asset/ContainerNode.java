/*
 * JAXB bean for one container in a recursive tree. Its id is a required UOI_ID attribute and its
 * name a Name child element. It then holds one AssetNode element per contained asset and one
 * nested ContainerNode element per child container.
 */
package com.eldanex.xml.asset;

import com.eldanex.asset.AssetIdentifier;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessOrder;
import javax.xml.bind.annotation.XmlAccessorOrder;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The explicit propOrder fixes the element order as Name, then assets, then child containers, and
 * takes precedence over the alphabetical accessor order below.
 */
@XmlRootElement(name = "ContainerNode")
@XmlType(propOrder = {"assetIdentifier", "name", "assets","childContainers"})
@XmlAccessorOrder(XmlAccessOrder.ALPHABETICAL)
public class ContainerNode {
    
    private AssetIdentifier assetIdentifier;
    private String name;
    // Both lists start empty rather than null, so getChildContainers().add() and getAssets().add()
    // work on a new node; the setters can replace a list, including with null.
    private ArrayList<ContainerNode> childContainers = new ArrayList<ContainerNode>();
    private ArrayList<AssetNode> assets = new ArrayList<AssetNode>();
    

    public ContainerNode() {
    }

    @XmlAttribute(name = "UOI_ID", required = true)
    public AssetIdentifier getAssetIdentifier() {
        return assetIdentifier;
    }

    public void setAssetIdentifier(AssetIdentifier assetIdentifier) {
        this.assetIdentifier = assetIdentifier;
    }

    @XmlElement(name = "ContainerNode")
    public ArrayList<ContainerNode> getChildContainers() {
        return childContainers;
    }

    public void setChildContainers(ArrayList<ContainerNode> childContainers) {
        this.childContainers = childContainers;
    }

    @XmlElement(name = "AssetNode")
    public ArrayList<AssetNode> getAssets() {
        return assets;
    }

    public void setAssets(ArrayList<AssetNode> assets) {
        this.assets = assets;
    }

    @XmlElement(name = "Name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
