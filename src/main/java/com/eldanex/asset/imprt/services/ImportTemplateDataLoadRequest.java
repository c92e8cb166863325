/*
 * Serializable set of three flags that AssetImportServices passes with import template lookups, to
 * ask for metadata, security policies and categories.
 */
package com.eldanex.asset.imprt.services;

import java.io.Serializable;

public class ImportTemplateDataLoadRequest implements Serializable {

    /**
     * Each flag defaults to false, so a fresh request asks for none of the extras.
     */
    private boolean loadMetadata = false;

    private boolean loadSecurityPolicies = false;
    private boolean loadCategories = false;

	public boolean isLoadMetadata() {
		return loadMetadata;
	}

	public void setLoadMetadata(boolean loadMetadata) {
		this.loadMetadata = loadMetadata;
	}

	public boolean isLoadSecurityPolicies() {
		return loadSecurityPolicies;
	}

	public void setLoadSecurityPolicies(boolean loadSecurityPolicies) {
		this.loadSecurityPolicies = loadSecurityPolicies;
	}

	public boolean isLoadCategories() {
		return loadCategories;
	}

	public void setLoadCategories(boolean loadCategories) {
		this.loadCategories = loadCategories;
	}


}
