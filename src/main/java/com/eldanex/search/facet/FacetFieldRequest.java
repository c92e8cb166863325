package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

/**
 * This abstract object represents facet criteria for a specific facet field.
 * Subclasses exist for each facet field type such as string, numeric or date.
 *
 */
@XmlSeeAlso({FacetSimpleFieldRequest.class, FacetNumericRangeFieldRequest.class,
	FacetNumericIntervalFieldRequest.class, FacetDateRangeFieldRequest.class,
	FacetDateIntervalFieldRequest.class, FacetCascadingFieldRequest.class })
@SuppressWarnings("serial")
public abstract class FacetFieldRequest implements Serializable
{
	///////////////////////////////
	// Members
	///////////////////////////////

	protected TeamsIdentifier _fieldId = null;

	// multiSelect - set this to true when all the
	// asset values for the fieldId in this facet constraint
	// should not be limited by the constraint. With multiSelect
	// enabled facet value Counts will be caluculated using all
	// scoped results instead of altered restuls caused by facet
	// contraints. The result of this is that checking multiple values
	// for a facet, can increase the total assets in the overall returned
	// results. The returned documents are also limited by facet values
	// for other fields.
	protected boolean _multiSelect = false;

	// the filterTag is used by the client to distinguish between
	// fields that should be values or ranges, it is only used in the
	// client and internal to it, the client will remove the FacetFieldRestriction
	// from the search constraints before it is passed to the server and it uses
	// this to remember which objects to return as FacetFieldResponses to the URL
	// and then null's it out so it is a waste to pass this to the server.
	//
	// to use this you must set this filterTag on a FacetFieldRequest
	// if you use the same filterTag in a FacetFieldRestriction right now the client
	// will alwasy use that restriction first, to generate the name of the facet field
	// which means in the view you must have a facet field with the same name to reference
	// for looking up the data in the response
	protected String _filterTag = null;

	///////////////////////////////
	// Constructors
	///////////////////////////////

	protected FacetFieldRequest () { }

	// Only subclasses call this; the multi-select flag stays false and the filter tag stays null.
	protected FacetFieldRequest (TeamsIdentifier fieldId)
    {
    	this._fieldId = fieldId;
    }

	///////////////////////////////
	// Property Accessors
	///////////////////////////////

	/**
	 * This is the FieldID for this facet request.  It may be:
	 * SystemField - any system metadata or index that is a facetable STRING field
	 * PersonalField - any personal or user metadata can be faceted it is just a string
	 * ControlledTermField - any controlled term whether containing one or more levels
	 */
	public TeamsIdentifier getFieldId()
	{
		// Subclass responses read the field id from here instead of storing their own copy.
		return _fieldId;
	}

	public void setFieldId(TeamsIdentifier fieldId)
	{
		_fieldId = fieldId;
	}

	/**
	 * See notes at member declaration.
	 */
	public boolean isMultiSelect()
	{
		return _multiSelect;
	}

	// When true, counts for this field ignore its own constraint, so picking more values can widen
	// the results.
	public void setMultiSelect(boolean multiSelect)
	{
		this._multiSelect = multiSelect;
	}

	/**
	 * See notes at member declaration.
	 */
	@XmlTransient
	public String getFilterTag()
	{
		// The XmlTransient marker keeps the filter tag out of the XML sent to the server.
		return _filterTag;
	}

	public void setFilterTag(String filterTag)
	{
		_filterTag = filterTag;
	}
}
