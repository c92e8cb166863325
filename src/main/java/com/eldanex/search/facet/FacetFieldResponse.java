/*
 * Defines what every facet field response exposes: its request, its value list and its field id.
 */
package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Lists the six concrete responses so JAXB can bind them wherever this abstract type appears.
 */
@XmlSeeAlso({FacetSimpleFieldResponse.class, FacetNumericRangeFieldResponse.class,
	FacetNumericIntervalFieldResponse.class, FacetDateRangeFieldResponse.class,
	FacetDateIntervalFieldResponse.class, FacetCascadingFieldResponse.class })
@SuppressWarnings("serial")
public abstract class FacetFieldResponse implements Serializable
{
	protected FacetFieldResponse () { }
	
	public abstract FacetFieldRequest getFacetFieldRequest();
	// Raw type so each subclass can return a list of its own value type.
	public abstract List getFacetValueList();
	
	@XmlTransient
	public abstract TeamsIdentifier getFieldId();
}
