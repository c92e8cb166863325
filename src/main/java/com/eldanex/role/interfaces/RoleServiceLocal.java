package com.eldanex.role.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.role.Feature;
import com.eldanex.role.RestrictedFunctionalityToken;
import com.eldanex.role.Role;
import com.eldanex.role.RoleFeatureEnablement;
import com.eldanex.role.RoleIdentifier;
import com.eldanex.role.RolePermissions;
import com.eldanex.security.SecuritySession;

import java.util.List;

/**
 * Local view of the role service. It declares the same operations as RoleService, and the javadoc
 * of those methods points here.
 */
public interface RoleServiceLocal extends TeamsSessionBeanLocal
{
	/**
	 * Retrieves all of the Roles.
	 *
	 * @param session the security session
	 * @return the array of Role objects.
	 * @throws BaseTeamsException 
	 */
	public Role[] retrieveRoles(SecuritySession session)  throws BaseTeamsException;
	
	/**
	 * Retrieves all of the Restricted Functionality Tokens (RFT).
	 *
	 * @param session the security session
	 * @return the array of RestrictedFunctionalityToken objects.
	 * @throws BaseTeamsException 
	 */
	public RestrictedFunctionalityToken[] retrieveRestrictedFunctionalityTokens(SecuritySession session)  throws BaseTeamsException;

	/**
	 * Retrieves the set of security role permissions for all roles.
	 *
	 * @param session the security session
	 * @return the permission objects of every role.
	 * @throws BaseTeamsException 
	 */
	public RolePermissions[] retrieveRolePermissionsForAllRoles(SecuritySession session)  throws BaseTeamsException;

	/**
	 * Retrieves the set of security role permissions for the specified role.
	 *
	 * @param roleId the identifier of the role
	 * @param session the security session
	 * @return the permission objects for the specified role.
	 * @throws BaseTeamsException 
	 */
	public RolePermissions retrieveRolePermissionsForRole(RoleIdentifier roleId, SecuritySession session) throws BaseTeamsException;

	/**
	 * Creates or updates a set of Role instances.
	 *
	 * @param roles the roles to create or update.
	 * @param session the security session
	 * @return the resulting roles.
	 * @throws BaseTeamsException 
	 */
	public List<Role> createOrUpdateRoles(List<Role> roles, SecuritySession session) throws BaseTeamsException;

	/**
	 * Removes a set of roles.
	 *
	 * @param roles the roles to remove.
	 * @param session the security session
	 * @return the removed roles.
	 * @throws BaseTeamsException 
	 */
	public List<Role> removeRoles(List<Role> roles, SecuritySession session) throws BaseTeamsException;
	
	
	/**
	 * Returns all Features from the system
	 * 
	 * @param session The SecuritySession
	 *
	 * @return All known features
	 * @throws BaseTeamsException
	 */
	public List<Feature> retrieveAllFeatures(SecuritySession session) throws BaseTeamsException;
	
	/**
	 * This method performs a search for existing Feature objects in the 
	 * underlying store.
	 *
	 * @param name
	 *        the feature name.
	 * @param displayName
	 *        the feature display name.
	 * @param component
	 *        the feature component.
	 * @param keyword
	 *        the keyword to search for.
	 * @param ss
	 *        The Session.
	 *
	 * @return Returns all existing Feature objects that match the
	 *         given values.
	 * @throws BaseTeamsException
	 */
	public List<Feature> findFeatures(String name,
			String displayName, String component, String keyword,
			SecuritySession ss) throws BaseTeamsException;

	/**
	 * Adds/Updates Features. When a new non-persisted object is passed, a new Feature is
	 * created. When a persisted object is passed, an edit is performed on the
	 * Feature.
	 *
	 * @param features
	 *        the features to create or update.
	 * @param ss
	 *        The SecuritySession.
	 *
	 * @return the resulting features.
	 * @throws BaseTeamsException
	 */
	public List<Feature> createOrUpdateFeatures(List<Feature> features, SecuritySession ss)
			throws BaseTeamsException;

	/**
	 * This method removes 1 or more Feature objects.
	 *
	 * @param featureIds
	 *        The identifiers of the Features to remove.
	 * @param ss
	 *        The SecuritySession.
	 * @throws BaseTeamsException
	 */
	public void removeFeatures(List<TeamsIdentifier> featureIds,
			SecuritySession ss) throws BaseTeamsException;

	/**
	 * Enables the given features for the role.
	 *
	 * @param roleId
	 *        The Role identifier.
	 * @param features
	 *        The Feature objects.
	 * @param ss
	 *        The SecuritySession.
	 * @throws BaseTeamsException
	 */
	public void enableFeaturesForRole(RoleIdentifier roleId,
			List<Feature> features, SecuritySession ss) throws BaseTeamsException;

	/**
	 * Disables the given features for the role.
	 *
	 * @param roleId
	 *        The Role identifier.
	 * @param features
	 *        The Feature objects.
	 * @param ss
	 *        The SecuritySession.
	 * @throws BaseTeamsException
	 */
	public void disableFeaturesForRole(RoleIdentifier roleId,
			List<Feature> features, SecuritySession ss) throws BaseTeamsException;
	
	/**
	 * Disables all features for the role.
	 *
	 * @param roleId
	 *        The Role identifier.
	 * @param ss
	 *        The SecuritySession.
	 * @throws BaseTeamsException
	 */
	public void disableAllFeaturesForRole(RoleIdentifier roleId, SecuritySession ss) throws BaseTeamsException; 

	/**
	 * Retrieves a set of features that are enabled for this role.
	 *
	 * @param roleIdentifier
	 *        the identifier of the role.
	 * @param session
	 *        the security session
	 *
	 * @return The set of feature enablements.
	 * @throws BaseTeamsException
	 */
	public List<RoleFeatureEnablement> retrieveFeaturePermissionsForRole(RoleIdentifier roleIdentifier, SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns feature enablements without a role argument, the counterpart of
	 * retrieveFeaturePermissionsForRole.
	 */
	public List<RoleFeatureEnablement> retrieveFeaturePermissions(SecuritySession session) throws BaseTeamsException ;
	
	/**
	 * Determines whether the given features are enabled for the role.
	 *
	 * @param roleId
	 *        the identifier of the role.
	 * @param features
	 * 		  the features to check role permissions.
	 * @param ss
	 *        the security session
	 *
	 * @return whether the features are enabled.
	 * @throws BaseTeamsException
	 */
	public boolean areFeaturesEnabledForRole(RoleIdentifier roleId,
			List<Feature> features, SecuritySession ss) throws BaseTeamsException;
	
    /**
     * Checks whether the given features are enabled, without a role argument, the counterpart of
     * areFeaturesEnabledForRole.
     */
    public boolean areFeaturesEnabled(List<Feature> features,  SecuritySession ss) throws BaseTeamsException;

    /**
     * Single-role form of createOrUpdateRoles that also takes a list of features for the role.
     */
    public Role createOrUpdateRole(Role role, List<Feature> features, SecuritySession securitySession) throws BaseTeamsException;

    /**
     * Single-feature form of createOrUpdateFeatures.
     */
    public Feature createOrUpdateFeature(Feature feature, SecuritySession ss) throws BaseTeamsException;

}
