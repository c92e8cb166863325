package com.eldanex.search.facet;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a restriction to place on a full text search relative to the specified
 * numeric range field and values.
 *
 *
 * @see Search
 * @see FacetConfigurationField
 */
public class FacetNumericRangeFieldRestriction extends FacetFieldRestriction implements Serializable
{
    /**
     * Empty by default, but the constructor and setter store whatever list they are given,
     * including null.
     */
    private List<NumericRange> _valueList = new ArrayList<NumericRange>();

    /**
     * The default constructor
     */
    public FacetNumericRangeFieldRestriction()
    {
    }

    /**
     * This constructor will load the persistent attributes for the class.
     *
     * @param fieldId - {@link com.eldanex.entity.TeamsIdentifier TeamsIdentifier } of the field's value to filter
     * on
     * @param valueList - List of NumericRange objects
     */
    public FacetNumericRangeFieldRestriction(TeamsIdentifier fieldId, List<NumericRange> valueList)
    {
        super(fieldId);
        // Stores the caller's list itself, so later changes by the caller reach this restriction.
        this._valueList = valueList;
    }

    /**
     * @return List of NumericRange instances
     */
    public List<NumericRange> getValueList()
    {
        return _valueList;
    }

    /**
     * This method will set the List of values
     *
     * @param valueList   - List of NumericRange
     */
    public void setValueList(List<NumericRange> valueList)
    {
        this._valueList = valueList;
    }
}
