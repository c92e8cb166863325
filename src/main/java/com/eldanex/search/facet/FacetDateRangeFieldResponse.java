/*
 * Holds the result for a date range facet field, pairing the request it answers with the list of
 * ranges and their asset counts. Like the other facet responses, it derives the field id from the
 * request and does not store it.
 */
package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@SuppressWarnings("serial")
@XmlAccessorType(XmlAccessType.FIELD)
public class FacetDateRangeFieldResponse extends FacetFieldResponse implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	private FacetDateRangeFieldRequest _facetFieldRequest = null;
	/**
	 * Empty by default; a null passed to the constructor or setter replaces it with null.
	 */
	private List<FacetDateRangeValue> _facetValueList = new ArrayList<FacetDateRangeValue>();

	///////////////////////////////
	// Constructors
	///////////////////////////////

	public FacetDateRangeFieldResponse () { }

	public FacetDateRangeFieldResponse (FacetDateRangeFieldRequest facetFieldRequest, List<FacetDateRangeValue> facetValueList)
	{
		_facetFieldRequest = facetFieldRequest;
		_facetValueList = facetValueList;
	}

	///////////////////////////////
	// Property Accessors
	///////////////////////////////

	@Override
	public FacetDateRangeFieldRequest getFacetFieldRequest()
	{
		return _facetFieldRequest;
	}

	public void setFacetFieldRequest(FacetDateRangeFieldRequest facetFieldRequest)
	{
		_facetFieldRequest = facetFieldRequest;
	}

	/**
	 * Overrides the raw List from FacetFieldResponse with a typed list of range values.
	 */
	@Override
	public List<FacetDateRangeValue> getFacetValueList()
	{
		return _facetValueList;
	}

	public void setFacetValueList(List<FacetDateRangeValue> facetValueList)
	{
		_facetValueList = facetValueList;
	}
	
	@Override
	@XmlTransient
	public TeamsIdentifier getFieldId()
	{
		// A null request gives a null field id.
		if (_facetFieldRequest == null)
			return null;
		else
			return _facetFieldRequest.getFieldId();
	}
}
