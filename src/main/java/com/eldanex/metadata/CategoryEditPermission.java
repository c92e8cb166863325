package com.eldanex.metadata;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * DTO to contain the Category Id / Editable flag for permission checks.
 */
public class CategoryEditPermission implements Serializable {

	/**
	 * Category id paired with whether the current check found it editable; the flag defaults to
	 * false.
	 */
	private TeamsIdentifier _id;
	private boolean _editable;

	/**
	 * Get the category Id
	 * @return
	 */
	public TeamsIdentifier getId() {
		return _id;
	}

	/**
	 * Set the category id.
	 * @param id
	 */
	public void setId(final TeamsIdentifier _id) {
		this._id = _id;
	}

	/**
	 * Get the editable flag
	 * @return
	 */
	public boolean isEditable() {
		return _editable;
	}

	/**
	 * Set the editable flag
	 * @param editable
	 */
	public void setEditable(final boolean _editable) {
		this._editable = _editable;
	}

}
