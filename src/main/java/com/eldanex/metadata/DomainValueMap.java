package com.eldanex.metadata;

import java.io.Serializable;
import java.util.Map;

/**
 * 
 * Map of domain values by key.
 * 
 */
public final class DomainValueMap implements Serializable, Cloneable {

	/**
	 * This stays null until it is set. The class is Cloneable but does not override clone().
	 */
	Map<String, DomainValue> domainValues = null;
	
	public DomainValueMap() {
		
	}

 
	/**
	 * @return the domainValues
	 */
	public Map<String, DomainValue> getDomainValues() {
		return domainValues;
	}


	/**
	 * @param domainValues the domainValues to set
	 */
	public void setDomainValues(Map<String, DomainValue> domainValues) {
		this.domainValues = domainValues;
	}

	

}//END CLASS DEFINITION DomainValueMap
