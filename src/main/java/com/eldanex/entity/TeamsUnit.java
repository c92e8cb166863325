package com.eldanex.entity;

import com.eldanex.security.AccessControlDescriptor;

import java.util.Date;

/**
 * Represents a basic Teams data unit.  An all-encompassing term for assets, actions, categories, metadata fields, batches, etc..
 */
public interface TeamsUnit {

    /**
     * Teams Id
     */
    TeamsIdentifier getTeamsId();

    /**
     * Get this entity's ACD.
     *
     * @return access controls
     */
    AccessControlDescriptor getAccessControlDescriptor();

    /**
     * Setter for ACD
     */
    void setAccessControlDescriptor(AccessControlDescriptor acd);

    /**
     * Get the name of the unit.
     */
    String getName();

    /**
     * The date created.
     */
    Date getDateCreated();

    /**
     * Teams Id of the creator.
     */
    TeamsIdentifier getCreatorId();

    /**
     * The date last updated.
     */
    Date getDateLastUpdated();
}
