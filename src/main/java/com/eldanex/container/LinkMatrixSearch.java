/*
 * Mutable search key for link matrices: the a11 and a21 interval values plus a tree descriptor.
 * equals and hashCode are based on those three values, and clone copies them into a new instance.
 */
package com.eldanex.container;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.math.BigInteger;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class LinkMatrixSearch {
    private BigInteger a11;
    private BigInteger a21;
    private TreeDescriptor treeDescriptor;

    public BigInteger getA11() {
        return a11;
    }

    public void setA11(final BigInteger a11) {
        this.a11 = a11;
    }

    public BigInteger getA21() {
        return a21;
    }

    public void setA21(final BigInteger a21) {
        this.a21 = a21;
    }

    public TreeDescriptor getTreeDescriptor() {
        return treeDescriptor;
    }

    public void setTreeDescriptor(final TreeDescriptor treeDescriptor) {
        this.treeDescriptor = treeDescriptor;
    }

    @Override
    public int hashCode() {
        // Uses the same seed and multiplier as LinkMatrixIdentifier over exactly the fields equals
        // compares. The different append order does not affect consistency.
        return new HashCodeBuilder(5, 11)
                .append(treeDescriptor)
                .append(a11)
                .append(a21)
                .toHashCode();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof LinkMatrixSearch)) {
            return false;
        }

        final LinkMatrixSearch rhs = (LinkMatrixSearch)o;

        return new EqualsBuilder()
                .append(a11, rhs.a11)
                .append(a21, rhs.a21)
                .append(treeDescriptor, rhs.treeDescriptor)
                .isEquals();
    }

    @Override
    public Object clone() {
        // Builds the new instance directly instead of calling Object.clone, so the class needs no
        // Cloneable marker and never throws CloneNotSupportedException.
        final LinkMatrixSearch ret = new LinkMatrixSearch();

        if (treeDescriptor != null) {
            // The copied descriptor is built from just the tree id, cloned, and the detached flag.
            ret.treeDescriptor = new TreeDescriptor();

            if (treeDescriptor.getTreeId() != null) {
                ret.treeDescriptor.setTreeId((TeamsIdentifier)treeDescriptor.getTreeId().clone());
            }

            ret.treeDescriptor.setDetached(treeDescriptor.isDetached());
        }

        // Null values stay null in the copy.
        if (a11 != null) { ret.a11 = new BigInteger(a11.toByteArray()); }
        if (a21 != null) { ret.a21 = new BigInteger(a21.toByteArray()); }

        return ret;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
