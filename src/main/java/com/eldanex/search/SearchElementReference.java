package com.eldanex.search;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

/**
* This is the base class for defining table and field references 
* in search conditions and result sets.
* Do not create objects of this class:  this object is for internal use.
*/
@XmlSeeAlso({SearchFieldReference.class, SearchTableReference.class, SearchTableFieldReference.class})
public abstract class SearchElementReference implements Serializable {

	// Only exists to give the abstract base a property for API docs; no search logic reads it.
	private String _dummySwaggerField;
	
	/**
     * FOR DISPLAY/SWAGGER ONLY.  This is to make Swagger API Doc happy
     */
    public String getDummySwaggerField() {
		return _dummySwaggerField;
	}

	/**
     * FOR DISPLAY/SWAGGER ONLY.  This is to make Swagger API Doc happy
     */
	@XmlTransient
	public void setDummySwaggerField(String dummySwaggerField) {
		this._dummySwaggerField = dummySwaggerField;
	}

}
