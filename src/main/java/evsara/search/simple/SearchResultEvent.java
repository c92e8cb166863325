package evsara.search.simple;

import evsara.common.common.TeamsEvent;

/**
 * This class is the system search result event.
 *
 */
public class SearchResultEvent extends TeamsEvent
{
	/**
	 * This field has package-private access, so classes in this package can read it directly.
	 */
	SearchResult srchResult;

	/** 
	 * Creates SearchResultEvent with proper parameters.
	 * 
	 * @params source The firer of the event
	 * @params comp_id The ID of the event.
	 * @params srchResult_ The SearchResult Object.
	 */
	public SearchResultEvent(Object source, int comp_id, SearchResult srchResult_) 
	{
		super(source, comp_id);
		// The result is stored as given and is not null-checked.
		this.srchResult = srchResult_;
	}

	/**
	 * This method gets the Search Result captured by the event.
	 * 
	 * @return The Search Result.
	 */
	public SearchResult getSearchResult() 
	{
		return this.srchResult;
	}
}
