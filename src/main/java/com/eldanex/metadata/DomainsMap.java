package com.eldanex.metadata;

import java.io.Serializable;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * DomainsMap

 * 
 */

@XmlRootElement(name="DomainsMap")

public final class DomainsMap implements Serializable, Cloneable {

	/**
	 * These are domain value maps by key, and the map stays null until it is set. No clone
	 * override is shown, so Object.clone would fail because it is protected.
	 */
	Map<String, DomainValueMap> domainValueMaps = null;
	
	public DomainsMap() {
		
	}

 
	/**
	 * @return the domainValueMaps
	 */
	public Map<String, DomainValueMap> getDomainValueMaps() {
		return domainValueMaps;
	}


	/**
	 * @param domainValueMaps the domainValueMaps to set
	 */
	public void setDomainValueMaps(Map<String, DomainValueMap> domainValueMaps) {
		this.domainValueMaps = domainValueMaps;
	}



	

}//END CLASS DEFINITION DomainsMap
