package com.eldanex.metadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;

/**
 *
 * This class represents the mapping between a metadata object of type Category and
 * a metadata Field object. 
 * 
 */

public class MetadataCategoryFieldMap  implements Cloneable, Serializable {


	/**
	 * The category and field id accessors delegate to this object, so setting it to null makes
	 * them throw NullPointerException.
	 */
	private CategoryFieldMapId _categoryFieldMapId;
	/**
	 * The sequence is a nullable Float, so a mapping may exist with no order set.
	 */
	private Float _fieldSequence;
	
	public MetadataCategoryFieldMap() {
		// The composite id is created eagerly so that setCategoryId and setFieldId work on a new
		// instance.
		_categoryFieldMapId = new CategoryFieldMapId();
	}
	
	public MetadataCategoryFieldMap(final String categoryId, final String fieldId, Float fieldSequence) {
		_categoryFieldMapId = new CategoryFieldMapId(categoryId, fieldId);
		_fieldSequence = fieldSequence;
	}
	
	public CategoryFieldMapId getCategoryFieldMapId() {
		return _categoryFieldMapId;
	}

	public void setCategoryFieldMapId(CategoryFieldMapId categoryFieldMapId) {
		_categoryFieldMapId = categoryFieldMapId;
	}

	/**
	 * The category ID, taken from the composite map id.
	 * 
	 */
	@XmlTransient
	public String getCategoryId() {
		return _categoryFieldMapId.getCategoryId();
	}

	public void setCategoryId(String categoryId) {
		_categoryFieldMapId.setCategoryId(categoryId);
	}

	/**
	 * The field ID, taken from the composite map id.
	 * 
	 */
	@XmlTransient
	public String getFieldId() {
		return _categoryFieldMapId.getFieldId();
	}


	public void setFieldId(String fieldId) {
		_categoryFieldMapId.setFieldId(fieldId);
	}


	public Float getFieldSequence() {
		return _fieldSequence;
	}


	public void setFieldSequence(Float fieldSequence) {
		_fieldSequence = fieldSequence;
	}
	
	
	
	
}
