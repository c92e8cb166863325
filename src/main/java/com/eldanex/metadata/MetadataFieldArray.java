package com.eldanex.metadata;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A simple Array of MetadataFields (a single "field array")
 */

@XmlRootElement(name="MetadataFieldArray")
public class MetadataFieldArray
{
	private MetadataField[] metadataFields;

	public MetadataFieldArray()
	{
		super();
	}

	public MetadataField[] getMetadataFields() {
		return metadataFields;
	}

	public void setMetadataFields(MetadataField[] assets) {
		this.metadataFields = assets;
	}
}
