/*
 * Answers whether a named permission is granted on an asset by asking the asset's
 * AccessControlDescriptor. The UoiMetaFields overload unwraps its common fields, the common-fields
 * overload fetches their descriptor, and the descriptor overload calls hasPermission directly.
 */
package com.eldanex.security.internal;

import com.eldanex.security.AccessControlDescriptor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.uoi.engine.UoiMetaCommonFields;
import evsara.uoi.engine.UoiMetaFields;

public class InternalAccessController {
    private static final Log log = LogFactory.getLog(InternalAccessController.class);

    public static boolean hasAccess(String permissionName, UoiMetaCommonFields asset) {
        if (log.isDebugEnabled()) {
            log.debug("accessController checking permission: " + permissionName);
        }

        // A missing asset counts as no access and not as an error.
        if (asset == null) {
            return false;
        }
        return  asset.getAccessControlDescriptor().hasPermission(permissionName);
    }

    public static boolean hasAccess(String permissionName, AccessControlDescriptor assetSecurity) {
        return assetSecurity.hasPermission(permissionName);
    }

    public static boolean hasAccess(String permissionName, UoiMetaFields asset) {
        return hasAccess(permissionName, asset.getCommonFields());
    }
}
