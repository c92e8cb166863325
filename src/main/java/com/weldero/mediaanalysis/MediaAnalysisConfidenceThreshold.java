/*
 * Mutable serializable bean holding a confidence name and value, the field it applies to, and a
 * confidence field id. It does no validation, so any value can be null.
 */
package com.weldero.mediaanalysis;

import java.io.Serializable;

/**
 * Confidence threshold for a Media Analysis field
 * 
 */
public class MediaAnalysisConfidenceThreshold implements Serializable {

	private String confidenceName;
	/**
	 * A boxed Float, so it stays null until the value is set.
	 */
	private Float confidenceValue;
	private String fieldId;
	private String confidenceFieldId;
	
	public String getConfidenceName() {
		return confidenceName;
	}
	
	public void setConfidenceName(String confidenceName) {
		this.confidenceName = confidenceName;
	}
	
	public Float getConfidenceValue() {
		return confidenceValue;
	}
	
	public void setConfidenceValue(Float confidenceValue) {
		this.confidenceValue = confidenceValue;
	}
	
	public String getFieldId() {
		return fieldId;
	}
	
	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getConfidenceFieldId() {
		return confidenceFieldId;
	}

	public void setConfidenceFieldId(String confidenceFieldId) {
		this.confidenceFieldId = confidenceFieldId;
	}
	
}
