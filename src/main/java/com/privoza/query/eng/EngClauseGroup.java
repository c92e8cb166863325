/*
 * Builds a bracketed boolean expression from field clauses and nested groups, then flattens it
 * into a list of FldCond rows. Clauses and AND/OR operators are appended alternately, and two
 * clauses added in a row get an implicit AND. getFldConditions walks the tree through traverse,
 * which shares one parens buffer across the recursion to stamp brackets onto the first and last
 * condition of each group. It then moves each operator onto the condition that follows it.
 */
package com.privoza.query.eng;

import java.util.Vector;

import evsara.common.common.TeamsException;
import evsara.search.simple.FldCond;

public class EngClauseGroup extends EngClause
{
	private Vector<EngClause> children_;
	private Vector<String> operators_;
	private Vector<EngPropertyConditionImpl> propertyConditions = new Vector<EngPropertyConditionImpl>();
	/**
	 * True right after an operator, so and() and or() refuse to add a second operator in a row or
	 * one before any child.
	 */
	private boolean lastWasOperator_;

	public EngClauseGroup()
	{
		children_ = new Vector<EngClause>();
		operators_ = new Vector<String>();
		lastWasOperator_ = false;
	}

	public boolean isFieldClause() { return false; }

	public EngClauseGroup addClause(EngClause c) throws TeamsException
	{
		if (!children_.isEmpty() && !lastWasOperator_)
			and();

		children_.addElement(c);
		lastWasOperator_ = false;
		return this;
	}
	

	public EngClauseGroup and() throws TeamsException
	{
		if (!children_.isEmpty() && !lastWasOperator_)
		{
			operators_.addElement("AND");
			lastWasOperator_ = true;
			return this;
		}
		else
			throw new TeamsException(5, "ComponentMsg196611", "Invalid query syntax!");
	}

	public EngClauseGroup or() throws TeamsException
	{
		if (!children_.isEmpty() && !lastWasOperator_)
		{
			operators_.addElement("OR");
			lastWasOperator_ = true;
			return this;
		}
		else
			throw new TeamsException(5, "ComponentMsg196611", "Invalid query syntax!");
	}

	public Vector<FldCond> getFldConditions()
	{
		Vector<FldCond> cond = new Vector<FldCond>();
		StringBuffer parens = new StringBuffer();

		traverse(cond, parens);

		// Runs back to front so each condition can take the operator its predecessor still holds.
		// For A AND B OR C, traverse leaves A:AND, B:OR, C:unset, and this loop gives A:null,
		// B:AND, C:OR.
		for (int i = cond.size() - 1; i >= 0; i--)
		{
			FldCond curr = (FldCond)cond.elementAt(i);

			if (i == 0)
				curr.setBoolOper(null);
			else
			{
				FldCond prev = (FldCond)cond.elementAt(i - 1);
				curr.setBoolOper(prev.getBoolOper());
			}
		}

		return cond;
	}

	public Vector<FldCond> traverse(Vector<FldCond> v, StringBuffer parens)
	{
		boolean lastWasGroup = false;

		parens.append("(");

		for (int i = 0; i < children_.size(); i++)
		{
			EngClause c = (EngClause)children_.elementAt(i);

			if (c.isFieldClause())
			{
				EngFieldClause pc = (EngFieldClause)c;
				FldCond f = pc.toFldCond();
				v.addElement(f);

				// A pending '(' from enclosing groups lands here too, so a group that opens with a
				// nested group gives its first condition '(('.
				if (i == 0)
					f.setLeftParen(parens.toString());

				if (lastWasGroup && i == children_.size() - 1)
				{
					f.setRightParen(parens.toString());
					lastWasGroup = false;
				}

				parens.setLength(0);
			}
			else
			{
				lastWasGroup = true;
				EngClauseGroup cg = (EngClauseGroup)c;

				cg.traverse(v, parens);
			}

			if (i < children_.size() - 1)
			{
				FldCond f = (FldCond)v.lastElement();
				f.setBoolOper((String)operators_.elementAt(i));
			}
		}

		// Closing brackets pile up on the last condition. For A AND (B OR C), C gets ')' from the
		// inner group and then '))' from the outer one.
		parens.append(")");

		FldCond f = (FldCond)v.lastElement();
		String lastRightParen = f.getRightParen();

		if (lastRightParen != null)
			parens.append(lastRightParen);

		f.setRightParen(parens.toString());

		parens.setLength(0);

		return v;
	}


	
	public EngClauseGroup addPropertyCondition(EngPropertyConditionImpl ebc) throws TeamsException
	{
		propertyConditions.addElement(ebc);
		return addClause(ebc.getClauseGroup());
	}	

	public Vector<EngClause> getClauses() 	   
	{
		return children_;
	}

	public Vector<String> getOperators()	   
	{
		return operators_;
	}
	
	public Vector<EngPropertyConditionImpl> getPropertyConditions()
	{
		return propertyConditions;
	}
	
}
