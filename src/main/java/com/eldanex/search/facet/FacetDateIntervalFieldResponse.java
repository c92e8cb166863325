/*
 * Holds the result for a date interval facet field: the request it answers and one value per
 * interval with its asset count. The field id is read through the request instead of being stored,
 * and field-level JAXB access together with @XmlTransient keeps it out of the bound data.
 */
package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

/**
 * This object represents the facet response for a system or user metadata
 * date field.  The range of dates are divided into a set of
 * intervals defined by a FacetDateIntProfileObject.
 *
 */
@SuppressWarnings("serial")
@XmlAccessorType(XmlAccessType.FIELD)
public class FacetDateIntervalFieldResponse extends FacetFieldResponse implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	private FacetDateIntervalFieldRequest _facetFieldRequest = null;
	/**
	 * Starts empty; the two-argument constructor and setFacetValueList replace it with the given
	 * list, which may be null.
	 */
	private List<FacetDateIntervalValue> _facetValueList = new ArrayList<FacetDateIntervalValue>();

	///////////////////////////////
	// Constructors
	///////////////////////////////

	public FacetDateIntervalFieldResponse () { }

	/**
	 * Stores the given request and list themselves, without copying.
	 */
	public FacetDateIntervalFieldResponse (FacetDateIntervalFieldRequest facetFieldRequest,
	                                       List<FacetDateIntervalValue> facetValueList)
	{
		_facetFieldRequest = facetFieldRequest;
		_facetValueList = facetValueList;
	}

	///////////////////////////////
	// Property Accessors
	///////////////////////////////

	@Override
	public FacetDateIntervalFieldRequest getFacetFieldRequest()
	{
		return _facetFieldRequest;
	}

	public void setFacetFieldRequest(FacetDateIntervalFieldRequest facetFieldRequest)
	{
		_facetFieldRequest = facetFieldRequest;
	}

	/**
	 * Narrows the base class's raw List to a list of date interval values.
	 */
	@Override
	public List<FacetDateIntervalValue> getFacetValueList()
	{
		return _facetValueList;
	}


	public void setFacetValueList(List<FacetDateIntervalValue> facetValueList)
	{
		_facetValueList = facetValueList;
	}

	@Override
	@XmlTransient
	public TeamsIdentifier getFieldId()
	{
		// With no request set this yields null rather than throwing.
		if (_facetFieldRequest == null)
			return null;
		else
			return _facetFieldRequest.getFieldId();
	}
}
