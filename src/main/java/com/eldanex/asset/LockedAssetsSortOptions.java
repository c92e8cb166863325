package com.eldanex.asset;

import java.io.Serializable;

/**
 * Sort column and direction for locked asset queries. The order is 0 for ascending and 1 for
 * descending, the codes of LockedAssetsCriteria.SORT_ORDER.
 */
public class LockedAssetsSortOptions implements Serializable {

	private String sortBy = null;

	/**
	 * Not checked here, so any int is stored, not only the codes 0 and 1.
	 */
	private int sortOrder;

	/**
	 * sortBy may be null; it is stored as given.
	 */
	public LockedAssetsSortOptions(String sortBy, int sortOrder) {
		this.sortBy = sortBy;
		this.sortOrder = sortOrder;
	}

	public String getSortBy() {
		return sortBy;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
}
