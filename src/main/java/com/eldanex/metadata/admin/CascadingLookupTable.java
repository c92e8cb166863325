/*
 * Adds two maps to the plain table description: cascading domain values under object keys and
 * cascading elements under integer keys. Both start null and are stored and returned as given, so
 * callers share the same map instances.
 */
package com.eldanex.metadata.admin;

import com.eldanex.metadata.CascadingDomainValue;
import com.eldanex.metadata.CascadingElement;

import java.io.Serializable;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="cascadingLookupTable")
public class CascadingLookupTable extends DatabaseTable implements Serializable {
	
    
    private Map<Object, CascadingDomainValue> lookupValues;
    
    private Map<Integer, CascadingElement> elements;    
	
	public Map<Object, CascadingDomainValue> getLookupValues() {
		return lookupValues;
	}
	public void setLookupValues(Map<Object, CascadingDomainValue> lookupValues) {
		this.lookupValues = lookupValues;
	}
	public Map<Integer, CascadingElement> getElements() {
		return elements;
	}
	public void setElements(Map<Integer, CascadingElement> elements) {
		this.elements = elements;
	}    
}
