package com.eldanex.search;

import com.eldanex.entity.TeamsIdentifier;

import javax.xml.bind.annotation.XmlTransient;

/**
* Denotes a reference to a field used for search.
*/
public class SearchFieldReference extends SearchElementReference  {
	/** 
	* Represents reference to field Id.
	*/
	private TeamsIdentifier _fieldId;

	/** 
	* Indicates whether this field is selected by default.
	*/
	private boolean _isDefaultSelected = false;
	public SearchFieldReference() {
	}

	/**
	* Creates a field reference with a field Id.
	*/
	public SearchFieldReference(TeamsIdentifier fieldId) {
		// Goes through the setter, so subclass overrides of setFieldId also apply at construction.
		setFieldId(fieldId);
	}

    /** 
    * Returns the reference to a field Id.
    */
	public TeamsIdentifier getFieldId() {
		return _fieldId;
	}

	/** 
	* Sets the field Id reference for this search.
	*/
	public void setFieldId(TeamsIdentifier fieldId) {
		this._fieldId = fieldId;
	}

	/**
	 * XmlTransient keeps this accessor from being bound as a second property next to
	 * getIsDefaultSelected.
	 */
	@XmlTransient
	public boolean isDefaultSelected(){
		return _isDefaultSelected;
	}
	
	/**
	 * Duplicate getter, so the bound property name matches setIsDefaultSelected.
	 */
	public boolean getIsDefaultSelected(){
		return _isDefaultSelected;
	}

	/**
	 * Setter for the isDefaultSelected flag
	 * @param isDefaultSelected true or false 
	 */
	public void setIsDefaultSelected(boolean isDefaultSelected){
		this._isDefaultSelected = isDefaultSelected;
	}

}
