package com.eldanex.metadata;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
A value within a domain
 * 
 * 
 */
@XmlRootElement(name="DomainValue")

public class DomainValue implements Serializable, Cloneable {

	/**
	 * The field value is what equals() compares, while the display string is what
	 * DomainValueComparator orders by.
	 */
	protected Object _fieldValue;
	protected String _display;
	private String _activeFrom;
	private String _activeTo;

	public DomainValue() {
	};

	public DomainValue(final Object fieldValue, final String display){
		_fieldValue = fieldValue;
		_display = display;

	}	

	/**
	 * The active range is held as plain strings and is never parsed here.
	 */
	public DomainValue(final Object fieldValue, final String display,
			String activeFrom, String activeTo) {
		_fieldValue = fieldValue;
		_display = display;
		_activeFrom = activeFrom;
		_activeTo = activeTo;
	}

	/**
	 * 
	 * @return non-display field value
	 */
	public Object getFieldValue() {
		return _fieldValue;
	}

	/**
	 * 
	 * @return get display string
	 */
	public String getDisplayValue() {
		return _display;
	}

	@XmlElement(required=true)	
	public void setDisplayValue(final String displayValue) {
		_display = displayValue;
	}
	
	/**
	 * Each setter is marked required for XML binding, so a marshalled DomainValue always carries
	 * these elements.
	 */
	@XmlElement(required=true)	
	public void setFieldValue(final Object fieldValue) {
		_fieldValue = fieldValue;
		
		
	}
	
	/***
	 * This getter returns the activation of the DomainValue object
	 * @return
	 */
	
	public String getActiveFrom() {

		return _activeFrom;
	}


	/***
	 * This setter is used to specify the activation date of the DomainValue object
	 * 
	 * @param activeFrom
	 */
	@XmlElement(required=true)	
	public void setActiveFrom(String activeFrom) {
		_activeFrom = activeFrom;
	}


	/***
	 * This getter return the date of de-activation of the DomainValue object
	 * @return activeTo
	 */
	public String getActiveTo() {
		return _activeTo;
	}


	/***
	 * This Setter method sets the de-activation of the DomainValue object
	 * @param activeTo
	 */
	@XmlElement(required=true)	
	public void setActiveTo(String activeTo) {
		_activeTo = activeTo;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}

	/**
	 * eqauls based upon same class and getFieldValue().equals(obj.getFieldValue()). 
	 * If this object has no field value set, it is only equal to itself.
	 */
	@Override
	public boolean equals(final Object obj) {

		// Identity is tested first, so an instance with a null field value still equals itself.
		if (this == obj) return true;

		// A null field value makes this object unequal to every other object, even one that also
		// has a null field value. hashCode uses the same field value, so equal objects hash alike.
		return obj != null && (obj instanceof DomainValue) 
		&& ((getFieldValue() != null) && (getFieldValue().equals(((DomainValue)obj).getFieldValue())));
	}

	/**
	 * hashCode based upon getFieldValue(), consistent with equals.
	 */
	@Override
	public int hashCode() {
		return (getFieldValue() == null) ? 0 : getFieldValue().hashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// The copy is shallow, so the clone shares the same field value object.
		try {
			// We have no objects that need to be cloned deep, so we can safely do a shallow copy.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		// This is reached only if super.clone() throws, and callers then get null.
		return null;
	}


} //END CLASS DEFINITION DomainValue
