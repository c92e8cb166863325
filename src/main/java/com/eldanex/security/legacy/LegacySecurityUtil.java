/*
 * Builds the legacy FunctionalityController from the role service's data and keeps one copy
 * covering all roles in the ROLE cache region. getFC wraps the legacy security context in a
 * SecuritySession and fetches the restricted functionality tokens, the roles, and the role
 * permissions for one role or for all roles. It hands these to convertToFunctionalityController,
 * which registers each token and role as valid and adds a restriction for every permission not
 * granted. getFunctionalityController serves the cached copy or loads it through getFC with the
 * all-roles filter.
 */
package com.eldanex.security.legacy;

import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.role.RestrictedFunctionalityToken;
import com.eldanex.role.Role;
import com.eldanex.role.RoleIdentifier;
import com.eldanex.role.RolePermission;
import com.eldanex.role.RolePermissions;
import com.eldanex.role.services.RoleServices;
import com.eldanex.security.SecuritySession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.FunctionalityController;
import evsara.admin.security.RFT;
import evsara.admin.security.TSecCtx;
import evsara.common.common.TRoleInfo;
import evsara.common.common.TeamsException;

public class LegacySecurityUtil {
    private static final Log log = LogFactory.getLog(LegacySecurityUtil.class);


    private static final  String FUNCTIONALITY_CONTROLLER_CACHE_KEY = "FUNCTIONALITY_CONTROLLER_CACHE_KEY";
    /**
     * use this role filter to get all roles (ever)
     */
    private static final Integer ALL_ROLES_ID = new Integer(-99);

    /**
     * Retrieves a FunctionalityController
     *
     * @param roleId If null or -99, don't filter roles (get all); otherwise only get for single role.
     * @return FunctionalityController
     * @throws evsara.common.common.TeamsException
     */
    public static FunctionalityController getFC(Integer roleId, TSecCtx tSecCtx) throws TeamsException {
        log.debug("Retrieving role permissions from server.");

        FunctionalityController functionalityController = null;
        try {
            SecuritySession securitySession = new SecuritySession(tSecCtx);

            RestrictedFunctionalityToken[] rfts = RoleServices.getInstance().retrieveRestrictedFunctionalityTokens(securitySession);
            Role[] roles = RoleServices.getInstance().retrieveRoles(securitySession);
            RolePermissions[] rolePermissions = null;
            // Compared by value with a new Integer, so any Integer holding -99 takes the all-roles
            // path; e.g. roleId 7 gives a one-element array with role 7's permissions, while null
            // or -99 gives one entry per role.
            if (roleId != null && !roleId.equals(new Integer(-99))) {
                // RoleIdentifier takes a Long, so the int role id is widened.
                RoleIdentifier roleIdentifier = new RoleIdentifier(new Long(roleId.intValue()));
                rolePermissions = new RolePermissions[1];
                rolePermissions[0] = RoleServices.getInstance().retrieveRolePermissionsForRole(roleIdentifier, securitySession);
            } else {
                rolePermissions = RoleServices.getInstance().retrieveRolePermissionsForAllRoles(securitySession);
            }

            functionalityController = convertToFunctionalityController(rfts, roles, rolePermissions);

        } catch (BaseTeamsException bte) {
            // Service exceptions are rewrapped as the legacy TeamsException this method declares.
            throw new TeamsException(bte);
        }

        log.debug("TSecClient.getFC (FunctionalityController) successful.");
        return functionalityController;
    }

    /**
     * Converts the new style objects to old style in order to build the FunctionalityController
     */
    private static FunctionalityController convertToFunctionalityController(RestrictedFunctionalityToken[] rfts, Role[] roles, RolePermissions[] rolePermissions) {
        FunctionalityController fc = new FunctionalityController();
        RFT oldRFTs[], oldRFT;
        TRoleInfo oldRoles[];
        // Read once so the three loops do not query the logger for each item.
        boolean debug = log.isDebugEnabled();
        
        // Each new token is copied into a legacy RFT by name only.
        oldRFTs = new RFT[rfts.length];
        for (int i = 0; i < rfts.length; i++) {
            oldRFTs[i] = new RFT(rfts[i].getName());
            if (debug) {
                log.debug("TSecClient: init FunctionalityController with RFT " + rfts[i].getName());
            }
        }
        fc.addValidRFTs(oldRFTs);


        oldRoles = new TRoleInfo[roles.length];
        for (int i = 0; i < roles.length; i++) {
            Role role = roles[i];
            // Each role keeps its id as an int, its name and its description in the legacy
            // TRoleInfo.
            oldRoles[i] = new TRoleInfo(role.getId().intValue(), role.getName(), role.getDescription());
            if (debug) {
                log.debug("TSecClient: init FunctionalityController with Role " + role.getId() + "/" + role.getName() + "/" + role.getDescription());
            }
        }
        fc.addValidRoles(oldRoles);

        // Restrictions come after all tokens and roles are registered; each permission that
        // reports no access becomes one restriction, keyed by an RFT built from the token id and
        // by the permission's own role number.
        for (int i=0; i < rolePermissions.length; i++) {
            RolePermission perms[] = rolePermissions[i].getRolePermissions();
            if (debug) {
                log.debug("TSecClient: init FunctionalityController with Restrictions for Role " + rolePermissions[i].getRoleId().getTeamsNumberId());
            }

            for (int j = 0; j < perms.length; j++) {
                if (!perms[j].hasPermission()) {
                    oldRFT = new RFT(perms[j].getRft().getId());
                    fc.addRestriction(oldRFT, perms[j].getRoleId().getTeamsNumberId().intValue());
                    if (debug) {
                        log.debug("TSecClient: init FunctionalityController with Restriction " + perms[j].getRoleId().getTeamsNumberId() + "/" + perms[j].getRft().getId());
                    }
                }
            }
        }
        return fc;
    }


    /**
     * The controller for every role, loaded once through getFC and kept in the ROLE cache.
     */
    public static FunctionalityController getFunctionalityController(TSecCtx ctx) {
        FunctionalityController fc = null;
        fc = (FunctionalityController) CacheManager.getInstance().getCachedObject("ROLE", FUNCTIONALITY_CONTROLLER_CACHE_KEY);
        // A load failure is only logged, so the method returns null and nothing is cached; the
        // next call tries the load again.
        if (fc == null) {
            try {
                fc = getFC(ALL_ROLES_ID, ctx);
                // Later calls find this entry and skip getFC.
                CacheManager.getInstance().setCachedObject("ROLE", FUNCTIONALITY_CONTROLLER_CACHE_KEY, fc);
            } catch (TeamsException e) {
                log.error("An error occurred loading role permissions: " + e, e);
            }
        }

        return fc;
    }
}
