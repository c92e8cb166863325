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
 * numeric range profiles.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FacetNumericRangeFieldResponse extends FacetFieldResponse implements Serializable
{
    /**
     * Null until set, so getFieldId returns null for a default-built response.
     */
    private FacetNumericRangeFieldRequest _facetFieldRequest = null;
    /**
     * Empty by default so a default-built response never hands out null, though the constructor
     * and setter may store null.
     */
    private List<FacetNumericRangeValue> _facetValueList = new ArrayList<FacetNumericRangeValue>();

    /**
     * The default constructor
     */
    public FacetNumericRangeFieldResponse()
    {
    }

    /**
     * This constructor will load the persistent attributes for the class.
     *
     * @param facetFieldRequest - FacetNumericRangeFieldRequest (the facet field request)
     * @param facetValueList - List of FacetNumericRangeValue objects (the response)
     */
    public FacetNumericRangeFieldResponse(FacetNumericRangeFieldRequest facetFieldRequest,
            List<FacetNumericRangeValue> facetValueList)
    {
        this._facetFieldRequest = facetFieldRequest;
        // The caller's list is stored as given, so later changes made by either side show up in
        // both.
        this._facetValueList = facetValueList;
    }

    /**
     * Gets the facet field request from this response object.
     *
     * @return FacetNumericRangeFieldRequest object
     */
    @Override
    public FacetNumericRangeFieldRequest getFacetFieldRequest()
    {
        return this._facetFieldRequest;
    }

    /**
     * This method will set the facet field request for this response object
     *
     * @param facetFieldRequest - FacetNumericRangeFieldRequest to set
     */
    public void setFacetFieldRequest(FacetNumericRangeFieldRequest facetFieldRequest)
    {
        this._facetFieldRequest = facetFieldRequest;
    }

    /**
     * Gets the facet value list from this response object.
     *
     * @return List of FacetNumericRangeValue objects
     */
    @Override
    public List<FacetNumericRangeValue> getFacetValueList()
    {
        return this._facetValueList;
    }

    /**
     * This method will set the facet value list for this response object
     *
     * @param facetValueList - List of FacetNumericRangeValue objects to set
     */
    public void setFacetValueList(List<FacetNumericRangeValue> facetValueList)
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
