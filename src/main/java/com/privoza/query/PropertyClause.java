/*
 * Wraps an EngPropertyClauseImpl and forwards every read to it, so a clause reports its name,
 * column, value and operators exactly as that object holds them. setBooleanOperator is the only
 * mutator and writes through to the same wrapped object.
 */
package com.privoza.query;

import com.privoza.query.eng.EngPropertyClauseImpl;

/**
 * PropertyClause encapsulates the non-connecting property query information
 * 
 */
public class PropertyClause extends Condition
{
    private EngPropertyClauseImpl engPropertyClauseImpl = null;
    
    /**
     * The reference is stored as given, with no check; every later call dereferences it.
     */
    public PropertyClause(EngPropertyClauseImpl engPropertyClauseImpl)
    {
        this.engPropertyClauseImpl = engPropertyClauseImpl;
    }
    
    /**
     * Lets Condition type tests pick out this subclass without instanceof.
     */
    public boolean isPropertyClause()
    {
        return true;
    }

    public boolean isScalar()
    {
        return engPropertyClauseImpl.isScalar();
    }

    public boolean isTabular()
    {
        return engPropertyClauseImpl.isTabular();
    }

    public boolean isBetweenPropertyClause() 
    {
        return engPropertyClauseImpl.isBetweenPropertyClause();
    }

    public String getPropertyValue()
    {
        return engPropertyClauseImpl.getPropertyValue();
    }

    public String getPropertyName()
    {
        return engPropertyClauseImpl.getPropertyName();
    }

    public String getComparisonOperator()
    {
        return engPropertyClauseImpl.getComparisonOperator();
    }

    public String getColumnName()
    {
        return engPropertyClauseImpl.getColumnName();
    }

    public String getBooleanOperator()
    {
        return engPropertyClauseImpl.getBooleanOperator();
    }

    /**
     * Changes the shared wrapped object, so anything else holding that EngPropertyClauseImpl sees
     * the new connecting operator too.
     */
    public void setBooleanOperator(String strOperator)
    {
        engPropertyClauseImpl.setBooleanOperator(strOperator);
    }
}
