/*
 * Holds a search result set id and an array of page positions. Both are set once in the
 * constructor and are exposed only through getters.
 */
package evsara.uoi.engine;

import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

public class GetPositionUois implements Serializable
{
	private TeamsNumberIdentifier _searchResultSetId; // parameter 1
	private int[] pagePositions; // parameter 2

	public GetPositionUois (TeamsNumberIdentifier searchResultSetId, int[] pagePositions)
	{
		this._searchResultSetId = searchResultSetId;
		this.pagePositions = pagePositions;
	}
	
	public TeamsNumberIdentifier getSearchResultSetId()
	{
		return this._searchResultSetId;
	}
	
	public int[] getPagePositions()
	{
	   return this.pagePositions;
	}
}
