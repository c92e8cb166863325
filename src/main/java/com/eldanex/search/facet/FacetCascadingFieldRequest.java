package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;

/**
 * This object represents facet criteria for facets with a hierarchical structure.
 *
 */
@SuppressWarnings("serial")
public class FacetCascadingFieldRequest extends FacetFieldRequest implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	// this string contains the leading portion of
	// every node in the hiearchy, this prefix should always
	// be removed from the front of the display version of the path
	// and should never be passed up with requests
	private String _hierarchicalPrefix = null;

	///////////////////////////////
	// Constructors
	///////////////////////////////

	public FacetCascadingFieldRequest () { }

	/**
	 * The hierarchical prefix stays null until set separately.
	 */
	public FacetCascadingFieldRequest (TeamsIdentifier fieldId)
	{
		super(fieldId);
	}

	///////////////////////////////
	// Property Accessors
	///////////////////////////////

	@XmlTransient
	public String getHierarchicalPrefix()
	{
		return _hierarchicalPrefix;
	}

	/**
	 * The prefix is marked XmlTransient on its getter, so it is not carried in the XML form of
	 * this request.
	 */
	public void setHierarchicalPrefix(String hierarchicalPrefix)
	{
		_hierarchicalPrefix = hierarchicalPrefix;
	}
}
