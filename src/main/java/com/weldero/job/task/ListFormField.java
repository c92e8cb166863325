/*
 * A form field whose value is a list of selected entries. Its options are described by a
 * DataSource kind with an accompanying source string, together with a map of option values to
 * labels.
 */
package com.weldero.job.task;

import java.util.List;
import java.util.Map;

public class ListFormField extends FormField {

	private static final long serialVersionUID = 1L;

	private DataSource dataSource;
	/**
	 * Read together with dataSource, which says what kind of source this string names.
	 */
	private String dataSourceValue;
	private Map<Object, String> inputValues;

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public String getDataSourceValue() {
		return dataSourceValue;
	}

	public void setDataSourceValue(String dataSourceValue) {
		this.dataSourceValue = dataSourceValue;
	}

	public Map<Object, String> getInputValues() {
		return inputValues;
	}

	public void setInputValues(Map<Object, String> inputValues) {
		this.inputValues = inputValues;
	}

	@Override
	public List<Object> getValue() {
		// Returns null when unset; otherwise the unchecked cast does not check element types.
		if (value != null) {
			return (List<Object>) value;
		}
		return null;
	}

	public void setValue(List<Object> values) {
		this.value = values;
	}

}
