package com.privoza.query;

/**
 * Represents a boolean condition, holding the boolean operator that
 * connects neighbouring conditions.
 *
 */
public class BooleanCondition extends Condition
{
    /**
     * Holds the operator string exactly as given; it is never checked against Operator.AND or
     * Operator.OR, so any value or null is kept.
     */
    private String strOperator;

    /**
     * Create a BooleanCondition with the specified boolean operator.
     */
    public BooleanCondition(String strOperator)
    {
        this.strOperator = strOperator;
    }

    /**
     * @return true
     */
    public boolean isBooleanCondition()
    {
        // Overrides the base test so callers can tell boolean connectors from clauses when walking
        // a condition list.
        return true;
    }

    /**
     * Return the boolean operator for this condition.
     */
    public String getOperator()
    {
        return strOperator;
    }
}
