/*
 * Pairs a metadata table identifier with a flag for whether the table may be edited.
 */
package com.eldanex.metadata;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * 
 * This class specifies if a metadata table may be edited.
 * 
 */
public class MetaTableEditPermission implements Serializable {
	
	public MetaTableEditPermission() {}
	
	private TeamsIdentifier _id;
	public TeamsIdentifier getId() {
		return _id;
	}
	public void setId(final TeamsIdentifier id) {
		_id = id;
	}
	
	/**
	 * Starts false, so a new instance is not editable until setEditable(true) is called.
	 */
	private boolean _editable;
	public boolean isEditable() {
		return _editable;
	}
	public void setEditable(boolean editable) {
		_editable = editable;
	}

}
