/*
 * Serializable id–name pair for a review job role whose equality and hash code depend on the id
 * alone, so two roles with the same id but different names are equal.
 */
package com.eldanex.reviewjob;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

@SuppressWarnings("serial")
public class ReviewJobRole implements Serializable {

	private Integer id;

	private String name;

	public ReviewJobRole() {
	}

	public ReviewJobRole( Integer roleId, String roleName ) {
		setId( roleId );
		setName( roleName );
	}

	public Integer getId() {
		return this.id;
	}

	public void setId( Integer roleId ) {
		this.id = roleId;
	}

	public String getName() {
		return this.name;
	}

	public void setName( String roleName ) {
		this.name = roleName;
	}
	
	@Override
	public boolean equals(Object obj) {
		// The instanceof test also rejects null before the cast.
		if (!(obj instanceof ReviewJobRole)) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		
		ReviewJobRole rhs = (ReviewJobRole)obj;
		
		// Two roles with null ids compare equal, because EqualsBuilder treats two nulls as equal.
		EqualsBuilder equalsBuilder = new EqualsBuilder()
						.append(this.getId(), rhs.getId());
		return equalsBuilder.isEquals();
	}
	
	@Override
	public int hashCode() {
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(this.getId());
		return hashCodeBuilder.hashCode();
	}	
}
