package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

/**
 * This class encapsulates all the facet values that are returned for a single facetable field in a
 * SearchResultSummary object instance.  This class is used only for fields that will be searched using
 * numeric interval profiles.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FacetNumericIntervalFieldResponse extends FacetFieldResponse implements Serializable
{
    /**
     * Starts null, so a response built with the default constructor has no request and getFieldId
     * returns null until one is set.
     */
    private FacetNumericIntervalFieldRequest _facetFieldRequest = null;
    /**
     * Starts as an empty list so a default-built response never hands out null, but the
     * constructor and setter may still replace it with null.
     */
    private List<FacetNumericIntervalValue> _facetValueList = new ArrayList<FacetNumericIntervalValue>();

    /**
     * The default constructor
     */
    public FacetNumericIntervalFieldResponse()
    {
    }

    /**
     * This constructor will load the persistent attributes for the class.
     *
     * @param facetFieldRequest - FacetNumericIntervalFieldRequest (the facet field request)
     * @param facetValueList - List of FacetNumericIntervalValue objects (the response)
     */
    public FacetNumericIntervalFieldResponse(FacetNumericIntervalFieldRequest facetFieldRequest,
            List<FacetNumericIntervalValue> facetValueList)
    {
        this._facetFieldRequest = facetFieldRequest;
        // The caller's list is stored as given, so later changes made by either side show up in
        // both.
        this._facetValueList = facetValueList;
    }

    /**
     * Gets the facet field request from this response object.
     *
     * @return FacetNumericIntervalFieldRequest object
     */
    @Override
    public FacetNumericIntervalFieldRequest getFacetFieldRequest()
    {
        // Narrows the return type of the base class, so callers holding this class need no cast.
        return this._facetFieldRequest;
    }

    /**
     * This method will set the facet field request for this response object
     *
     * @param facetFieldRequest - FacetNumericIntervalFieldRequest to set
     */
    public void setFacetFieldRequest(FacetNumericIntervalFieldRequest facetFieldRequest)
    {
        this._facetFieldRequest = facetFieldRequest;
    }

    /**
     * Gets the facet value list from this response object.
     *
     * @return List of FacetNumericIntervalValue objects
     */
    @Override
    public List<FacetNumericIntervalValue> getFacetValueList()
    {
        return this._facetValueList;
    }

    /**
     * This method will set the facet value list for this response object
     *
     * @param facetValueList - List of FacetNumericIntervalValue objects to set
     */
    public void setFacetValueList(List<FacetNumericIntervalValue> facetValueList)
    {
        // Replaces the list reference outright, and null is accepted as is.
        this._facetValueList = facetValueList;
    }

    /**
     * This method will return the teams identifier for the indexed field.  This identifier is retrieved from the
     * FacetFieldRequest for this response.
     *
     * @return TeamsIdentifier - field's unique identifier
     */
    @Override
    @XmlTransient
    public TeamsIdentifier getFieldId()
    {
        // Guards a response whose request was never set, which would otherwise throw a
        // NullPointerException.
        if(this._facetFieldRequest == null)
        {
            return null;
        }
        // The id is read from the request each time, so changing the request changes the id this
        // response reports.
        return this._facetFieldRequest.getFieldId();
    }
}
