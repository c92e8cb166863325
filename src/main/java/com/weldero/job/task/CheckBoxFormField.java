/*
 * A form field whose value is a list of checked options, with a map of the offered options.
 */
package com.weldero.job.task;

import java.util.List;
import java.util.Map;

public class CheckBoxFormField extends FormField {

	private static final long serialVersionUID = 1L;

	/**
	 * Keys are option values; each maps to its display label.
	 */
	private Map<Object, String> inputValues;

	public Map<Object, String> getInputValues() {
		return inputValues;
	}

	public void setInputValues(Map<Object, String> inputValues) {
		this.inputValues = inputValues;
	}

	@Override
	public List<Object> getValue() {
		// Returns null when unset; otherwise the unchecked cast does not check the list's element
		// types.
		if (value != null) {
			return (List<Object>) value;
		}
		return null;
	}

	public void setValue(List<Object> values) {
		this.value = values;
	}

}
