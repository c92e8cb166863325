/*
 * A form field for one choice among offered options; unlike its siblings it stores and returns the
 * value as a plain Object, with no cast.
 */
package com.weldero.job.task;

import java.util.Map;

public class RadioButtonFormField extends FormField {

	private static final long serialVersionUID = 1L;

	/**
	 * Maps each option value to its display label.
	 */
	private Map<Object, String> inputValues;

	public Map<Object, String> getInputValues() {
		return inputValues;
	}

	public void setInputValues(Map<Object, String> inputValues) {
		this.inputValues = inputValues;
	}

	@Override
	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

}
