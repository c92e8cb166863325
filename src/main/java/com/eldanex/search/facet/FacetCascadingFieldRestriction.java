/*
 * Restricts a hierarchical facet field to a list of value paths, and marks itself as a drilldown
 * so those paths act as parents for the facet.
 */
package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This object represents restrictions in the SearchEngine for a hierarchical facet
 * field such as keywords.
 *
 */
@SuppressWarnings("serial")
public class FacetCascadingFieldRestriction extends FacetFieldRestriction implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	private List<HierarchicalFacetValuePath> _valueList;

    ///////////////////////////////
    // Constructors
    ///////////////////////////////

    public FacetCascadingFieldRestriction ()
    {
		_valueList = new ArrayList<HierarchicalFacetValuePath>();
		// Overrides the DROP default from the base class; both constructors do this, so a new
		// restriction starts as DRILLDOWN until the setter changes it.
		setFacetGenerationBehavior(FacetGenerationBehavior.DRILLDOWN);
    }

    public FacetCascadingFieldRestriction (TeamsIdentifier fieldId, List<HierarchicalFacetValuePath> valueList)
    {
		super(fieldId);
		setFacetGenerationBehavior(FacetGenerationBehavior.DRILLDOWN);
		// Uses the passed list as is, so a null argument leaves the list null, unlike the
		// no-argument constructor.
		_valueList = valueList;
    }

    ///////////////////////////////
    // Property Accessors
    ///////////////////////////////

	public List<HierarchicalFacetValuePath> getValueList()
	{
		return _valueList;
	}

	public void setValueList(List<HierarchicalFacetValuePath> valueList)
	{
		_valueList = valueList;
	}
}
