/*
 * Declares the session-bean contract through which callers read and change roles, restricted
 * functionality tokens, role permissions and features, and switch features on or off for a role.
 * Every operation takes the caller's SecuritySession and reports failures as BaseTeamsException.
 * It declares the same operations as RoleServiceLocal, whose Javadoc describes each one, so a
 * signature change made here has a counterpart to change there.
 */
package com.eldanex.role.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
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
 * This interface provides any methods specific to Roles and Features, such as the
 * creation of Roles, creation of Features, and enabling Features for Roles.
 *
 */
public interface RoleService extends TeamsSessionBean
{
	/* (non-Javadoc)
	 * @see com.eldanex.role.interfaces.RoleServiceLocal#retrieveRoles(com.eldanex.security.SecuritySession)
	 */
	public Role[] retrieveRoles(SecuritySession session)  throws BaseTeamsException;
	
	/* (non-Javadoc)
	 * @see com.eldanex.role.interfaces.RoleServiceLocal#retrieveRestrictedFunctionalityTokens(com.eldanex.security.SecuritySession)
	 */
	public RestrictedFunctionalityToken[] retrieveRestrictedFunctionalityTokens(SecuritySession session)  throws BaseTeamsException;
	
	/**
	 * Returns one RolePermissions per role, each pairing a RoleIdentifier with RolePermission
	 * entries that say whether that role holds a given token.
	 */
	public RolePermissions[] retrieveRolePermissionsForAllRoles(SecuritySession session)  throws BaseTeamsException;

    public RolePermissions retrieveRolePermissionsForRole(RoleIdentifier roleId, SecuritySession session) throws BaseTeamsException;

    public List<Role> createOrUpdateRoles(List<Role> roles, SecuritySession session) throws BaseTeamsException;

    public List<Role> removeRoles(List<Role> roles, SecuritySession session) throws BaseTeamsException;
    
    public List<Feature> retrieveAllFeatures(SecuritySession session) throws BaseTeamsException;
    
    public List<Feature> findFeatures(String name, String displayName, String component,
            String keyword, SecuritySession session) throws BaseTeamsException;

    public List<Feature> createOrUpdateFeatures(List<Feature> features, SecuritySession session) throws BaseTeamsException;
    
    /**
     * Features are removed by their generic TeamsIdentifier, while roles are removed by passing
     * whole Role objects.
     */
    public void removeFeatures(List<TeamsIdentifier> featureIds, SecuritySession session) throws BaseTeamsException;
    
	/**
	 * Enable, disable and disable-all act on one role named by its RoleIdentifier and return
	 * nothing; the result can be read back with retrieveFeaturePermissionsForRole.
	 */
	public void enableFeaturesForRole(RoleIdentifier roleId, List<Feature> features, SecuritySession session)  throws BaseTeamsException;
	
	public void disableFeaturesForRole(RoleIdentifier roleId, List<Feature> features, SecuritySession session)  throws BaseTeamsException;
	
	public void disableAllFeaturesForRole(RoleIdentifier roleId, SecuritySession session)  throws BaseTeamsException;
	
	public List<RoleFeatureEnablement> retrieveFeaturePermissionsForRole(RoleIdentifier roleId, SecuritySession session) throws BaseTeamsException;
	
	public List<RoleFeatureEnablement> retrieveFeaturePermissions(SecuritySession session) throws BaseTeamsException;
	
	/**
	 * Checks the listed features against the named role; areFeaturesEnabled below takes no role
	 * identifier, only the session.
	 */
	public boolean areFeaturesEnabledForRole(RoleIdentifier roleId, List<Feature> features, SecuritySession session) throws BaseTeamsException;
	
    public boolean areFeaturesEnabled(List<Feature> features,  SecuritySession session) throws BaseTeamsException;

    /**
     * Saves one role together with the features passed alongside it, unlike createOrUpdateRoles,
     * which takes roles alone.
     */
    public Role createOrUpdateRole(Role role, List<Feature> features, SecuritySession securitySession) throws BaseTeamsException;

    public Feature createOrUpdateFeature(Feature feature, SecuritySession ss) throws BaseTeamsException;
    
}
