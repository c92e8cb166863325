/*
 * Remote view of the gateway session bean: one method checks a gateway base URL with a username
 * and password and answers with a ValidationResponse, the other applies the gateway app
 * configuration and answers with a Boolean.
 */
package com.eldanex.gateway.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.gateway.GatewayConstants;
import com.eldanex.security.SecuritySession;

public interface GatewayService extends TeamsSessionBean
{
    GatewayConstants.ValidationResponse validateUrlAndCredentials(String gatewayBaseUrl, String username, String password, SecuritySession securitySession)
            throws BaseTeamsException;

    Boolean configureForGatewayApp(String gatewayBaseUrl, String username, String password, SecuritySession securitySession)
            throws BaseTeamsException;

}
