/*
 * Client-side entry point for the license bean, reached through one instance created when the
 * class loads. getLicenseInfo wraps the session in a one-element array, passes it with the method
 * name to the inherited executeEjbMethod, and casts the returned Object to LicenseInfo, tracing
 * entry and exit.
 */
package com.eldanex.license.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.license.LicenseInfo;
import com.eldanex.license.interfaces.LicenseService;
import com.eldanex.license.interfaces.LicenseServiceLocal;
import com.eldanex.security.SecuritySession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LicenseServices extends BaseServices
{
    private static final Log log = LogFactory.getLog(LicenseServices.class);

    private LicenseServices()
    {
        super(LicenseServiceLocal.class, LicenseService.class);
    }

    private static LicenseServices _instance = new LicenseServices();

    public static final LicenseServices getInstance()
    {
        return _instance;
    }

    /**
     * Must equal the interface method name, since the call is dispatched by this string.
     */
    private static final String GET_LICENSE_INFO_METHOD = "getLicenseInfo";

    public LicenseInfo getLicenseInfo(SecuritySession ss)
            throws BaseTeamsException
    {
        log.trace(">>getLicenseInfo");

        LicenseInfo licenseInfo;
        Object[] params = {ss};
        licenseInfo = (LicenseInfo) super.executeEjbMethod(GET_LICENSE_INFO_METHOD, params);

        log.trace("<<getLicenseInfo");
        return licenseInfo;
    }
}
