package evsara.search.simple;

import evsara.common.common.TeamsEvent;

/************************************************************************************
 *
 * This class is the TEAMS Event sent when a Simple Search is requested
 *
 *
 ************************************************************************************/
public class SimpleSearchEvent extends TeamsEvent
{

	private IdNameNode [] scopeList;
	
	/**
	 * The array is stored by reference and can be null.
	 */
	public SimpleSearchEvent(Object source,int comp_id,IdNameNode [] list )
	{
		super(source,comp_id);
		scopeList = list;
	}
	
	public IdNameNode [] getScopeList()
	{
		return this.scopeList;
	}
	
}
