package com.eldanex.metadata;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * The Id of an element of a cascading table. Used as a map key for the element values of a
 * cascading group, so equality and hash depend on the id value.
 */
public class CascadingTableElementId implements Serializable {

	private String _id;

	/**
	 * A null id is allowed; it equals only other null ids.
	 */
	public CascadingTableElementId(final String _id) {
		this._id = _id;
	}

	public String getId() {
		return _id;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(final Object object) {
		if (  (object == null)
				|| !(object instanceof CascadingTableElementId)) {
			return false;
		}

		final CascadingTableElementId other = (CascadingTableElementId) object;

		// Compares ids only; EqualsBuilder handles null ids.
		return new EqualsBuilder().append(getId(),other.getId()).isEquals();
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Must stay in step with equals: both use only the id.
		return new HashCodeBuilder().append(getId()).toHashCode();
	}

	public String toString() {
		// Null for a null id.
		return _id;
	}
}
