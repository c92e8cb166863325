/*
 * Local counterpart of LicenseService; LicenseServices invokes getLicenseInfo by that name, so it
 * must stay in step.
 */
package com.eldanex.license.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.license.LicenseInfo;
import com.eldanex.security.SecuritySession;

public interface LicenseServiceLocal extends TeamsSessionBeanLocal
{
    LicenseInfo getLicenseInfo(SecuritySession securitySession) throws BaseTeamsException;
}
