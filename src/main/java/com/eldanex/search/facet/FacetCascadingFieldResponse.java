/*
 * Carries the result for one hierarchical facet field: the request it answers, the child values
 * found, and the parent path those values sit under. The field id is not stored here; getFieldId
 * reads it through the request, so a response with no request has no field id. Getters and setters
 * hand the stored objects over directly, with no copying.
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
 * This object represents the facet response for facets based on hierarchies.
 *
 */
@SuppressWarnings("serial")
@XmlAccessorType(XmlAccessType.FIELD)
public class FacetCascadingFieldResponse extends FacetFieldResponse implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	private FacetCascadingFieldRequest _facetFieldRequest = null;
	/**
	 * Starts empty rather than null; the three-argument constructor or setFacetValueList can
	 * replace it with whatever list is passed, null included.
	 */
	private List<FacetCascadingValue> _facetValueList = new ArrayList<FacetCascadingValue>();
	private HierarchicalFacetValuePath _parentPath = new HierarchicalFacetValuePath();

	///////////////////////////////
	// Constructors
	///////////////////////////////

	public FacetCascadingFieldResponse () { }

	/**
	 * Keeps the caller's request, list and path objects themselves, so later changes made through
	 * those references show in this response.
	 */
	public FacetCascadingFieldResponse (FacetCascadingFieldRequest facetFieldRequest,
	                                    List<FacetCascadingValue> facetValueList,
	                                    HierarchicalFacetValuePath parentPath)
	{
		_facetFieldRequest = facetFieldRequest;
		_facetValueList = facetValueList;
		_parentPath = parentPath;
	}

	///////////////////////////////
	// Property Accessors
	///////////////////////////////

	@Override
	public FacetCascadingFieldRequest getFacetFieldRequest()
	{
		return _facetFieldRequest;
	}

	public void setFacetFieldRequest (FacetCascadingFieldRequest facetFieldRequest)
	{
		_facetFieldRequest = facetFieldRequest;
	}

	/**
	 * Narrows the base class's raw List to a typed list of cascading values.
	 */
	@Override
	public List<FacetCascadingValue> getFacetValueList()
	{
		return _facetValueList;
	}

	public void setFacetValueList (List<FacetCascadingValue> facetValueList)
	{
		_facetValueList = facetValueList;
	}

	/**
	* This is the path to the owner of all the followon facets
	*/
	public HierarchicalFacetValuePath getParentPath()
	{
		return _parentPath;
	}

	public void setParentPath (HierarchicalFacetValuePath parentPath)
	{
		_parentPath = parentPath;
	}

	@Override
	@XmlTransient
	public TeamsIdentifier getFieldId()
	{
		// Returns null instead of failing when no request has been set.
		if (_facetFieldRequest == null)
			return null;
		else
			return _facetFieldRequest.getFieldId();
	}
}
