package com.eldanex.security;

import java.io.Serializable;

/**
 * A user's membership in a user group, as the security service stores it and the admin configuration export carries it.
 */
public class UserGroupUser implements Serializable
{
    /**
     * Fixed serial version keeps serialized memberships readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
