/*
 * Holds one feature as a plain serializable bean: an identifier plus the action and target that
 * make up its token and the optional detail string of each, all read and written through unchecked
 * getters and setters, so any field may be null.
 */
package com.eldanex.role;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * A feature a role may be permitted: a functional enablement token (FET) made of an action on a
 * target, each with optional details.
 */
public class Feature implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * TeamsIdentifier equality depends only on its id string, so this id works as a map key
     * whatever its subclass.
     */
    private TeamsIdentifier id;
    private String action;
    private String target;
    /**
     * Details are free strings; null means none were given.
     */
    private String actionDetails;
    private String targetDetails;

    public TeamsIdentifier getId() {
        return id;
    }

    public void setId(TeamsIdentifier id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getActionDetails() {
        return actionDetails;
    }

    public void setActionDetails(String actionDetails) {
        this.actionDetails = actionDetails;
    }

    public String getTargetDetails() {
        return targetDetails;
    }

    public void setTargetDetails(String targetDetails) {
        this.targetDetails = targetDetails;
    }
}
