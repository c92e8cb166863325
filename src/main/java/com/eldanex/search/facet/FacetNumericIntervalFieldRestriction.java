package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.search.intervalprofile.NumericInterval;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a restriction to place on a full text search relative to the specified
 * numeric interval field and values.
 *
 */
public class FacetNumericIntervalFieldRestriction extends FacetFieldRestriction implements Serializable
{
    /**
     * Empty by default, but the constructor and setter store whatever list they are given,
     * including null.
     */
    private List<NumericInterval> _valueList = new ArrayList<NumericInterval>();

    /**
     * The default constructor
     */
    public FacetNumericIntervalFieldRestriction()
    {
    }

    /**
     * This constructor will load the persistent attributes for the class.
     *
     * @param fieldId - {@link com.eldanex.entity.TeamsIdentifier TeamsIdentifier } of the field's value to filter
     * on
     * @param valueList - List of NumericInterval objects
     */
    public FacetNumericIntervalFieldRestriction(TeamsIdentifier fieldId, List<NumericInterval> valueList)
    {
        super(fieldId);
        // Stores the caller's list itself, so later changes by the caller reach this restriction.
        this._valueList = valueList;
    }

    /**
     * @return List of NumericInterval instances
     */
    public List<NumericInterval> getValueList()
    {
        return _valueList;
    }

    /**
     * This method will set the List of values
     *
     * @param valueList   - List of NumericInterval
     */
    public void setValueList(List<NumericInterval> valueList)
    {
        this._valueList = valueList;
    }
}
