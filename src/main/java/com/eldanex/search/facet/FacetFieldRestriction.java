package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This abstract object specifies restrictions for a specific facet field.
 * It used during a search to limit the returned values for a facet to
 * just those with a specified set of values.
 *
 */
@XmlRootElement(name = "FacetFieldRestriction", namespace = "http://www.eldanex.com/api/xsd")
@XmlSeeAlso({FacetSimpleFieldRestriction.class, FacetNumericRangeFieldRestriction.class,
	FacetNumericIntervalFieldRestriction.class, FacetDateRangeFieldRestriction.class, 
	FacetDateIntervalFieldRestriction.class, FacetCascadingFieldRestriction.class })
@SuppressWarnings("serial")
public abstract class FacetFieldRestriction implements Serializable
{
    ///////////////////////////////
    // Members
    ///////////////////////////////

    // the field to which this facet restriction applies
    private TeamsIdentifier _fieldId = null;

    // facetGenerationBehavior - this field controls how this restriction is used
    // 1) when set to DROP then the restriction facet is dropped from the expanded facet response
    // 2) when set to INCLUDE the restriction involves including the estrictionFacetValue in the list of possible values for this field
    // 3) when set to EXCLUDE the restriction involves excluding the restrictionFacetValue from the list of posible values for this restriction field
    // 4) when set to DRILLDOWN the restriction involves drilling down into the data for the given restrictionFacetValue from this restriction
    private FacetGenerationBehavior _facetGenerationBehavior = FacetGenerationBehavior.DROP;

	///////////////////////////////
	// Constructors
	///////////////////////////////

	protected FacetFieldRestriction () { }

    // Behavior defaults to DROP unless a subclass or caller sets it.
    protected FacetFieldRestriction (TeamsIdentifier fieldId)
    {
        _fieldId = fieldId;
    }

	///////////////////////////////
	// Property Accessors
	///////////////////////////////

	public TeamsIdentifier getFieldId()
    {
    	return _fieldId;
    }

        public void setFieldId(TeamsIdentifier fieldId)
    {
    	_fieldId = fieldId;
    }

    /**
     * This is the FacetGenerationBehavior property from the restriction
     * object. It controls the behavior of this field in the overall search.
     */
    public FacetGenerationBehavior getFacetGenerationBehavior()
    {
        return _facetGenerationBehavior;
    }

    // Null is accepted and stored unchanged.
    public void setFacetGenerationBehavior(FacetGenerationBehavior facetGenerationBehavior)
    {
        _facetGenerationBehavior = facetGenerationBehavior;
    }

}
