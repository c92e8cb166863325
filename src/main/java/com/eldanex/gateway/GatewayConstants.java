/*
 * Outcome codes a gateway URL and credential validation can return.
 */
package com.eldanex.gateway;

public class GatewayConstants
{
    public enum ValidationResponse {SUCCESS, INVALID_URL, UNABLE_TO_CONNECT, INVALID_CREDENTIALS, NOT_ADMIN;}
}
