package com.eldanex.asset.services;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This class provides information about which fields should be retrieved by model for the asset to inherit metadata
 *
 */
@XmlRootElement(name = "InheritedMetadataLoadRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class InheritedMetadataLoadRequest implements Serializable {
    
    /**
     * Uses MapAdapter because JAXB cannot bind this map of identifiers to identifier lists
     * directly.
     */
    @XmlElement(name = "modelToFields")
    @XmlJavaTypeAdapter(MapAdapter.class)
    private Map<TeamsIdentifier, List<TeamsIdentifier>> modelToFields = new HashMap<TeamsIdentifier, List<TeamsIdentifier>>();
    
    /**
	 * Whether to ignore private metadata resulting from inherited metadata. Useful for performance
	 * when it is known that the user does not have access to any private metadata for a model. 
	 */
	private boolean _ignorePrivateInheritedMetadata = false;

    /**
     * @return the modelToFields
     */
    public Map<TeamsIdentifier, List<TeamsIdentifier>> getModelToFields() {
        return modelToFields;
    }

    /**
     * @param modelToFields the modelToFields to set
     */
    public void setModelToFields(Map<TeamsIdentifier, List<TeamsIdentifier>> modelToFields) {
        // Stores the given map itself, so later changes the caller makes to it show up here.
        this.modelToFields = modelToFields;
    }
    
    /**
     * Returns the map of level ids for inherited metadata and the field ids for which metadata
     * will be inherited from each level id
     * @return
     */
    public Map<TeamsIdentifier, List<TeamsIdentifier>> getModelToFieldsMap() {
        // Returns the same map as getModelToFields; both names share one field.
        return modelToFields;
    }

    /**
     * Sets the map of level ids for inherited metadata and the field ids for which metadata
     * will be inherited from each level id
     * @param modelToFields
     */    
    public void setModelToFieldsMap(Map<TeamsIdentifier, List<TeamsIdentifier>> modelToFields) {
        this.modelToFields = modelToFields;
    }
    
    /**
	 * Gets whether to ignore private metadata resulting from inherited metadata. Useful for performance
	 * when it is known that the user does not have access to any private metadata for a model.
	 * @return true if should ignore private inherited metadata 
	 */
	public boolean isIgnorePrivateInheritedMetadata() {
		return _ignorePrivateInheritedMetadata;
	}
	/**
	 * Sets whether to ignore private metadata resulting from inherited metadata. Useful for performance
	 * when it is known that the user does not have access to any private metadata for a model.
	 * @param ignorePrivateInheritedMetadata whether to ignore private metadata resulting from inherited metadata
	 */
	public void setIgnorePrivateInheritedMetadata(boolean ignorePrivateInheritedMetadata) {
		_ignorePrivateInheritedMetadata = ignorePrivateInheritedMetadata;
	}

    /**
     * Uses only modelToFields; the private-metadata flag is left out here and in equals, so two
     * requests differing only in that flag count as equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((modelToFields == null) ? 0 : modelToFields.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // instanceof lets subclasses compare equal to this class.
        if (!(obj instanceof InheritedMetadataLoadRequest))
            return false;
        InheritedMetadataLoadRequest other = (InheritedMetadataLoadRequest) obj;
        if (modelToFields == null) {
            if (other.modelToFields != null)
                return false;
        } else if (!modelToFields.equals(other.modelToFields))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "InheritedMetadataLoadRequest [modelToFields=" + modelToFields + "]";
    }


}
