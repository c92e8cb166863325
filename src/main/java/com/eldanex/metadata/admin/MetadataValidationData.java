/*
 * Collects validation messages in three separate lists of ValidationData (errors, warnings and
 * info), each bound to XML inside its own wrapper element.
 */
package com.eldanex.metadata.admin;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**Any data related to validation of metadata (currently just errors/warnings
 * that appear while forming metadata objects)
 */
@XmlRootElement(name="MetadataValidationData")
public class MetadataValidationData implements Serializable
{
	/**
	 * All three lists start null and are stored by reference, so a caller must set a list before
	 * adding to it through a getter.
	 */
	private List<ValidationData> _errors;
	private List<ValidationData> _warnings;
	private List<ValidationData> _info;
	
	@XmlElementWrapper(name="errorContainer")
	public List<ValidationData> getErrors() {
		return _errors;
	}

	public void setErrors(List<ValidationData> error) {
		_errors = error;
	}

	@XmlElementWrapper(name="warningContainer")
	public List<ValidationData> getWarnings() {
		return _warnings;
	}

	public void setWarnings(List<ValidationData> warnings) {
		_warnings = warnings;
	}
	
	
	@XmlElementWrapper(name="infoContainer")
	public List<ValidationData> getInfo() {
		return _info;
	}

	public void setInfo(List<ValidationData> info) {
		_info = info;
	}
}
