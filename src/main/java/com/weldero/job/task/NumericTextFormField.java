/*
 * A form field whose value is a Double; getValue returns null until setValue stores one.
 */
package com.weldero.job.task;

public class NumericTextFormField extends FormField {

	private static final long serialVersionUID = 1L;

	@Override
	public Double getValue() {
		if (value != null) {
			return (Double) value;
		}
		return null;
	}

	public void setValue(Double number) {
		this.value = number;
	}

}
