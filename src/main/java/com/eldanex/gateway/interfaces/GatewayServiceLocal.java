/*
 * Local counterpart of GatewayService with the same two methods and signatures; GatewayServices
 * reaches them only through name strings and a four-element argument array in this parameter
 * order, so renames or reordered parameters must be mirrored there.
 */
package com.eldanex.gateway.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.gateway.GatewayConstants;
import com.eldanex.security.SecuritySession;

public interface GatewayServiceLocal extends TeamsSessionBeanLocal
{
    GatewayConstants.ValidationResponse validateUrlAndCredentials(String gatewayBaseUrl, String username, String password, SecuritySession securitySession)
            throws BaseTeamsException;

    Boolean configureForGatewayApp(String gatewayBaseUrl, String username, String password, SecuritySession securitySession)
            throws BaseTeamsException;
}
