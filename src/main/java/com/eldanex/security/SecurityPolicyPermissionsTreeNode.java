package com.eldanex.security;

import java.io.Serializable;

/**
 * A node of the permissions tree the security policy service builds for a policy.
 */
public class SecurityPolicyPermissionsTreeNode implements Serializable
{
    /**
     * A fixed serialVersionUID keeps serialized values compatible while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;
}
