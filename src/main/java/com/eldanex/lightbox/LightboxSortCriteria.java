/*
 * Holds the field and direction used to sort lightbox assets, defaulting to ascending by name.
 */
package com.eldanex.lightbox;

import com.eldanex.lightbox.LightboxConstants.LightboxSortField;
import com.eldanex.lightbox.LightboxConstants.LightboxSortOrder;

import java.io.Serializable;

/**
 * This class hold information about how the assets in the list should be
 * sorted
 */
@SuppressWarnings("serial")
public class LightboxSortCriteria implements Serializable {

	private LightboxSortOrder _sortOrder;
	private LightboxSortField _sortField;
	
	/**
	 * These defaults keep the sort field non-null, which hashCode relies on.
	 */
	public LightboxSortCriteria() {
		this._sortOrder = LightboxSortOrder.ASCENDING;
		this._sortField = LightboxSortField.NAME;
	}

	public LightboxConstants.LightboxSortOrder getSortOrder() {
		return _sortOrder;
	}

	public void setSortOrder(LightboxSortOrder _sortOrder) {
		this._sortOrder = _sortOrder;
	}

	public LightboxConstants.LightboxSortField getSortParameter() {
		return _sortField;
	}

	public void setSortParameter(LightboxSortField _sortParameter) {
		this._sortField = _sortParameter;
	}
	
	/**
	 * Hashes only the sort field, so criteria that differ only in order share a hash; equals is
	 * not overridden, so distinct instances still compare by identity.
	 */
	@Override
	public int hashCode() {
		return this._sortField.hashCode();
	}

}
