/*
 * Carries one transformer instance as plain properties: its own id, name and description, the id
 * of the transformer it runs, and its argument values, each kept exactly as its setter received
 * it.
 */
package com.eldanex.transformer;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A configured use of a transformer: the transformer it runs and the values given for the
 * transformer's arguments (ordered by argument number, see TransformerInstanceValueComparator).
 */
@XmlRootElement(name = "TransformerInstance")
public class TransformerInstance implements Serializable {

	private TeamsIdentifier _id;

	private String _name;

	private String _description;

	private TeamsIdentifier _transformerId;

	/**
	 * Null until setValues runs; no sorting or checking of the list happens here.
	 */
	private List<TransformerInstanceValue> _values;

	/**
	 * JAXB needs a no-argument constructor to create the object while unmarshalling; every field
	 * starts out null.
	 */
	public TransformerInstance() {
	}

	public TeamsIdentifier getId() {
		return _id;
	}

	public void setId(TeamsIdentifier id) {
		_id = id;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	public TeamsIdentifier getTransformerId() {
		return _transformerId;
	}

	public void setTransformerId(TeamsIdentifier transformerId) {
		_transformerId = transformerId;
	}

	public List<TransformerInstanceValue> getValues() {
		return _values;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list show through
	 * getValues.
	 */
	public void setValues(List<TransformerInstanceValue> values) {
		_values = values;
	}
}
