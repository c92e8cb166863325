/*
 * Client-side facade for role and feature operations: each public method packs its arguments, in
 * declaration order, into an Object array. It hands that array, together with one of the
 * method-name constants below, to the inherited executeEjbMethod, then casts whatever comes back
 * to the declared return type. The single shared instance is reached through getInstance, and the
 * constructor gives the local and remote service interface classes to the base class. Every call
 * carries its own SecuritySession as the last element of the parameter array.
 */
package com.eldanex.role.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.role.Feature;
import com.eldanex.role.RestrictedFunctionalityToken;
import com.eldanex.role.Role;
import com.eldanex.role.RoleFeatureEnablement;
import com.eldanex.role.RoleIdentifier;
import com.eldanex.role.RolePermissions;
import com.eldanex.role.interfaces.RoleService;
import com.eldanex.role.interfaces.RoleServiceLocal;
import com.eldanex.security.SecuritySession;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client-side access to the Role service EJB methods.
 * 
 */
public class RoleServices extends BaseServices
{
    /**
     * Used only for the entry and exit debug lines of the first four retrieval methods.
     */
    private static final Log log = LogFactory.getLog(RoleServices.class);

    /**
     * Created once when the class loads, and getInstance returns this same object; the protected
     * constructor limits further instances to subclasses and this package.
     */
    public static final RoleServices _instance = new RoleServices();

    /**
     * Each constant is passed by exactly one public method, and the string value is what gets
     * sent, not the constant name; RETRIEVE_ALL_ROLE_PERMISSIONS, for example, sends
     * retrieveRolePermissionsForAllRoles.
     */
    public static final String RETRIEVE_ROLES = "retrieveRoles";
    public static final String RETRIEVE_RESTRICTED_FUNCTIONALITY_TOKENS = "retrieveRestrictedFunctionalityTokens";
    public static final String RETRIEVE_ROLE_PERMISSIONS_FOR_ROLE = "retrieveRolePermissionsForRole";
    public static final String RETRIEVE_ALL_ROLE_PERMISSIONS = "retrieveRolePermissionsForAllRoles";
    public static final String CREATE_OR_UPDATE_ROLES = "createOrUpdateRoles";
    public static final String REMOVE_ROLES = "removeRoles";
    public static final String RETRIEVE_ALL_FEATURES = "retrieveAllFeatures";
    public static final String FIND_FEATURES = "findFeatures";
    public static final String CREATE_OR_UPDATE_FEATURES = "createOrUpdateFeatures";
    public static final String REMOVE_FEATURES = "removeFeatures";
    public static final String ENABLE_FEATURES_FOR_ROLE = "enableFeaturesForRole";
    public static final String DISABLE_FEATURES_FOR_ROLE = "disableFeaturesForRole";
    public static final String DISABLE_ALL_FEATURES_FOR_ROLE = "disableAllFeaturesForRole";
    public static final String RETRIEVE_FEATURE_PERMISSIONS = "retrieveFeaturePermissions";
    public static final String RETRIEVE_FEATURE_PERMISSIONS_FOR_ROLE = "retrieveFeaturePermissionsForRole";
    public static final String ARE_FEATURES_ENABLED = "areFeaturesEnabled";
    public static final String ARE_FEATURES_ENABLED_FOR_ROLE = "areFeaturesEnabledForRole";
    public static final String CREATE_OR_UPDATE_ROLE = "createOrUpdateRole";
    public static final String CREATE_OR_UPDATE_FEATURE = "createOrUpdateFeature";

    /**
     * Creates a new instance of RoleServices
     */
    protected RoleServices()
    {
        super(RoleServiceLocal.class, RoleService.class);
    }

    /**
     * Method getInstance.
     * 
     * @return RoleServices
     */
    public static final RoleServices getInstance()
    {
        return _instance;
    }

    /**
     * The array holds only the session, and the result is cast straight to Role[], so a return of
     * another type surfaces here as a ClassCastException.
     */
    public Role[] retrieveRoles(SecuritySession session) throws BaseTeamsException
    {
        log.debug(">>RetrieveRoles");
        Object[] params = new Object[]
        { session };

        Role[] roles = (Role[]) super.executeEjbMethod(RETRIEVE_ROLES, params);

        log.debug("<<RetrieveRoles");
        return roles;
    }

    @Deprecated
    public RestrictedFunctionalityToken[] retrieveRestrictedFunctionalityTokens(SecuritySession session) throws BaseTeamsException
    {
        log.debug(">>RetrieveRestrictedFunctionalityTokens");
        Object[] params = new Object[]
        { session };

        RestrictedFunctionalityToken[] rfts = (RestrictedFunctionalityToken[]) super.executeEjbMethod(RETRIEVE_RESTRICTED_FUNCTIONALITY_TOKENS, params);

        log.debug("<<RetrieveRestrictedFunctionalityTokens");
        return rfts;
    }

    @Deprecated
    public RolePermissions[] retrieveRolePermissionsForAllRoles(SecuritySession session) throws BaseTeamsException
    {
        log.debug(">>RetrieveRolePermissionsForAllRoles");
        Object[] params = new Object[]
        { session };

        RolePermissions[] perms = (RolePermissions[]) super.executeEjbMethod(RETRIEVE_ALL_ROLE_PERMISSIONS, params);

        log.debug("<<RetrieveRolePermissionsForAllRoles");
        return perms;
    }

    /**
     * The parameters are packed as roleId then session, mirroring the argument order.
     */
    @Deprecated
    public RolePermissions retrieveRolePermissionsForRole(RoleIdentifier roleId, SecuritySession session) throws BaseTeamsException
    {
        log.debug(">>RetrieveRolePermissionsForRole");
        Object[] params = new Object[]
        { roleId, session };

        RolePermissions perms = (RolePermissions) super.executeEjbMethod(RETRIEVE_ROLE_PERMISSIONS_FOR_ROLE, params);

        log.debug("<<RetrieveRolePermissionsForRole");
        return perms;
    }

    /**
     * The cast to List<Role> is unchecked: a returned list holding other element types passes here
     * and fails only later, when an element is read as a Role.
     */
    public List<Role> createOrUpdateRoles(List<Role> roles, SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { roles, session };

        List<Role> result = (List<Role>) super.executeEjbMethod(CREATE_OR_UPDATE_ROLES, params);

        return result;
    }

    /**
     * Returns the list produced by the call, which is not necessarily the list that was passed in.
     */
    public List<Role> removeRoles(List<Role> roles, SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { roles, session };

        List<Role> result = (List<Role>) super.executeEjbMethod(REMOVE_ROLES, params);

        return result;
    }

    public List<Feature> retrieveAllFeatures(SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { session };

        List<Feature> result = (List<Feature>) super.executeEjbMethod(RETRIEVE_ALL_FEATURES, params);

        return result;
    }

    /**
     * The four query strings are forwarded unchanged in the order action, actionDetails, target,
     * targetDetails; none is checked for null here.
     */
    public List<Feature> findFeatures(String action, String actionDetails, String target, String targetDetails, SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { action, actionDetails, target, targetDetails, session };

        List<Feature> result = (List<Feature>) super.executeEjbMethod(FIND_FEATURES, params);

        return result;
    }

    public List<Feature> createOrUpdateFeatures(List<Feature> features, SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { features, session };

        List<Feature> result = (List<Feature>) super.executeEjbMethod(CREATE_OR_UPDATE_FEATURES, params);

        return result;
    }

    /**
     * Takes identifiers rather than Feature objects, and discards whatever executeEjbMethod
     * returns.
     */
    public void removeFeatures(List<TeamsIdentifier> features, SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { features, session };

        super.executeEjbMethod(REMOVE_FEATURES, params);
    }

    /**
     * The parameters are packed as role id, feature list, session; disableFeaturesForRole packs
     * the same three in the same order and differs only in the method name it sends.
     */
    public void enableFeaturesForRole(RoleIdentifier id, List<Feature> features, SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { id, features, session };

        super.executeEjbMethod(ENABLE_FEATURES_FOR_ROLE, params);
    }

    public void disableFeaturesForRole(RoleIdentifier id, List<Feature> features, SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { id, features, session };

        super.executeEjbMethod(DISABLE_FEATURES_FOR_ROLE, params);
    }

    public void disableAllFeaturesForRole(RoleIdentifier id, SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { id, session };

        super.executeEjbMethod(DISABLE_ALL_FEATURES_FOR_ROLE, params);
    }

    /**
     * This overload for one role sends RETRIEVE_FEATURE_PERMISSIONS_FOR_ROLE, while the
     * session-only overload below sends RETRIEVE_FEATURE_PERMISSIONS.
     */
    public List<RoleFeatureEnablement> retrieveFeaturePermissions(RoleIdentifier id, SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { id, session };

        List<RoleFeatureEnablement> result = (List<RoleFeatureEnablement>) super.executeEjbMethod(RETRIEVE_FEATURE_PERMISSIONS_FOR_ROLE, params);

        return result;
    }

    public List<RoleFeatureEnablement> retrieveFeaturePermissions(SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { session };

        List<RoleFeatureEnablement> result = (List<RoleFeatureEnablement>) super.executeEjbMethod(RETRIEVE_FEATURE_PERMISSIONS, params);

        return result;
    }

    /**
     * The Boolean result is auto-unboxed on return, so a null result raises NullPointerException
     * here rather than reading as false.
     */
    public boolean areFeaturesEnabled(RoleIdentifier id, List<Feature> features, SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { id, features, session };

        Boolean result = (Boolean) super.executeEjbMethod(ARE_FEATURES_ENABLED_FOR_ROLE, params);

        return result;
    }

    /**
     * Sends only the features and the session, under ARE_FEATURES_ENABLED, with the same unboxing
     * as the role-specific overload.
     */
    public boolean areFeaturesEnabled(List<Feature> features, SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { features, session };

        Boolean result = (Boolean) super.executeEjbMethod(ARE_FEATURES_ENABLED, params);

        return result;
    }

    /**
     * Sends the role and its permitted features in one call and returns the Role that comes back,
     * which need not be the argument object.
     */
    public Role createOrUpdateRole(Role role, List<Feature> permittedFeatures, SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { role, permittedFeatures, session };

        Role result = (Role) super.executeEjbMethod(CREATE_OR_UPDATE_ROLE, params);

        return result;
    }

    public Feature createOrUpdateFeature(Feature feature, SecuritySession session) throws BaseTeamsException
    {
        Object[] params = new Object[]
        { feature, session };

        Feature result = (Feature) super.executeEjbMethod(CREATE_OR_UPDATE_FEATURE, params);

        return result;
    }
}
