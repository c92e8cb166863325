package com.eldanex.search.intervalprofile;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * The common part of an interval facet profile: its id, name and description. The subclasses
 * hold the intervals themselves.
 */
public abstract class IntervalFacetProfile implements Serializable {

    /**
     * Only the setters fill these, so all three start null.
     */
    private TeamsIdentifier _id;
    private String _name;
    private String _description;

    public void setId(TeamsIdentifier id) {
        _id = id;
    }

    public void setName(String name) {
        _name = name;
    }

    public void setDescription(String description) {
        _description = description;
    }
}
