/*
 * Client-side entry point for the gateway bean, used through one shared instance. Each method
 * packs its arguments into an array in declaration order, passes it with the method name to the
 * inherited executeEjbMethod, and casts the returned Object to the interface's return type,
 * logging entry and exit at debug level.
 */
package com.eldanex.gateway.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.gateway.GatewayConstants;
import com.eldanex.gateway.interfaces.GatewayService;
import com.eldanex.gateway.interfaces.GatewayServiceLocal;
import com.eldanex.security.SecuritySession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GatewayServices extends BaseServices
{
    private static final Log log = LogFactory.getLog(GatewayServices.class);

    /**
     * Private so getInstance is the only way in; both the local and remote interface classes are
     * handed to BaseServices.
     */
    private GatewayServices()
    {
        super(GatewayServiceLocal.class, GatewayService.class);
    }

    private static final GatewayServices _instance = new GatewayServices();

    public static final GatewayServices getInstance()
    {
        return _instance;
    }

    public GatewayConstants.ValidationResponse validateUrlAndCredentials(String gatewayBaseUrl, String username,
                                                        String password, SecuritySession securitySession)
            throws BaseTeamsException
    {
        log.debug(">>>validateUrlAndCredentials");

        GatewayConstants.ValidationResponse response = null;
        Object[] params = {gatewayBaseUrl, username, password, securitySession};
        // The name string must match the interface method exactly; a result of another type fails
        // this cast with ClassCastException, and a BaseTeamsException from the call propagates
        // unchanged.
        response = (GatewayConstants.ValidationResponse) super.executeEjbMethod("validateUrlAndCredentials", params);

        log.debug("<<<validateUrlAndCredentials");
        return response;
    }

    public Boolean configureForGatewayApp(String gatewayBaseUrl, String username, String password, SecuritySession securitySession)
            throws BaseTeamsException
    {
        log.debug(">>>configureForGatewayApp");

        Boolean success;
        Object[] params = {gatewayBaseUrl, username, password, securitySession};
        success = (Boolean) super.executeEjbMethod("configureForGatewayApp", params);

        log.debug("<<<configureForGatewayApp");
        return success;
    }
}
