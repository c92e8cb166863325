/*
 * Composite key made of three identifier parts: uoi, originator and inherited field. equals and
 * hashCode both use only these three parts, through the commons-lang builders, so any state
 * inherited from TeamsIdentifier does not affect equality. As a result, two ids with the same
 * three parts act as the same key in hash-based collections. clone gives the copy its own clones
 * of the non-null parts.
 */
package com.eldanex.metadata.inherited;

import com.eldanex.entity.TeamsIdentifier;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite ID for the InheritedMetadataField Value Table
 */
public class InheritedMetadataFieldValueID extends TeamsIdentifier  {

    // RIDs
    private TeamsIdentifier uoiId;
    private TeamsIdentifier originatorId;
    private TeamsIdentifier inheritedFieldId;


    public TeamsIdentifier getUoiId() {
        return uoiId;
    }

    public void setUoiId(TeamsIdentifier uoiId) {
        this.uoiId = uoiId;
    }

    public TeamsIdentifier getOriginatorId() {
        return originatorId;
    }

    public void setOriginatorId(TeamsIdentifier originatorId) {
        this.originatorId = originatorId;
    }

    public TeamsIdentifier getInheritedFieldId() {
        return inheritedFieldId;
    }

    public void setInheritedFieldId(TeamsIdentifier inheritedFieldId) {
        this.inheritedFieldId = inheritedFieldId;
    }

    /**
     * The builder's seeds must be odd numbers, and it reads the same three parts as equals, so
     * equal ids always hash equally.
     */
    public int hashCode() {
        return new HashCodeBuilder(5, 11).
        append(this.uoiId).
        append(this.originatorId).
        append(this.inheritedFieldId).
        toHashCode();
    }


    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Because the check uses instanceof, an instance of a subclass can compare equal to this
        // class if its three parts match.
        if (!(o instanceof InheritedMetadataFieldValueID))
            return false;

        InheritedMetadataFieldValueID rhs = (InheritedMetadataFieldValueID)o;
        return new EqualsBuilder().
        append(this.uoiId, rhs.uoiId).
        append(this.originatorId, rhs.originatorId).
        append(this.inheritedFieldId, rhs.inheritedFieldId).
        isEquals();
    }

    /**
     * Each non-null part is replaced with its own clone, so changing a part of the copy does not
     * touch the original; null parts stay null.
     */
    public Object clone() {
        InheritedMetadataFieldValueID ret = (InheritedMetadataFieldValueID)super.clone();

            if (this.uoiId != null )
                ret.uoiId = (TeamsIdentifier)this.uoiId.clone();

            if (this.originatorId != null )
                ret.originatorId = (TeamsIdentifier)this.originatorId.clone();

            if (this.inheritedFieldId != null )
                ret.inheritedFieldId = (TeamsIdentifier)this.inheritedFieldId.clone();

        return ret;
    }

}
