package com.eldanex.search;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The abstract base class used to define the required properties
 * of a search condition for use in a search.  Subclasses
 * will define additional properties as required for the particular type
 * of search conditions.
 *
 *  @see SearchScalarCondition
 *  @see SearchMetadataCondition
 *  @see SearchVocabularyCondition
 *  @see SearchCustomCondition
 *
 */
@XmlSeeAlso(value={SearchMetadataCondition.class, SearchCustomCondition.class, SearchVocabularyCondition.class, 
        SearchFulltextCondition.class, SearchScalarCondition.class,
        SearchTabularCondition.class, SearchTabularFieldCondition.class})  
public abstract class SearchCondition implements Serializable
{
    /**
     * Relational operator
     */
    protected String _relationalOperator = null;
    
    /**
     * Left parenthesis
     */
    protected String _leftParen = null;
    
    /**
     * Right parenthesis
     */
    protected String _rightParen = null;

    /**
     * Filter Condition.
     *
     */
    protected boolean filterCondition = false;
   
    /**
     * Sets the relational operator for how this search condition will be related to other search conditions 
     * when constructing the search criteria.
     * The legal values are "and", "or" and "not"; null is also accepted.
     * 
     * @param relationalOperator the relational operator
     */
    public void setRelationalOperator(String relationalOperator)
    {
        // Matching is case-sensitive, so "AND" is rejected; null clears the operator.
        if (relationalOperator != null 
        		&& !relationalOperator.equals("and") 
        		&& !relationalOperator.equals("or")
        		&& !relationalOperator.equals("not"))
        {
            throw new IllegalArgumentException("invalid relational operator = " + relationalOperator);
        }
        _relationalOperator = relationalOperator;
    }
    
    /**
     * Gets the relational operator for how this search condition will be related to other search conditions 
     * when constructing the search criteria.
     * 
     * @return the relational operator for this search condition.
     */
    public String getRelationalOperator()
    {
        return _relationalOperator;
    }
   
    
    /**
     * Left parenthesis at the begining of this condition.
     * 
     * @return left parenthesis to be placed at the begining of this condition.
     */
    public String getLeftParen()
    {
        return _leftParen;
    }
    
    /**
     * Left parenthesis at the begining of this condition.
     * 
     * @param leftParen left parenthesis to be placed at the begining of this condition.
     */
    public void setLeftParen(String leftParen)
    {
        // Any string is accepted, including null; nothing here checks that parentheses balance
        // across conditions.
        this._leftParen = leftParen; 
    }
    
    /**
     * Right parenthesis at the end of this condition.
     * 
     * @return right parenthesis to be placed after this condition.
     */
    public String getRightParen()
    {
        return _rightParen;
    }
    
    /**
     * Right parenthesis at the end of this condition.
     * 
     * @param rightParen right parenthesis to be placed after this condition.
     */
    public void setRightParen(String rightParen)
    {
        this._rightParen = rightParen;
    }


	/**
	 * @return true if this is a filter condition
	 */
	public boolean isFilterCondition()
	{
		return filterCondition;
	}


	/**
	 * @param filterCondition true to mark this as a filter condition
	 */
	public void setFilterCondition(boolean filterCondition)
	{
		this.filterCondition = filterCondition;
	}
    
    
}
