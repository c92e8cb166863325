/*
 * Serializable record of one containment link. It holds which child sits under which parent,
 * whether the child is an asset, a sequence number, and the link type. It also holds the
 * nested-interval matrix values with a level, and a tree descriptor made of a tree id and a
 * detached flag. The eleven-argument constructor builds the TreeDescriptor and NestedIntervalData
 * from flat values. The setters let each part be replaced on its own.
 */
package com.eldanex.container;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

public class LinkMatrix implements Serializable {
    private long sequenceNumber;
    private boolean isAsset;
    private NestedIntervalData data;
    private TreeDescriptor treeDescriptor;
    private TeamsIdentifier parentId;
    private TeamsIdentifier childId;
    private TeamsIdentifier containmentLinkTypeId;

    public TeamsIdentifier getContainmentLinkTypeId() {
        return containmentLinkTypeId;
    }

    public void setContainmentLinkTypeId(TeamsIdentifier containmentLinkTypeId) {
        this.containmentLinkTypeId = containmentLinkTypeId;
    }

    public LinkMatrix() {
    }

    /**
     * Taking Number lets callers pass any numeric type. sequenceNumber and level are narrowed with
     * longValue, so a BigDecimal 3.9 becomes 3, and a value beyond the long range keeps only its
     * low 64 bits.
     */
    public LinkMatrix(TeamsIdentifier childId, Boolean isAsset, TeamsIdentifier parentId, Number sequenceNumber, Boolean detached, TeamsIdentifier treeId, BigInteger a11, BigInteger a12, BigInteger a21, BigInteger a22, Number level) {
        this.childId = childId;
        this.isAsset = isAsset;
        this.parentId = parentId;
        this.sequenceNumber = sequenceNumber.longValue();
        // Each call creates its own descriptor and interval objects, so two links built this way
        // never share them.
        treeDescriptor = new TreeDescriptor();
        treeDescriptor.setTreeId(treeId);
        treeDescriptor.setDetached(detached);
        data = new NestedIntervalData();
        data.setA11(a11);
        data.setA12(a12);
        data.setA21(a21);
        data.setA22(a22);
        data.setLevel(level.longValue());
    }

    public TreeDescriptor getTreeDescriptor() {
        return treeDescriptor;
    }

    public void setTreeDescriptor(TreeDescriptor treeDescriptor) {
        this.treeDescriptor = treeDescriptor;
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public boolean isAsset() {
        return isAsset;
    }

    public void setAsset(boolean isAsset) {
        this.isAsset = isAsset;
    }

    public NestedIntervalData getData() {
        return data;
    }

    public void setData(NestedIntervalData data) {
        this.data = data;
    }

    public TeamsIdentifier getParentId() {
        return parentId;
    }

    public void setParentId(TeamsIdentifier parentId) {
        this.parentId = parentId;
    }

    public TeamsIdentifier getChildId() {
        return childId;
    }

    public void setChildId(TeamsIdentifier childId) {
        this.childId = childId;
    }

    /**
     * Equality covers only the child id, the interval data and the tree descriptor. Sequence
     * number, parent and link type are ignored, and hashCode is built from the same three
     * fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof LinkMatrix)) {
            return false;
        }

        final LinkMatrix other = (LinkMatrix) o;

        // Interval equality goes through NestedIntervalData.equals, which compares only a11 and
        // a21. Links that differ only in a12, a22, level or upper bound therefore still count as
        // equal.
        return childId.equals(other.childId)
                &&
                this.data.equals(other.data)
                &&
                this.treeDescriptor.equals(other.treeDescriptor);
    }

    @Override
    public int hashCode() {
        // NestedIntervalData adds a hash taken from a11 and a21 only, which matches how its equals
        // narrows the comparison.
        return Objects.hash(childId, data, treeDescriptor);
    }
}
