package com.eldanex.role;

import com.eldanex.common.BaseLookupData;

import java.io.Serializable;

/**
 * Provides an interface to the Restricted Functionality Token systematic well-known values.
 * The name property contains the well-known value.
 *
 */
public class RestrictedFunctionalityToken extends BaseLookupData implements Serializable
{
    /**
     * Constructor that uses the default values.
     */
    public RestrictedFunctionalityToken(){}

    /**
     * Constructor that takes the systematic value.
     *
     * @param name
     *        the systematic value of this object.
     */
    public RestrictedFunctionalityToken(String name){super(name);}

    /**
     * Constructor that accepts the name (ID), description, and ordinal values.
     *
     * @param name
     *        the systematic value of this object.
     * @param description
     *        the description of this object.
     * @param ordinal
     *        the ordinal value of this object.
     */
    public RestrictedFunctionalityToken(String name, String description, Integer ordinal) {
        // The name is the systematic well-known value; description and ordinal are kept by the
        // lookup base class alongside it.
        super(name, description, ordinal);
    }

}
