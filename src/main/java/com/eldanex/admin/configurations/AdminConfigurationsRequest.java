/*
 * Carries a caller's choice of which admin configuration groups to load, as one boolean flag per
 * group plus two flags about the home area, all false until set. A separate static list, shared by
 * every instance, collects component names. Only the Boolean constructor fills that list, and it
 * holds the list's own lock around each check-then-add.
 */
package com.eldanex.admin.configurations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdminConfigurationsRequest {
	private static final long     serialVersionUID                                = 1L;
	
	/**
	 * Each flag is false by default, so a request built with either constructor selects nothing
	 * until its setters are called.
	 */
	private boolean loadCustomTableEditor = false;
	private boolean loadMetadataConfigurations = false;
	private boolean loadDomainValues = false;
	private boolean loadRoles = false;
	private boolean loadFETs = false;
	private boolean loadSecurityPolicies = false;
	private boolean loadUserGroups = false;
	private boolean loadFolderTypes = false;
	private boolean loadBrandings = false;
	private boolean loadSearchConfigurations = false;
	private boolean loadFacetConfigurations = false;
	private boolean loadTransformers = false;
	private boolean loadPropertyTemplates = false;	
	/**
	 * Exposed through isImportFromTeamsHome and setImportFromTeamsHome; the field and its
	 * accessors have different names, so a search for the property name finds only the accessors.
	 */
	private boolean importFromTeamsData = false;
	private boolean exportToTeamsOnly = false;
	
	
	public AdminConfigurationsRequest() {
		super();
	}

	/**
	 * Code that turns strings into these constants with valueOf must match each name exactly,
	 * TRANSFROMERS included. Reordering the constants changes their ordinal values.
	 */
	public enum CONFIGURATIONS {METADATA_EDITOR, CUSTOM_TABLE_EDITOR, DOMAIN_VALUES, ROLES, FET, SECURITY_POLICIES, USER_GROUPS, FOLDER_TYPES, BRAND_CONFIGURATIONS, FACET_CONFIGURATIONS, ADV_SEARCH_CONFIGURATIONS, TRANSFROMERS, PROPERTY_TEMPLATES };
	
	/**
	 * Static and shared by all instances; the Boolean constructor adds the four names only when
	 * they are not already present.
	 */
	public static List<String> supportedComponents = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * Check-then-add is two separate calls on the synchronized list. Holding the list's monitor,
	 * as the constructor does, keeps two threads from both passing the contains check and adding
	 * the same name twice.
	 */
	private static void addSupportedComponent(String name) {
		if (!supportedComponents.contains(name)) {
			supportedComponents.add(name);
		}
	}
	
	/**
	 * Adds the four table names in a fixed order when they are missing. On a first call against an
	 * empty list the list grows to those four in this order, and any later call adds nothing. The
	 * instance itself keeps every flag false.
	 */
	public AdminConfigurationsRequest(Boolean checkSupportedFunctions) {
		/*
		 * metadataDatabaseTableContainer
		 * lookupDatabaseTableContainer
		 * cascadingMappingTableContainer
		 * lookupDomainsContainer
		 */
		synchronized (supportedComponents) {
			addSupportedComponent("metadataDatabaseTableContainer");
			addSupportedComponent("lookupDatabaseTableContainer");
			addSupportedComponent("cascadingMappingTableContainer");
			addSupportedComponent("lookupDomainsContainer");
		}
	}

	public boolean isLoadCustomTableEditor() {
		return loadCustomTableEditor;
	}

	public boolean isLoadMetadataConfigurations() {
		return loadMetadataConfigurations;
	}

	public void setLoadCustomTableEditor(boolean loadCustomTableEditor) {
		this.loadCustomTableEditor = loadCustomTableEditor;
	}

	public void setLoadMetadataConfigurations(boolean loadMetadataConfigurations) {
		this.loadMetadataConfigurations = loadMetadataConfigurations;
	}

	public boolean isLoadDomainValues() {
		return loadDomainValues;
	}

	public void setLoadDomainValues(boolean loadDomainValues) {
		this.loadDomainValues = loadDomainValues;
	}

	public boolean isLoadRoles() {
		return loadRoles;
	}

	public boolean isLoadFETs() {
		return loadFETs;
	}

	public boolean isLoadSecurityPolicies() {
		return loadSecurityPolicies;
	}

	public boolean isLoadUserGroups() {
		return loadUserGroups;
	}

	public boolean isLoadFolderTypes() {
		return loadFolderTypes;
	}

	public boolean isLoadBrandings() {
		return loadBrandings;
	}

	public boolean isLoadSearchConfigurations() {
		return loadSearchConfigurations;
	}

	public boolean isLoadFacetConfigurations() {
		return loadFacetConfigurations;
	}

	public boolean isLoadTransformers() {
		return loadTransformers;
	}

	public boolean isLoadPropertyTemplates() {
		return loadPropertyTemplates;
	}

	public void setLoadRoles(boolean loadRoles) {
		this.loadRoles = loadRoles;
	}

	public void setLoadFETs(boolean loadFETs) {
		this.loadFETs = loadFETs;
	}

	public void setLoadSecurityPolicies(boolean loadSecurityPolicies) {
		this.loadSecurityPolicies = loadSecurityPolicies;
	}

	public void setLoadUserGroups(boolean loadUserGroups) {
		this.loadUserGroups = loadUserGroups;
	}

	public void setLoadFolderTypes(boolean loadFolderTypes) {
		this.loadFolderTypes = loadFolderTypes;
	}

	public void setLoadBrandings(boolean loadBrandings) {
		this.loadBrandings = loadBrandings;
	}

	public void setLoadSearchConfigurations(boolean loadSearchConfigurations) {
		this.loadSearchConfigurations = loadSearchConfigurations;
	}

	public void setLoadFacetConfigurations(boolean loadFacetConfigurations) {
		this.loadFacetConfigurations = loadFacetConfigurations;
	}

	public void setLoadTransformers(boolean loadTransformers) {
		this.loadTransformers = loadTransformers;
	}

	public void setLoadPropertyTemplates(boolean loadPropertyTemplates) {
		this.loadPropertyTemplates = loadPropertyTemplates;
	}

	/**
	 * Reads importFromTeamsData. This accessor pair and the export pair below both map to fields
	 * whose names differ from the property names.
	 */
	public boolean isImportFromTeamsHome() {
		return importFromTeamsData;
	}

	/**
	 * Reads exportToTeamsOnly; the setter below writes the same field.
	 */
	public boolean isExportToTeamsHome() {
		return exportToTeamsOnly;
	}

	public void setImportFromTeamsHome(boolean importFromTeamsHome) {
		this.importFromTeamsData = importFromTeamsHome;
	}

	public void setExportToTeamsHome(boolean exportToTeamsHome) {
		this.exportToTeamsOnly = exportToTeamsHome;
	}
	
}
