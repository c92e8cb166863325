/*
 * Serializable query description holding a retrieve mode, a match value, a sort field and a sort
 * order; the no-arg constructor gives retrieve ALL, sorted by sequence number ascending, with no
 * value.
 */
package com.eldanex.transformer;

import com.weldero.common.SortOrder;

import java.io.Serializable;

public class ImportTransMimeTypeConfigCriteria implements Serializable{
	
	private RetrieveBy retrieveBy = RetrieveBy.ALL;
	private SortBy sortBy = SortBy.SEQUENCE_NUMBER;
	private SortOrder sortOrder = SortOrder.ASCENDING;
	/**
	 * Untyped: nothing here ties its type to the chosen retrieve mode.
	 */
	private Object value = null;
	
	public ImportTransMimeTypeConfigCriteria()
	{
		
	}
	
	/**
	 * Takes all four values as given with no null checks, so a null argument replaces the default
	 * with null.
	 */
	public ImportTransMimeTypeConfigCriteria( RetrieveBy retrieveBy , SortBy sortBy , SortOrder sortOrder, Object obj)
	{
		this.retrieveBy = retrieveBy;
		this.sortBy = sortBy;
		this.sortOrder = sortOrder;
		this.value = obj;
	}
	
	public static enum SortBy {
		TRANSFORMER_ID,MIME_TYPE,SEQUENCE_NUMBER
	}
	
	public static enum RetrieveBy {
		MIME_TYPE,TRANSFORMER_ID,CONFIGURATION_KEY,ALL;
	}

	public SortBy getSortBy() {
		return sortBy;
	}

	public void setSortBy(SortBy sortBy) {
		this.sortBy = sortBy;
	}

	public SortOrder getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(SortOrder sortOrder) {
		this.sortOrder = sortOrder;
	}

	public RetrieveBy getRetrieveBy() {
		return retrieveBy;
	}

	public void setRetrieveBy(RetrieveBy retrieveBy) {
		this.retrieveBy = retrieveBy;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
