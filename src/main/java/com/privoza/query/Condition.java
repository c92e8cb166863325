package com.privoza.query;

/**
 * Represents an abstract condition. The subclasses include:
 *
 *    a BooleanCondition
 *    a PropertyCondition
 *    a PropertyClause
 *
 */
public abstract class Condition
{
    /**
     * A method to test whether the Condition is a BooleanCondition.
     * The default implementation returns false. BooleanCondition
     * overrides this method to return true.
     * 
     * @return false
     */
    public boolean isBooleanCondition()
    {
        // Subclasses opt in by overriding one of these tests; a Condition that overrides none
        // answers false to all three.
        return false;
    }

    /**
     * A method to test whether the Condition is a PropertyCondition.
     * The default implementation returns false. PropertyCondition
     * overrides this method to return true.
     * 
     * @return false
     */
    public boolean isPropertyCondition()
    {
        return false;
    }

    /**
     * A method to test whether the Condition is a PropertyClause.
     * The default implementation returns false. PropertyClause
     * overrides this method to return true.
     * 
     * @return false
     */
    public boolean isPropertyClause()
    {
        return false;
    }
}
