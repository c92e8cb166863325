/*
 * Pairs a role identifier with a feature identifier and a flag that says whether that feature is
 * on for that role, in a serializable bean with unchecked setters.
 */
package com.eldanex.role;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * Whether one feature is enabled for one role.
 */
public class RoleFeatureEnablement implements Serializable
{
    private static final long serialVersionUID = 1L;

    private RoleIdentifier roleId;
    private TeamsIdentifier featureId;
    /**
     * Defaults to false, so a new record leaves the feature off until setEnabled(true) is called.
     */
    private boolean enabled;

    public RoleIdentifier getRoleId() {
        return roleId;
    }

    public void setRoleId(RoleIdentifier roleId) {
        this.roleId = roleId;
    }

    public TeamsIdentifier getFeatureId() {
        return featureId;
    }

    public void setFeatureId(TeamsIdentifier featureId) {
        this.featureId = featureId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
