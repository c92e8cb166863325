package evsara.search.simple;

import evsara.prodmgmt.events.NameEvent;
import java.util.EventListener;

/**
 * SearchEngineListener.java
 *
 * This interface is implemented by classes that need notification of search engine events.
 *
 */
public interface SearchEngineListener extends EventListener {

    /**
     * Called with the result of a search.
     */
    public void onSearchResult( SearchResultEvent evt );

    /**
     * Called with the status of saving a search.
     */
    public void onSaveSearchResults( StatMsgEvent evt );

    /**
     * Called with the status of deleting a saved search. Sent only when the delete returned a
     * status, so a failed delete sends nothing.
     */
    public void onDeleteSavedSearchResults( StatMsgEvent evt );

    /**
     * Called with the status of updating a saved search. As with delete, a failed update leaves no
     * status and this is not called.
     */
    public void onUpdateSavedSearchResults( StatMsgEvent evt );

    /**
     * Called with the available search scopes.
     */
    public void onClientGetScopesResults( SimpleSearchEvent evt );

    /**
     * Called with the list of models available to execute the query.
     */
    public void onClientGetModelsResults( SimpleSearchEvent evt );

    /**
     * Called with the model columns belonging to a particular model.
     */
    public void onClientGetModelColumnsResults( ModelColumnEvent evt );

    /**
     * Called with the distinct values of a column.
     */
    public void onClientGetColumnValuesResults( SimpleSearchEvent evt );

    /**
     * Called with the list of saved searches.
     */
    public void onClientGetRetrieveSearchResults( SaveSrchListEvent srchList );

    /**
     * Called to display an error message.
     */
    public void onClientPopDialog( NameEvent evt );

    /**
     * Called with the distinct values of a particular column in the form of
     * a 2D array.
     */
    public void onClientGetColumnValuesArrResults( ColumnValsEvent evt );

    /**
     * Called with the search operators for the client UI.
     */
    public void onClientGetAllSearchOperatorsResults( SearchOperatorEvent evt );

} // end of SearchEngineListener class
