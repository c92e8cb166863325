/*
 * Wraps a single identifier as a member of a set. Equality and hash code depend only on that
 * identifier, so two elements with equal ids count as the same member. The protected string
 * accessors convert the identifier to and from its string form.
 */
package com.eldanex.set;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

@Deprecated
public class SetElement implements Serializable
{
	private TeamsIdentifier _elementId = null;
	public SetElement()
	{
	}
	
	public SetElement(TeamsIdentifier elementId)
	{
		_elementId = elementId;
	}
	
	public TeamsIdentifier getElementId()
	{
		return _elementId;
	}
	public void setElementId(TeamsIdentifier elementId)
	{
		this._elementId = elementId;
	}
	
	@Override
	public String toString() 
	{
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}
	
	protected String getElementIdString() {
		// Returns null when no identifier is set, instead of calling asString() on null.
		if (_elementId != null) {
			return _elementId.asString();
		}
		return null;
	}
	
	protected void setElementIdString(String id) {
		_elementId = new TeamsIdentifier(id);
	}

	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// With a null identifier the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the
		// identifier's hash.
		result = PRIME * result + ((_elementId == null) ? 0 : _elementId
				.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison, so an instance of a subclass never equals a SetElement even when
		// both hold the same identifier.
		if (getClass() != obj.getClass())
			return false;
		SetElement other = (SetElement) obj;
		if (_elementId == null) {
			if (other._elementId != null)
				return false;
		} else if (!_elementId.equals(other._elementId))
			return false;
		return true;
	}
}
