/*
 * Holds one full set of admin configuration data in a single object that JAXB binds to an XML
 * document with root element AdminConfigurations and that Java serialization can also write. Each
 * part is a plain field with a getter and a setter and no logic, so an exporter fills it through
 * the setters and an importer reads it back through the getters. Getters marked with
 * @XmlElementWrapper put a list's items inside one named container element; the remaining
 * properties carry no wrapper annotation.
 */
package com.eldanex.admin.configurations;

import com.eldanex.asset.Asset;
import com.eldanex.branding.Branding;
import com.eldanex.container.ContainerType;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.metadata.admin.CustomTableConfiguration;
import com.eldanex.metadata.admin.MetadataConfiguration;
import com.eldanex.role.Feature;
import com.eldanex.role.Role;
import com.eldanex.role.RoleFeatureEnablement;
import com.eldanex.search.SearchConfiguration;
import com.eldanex.search.facet.FacetConfiguration;
import com.eldanex.security.SecurityAdministrator;
import com.eldanex.security.SecurityPermissions;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.UserGroup;
import com.eldanex.security.UserGroupBranding;
import com.eldanex.security.UserGroupUser;
import com.eldanex.security.field.FieldRestriction;
import com.eldanex.transformer.TransformerInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="AdminConfigurations")
public class AdminConfigurations  implements Serializable {
	  
	/**
	 * Fixed at 1; a stream written with a different value fails to deserialize with
	 * InvalidClassException. Serializing an instance also needs every non-null object it holds to
	 * be serializable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field starts null, so a getter returns null rather than an empty list or map for any
	 * part that was never set; readers must test for null before iterating.
	 */
	private CustomTableConfiguration _customTableConfiguration; 
	private MetadataConfiguration _metadataConfiguration;
	private List<Feature> fets;
	private List<Role> roles;
	private List<RoleFeatureEnablement> roleFeatures;
	private List<SecurityPolicy> securityPolicies;
	private List<SecurityAdministrator> securityAdministrators;
	private List<SecurityPermissions> securityPermissionsEntities;
	private List<UserGroup> userGroups;
	private List<UserGroupUser> userGroupUsers;
	private List<UserGroupBranding> userGroupBrandings;
	/**
	 * Bound through getUserGroupFieldRestrictions and setUserGroupFieldRestrictions, so the
	 * property name is the field name without its Map suffix.
	 */
	private Map<String, TeamsNumberIdentifier> userGroupFieldRestrictionsMap;
	private List<FieldRestriction> fieldRestrictions;
	
	private List<ContainerType> folderTypes;
	private List<Branding> brandings;
	private List<FacetConfiguration> facetConfigurations;
	private List<SearchConfiguration> searchConfigurations;
	private List<Asset> propertyTemplates;
	private List<TransformerInfo> transformersInfo;
	
	
	/**
	 * Getters return the stored reference, so changes a caller makes to a returned list or map
	 * show up in this object.
	 */
	public MetadataConfiguration getMetadataConfiguration() {
		return _metadataConfiguration;
	}

	/**
	 * Setters store the argument as given, with no copy or null check, so later changes to the
	 * caller's list are visible here.
	 */
	public void setMetadataConfiguration(MetadataConfiguration _metadataConfiguration) {
		this._metadataConfiguration = _metadataConfiguration;
	}

	public CustomTableConfiguration getCustomTableConfiguration() {
		return _customTableConfiguration;
	}

	public void setCustomTableConfiguration(
			CustomTableConfiguration _customTableConfiguration) {
		this._customTableConfiguration = _customTableConfiguration;
	}

	/**
	 * All Feature items sit inside one fetsContainer element; an XML document that uses another
	 * wrapper name leaves this list unset when read.
	 */
	@XmlElementWrapper(name="fetsContainer") 
	public List<Feature> getFets() {
		return fets;
	}

	@XmlElementWrapper(name="rolesContainer") 
	public List<Role> getRoles() {
		return roles;
	}

	@XmlElementWrapper(name="securityPoliciesContainer") 
	public List<SecurityPolicy> getSecurityPolicies() {
		return securityPolicies;
	}

	@XmlElementWrapper(name="userGroupsContainer") 
	public List<UserGroup> getUserGroups() {
		return userGroups;
	}

	@XmlElementWrapper(name="folderTypesContainer")
	public List<ContainerType> getFolderTypes() {
		return folderTypes;
	}

	@XmlElementWrapper(name="brandingsContainer")
	public List<Branding> getBrandings() {
		return brandings;
	}

	@XmlElementWrapper(name="facetConfigurationsContainer")
	public List<FacetConfiguration> getFacetConfigurations() {
		return facetConfigurations;
	}

	@XmlElementWrapper(name="searchConfigurationsContainer")
	public List<SearchConfiguration> getSearchConfigurations() {
		return searchConfigurations;
	}
	
	@XmlElementWrapper(name="propertyTemplatesContainer")
	public List<Asset> getPropertyTemplates() {
		return propertyTemplates;
	}

	/**
	 * The container element is named transformersContainer while the property is transformersInfo,
	 * so the XML name and the Java name differ.
	 */
	@XmlElementWrapper(name="transformersContainer")
	public List<TransformerInfo> getTransformersInfo() {
		return transformersInfo;
	}

	public void setFets(List<Feature> fets) {
		this.fets = fets;
	}

	public void setRoles(List<Role> roles) {
		this.roles = roles;
	}

	public void setSecurityPolicies(List<SecurityPolicy> securityPolicies) {
		this.securityPolicies = securityPolicies;
	}

	public void setUserGroups(List<UserGroup> userGroups) {
		this.userGroups = userGroups;
	}

	public void setFolderTypes(List<ContainerType> folderTypes) {
		this.folderTypes = folderTypes;
	}

	public void setBrandings(List<Branding> brandings) {
		this.brandings = brandings;
	}

	public void setFacetConfigurations(List<FacetConfiguration> facetConfigurations) {
		this.facetConfigurations = facetConfigurations;
	}

	public void setSearchConfigurations(List<SearchConfiguration> searchConfigurations) {
		this.searchConfigurations = searchConfigurations;
	}

	public void setPropertyTemplates(List<Asset> propertyTemplates) {
		this.propertyTemplates = propertyTemplates;
	}

	public void setTransformersInfo(List<TransformerInfo> transformersInfo) {
		this.transformersInfo = transformersInfo;
	}

	/**
	 * With no wrapper annotation, each item of this list is written as a direct child element of
	 * the root rather than inside a container.
	 */
	public List<RoleFeatureEnablement> getRoleFeatures() {
		return roleFeatures;
	}

	public void setRoleFeatures(List<RoleFeatureEnablement> roleFeatures) {
		this.roleFeatures = roleFeatures;
	}

	public List<SecurityAdministrator> getSecurityAdministrators() {
		return securityAdministrators;
	}

	public List<SecurityPermissions> getSecurityPermissionsEntities() {
		return securityPermissionsEntities;
	}

	public List<UserGroupUser> getUserGroupUsers() {
		return userGroupUsers;
	}

	public List<UserGroupBranding> getUserGroupBrandings() {
		return userGroupBrandings;
	}

	public Map<String, TeamsNumberIdentifier> getUserGroupFieldRestrictions() {
		return userGroupFieldRestrictionsMap;
	}

	public void setSecurityAdministrators(List<SecurityAdministrator> securityAdministrators) {
		this.securityAdministrators = securityAdministrators;
	}

	public void setSecurityPermissionsEntities(List<SecurityPermissions> securityPermissionsEntities) {
		this.securityPermissionsEntities = securityPermissionsEntities;
	}

	public void setUserGroupUsers(List<UserGroupUser> userGroupUsers) {
		this.userGroupUsers = userGroupUsers;
	}

	public void setUserGroupBrandings(List<UserGroupBranding> userGroupBrandings) {
		this.userGroupBrandings = userGroupBrandings;
	}

	public void setUserGroupFieldRestrictions(Map<String, TeamsNumberIdentifier> userGroupFieldRestrictions) {
		this.userGroupFieldRestrictionsMap = userGroupFieldRestrictions;
	}

	/**
	 * Field restrictions are kept here as a flat list, apart from the per-group map in
	 * userGroupFieldRestrictionsMap; nothing in this class links the two.
	 */
	public List<FieldRestriction> getFieldRestrictions() {
		return fieldRestrictions;
	}

	public void setFieldRestrictions(List<FieldRestriction> fieldRestrictions) {
		this.fieldRestrictions = fieldRestrictions;
	}
}
