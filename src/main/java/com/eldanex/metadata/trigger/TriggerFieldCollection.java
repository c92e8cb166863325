/*
 * Groups one asset's changed metadata fields, together with its asset and model identifiers, into
 * a single JAXB root element for change notification. Each array entry is written as a Scalar or
 * Tabular element, chosen by its runtime class.
 */
package com.eldanex.metadata.trigger;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * This is a collection of MetaDataTriggerField that is used to be notify
 * the user when meta data changes
 *
 */
@XmlRootElement(name="TriggerFieldCollection")
public class TriggerFieldCollection implements Serializable {


    private AssetIdentifier assetId;
    private TeamsIdentifier modelId;


    @XmlElements( {
      	@XmlElement(name = "Scalar", type = ScalarMetadataTriggerField.class), 
    	@XmlElement(name = "Tabular", type = TabularMetadataTriggerField.class)
    })
    private MetadataTriggerField metadataTriggerFields[];


    public AssetIdentifier getAssetId() {
		return assetId;
	}

	public void setAssetId(AssetIdentifier assetId) {
		this.assetId = assetId;
	}

	/**
	 * Transient so the array is bound only through the annotated field, which keeps the Scalar and
	 * Tabular element names.
	 */
	@XmlTransient
    public MetadataTriggerField[] getMetadataTriggerFields() {
        return metadataTriggerFields;
    }

    /**
     * Stores the given array reference as is, so the caller and this object share it.
     */
    public void setMetadataTriggerFields(MetadataTriggerField[] triggerFields) {
        this.metadataTriggerFields = triggerFields;
    }


	public TeamsIdentifier getModelId() {
		return modelId;
	}

	public void setModelId(TeamsIdentifier modelId) {
		this.modelId = modelId;
	}

}
