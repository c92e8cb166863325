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
 * SearchResultSummary object instance.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FacetSimpleFieldResponse extends FacetFieldResponse implements Serializable
{
    private FacetSimpleFieldRequest _facetFieldRequest = null;
    /**
     * Package-private rather than private, so other classes in this package can reach it directly.
     */
    List<FacetSimpleValue> _facetValueList = new ArrayList<FacetSimpleValue>();

    /**
     * The default constructor
     */
    public FacetSimpleFieldResponse()
    {
    }

    /**
     * This constructor will load the persistent attributes for the class.
     *
     * @param facetFieldRequest - FacetSimpleFieldRequest (the facet field request)
     * @param facetValueList - List of FacetSimpleValue objects (the response)
     */
    public FacetSimpleFieldResponse(FacetSimpleFieldRequest facetFieldRequest, List<FacetSimpleValue> facetValueList)
    {
        this._facetFieldRequest = facetFieldRequest;
        // The caller's list is stored as given, so later changes made by either side show up in
        // both.
        this._facetValueList = facetValueList;
    }

    /**
     * Gets the facet field request from this response object.
     *
     * @return FacetSimpleFieldRequest object
     */
    @Override
    public FacetSimpleFieldRequest getFacetFieldRequest()
    {
        return this._facetFieldRequest;
    }

    /**
     * This method will set the facet field request for this response object
     *
     * @param facetFieldRequest - FacetSimpleFieldRequest to set
     */
    public void setFacetFieldRequest(FacetSimpleFieldRequest facetFieldRequest)
    {
        this._facetFieldRequest = facetFieldRequest;
    }

    /**
     * Gets the facet value list from this response object.
     *
     * @return List of FacetSimpleValue objects
     */
    @Override
    public List<FacetSimpleValue> getFacetValueList()
    {
        return this._facetValueList;
    }

    /**
     * This method will set the facet value list for this response object
     *
     * @param facetValueList - List of FacetSimpleValue objects to set
     */
    public void setFacetValueList(List<FacetSimpleValue> facetValueList)
    {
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
