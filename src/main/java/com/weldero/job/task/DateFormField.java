/*
 * A form field whose value is a Date; getValue returns null until setValue stores one.
 */
package com.weldero.job.task;

import java.util.Date;

public class DateFormField extends FormField {

	private static final long serialVersionUID = 1L;

	@Override
	public Date getValue() {
		if (value != null) {
			return (Date) value;
		}
		return null;
	}

	public void setValue(Date date) {
		this.value = date;
	}
}
