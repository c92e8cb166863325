/*
 * Wraps a list of DomainValue objects so JAXB can bind it as a root element in the given XML
 * namespace, with the items nested under a wrapper element.
 */
package com.eldanex.metadata;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List of DomainValues
 * 
 */

@XmlType(
		name = "domainValueList",
		namespace = "http://www.metadata-vendor.example/meta-admin-api/xsd"
)

@XmlRootElement(
		name = "DomainValueList",
		namespace = "http://www.metadata-vendor.example/meta-admin-api/xsd"
)
public class DomainValueList implements Serializable {
	private List<DomainValue> _domainValues;
	
	public DomainValueList() {};
	
	public void setdomainValues(List<DomainValue> domainValue) { 
		_domainValues = domainValue;
	}
	
	/**
	 * The list is held by reference exactly as passed to the setter and stays null until one is
	 * set.
	 */
	@XmlElementWrapper(name = "domainValueElement")
	public List<DomainValue> getdomainValues() {
		return _domainValues;
	}
	

}
