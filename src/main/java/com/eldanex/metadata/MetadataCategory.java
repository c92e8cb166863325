package com.eldanex.metadata;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 * This class represents a "category" metadata object in TEAMS. A "category" is a group of attribute fields. 
 * 
 * 
 */

public class MetadataCategory extends MetadataCollection implements Cloneable, Serializable {
	
	
	
	public MetadataCategory() {
	}

	
	public MetadataCategory(TeamsIdentifier id, String name) {
		super(id, name);
	}

	
	

	/**
	 * This defaults to 0 when it is unset, and 0 cannot be told apart from a real legacy id of 0.
	 */
	protected int _legacyId;
	/**
	 * The integer Id from the legacy system.
	 */
	public int getLegacyId() {
		return _legacyId;
	}

	public void setLegacyId(int legacyId) {
		_legacyId = legacyId;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The reflection-based output includes the inherited fields from MetadataCollection.
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}




	
} //END CLASS DEFINITION MetadataCategory
