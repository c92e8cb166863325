package evsara.search.simple;

import evsara.common.common.TeamsEvent;

/**
 * The SearchEvent class provides an event carrying the query ID and the
 * number of hits of a search.
 */
public class SearchEvent extends TeamsEvent
{
	/**
	 * Stored as an int, while the engine's SearchResult carries the query ID as a string.
	 */
	private int queryId;
	private int numHits;

	/**
	 * Constructor
	 * @param src The source of the event.
	 * @param comp_id The component ID that can be used to forward the event.
	 * @param queryId The query ID of this search.
	 * @param numHits The number of hits in the search.
	 */
	public SearchEvent(Object src, int comp_id, int queryId, int numHits)
	{
		// comp_id is passed through unchanged; the engine always uses 1900544 for the events it
		// builds.
		super(src, comp_id);
		this.queryId = queryId;
		this.numHits = numHits;
	}

	/**
	 * Method getQueryId
	 * @return The query ID of this search.
	 */
	public int getQueryId()
	{
		return queryId;
	}

	/**
	 * Method getNumHits
	 * @return The number of hits in the search.
	 */
	public int getNumHits()
	{
		return numHits;
	}

}
