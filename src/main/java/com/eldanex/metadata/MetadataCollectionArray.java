package com.eldanex.metadata;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Wrapper class that is used for transport of an array of metadata collections
 * 
 */
@XmlRootElement(name = "MetadataCollectionArray")
public class MetadataCollectionArray
{
	/**
	 * Array is stored and returned as given, with no copy.
	 */
	private MetadataCollection[] metadataCollections;

	public MetadataCollection[] getMetadataCollections()
	{
		return metadataCollections;
	}

	public void setMetadataCollections(MetadataCollection[] metadataCollections)
	{
		this.metadataCollections = metadataCollections;
	}

}
