package com.eldanex.security;

import java.io.Serializable;

/**
 * An administrator of a security policy, as the admin configuration export carries it.
 */
public class SecurityAdministrator implements Serializable
{
    /**
     * A fixed serialVersionUID keeps serialized values compatible while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;
}
