package com.eldanex.metadata;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Class - CascadingGroup This class responsible for holding all data related to cascading group.
 */
public class CascadingGroup implements Cloneable, Serializable {

	// Class variables
	private TeamsIdentifier id;
	private String prompt;
	private String descr;
	private String domainTableName;
	private int noOfElements;
	private String implementationClass;
	private Map<Integer, CascadingElement> elementMap;
	// Cascading domain values
	private List<CascadingDomainValue> cascadingDomainValues;
	/**
	 * New groups are cacheable unless this is cleared.
	 */
	private boolean cacheable = true;
	private Map<String, String> attributes;

	/**
	 * @return the id
	 */
	public TeamsIdentifier getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(final TeamsIdentifier _id) {
		this.id = _id;
	}

	/**
	 * @return the prompt
	 */
	public String getPrompt() {
		return prompt;
	}

	/**
	 * @param prompt
	 *            the prompt to set
	 */
	public void setPrompt(final String _prompt) {
		this.prompt = _prompt;
	}

	/**
	 * @return the descr
	 */
	public String getDescr() {
		return descr;
	}

	/**
	 * @param descr
	 *            the descr to set
	 */
	public void setDescr(final String _descr) {
		this.descr = _descr;
	}

	/**
	 * @return the domainTableName
	 */
	public String getDomainTableName() {
		return domainTableName;
	}

	/**
	 * @param domainTableName
	 *            the domainTableName to set
	 */
	public void setDomainTableName(final String _domainTableName) {
		this.domainTableName = _domainTableName;
	}

	/**
	 * @return the noOfElements
	 */
	public int getNoOfElements() {
		return noOfElements;
	}

	/**
	 * @param noOfElements
	 *            the noOfElements to set
	 */
	public void setNoOfElements(final int _noOfElements) {
		this.noOfElements = _noOfElements;
	}

	/**
	 * @return the implementationClass
	 */
	public String getImplementationClass() {
		return implementationClass;
	}

	/**
	 * @param implementationClass
	 *            the implementationClass to set
	 */
	public void setImplementationClass(final String _implementationClass) {
		this.implementationClass = _implementationClass;
	}

	/**
	 * @return the elementMap
	 */
	public Map<Integer, CascadingElement> getElementMap() {
		return elementMap;
	}

	/**
	 * @param elementMap
	 *            the elementMap to set
	 */
	public void setElementMap(final Map<Integer, CascadingElement> _elementMap) {
		this.elementMap = _elementMap;
	}
	/**
	 * @return the cascadingDomainValues
	 */
	public List<CascadingDomainValue> getCascadingDomainValues() {
		return cascadingDomainValues;
	}

	/**
	 * @param cascadingDomainValues the cascadingDomainValues to set
	 */
	public void setCascadingDomainValues(final List<CascadingDomainValue> _cascadingDomainValues) {
		this.cascadingDomainValues = _cascadingDomainValues;
	}
	/**
	 * @return the cacheable
	 */
	public boolean isCacheable() {
		return cacheable;
	}



	/**
	 * @param cacheable the cacheable to set
	 */
	public void setCacheable(final boolean cacheable) {
		this.cacheable = cacheable;
	}
	/**
	 * @return the attributes
	 */
	public Map<String, String> getAttributes() {
		return attributes;
	}

	/**
	 * @param attributes the attributes to set
	 */
	public void setAttributes(final Map<String, String> _attributes) {
		this.attributes = _attributes;
	}

	/**
	 * Copies the element map and the value list as new containers, but the CascadingElement and
	 * CascadingDomainValue objects inside are shared with the original.
	 */
	public CascadingGroup deepCopy() {
		final CascadingGroup copy = new CascadingGroup();
		// The id is rebuilt from its string form, so the copy does not share the identifier
		// object.
		copy.setId((getId() == null) ? null : new TeamsIdentifier(getId().asString()));
		copy.setPrompt(getPrompt());
		copy.setDescr(getDescr());
		copy.setDomainTableName(getDomainTableName());
		copy.setNoOfElements(getNoOfElements());
		copy.setImplementationClass(getImplementationClass());
		copy.setCacheable(isCacheable());
		copy.setAttributes((getAttributes() == null) ? null : new HashMap<String, String>(getAttributes()));

		if (getElementMap() != null) {
			  Map<Integer, CascadingElement> oldMap = getElementMap();
			  Map<Integer, CascadingElement> newMap = new HashMap<Integer, CascadingElement>(oldMap);
			  copy.setElementMap(newMap);
		}

		if (getCascadingDomainValues() != null) {
			 List<CascadingDomainValue> oldlist = getCascadingDomainValues();
			 List<CascadingDomainValue> newlist = new ArrayList<CascadingDomainValue>(oldlist);
			 copy.setCascadingDomainValues(newlist);
		}

		return copy;
	}


}
