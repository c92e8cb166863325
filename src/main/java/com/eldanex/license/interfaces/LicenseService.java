/*
 * Remote view of the license session bean, which returns a LicenseInfo for the caller's
 * SecuritySession.
 */
package com.eldanex.license.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.license.LicenseInfo;
import com.eldanex.security.SecuritySession;

public interface LicenseService extends TeamsSessionBean
{
    LicenseInfo getLicenseInfo(SecuritySession securitySession) throws BaseTeamsException;
}
