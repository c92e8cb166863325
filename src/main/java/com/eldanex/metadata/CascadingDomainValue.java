/*
 * Holds one cascading domain value: a top-level field value plus a map from element position to
 * the DomainValue chosen at that level of the cascade. Equality compares the field value and then,
 * position by position, the string form of each element's field value, while the hash uses only
 * the field value, so equal objects hash alike. Cloning is shallow, and toString is built by
 * reflection.
 */
package com.eldanex.metadata;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * This object is a cascading domain value
 *
 */
@XmlRootElement(name = "CascadingDomainValue")
public class CascadingDomainValue  implements Serializable, Cloneable{
	//	 Fields
	private Object fieldValue;
	/**
	 * Keyed by level position; CascadingDomainValuesComparator reads keys 1 up to the number of
	 * lookup domains.
	 */
	private Map<Integer,DomainValue> elementValues;

	public CascadingDomainValue() {

	}

	public CascadingDomainValue(final Object _fieldValue, final Map<Integer,DomainValue> _elementValues) {
		this.fieldValue = _fieldValue;
		this.elementValues = _elementValues;
	}

	/**
	 * @return the elementValues
	 */
	public Map<Integer, DomainValue> getElementValues() {
		return elementValues;
	}

	/**
	 * @param elementValues the elementValues to set
	 */
	public void setElementValues(final Map<Integer, DomainValue> _elementValues) {
		this.elementValues = _elementValues;
	}
	/**
	 * @return the fieldValue
	 */
	public Object getFieldValue() {
		return fieldValue;
	}

	/**
	 * @param fieldValue the fieldValue to set
	 */
	public void setFieldValue(final Object _fieldValue) {
		this.fieldValue = _fieldValue;
	}

	/**
	 * hashCode uses the field value, so equal instances hash alike.
	 */
	@Override
	public boolean equals(final Object _obj) {
		if ((_obj == null) || !(_obj instanceof CascadingDomainValue)) {
			return false;
		}

		final CascadingDomainValue other = (CascadingDomainValue) _obj;

		// Maps of different sizes are unequal before any value is read; for example, two entries
		// against three returns false at once.
		if (getElementValues().size() != other.getElementValues().size()) {
			return false;
		}
		final EqualsBuilder builder = new EqualsBuilder()
				.append(getFieldValue(), other.getFieldValue());

		for (final Integer pos : getElementValues().keySet()) {
			// Only the string forms are compared, so an Integer 5 and a String "5" at the same
			// position count as equal.
			builder.append(getElementValues().get(pos).getFieldValue().toString(), other.getElementValues().get(pos).getFieldValue().toString());

		}

		return builder.isEquals();
	}

	@Override
	public int hashCode() {
		// A null field value hashes to 0; the element map plays no part in the hash.
		return (getFieldValue() == null) ? 0 : getFieldValue().hashCode();
	}

	public Object clone() {
		try {
			// Object.clone makes a shallow copy, so the clone shares this instance's element map
			// and field value object.
			return super.clone();
		} catch (final CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String toString(){
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}

}
