package com.eldanex.security;

import java.io.Serializable;

/**
 * The branding assigned to a user group, as the branding service returns it and the admin configuration export carries it.
 */
public class UserGroupBranding implements Serializable
{
    /**
     * Fixed serial version keeps serialized brandings readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
