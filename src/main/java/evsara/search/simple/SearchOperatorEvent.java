/*
 * Carries either a list of search operators or a data type with the event. Each constructor sets
 * only one of them, so the other getter returns null.
 */
package evsara.search.simple;

import evsara.common.common.TeamsEvent;

public class SearchOperatorEvent extends TeamsEvent 
{

	private SearchOperator[] searchOperators = null;
	private String dataType = null;
	
	public SearchOperatorEvent(Object src, int comp_id, SearchOperator[] searchOperators)
	{
		super(src, comp_id);
		this.searchOperators = searchOperators;
	}


	public SearchOperatorEvent(Object src, int comp_id, String dataType)
	{
		super(src, comp_id);
		this.dataType = dataType;
	}


	public SearchOperator[] getSearchOperators()
	{
		return searchOperators;
	}

	public String getDataType()
	{
		return dataType;
	}
	
	
}
