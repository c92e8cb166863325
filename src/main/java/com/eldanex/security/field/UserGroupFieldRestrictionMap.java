/*
 * Pairs a user group id with a restriction id as a serializable value object. Two instances are
 * equal when both ids match, and the hash code is built from the same two fields, so a pair can
 * serve as a set element or map key.
 */
package com.eldanex.security.field;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class UserGroupFieldRestrictionMap implements Serializable {

	private long userGroupId;

	private long restrictionId;

	/**
	 * Leaves both ids at 0 until the setters are called.
	 */
	public UserGroupFieldRestrictionMap() {
	}

	public UserGroupFieldRestrictionMap(long userGroupId, long restrictionId) {
		this.userGroupId = userGroupId;
		this.restrictionId = restrictionId;
	}

	public long getUserGroupId() {
		return userGroupId;
	}

	public void setUserGroupId(long userGroupId) {
		this.userGroupId = userGroupId;
	}

	public long getRestrictionId() {
		return restrictionId;
	}

	public void setRestrictionId(long restrictionId) {
		this.restrictionId = restrictionId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof UserGroupFieldRestrictionMap)) {
			return false;
		}
		
		final UserGroupFieldRestrictionMap other = (UserGroupFieldRestrictionMap) o;
		return new EqualsBuilder().append(this.getUserGroupId(), other.getUserGroupId())
			.append(this.getRestrictionId(), other.getRestrictionId())
			.isEquals();
	}

	@Override
	public int hashCode() {
	 // Changing either id after the object is put into a hash-based collection changes this value,
	 // and the collection can then no longer find it.
	 return new HashCodeBuilder().append(this.getUserGroupId()).append(this.getRestrictionId()).toHashCode();
	}
}
