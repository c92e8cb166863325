package com.eldanex.transformer;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Parameters used as arguments when running a transformer.
 *
 */
@XmlType(name = "TransformerArguments", namespace = "http://www.eldanex.com/api/xsd", propOrder = { "transformerId",
		"name", "arguments" })
@XmlRootElement(name = "TransformerArguments")
public class TransformerArguments implements Serializable {
	/**
	 * transformer identifier
	 */
	protected TeamsIdentifier _transformerId = null;

	/**
	 * transformer name
	 */
	protected String _name = null;

	/** optional list of arguments to pass to transformer */
	protected List<String> _arguments = null;

	// No-argument constructor, which JAXB needs to unmarshal.
	public TransformerArguments() {
	}

	/**
	 * Create a basic TransformerArguments with a id and string arguments.
	 *
	 * @param id
	 *            Primary key of transformer to execute.
	 * @param arguments
	 *            optional list of arguments to pass to transformer.
	 */
	public TransformerArguments(TeamsIdentifier id, List<String> arguments) {
		_transformerId = id;
		// The list is stored by reference, so later changes made by the caller are visible here. A
		// null list means no arguments.
		_arguments = arguments;
	}

	/**
	 * Create a basic TransformerArguments with a id, name and string arguments.
	 *
	 * @param id
	 *            Primary key of transformer to execute
	 * @param name
	 *            transformer name
	 * @param arguments
	 *            optional list of arguments to pass to transformer
	 */
	public TransformerArguments(TeamsIdentifier id, String name, List<String> arguments) {
		_transformerId = id;
		_arguments = arguments;
		_name = name;
	}

	/**
	 * Get the transformer identifier.
	 *
	 * @return identifier
	 */
	public TeamsIdentifier getTransformerId() {
		return _transformerId;
	}

	/**
	 * Set the transformer identifier.
	 *
	 * @param id
	 *            transformer identifier
	 */
	public void setTransformerId(TeamsIdentifier id) {
		_transformerId = id;
	}

	/**
	 * Get the optional list of arguments used by this transformer.
	 *
	 * @return list of arguments
	 */
	public List<String> getArguments() {
		return _arguments;
	}

	/**
	 * Set the list of arguments used by this transformer.
	 *
	 * @param arguments
	 *            list of arguments
	 */
	public void setArguments(List<String> arguments) {
		_arguments = arguments;
	}

	
	/**
	 * @return the name
	 */
	public String getName() {
		return _name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this._name = name;
	}

	// Reflection-based output that includes every field, the argument list among them.
	public String toString() {
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}
}
