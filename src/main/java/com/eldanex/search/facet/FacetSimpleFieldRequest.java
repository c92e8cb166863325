package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 *
 * This class is an encapsulation of the Simple Standard Field that will be used for a particular
 * facet operation.
 *
 *
 * @see FacetRequest
 */
public class FacetSimpleFieldRequest extends FacetFieldRequest implements Serializable
{


    /**
     * The default constructor
     */
    public FacetSimpleFieldRequest()
    {

    }

    /**
     * This constructor will load the persistent attributes for the class.
     *
     * @param fieldId - TeamsIdentifier (field to facet on)
     */
    public FacetSimpleFieldRequest(TeamsIdentifier fieldId)
    {
        // Only the field id is carried, with no range or interval settings.
        super(fieldId);

    }



}
