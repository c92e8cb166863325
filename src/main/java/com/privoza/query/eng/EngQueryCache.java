package com.privoza.query.eng;

import java.util.Hashtable;

import evsara.common.common.TeamsException;
import evsara.search.simple.SearchEngine;
import evsara.search.simple.SearchOperator;

public class EngQueryCache {

	/******************************************************************************
	*	SearchOperators:
	*	Have methods to check the validity of an operator and the number of values
	*	that are allowed in the various combinations of operators and data types.
	*	These are used in the PropertyCondition to do validation of not only the
	*	property and data type, but the operator for the data type of the property
	*	as well.
	******************************************************************************/
	public static Hashtable srchOperators_ 		= new Hashtable();
	/**
	 * Filled per datatype on first request; a null result from the engine is not cached, so it is
	 * asked again next time.
	 */
	public static Hashtable srchOperatorsByType_ = new Hashtable();	//Array of operators for that datatype

	private static synchronized void populateSearchOperators(SearchEngine eng) throws TeamsException {

		SearchOperator[] operators = eng.retrieveAllSearchOperators();
		if (operators == null)
			throw new TeamsException(5, "ComponentMsg196618", "Unable to retrieve any operators for search!");
		for (int i=0; i<operators.length; i++) {
			String opKey = operators[i].getOper() + ":::" + operators[i].getDatatype();
			srchOperators_.put(opKey, operators[i]);
		}
	}

	public static synchronized int retrieveNumberOfArgs(SearchEngine eng, String operator, String datatype)
		throws TeamsException 
	{
		// An empty table triggers a load; an engine that returns an empty array leaves it empty,
		// so every call asks again.
		if (srchOperators_.isEmpty())  			//First time into the cache...
			populateSearchOperators(eng);

		SearchOperator op = (SearchOperator)srchOperators_.get(operator + ":::" + datatype);
		if (op == null)
			throw new TeamsException(5, "ComponentMsg196615", "Invalid operator: " + operator);

		int arg = op.getNumValues();
		return arg;
	}

	public static synchronized boolean isValidOperator(SearchEngine eng, String operator, String datatype)
		throws TeamsException 
	{
		if (srchOperators_.isEmpty())  			//First time into the cache...
			populateSearchOperators(eng);

		SearchOperator op = (SearchOperator)srchOperators_.get(operator + ":::" + datatype);
		// Unlike retrieveNumberOfArgs, an unknown pair gives false rather than an exception.
		if (op == null)
			return false;
		else
			return true;
	}

	/*
	**
	** Get property condition operators for a particular datatype
	*/
	public static synchronized String[]  getOperatorForDataType(SearchEngine eng, String dataType)
			throws TeamsException
	{
		String [] searchOperators;
		searchOperators = (String[])srchOperatorsByType_.get( dataType );
		if( searchOperators == null )
		{
			SearchOperator[] searchOperatorObjs = eng.retrieveSearchOperators( dataType );
			if( searchOperatorObjs == null )
				return null;
			searchOperators = new String[searchOperatorObjs.length];
			for( int i=0; i<searchOperatorObjs.length; i++ )
				searchOperators[i] = searchOperatorObjs[i].getOper();
			srchOperatorsByType_.put( dataType, searchOperators );
		}
		return searchOperators;
	}

}
