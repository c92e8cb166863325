package evsara.search.simple;

import java.util.EventListener;

/**
 * SearchEngineAsyncListener.java
 * 
 * This interface is implemented by classes that need notification of asynchronous search engine events.
 *  
 */
public interface SearchEngineAsyncListener extends EventListener {

	/**
	 * Called with the results of a search.
	 */
	public void onSearchResults(SearchResultEvent evt);

} // end of SearchEngineAsyncListener class
