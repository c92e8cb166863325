/*
 * Wraps one clause and exposes it as a property condition. For a field clause, each getter
 * delegates to EngFieldClause, mostly by building a fresh FldCond on every call, while a nested
 * group gives false or null. The boolean operator is read once at construction and afterwards
 * changes only through setBooleanOperator.
 */
package com.privoza.query.eng;

import com.privoza.common.eng.EngObjectImpl;

import evsara.search.simple.FldCond;

public class EngPropertyClauseImpl extends EngObjectImpl
{

	private EngClause engClause = null;
	private String strBooleanOperator = null;
	
	public EngPropertyClauseImpl (EngClause engClause)
	{		
	    this.engClause = engClause;    
		// engClause must be non-null here. The operator is copied from a newly built FldCond, not
		// from one held in any condition list.
		if (engClause.isFieldClause()) 
		{
			EngFieldClause engFieldClause = (EngFieldClause)engClause;
			strBooleanOperator = engFieldClause.toFldCond().getBoolOper();
		}
		
	}
	
	public boolean isScalar()
	{
		if (engClause.isFieldClause()) 
		{
			EngFieldClause engFieldClause = (EngFieldClause)engClause;
			return engFieldClause.isScalar();
		}
		else
			return false;
	}
	
	public boolean isTabular()
	{
		if (engClause.isFieldClause()) 
		{
			EngFieldClause engFieldClause = (EngFieldClause)engClause;
			return engFieldClause.isTabular();
		}
		else
			return false;	
	}
	
	public boolean isBetweenPropertyClause()
	{
		if (engClause.isFieldClause()) 
		{
			EngFieldClause engFieldClause = (EngFieldClause)engClause;
			FldCond fieldCondition = engFieldClause.toFldCond();
			
		 	// The match is exact and case-sensitive, so 'IS BETWEEN' or extra spaces give false.
		 	if((fieldCondition.getCompOper() != null)&&
					 (fieldCondition.getCompOper().equals("is between")))
				 return true;
			 else
				  return false;
		}
		else
			return false;
	}
	
	public String getPropertyName()
	{
		if (engClause.isFieldClause()) 
		{
			EngFieldClause engFieldClause = (EngFieldClause)engClause;
			return engFieldClause.getName();
		}
		else
			return null;
	}
	
	
	public String getPropertyValue()
	{
		if (engClause.isFieldClause()) 
		{
			EngFieldClause engFieldClause = (EngFieldClause)engClause;
			// Gives the value passed to the field clause's constructor, read through a new
			// FldCond.
			return engFieldClause.toFldCond().getValue();
		}
		else
			return null;
	}
	
	
	public String getComparisonOperator()
	{
		if (engClause.isFieldClause()) 
		{
			EngFieldClause engFieldClause = (EngFieldClause)engClause;
			return engFieldClause.toFldCond().getCompOper();
		}
		else
			return null;
	}

	public String getColumnName()
	{
		if (engClause.isFieldClause()) 
		{
			EngFieldClause engFieldClause = (EngFieldClause)engClause;
			return engFieldClause.toFldCond().getColumn();
		}
		else
			return null;
	}	
	
	

	public String getBooleanOperator()
	{
		return strBooleanOperator;
	}	
	
	

	/**
	 * Changes only this object's copy; the wrapped clause is left as it is.
	 */
	public void setBooleanOperator(String boolOperator)
	{
		strBooleanOperator = boolOperator;
	}
	
	
}
