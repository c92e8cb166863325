package com.eldanex.metadata;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * The Id for the category field map.
 */
public class CategoryFieldMapId implements Serializable {
	/**
	 * Composite key of category and field, each of which may be null.
	 */
	private String _fieldId;
	private String _categoryId;

	public CategoryFieldMapId() {

	}

	/**
	 * Create the key
	 * @param categoryId
	 * @param fieldId
	 */
	public CategoryFieldMapId(final String _categoryId, final String _fieldId) {
		this._categoryId = _categoryId;
		this._fieldId = _fieldId;
	}
	/**
	 * @return Returns the categoryId.
	 */
	public String getCategoryId() {
		return _categoryId;
	}
	/**
	 * @param categoryId The categoryId to set.
	 */
	public void setCategoryId(final String _categoryId) {
		this._categoryId = _categoryId;
	}
	/**
	 * @return Returns the fieldId.
	 */
	public String getFieldId() {
		return _fieldId;
	}
	/**
	 * @param fieldId The fieldId to set.
	 */
	public void setFieldId(final String _fieldId) {
		this._fieldId = _fieldId;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(final Object object) {
		if (  (object == null)
				|| !(object instanceof CategoryFieldMapId)) {
			return false;
		}

		final CategoryFieldMapId other = (CategoryFieldMapId) object;

		return new EqualsBuilder().append(getCategoryId(),other.getCategoryId())
								  .append(getFieldId(),other.getFieldId())
								  .isEquals();
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getCategoryId()).append(getFieldId()).toHashCode();
	}

}
