/*
 * Holds optional content-type filter strings attached to a SelectionContext through its
 * propertyFilters field; null until set.
 */
package com.eldanex.asset.selection;

import java.io.Serializable;
import java.util.List;

public class SelectionContextPropertyFilters implements Serializable {
	
	List<String> contentTypeFilters = null;

	public List<String> getContentTypeFilters() {
		return contentTypeFilters;
	}

	public void setContentTypeFilters(List<String> contentTypeFilters) {
		this.contentTypeFilters = contentTypeFilters;
	}
}
