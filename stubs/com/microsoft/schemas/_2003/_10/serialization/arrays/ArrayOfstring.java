/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package com.microsoft.schemas._2003._10.serialization.arrays;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfstring")
public class ArrayOfstring implements java.io.Serializable {

	@XmlElement(name = "string")
	protected List<String> strings;

	/** The live list; add to it to fill the array. */
	public List<String> getStrings() {
		if (strings == null) {
			strings = new ArrayList<String>();
		}
		return strings;
	}
}
