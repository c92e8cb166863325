package com.eldanex.search.facet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a restriction to place on a full text search relative to the specified
 * simple field and its string values.
 *
 * @see FacetFieldRestriction
 */
public class FacetSimpleFieldRestriction extends FacetFieldRestriction implements Serializable
{
    /**
     * Created up front, so the list is never null.
     */
    private List<String> _valueList = new ArrayList<String>();

    /**
     * The default constructor
     */
    public FacetSimpleFieldRestriction()
    {
    }

    /**
     * @return List of the String values to restrict on
     */
    public List<String> getValueList()
    {
        // Returns the live list; callers add values to it directly.
        return _valueList;
    }
}
