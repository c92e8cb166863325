/*
 * Identifier subtype that names one link-matrix entry by five fields: tree id, child id, the a11
 * and a21 interval values, and the detached flag. equals, hashCode and clone all work on these
 * same five fields. The protected string accessors convert the two identifier fields to and from
 * their string form. Cloning starts from the superclass copy and then swaps in fresh identifier
 * and number objects.
 */
package com.eldanex.container;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.math.BigInteger;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class LinkMatrixIdentifier extends TeamsIdentifier implements Serializable, Cloneable {
	private TeamsIdentifier treeId;
	private TeamsIdentifier childId;
	private BigInteger a11;
	private BigInteger a21;
	private Boolean detached;

    public LinkMatrixIdentifier() {
		super();
	}

	/**
	 * Arguments are stored as passed, with no null checks, and the superclass no-arg constructor
	 * runs implicitly.
	 */
	public LinkMatrixIdentifier(final BigInteger pA11,
                                final BigInteger pA21,
                                final TeamsIdentifier pChildId,
                                final Boolean pDetached,
                                final TeamsIdentifier pTreeId) {
        this.a11 = pA11;
        this.a21 = pA21;
        this.childId = pChildId;
        this.detached = pDetached;
        this.treeId = pTreeId;
	}

	public TeamsIdentifier getTreeId() {
		return treeId;
	}

	public void setTreeId(final TeamsIdentifier pTreeId) {
		this.treeId = pTreeId;
	}

	public TeamsIdentifier getChildId() {
		return childId;
	}

	public void setChildId(final TeamsIdentifier pChildId) {
		this.childId = pChildId;
	}

	public BigInteger getA11() {
		return a11;
	}

	public void setA11(final BigInteger pA11) {
		this.a11 = pA11;
	}

	public BigInteger getA21() {
		return a21;
	}

	public void setA21(final BigInteger pA21) {
		this.a21 = pA21;
	}

	public Boolean getDetached() {
		return detached;
	}

	public void setDetached(final Boolean pDetached) {
		this.detached = pDetached;
	}

    /**
     * Null passes through in both directions: a null childId reads as null, and a null string
     * clears the field.
     */
    protected String getChildIdString() {
        return (childId != null) ? childId.asString() : null;
    }

    protected void setChildIdString(final String pChildId) {
        this.childId = (pChildId != null) ? new TeamsIdentifier(pChildId) : null;
    }

    protected String getTreeIdString() {
        return (treeId != null) ? treeId.asString() : null;
    }

    protected void setTreeIdString(final String pTreeId) {
        this.treeId = (pTreeId != null) ? new TeamsIdentifier(pTreeId) : null;
    }

    @Override
    public int hashCode() {
		// HashCodeBuilder requires an odd seed and multiplier. It covers the same five fields as
		// equals, so equal identifiers hash alike.
		return new HashCodeBuilder(5, 11)
				.append(treeId)
				.append(childId)
				.append(a11)
				.append(a21)
				.append(detached)
				.toHashCode();
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof LinkMatrixIdentifier)) {
			return false;
		}

		final LinkMatrixIdentifier rhs = (LinkMatrixIdentifier)o;

		// Only this class's five fields are compared, not any state held by TeamsIdentifier.
		// EqualsBuilder treats two nulls in the same position as equal.
		return new EqualsBuilder()
				.append(treeId, rhs.treeId)
				.append(childId, rhs.childId)
				.append(a11, rhs.a11)
				.append(a21, rhs.a21)
				.append(detached, rhs.detached)
				.isEquals();
	}

	@Override
	public Object clone() {
		// The superclass clone supplies the new object, and the lines below replace its identifier
		// and number references with new copies.
		final LinkMatrixIdentifier ret = (LinkMatrixIdentifier)super.clone();

		if (treeId != null) { ret.treeId = (TeamsIdentifier)treeId.clone(); }
		// Boolean is immutable, so the copy shares the same instance.
		if (detached != null) { ret.detached = detached; }
		if (childId != null) { ret.childId = (TeamsIdentifier) childId.clone(); }
        // toByteArray gives the two's-complement bytes, which the constructor reads back exactly;
        // for example, -5 yields a new BigInteger equal to -5.
        if (a11 != null) { ret.a11 = new BigInteger(a11.toByteArray()); }
        if (a21 != null) { ret.a21 = new BigInteger(a21.toByteArray()); }

		return ret;
	}

	@Override
	public String toString() {
		// Fields are listed by reflection and formatted with the shared project style.
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}
}
