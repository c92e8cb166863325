/*
 * Represents a metadata model as a JAXB-bindable collection whose elements are categories, stored
 * through the MetadataCollection superclass. getCategories copies the element list into a typed
 * array and returns an empty array when the collection is empty. Both setCategories overloads hand
 * their input to the superclass as the new element list. Equality depends only on the identifiers.
 * The legacy id, object type string and multilingual flag are plain stored attributes.
 */
package com.eldanex.metadata;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="MetadataModel")
public class MetadataModel extends MetadataCollection
						   implements Cloneable, Serializable
{
	protected int				_legacyId;
	private String _objectType;
	private boolean _hasMultilingualFields = false;

	public MetadataModel()
	{
		super();
	}
	
	public MetadataModel(TeamsIdentifier inId, String inName)
	{
		super(inId, inName);
	}

    /**
     * Every element must be a MetadataCategory; any other element type makes toArray throw
     * ArrayStoreException.
     */
    @XmlTransient
    public MetadataCategory[] getCategories()
    {        
        if(super.size() == 0) return new MetadataCategory[0];
	
        List elementList = super.getMetadataElementList();
        return (MetadataCategory[]) 
            (MetadataCategory[]) elementList.toArray
                (new MetadataCategory[elementList.size()]);
    }

    public void setCategories(MetadataCategory[] inCategories)
    {
        // An empty array leaves the model with size 0, so getCategories then returns a new empty
        // array.
        super.setMetadataElements(Arrays.asList(inCategories));
    }

    public void setCategories(List inCategories)
    {
        super.setMetadataElements(inCategories);  
    }

	public int getLegacyId()
	{
		return _legacyId;
	}
	
	public void setLegacyId(int inLegacyId)
	{
		_legacyId = inLegacyId;
	}

	@Override
	public String toString()
	{
		return ToStringBuilder.reflectionToString(
				this, CommonToStringStyle.getStyle());
	}

	/**
	 * Object equality is determined by having IDs that are "equal to" one another
	 * 
	 * @param obj the object to compare to
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean isEqual = false;
		
		if (obj instanceof MetadataModel)
		{
			MetadataModel otherModel = (MetadataModel) obj;
			
			// The other model's id must not be null. Two models with equal ids are equal even when
			// their names or categories differ.
			isEqual = otherModel.getId().equals(this.getId());
		}
		
		return isEqual;
	}

	/**
	 * The object type is stored as a free String, and the accessors below do not refer to these
	 * constants.
	 */
	public static enum MODEL_OBJECT_TYPES
	{
		ASSET,
		FOLDER,
		CLIP
	}

	public String getObjectType()
    {
        return this._objectType;
    }

    public void setObjectType(String objectType)
    {
        this._objectType = objectType;
    }

    public boolean getHasMultilingualFields()
    {
        return _hasMultilingualFields;
    }

    public void setHasMultilingualFields(boolean hasMultilingualFields)
    {
        this._hasMultilingualFields = hasMultilingualFields;
    }
}
