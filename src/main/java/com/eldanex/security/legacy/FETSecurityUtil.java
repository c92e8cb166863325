/*
 * Builds one shared FETRestrictionController, keeps it in the ROLE cache region, and adds each
 * session user's role to it when first needed. getFETController looks up the cached controller. If
 * there is none, it creates one, fills it and caches it. If one exists but lacks the session
 * user's role, it fills in that role and stores it again. updateFETControllerWithRoleData turns
 * every feature into a FET, registers the valid FETs once, registers the session role, and records
 * a restriction for each disabled feature enablement.
 */
package com.eldanex.security.legacy;

import com.eldanex.admin.security.FET;
import com.eldanex.admin.security.FETRestrictionController;
import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.role.Feature;
import com.eldanex.role.RoleFeatureEnablement;
import com.eldanex.role.RoleIdentifier;
import com.eldanex.role.services.RoleServices;
import com.eldanex.security.SecuritySession;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TRoleInfo;
import evsara.common.common.TeamsException;

public class FETSecurityUtil {
    private static final Log log = LogFactory.getLog(FETSecurityUtil.class);

    private static final String FET_CONTROLLER_CACHE_KEY = "FET_CONTROLLER_CACHE_KEY";

    public static FETRestrictionController getFETController(SecuritySession securitySession) throws TeamsException {
        FETRestrictionController fc = null;

        try {
            fc = (FETRestrictionController) CacheManager.getInstance().getCachedObject("ROLE", FET_CONTROLLER_CACHE_KEY);
            if (fc == null) {
                fc = new FETRestrictionController();
                updateFETControllerWithRoleData(fc, securitySession);
                CacheManager.getInstance().setCachedObject("ROLE", FET_CONTROLLER_CACHE_KEY, fc);
                log.debug("FETController loaded and cached.");
            } else {
                // The shared controller can already hold roles from earlier sessions; a null from
                // getRoleInfo means this user's role has not been added, so its restrictions are
                // loaded on top of the existing data.
                if ( fc.getRoleInfo(securitySession.getUserRoleId().getTeamsNumberId().intValue()) == null ) {
                    updateFETControllerWithRoleData(fc, securitySession);
                    CacheManager.getInstance().setCachedObject("ROLE", FET_CONTROLLER_CACHE_KEY, fc);
                }

            }
        } catch (TeamsException e) {
            // Load failures are logged and passed on; a controller whose first load failed is not
            // cached.
            log.error("An error occurred loading FET information: " + e, e);
            throw e;
        }

        return fc;
    }

    private static void updateFETControllerWithRoleData(FETRestrictionController fc, SecuritySession securitySession) throws TeamsException {
        try {
            List<Feature> features = RoleServices.getInstance().retrieveAllFeatures(securitySession);
            RoleIdentifier roleIdentifier = securitySession.getUserRoleId();
            List<RoleFeatureEnablement> rfeList = RoleServices.getInstance().retrieveFeaturePermissions(roleIdentifier, securitySession);

            // Maps feature id to feature so each enablement, which carries only a feature id, can
            // be turned back into a FET below.
            HashMap<TeamsIdentifier, Feature> featuresMap = new HashMap<TeamsIdentifier, Feature>();
            FET[] fets = new FET[features.size()];
            int i=0;
            for (Feature feature : features) {
                fets[i++] = new FET(feature.getAction(), feature.getTarget(), feature.getActionDetails(), feature.getTargetDetails());
                featuresMap.put(feature.getId(), feature);
            }

            // Valid FETs are added only while the controller has none, so later fills for other
            // roles do not add them again.
            if ( ! fc.isFETExists() ) {
                fc.addValidFETs(fets);
            }

            TRoleInfo tRoleInfo = new TRoleInfo(roleIdentifier.getTeamsNumberId().intValue(), roleIdentifier.asString(), null);
            fc.addValidRole(tRoleInfo);

            for (RoleFeatureEnablement roleFeatureEnablement : rfeList) {
                // Only disabled enablements are recorded; enabled ones add nothing to the
                // controller.
                if ( ! roleFeatureEnablement.isEnabled() ) {
                    Feature feature = featuresMap.get(roleFeatureEnablement.getFeatureId());
                    fc.addRestriction(new FET(feature.getAction(), feature.getTarget(), feature.getActionDetails(), feature.getTargetDetails()), roleFeatureEnablement.getRoleId().getTeamsNumberId().intValue());
                }
            }

        } catch (BaseTeamsException e) {
            // Service-layer failures are rethrown as the legacy TeamsException that
            // getFETController declares.
            throw new TeamsException(e);
        } catch (Exception e) {
            log.error(e);
        }
    }
}
