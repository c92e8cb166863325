/*
 * An abstract base for the two delete-link modes. @XmlSeeAlso tells JAXB about both subclasses, so
 * it can bind them wherever this type appears.
 */
package com.eldanex.asset.links;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

@XmlSeeAlso({
    DeleteByLinkIds.class,
    DeleteByLinkTypes.class
})
abstract public class DeleteLinksMode implements Serializable{
	
	
	private String _dummySwaggerField;
	
	public String getDummySwaggerField() {
		return _dummySwaggerField;
	}
	
	// Placed on the setter, this makes JAXB treat the property as transient, leaving it out of XML
	// binding.
	@XmlTransient
	public void setDummySwaggerField(String _dummySwaggerField) {
		this._dummySwaggerField = _dummySwaggerField;
	}

}
