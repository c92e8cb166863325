package com.eldanex.metadata;

import java.io.Serializable;

/**
 * Plain criteria holder; both fields may be null until they are set.
 */
public class CascadingDomainValueRetrievalCriteria implements Serializable {
	private String searchString;
	private String domainValueId;

	/**
	 * @return the searchString
	 */
	public String getSearchString() {
		return searchString;
	}
	/**
	 * @param searchString the searchString to set
	 */
	public void setSearchString(final String _searchString) {
		this.searchString = _searchString;
	}
	/**
	 * @return the domainValueId
	 */
	public String getDomainValueId() {
		return domainValueId;
	}
	/**
	 * @param domainValueId the domainValueId to set
	 */
	public void setDomainValueId(final String _domainValueId) {
		this.domainValueId = _domainValueId;
	}


}
