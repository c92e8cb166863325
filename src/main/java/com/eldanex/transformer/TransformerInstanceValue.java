package com.eldanex.transformer;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Contains the value of a transformer argument. This is specific to a given transformer instance.
 *
 */
@XmlRootElement(name = "TransformerInstanceValue")
public class TransformerInstanceValue implements Serializable {
	/**
	 * argument value
	 */
	private String _value;

	/**
	 * associated argument number in transformer
	 */
	private Integer _argumentNumber;

	/**
	 * Create an empty value. Use the setter methods to fill in the details.
	 */
	public TransformerInstanceValue() {
	}

	/**
	 * Create a new value for the specified argument number.
	 * 
	 * @param argumentNumber
	 *            argument number
	 * @param value
	 *            attribute value
	 */
	public TransformerInstanceValue(Integer argumentNumber, String value) {
		_argumentNumber = argumentNumber;
		_value = value;
	}

	/**
	 * Get the value attribute value.
	 * 
	 * @return attribute value.
	 */
	public String getValue() {
		return _value;
	}

	/**
	 * Set the attribute value.
	 * 
	 * @param value
	 *            attribute value.
	 */
	public void setValue(String value) {
		_value = value;
	}

	/**
	 * Get the attribute associated argument number.
	 * 
	 * @return argument number.
	 */
	public int getArgumentNumber() {
		// Unboxes the Integer, so a value left unset on an empty instance throws
		// NullPointerException.
		return _argumentNumber;
	}

	/**
	 * Set the attribute argument number.
	 * 
	 * @param number
	 *            argument number.
	 */
	public void setArgumentNumber(int number) {
		_argumentNumber = number;
	}

	public boolean equals(Object other) {
		if ((other == null) || !(other instanceof TransformerInstanceValue)) {
			return false;
		} else {
			// Equal only when both argument numbers match, nulls included, and both values are
			// non-null and equal. An instance with a null value is not equal even to itself.
			return Objects.equals(((TransformerInstanceValue) other)._argumentNumber, this._argumentNumber)
					&& this._value != null && this._value.equals(((TransformerInstanceValue) other)._value);
		}
	}

	public int hashCode() {

		// Concatenates value and number, so a null number becomes "null". For example "ab" with 1
		// gives "ab1", the same as "a" with "b1", so collisions are possible, but equal objects
		// still hash alike.
		String objAsString = (_value != null ? _value : "") + _argumentNumber;
		return objAsString.hashCode();
	}
}
