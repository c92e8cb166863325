package evsara.search.simple;

import evsara.prodmgmt.events.NameEvent;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.LogUtils;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.services.MetadataServices;
import com.eldanex.search.Search;
import com.eldanex.search.SearchCondition;
import com.eldanex.search.SearchConstants;
import com.eldanex.search.SearchLegacyUtils;
import com.eldanex.search.SearchRelationalOperator;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.search.SearchScope;
import com.eldanex.search.services.AssetSearchServices;
import com.eldanex.security.SecuritySession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.Cleanup;
import evsara.common.common.TSystem;
import evsara.common.common.TeamsEvent;
import evsara.common.common.TeamsException;
import evsara.common.engine.TeamsEngine;
import evsara.common.xdr.StatMsg;

/**
 * SearchEngine.java
 *
 * This class is the entry point into the search services for the search
 * panels. It converts between the legacy search structures and the asset
 * search services and notifies the registered listeners of the results.
 */
public class SearchEngine extends TeamsEngine implements SearchPanelListener, Serializable, Cleanup {
    /**
     * Logger for this class; runSavedSearchSync and onPanelGetAllSearchOperators write to it,
     * while the other failure paths go through LogUtils.logException instead.
     */
    private static final Log log = LogFactory.getLog(SearchEngine.class);

    //Target object implementors are stored in a Vector object
    private Vector searchEngineListeners = new Vector();

    //Target object implementors are stored in a Vector object
    private Vector searchEngineAsyncListeners = new Vector();

    //Flag that is set to true once a security context has been supplied
    private boolean isValid = false;

    /**
     * A shared helper that converts between the legacy search structures and the Search,
     * SearchScope and MetadataModel objects used by the asset search services.
     */
    private SearchLegacyUtils searchLegacyUtils = SearchLegacyUtils.getInstance();
    /**
     * The constructor is typically used when only the search engine object is
     * needed without a security context.
     */
    public SearchEngine() { }

    /**
     * Constructor SearchEngine - The constructor provides basic initialization of
     * the search engine object.
     *
     * @param secCtx The user's security context
     * @throws TeamsException
     */
    public SearchEngine(TSecCtx secCtx) throws TeamsException {
        // The three-argument and no-argument constructors differ only here: isValid stays false
        // unless a context is supplied, and openConn sets a context without changing isValid.
        super.setSecurityContext(secCtx);

        //Set isValid to true so engine can be used
        isValid = true;
    }

    /**
     * initialize global resources required by engine
     */
    protected void init() {
        // Registers this engine so cleanup() runs when the JVM exits; the flag is set only after
        // registration.
        TSystem.cleanupOnExit(this);
        super._hasInitialized = true;
    }

    /**
     * Method isValid - The method isValid returns a value indicating whether
     * the object is properly and initialized. If the object is invalid, none
     * of the methods will work properly.
     *
     * @return This object true if the object is properly initialized.
     */
    public boolean isValid() {
        return isValid;
    }

    /**
     * Method addSearchEngineListener - The method is used to declare interest
     * in search engine events.
     *
     * @param l An object implementing the event listener interface.
     */
    public void addSearchEngineListener(SearchEngineListener l) {
        // This locks on the listener, not on the Vector. Vector's own methods are synchronized,
        // and the notify methods clone under the Vector's monitor, which keeps a clone from seeing
        // a half-finished change.
        synchronized (l) {
            searchEngineListeners.addElement(l);
        }
    }

    /**
     * Method removeSearchEngineListener - The method is used to declare no
     * further interest in search engine events.
     *
     * @param l An object implementing the event listener interface.
     */
    public void removeSearchEngineListener(SearchEngineListener l) {
        synchronized (l) {
            searchEngineListeners.removeElement(l);
        }
    }

    public void addSearchEngineAsyncListener(SearchEngineAsyncListener l) {
        synchronized (l) {
            searchEngineAsyncListeners.addElement(l);
        }
    }

    public void removeSearchEngineAsyncListener(SearchEngineAsyncListener l) {
        synchronized (l) {
            searchEngineAsyncListeners.removeElement(l);
        }
    }

    /**
     * Method retrieveScopes - This methods gets the list of search scopes.
     * @return An array of objects containing scope IDs and names for display.
     * @throws TeamsException The Exception wraps the service exception.
     */
    public IdNameNode[] retrieveScopes() throws TeamsException {
    	SearchScope[] searchScopes = null;

    	try {
    		// Every service call builds a new SecuritySession from the current security context,
    		// so a context changed through openConn applies to the next call.
    		searchScopes = AssetSearchServices.getInstance().retrieveSearchScopes(new SecuritySession(this.getSecurityContext()));
    	} catch (BaseTeamsException e) {
    		LogUtils.logException(e);
    		// Unlike most methods here, this failure is rethrown as a TeamsException instead of
    		// returning null.
    		throw new TeamsException(e);
    	}

    	return searchLegacyUtils.convertNewSearchScopesToLegacySearchScopes(searchScopes);
    }
    
    public IdNameNode[] retrieveModels() {
    	MetadataModel[] metadataModels = null;
    	
    	try {
    		metadataModels = MetadataServices.getInstance().retrieveAllModels(new SecuritySession(this.getSecurityContext()));
    		
    		return searchLegacyUtils.convertNewMetadataModelsToLegacyMetadataModels(metadataModels);
    	} catch (BaseTeamsException e) {
    		LogUtils.logException(e);
    		// On failure the caller gets null; onPanelGetModels treats null and an empty array
    		// alike and sends no event.
    		return null;
    	}
    }
    
    /**
     * Method retrieveSavedSearchesSync - This method gets an array of objects
     * containing the information required to populate a list control containing
     * saved searches.
     *
     * @param userID Not used; the saved searches are those visible in the
     * current security context.
     * @return The saved searches, or null if they could not be retrieved.
     */
    public SrchSave[] retrieveSavedSearchesSync(String userID) throws TeamsException {
        
        try {
            SecuritySession session = new SecuritySession(this.getSecurityContext());
            // The userID argument is ignored. "all" with Boolean.FALSE is passed as shown, so the
            // list is whatever the service returns for the session's user.
            Search[] searches = AssetSearchServices.getInstance().retrieveSavedSearchesByType("all", Boolean.FALSE, session);
            List tempSearchList = new ArrayList();
            
            for (int i = 0; i < searches.length; i++) {
                Search search = (Search)searches[i];
                SrchSave oldSearch = searchLegacyUtils.convertNewSearchToLegacySavedSearch(search);
                tempSearchList.add(oldSearch);
            }
            
            // Copies the list into an exactly sized array; no saved searches gives a zero-length
            // array, not null.
            SrchSave[] oldSearches = new SrchSave[tempSearchList.size()];
            Iterator iter = tempSearchList.iterator();
            int i = 0;
            while (iter.hasNext()) {
                SrchSave srchSave = (SrchSave)iter.next();
                oldSearches[i] = srchSave;
                i++;
            }
            
            
            return oldSearches;
        } catch (BaseTeamsException e) {
            LogUtils.logException(e);
            // Despite the throws clause, a service failure is logged and null is returned, the
            // same as in retrieveSavedSearches.
            return null;
        }
    }

    /**
     * Same as retrieveSavedSearchesSync, but it declares no checked exception. Returns null on
     * service failure.
     */
    public SrchSave[] retrieveSavedSearches(String userID) {
        
        
        
        try {
            SecuritySession session = new SecuritySession(this.getSecurityContext());
            Search[] searches = AssetSearchServices.getInstance().retrieveSavedSearchesByType("all", Boolean.FALSE, session);
            List tempSearchList = new ArrayList();
            
            for (int i = 0; i < searches.length; i++) {
                Search search = (Search)searches[i];
                SrchSave oldSearch = searchLegacyUtils.convertNewSearchToLegacySavedSearch(search);
                tempSearchList.add(oldSearch);
            }
            
            SrchSave[] oldSearches = new SrchSave[tempSearchList.size()];
            Iterator iter = tempSearchList.iterator();
            int i = 0;
            while (iter.hasNext()) {
                SrchSave srchSave = (SrchSave)iter.next();
                oldSearches[i] = srchSave;
                i++;
            }
            
            
            return oldSearches;
        } catch (BaseTeamsException e) {
            LogUtils.logException(e);
            return null;
        }
    }

    /**
    * Method retrieveSavedSearchCriteria - This method gets the criteria of a
    * saved search. The SearchData class should be populated with a valid
    * search criteria object with its search ID already set.
    * @param srchData A structure that identifies (SRCH_ID) the saved search
    * that is of interest.
    */
    public SearchDataOut retrieveSavedSearchCriteria(SearchData srchData) {
        
        
        try {
            SecuritySession session = new SecuritySession(this.getSecurityContext());
            // The saved search ID is parsed into a Long. A missing srch, srchSave or ID, or a
            // non-numeric ID, throws an unchecked exception that the catch below does not handle.
            Search search = AssetSearchServices.getInstance().retrieveSavedSearch(new TeamsNumberIdentifier(new Long(srchData.getSrch().getSrchSave().getSrchID())), session);
            SearchDataOut searchDataOut = searchLegacyUtils.convertNewSearchToLegacySearch(search, session);
            return searchDataOut;
        } catch (BaseTeamsException e) {
            LogUtils.logException(e);
            return null;
        }
    }
    
    /**
     * Method saveSearch - This method save a search.
     *
     * @param srchData A structure that contains the search to save.
     * @return A status message with the new search's id; status -2 with the error message on failure.
     */
    public StatMsg saveSearch(SearchData srchData) {
        
        try {
            SecuritySession session = new SecuritySession(this.getSecurityContext());
            // false is passed as the second argument here, and updateSavedSearch passes true; the
            // two paths differ only in this flag during conversion.
            Search search = searchLegacyUtils.convertLegacySearchToNewSearch(srchData, false, session);
            Search saved = AssetSearchServices.getInstance().createSavedSearch(search, session);
    
            StatMsg statMsg = new StatMsg(saved.getId().asString(), 0);
            return statMsg;
        } catch (BaseTeamsException e) {
            LogUtils.logException(e);
            // Status -2 marks failure, 0 marks success. Callers read getStatNum to tell them
            // apart, and the message is the exception text.
            return new StatMsg(e.getMessage(), -2);
        }

    }

    /**
     * Method deleteSavedSearch - This method deletes a saved search.
     *
     * @param qryId The query ID of the saved search to delete.
     * @param stateKey The user's state key.
     */
    public StatMsg deleteSavedSearch(String qryId, String stateKey) {
        
        try {
            
            SecuritySession session = new SecuritySession(this.getSecurityContext());
            // new Long(qryId) throws NumberFormatException for a null or non-numeric ID, and the
            // catch below does not handle it. A service failure returns null, so
            // onPanelDeleteSavedSearch sends no event.
            AssetSearchServices.getInstance().deleteSavedSearch(new TeamsNumberIdentifier(new Long(qryId)), session);
            StatMsg statMsg = new StatMsg(null, 0);
            
            
            return statMsg;
        } catch (BaseTeamsException e) {
            LogUtils.logException(e);
            return null;
        }

    }
    
    /**
     * Updates a saved search. Creation date, creator and legacy model ID are copied from the
     * stored version because the converted legacy data does not supply them, and the update would
     * otherwise overwrite them. Returns null on failure.
     */
    public StatMsg updateSavedSearch(SearchData srchData) {
        try {
            SecuritySession session = new SecuritySession(this.getSecurityContext());
            Search search = searchLegacyUtils.convertLegacySearchToNewSearch(srchData, true, session);
            
            // This fetch must happen before updateSavedSearch; it reads the values to preserve
            // while they are still stored.
            Search existingSearch = AssetSearchServices.getInstance().retrieveSavedSearch(new TeamsNumberIdentifier(new Long(srchData.getSrch().getSrchSave().getSrchID())), session);
            search.setCreateDate(existingSearch.getCreateDate());
            search.setCreateUserId(existingSearch.getCreateUserId());
            search.setLegacyModelId(existingSearch.getLegacyModelId());
            
            AssetSearchServices.getInstance().updateSavedSearch(search, session);
            StatMsg statMsg = new StatMsg(null, 0);
            return statMsg;
        } catch (BaseTeamsException e) {
            LogUtils.logException(e);
            return null;
        }
    }

    /**
     * Method getLock - This method gets exclusive write access to a saved
     * search.
     *
     * @param qryId The query ID of the saved search to update.
     * @param stateKey The user's state key.
     */
    public StatMsg getLock(String qryId, String stateKey) {
        
        
        try {
            SecuritySession session = new SecuritySession(this.getSecurityContext());
            // Locks the saved search for writing. releaseLock undoes this, and stateKey is not
            // used. A failure returns null.
            AssetSearchServices.getInstance().lockSavedSearch(new TeamsNumberIdentifier(new Long(qryId)), session);
            StatMsg statMsg = new StatMsg(null, 0);
            
            
            return statMsg;
        } catch (BaseTeamsException e) {
            LogUtils.logException(e);
            return null;
        }

    }

    /**
     * Method releaseLock - This method releases write access to a saved search.
     *
     * @param qryId The query ID of the locked saved search.
     * @param stateKey The user's state key.
     */
    public StatMsg releaseLock(String qryId, String stateKey) {
        
        
        
        try {
            SecuritySession session = new SecuritySession(this.getSecurityContext());
            AssetSearchServices.getInstance().unlockSavedSearch(new TeamsNumberIdentifier(new Long(qryId)), session);
            StatMsg statMsg = new StatMsg(null, 0);
            
            
            return statMsg;
        } catch (BaseTeamsException e) {
            LogUtils.logException(e);
            return null;
        }

    }

    /**
     * Method runSearchSync - This method runs the search in synchronous mode
     * and returns the result immediately.
     *
     * @param srchData A structure that identifies a search criteria structure
     * and the maximum number of results allowed.
     * @return A structure identifying the number of search results found and
     * their query ID, or null if the search failed.
     */
    public SearchResult runSearchSync(SearchData srchData) {
        
        try {
            // Non-throwing wrapper: a service failure is logged and becomes null. Unchecked
            // exceptions still propagate.
            return runSearchSyncThrowable(srchData);
        } catch (BaseTeamsException e) {
            LogUtils.logException(e);
            return null;
        }
        
    }
    
    /**
     * Converts the legacy criteria, stamps the model ID on every part, forces the database plugin,
     * and runs the search with maxHits as the limit. The result carries the summary ID as a string
     * and the hit count cast to int, so counts above Integer.MAX_VALUE wrap.
     */
    public SearchResult runSearchSyncThrowable(SearchData srchData) throws BaseTeamsException {
        SearchResultSummary searchResultSummary = null;
            SecuritySession session = new SecuritySession(this.getSecurityContext());
            Search search = searchLegacyUtils.convertLegacySearchToNewSearch(srchData, false, session);
            searchLegacyUtils.addModelIdToEntireNewSearch(srchData, search, session);
            
            
            // The plugin is set after conversion, so it overrides any plugin chosen while
            // converting.
            search.setPluginId(SearchConstants.DATABASE_SEARCH_PLUGIN_ID);
            searchResultSummary = AssetSearchServices.getInstance().runAssetSearch(search, new Integer(srchData.getSrch().getSrchPref().getMaxHits()), session);
            
            StatMsg statMsg = new StatMsg(null, 0);
            SearchResult legacySearchResult = new SearchResult(statMsg, searchResultSummary.getId().asString(), (int)searchResultSummary.getHitCount());
            return legacySearchResult;
    }
    /*
      Runs a saved search. For advanced and expert searches the legacy metadata
      conditions of srchData are added to the saved search's conditions (see
      addLegacyMetadataConditionsToNewSearch) together with the model ID
      before the search is run.
     */
    public SearchResult runSavedSearchSync(SearchData srchData) throws BaseTeamsException {
        log.debug(srchData.toString());
         
      SearchResultSummary searchResultSummary = null;
          SecuritySession session = new SecuritySession(this.getSecurityContext());
        // The stored saved search is the base. Extra legacy field conditions are added only for
        // advanced and expert creation types.
        Search search = AssetSearchServices.getInstance().retrieveSavedSearch(new TeamsNumberIdentifier(new Long(srchData.getSrch().getSrchSave().getSrchID())), session);
        
        // searchCreationType is dereferenced without a null check, so a SrchSave with no creation
        // type throws NullPointerException.
        TeamsIdentifier searchCreationType = srchData.getSrch().getSrchSave().getCreationTypeId();
        log.debug("search creation type = " + searchCreationType);
        if (searchCreationType.asString() != null && (searchCreationType.asString().equals(SearchConstants.SEARCH_CREATION_TYPE_ADVANCED.asString()) || 
                                   searchCreationType.asString().equals(SearchConstants.SEARCH_CREATION_TYPE_EXPERT.asString()))) {
            log.debug("search is one we recognize, so checking if we need to add filters and legacy model id");
                
            if (srchData.getSrch().getSrchField() != null) {
                SrchField oldMetadataComponent = srchData.getSrch().getSrchField();
                if (oldMetadataComponent.getFldCond() != null && oldMetadataComponent.getFldCond().length > 0) {
                    
                          //we need to modify the new search's conditions so that we can wrap the legacy ones in parens
                          SearchCondition[] conditions = search.getConditions();
                          // Wraps the existing conditions in one outer pair of parentheses by
                          // prepending "(" to the first condition's left paren and appending ")"
                          // to the last condition's right paren. Any conditions appended
                          // afterwards then combine with the whole saved expression, not only its
                          // last term. For example, A OR B becomes (A OR B) before the new
                          // conditions are added. With no stored conditions nothing is wrapped.
                          if(conditions.length > 0){
                              StringBuffer leftParens = new StringBuffer();
                              if(conditions[0].getLeftParen() != null)
                                  leftParens.append(conditions[0].getLeftParen());
                              leftParens.append("(");
                              
                              StringBuffer rightParens = new StringBuffer();
                              if(conditions[conditions.length-1].getRightParen() != null)
                                  rightParens.append(conditions[conditions.length-1].getRightParen());
                              rightParens.append(")");
                              
                              conditions[0].setLeftParen(leftParens.toString());
                              conditions[conditions.length-1].setRightParen(rightParens.toString());
                              
                              search.setConditions(conditions);
                          }       
                        
                    // This runs only when at least one legacy field condition exists, and only
                    // after the wrapping above.
                    searchLegacyUtils.addLegacyMetadataConditionsToNewSearch(search, oldMetadataComponent, session);
                }
            }
            // The model ID is added for advanced and expert searches even when no field conditions
            // were added. Other creation types run exactly as stored, apart from the plugin.
            searchLegacyUtils.addModelIdToEntireNewSearch(srchData, search, session);
        }
        

        search.setPluginId(SearchConstants.DATABASE_SEARCH_PLUGIN_ID);
        searchResultSummary = AssetSearchServices.getInstance().runAssetSearch(search, new Integer(srchData.getSrch().getSrchPref().getMaxHits()), session);


   
        StatMsg statMsg = new StatMsg(null, 0);
        SearchResult searchResult = new SearchResult(statMsg, searchResultSummary.getId().asString(), (int)searchResultSummary.getHitCount());
        return searchResult;
    }

    /**
     * Method retrieveSearchOperators - This method gets an array of objects
     * containing the relational operators allowed for a data type.
     *
     * @param dataType The data type that is used to identify the relational
     * operators that are allowed, or null for all operators.
     * @return An array of objects identifying the relational operators that
     * are allowed along with their symbols.
     */
    public SearchOperator[] retrieveSearchOperators(String dataType) {
        // A null dataType leaves the array null; per the javadoc, that asks for operators of all
        // data types.
        String[] datatypes = null;
        if (dataType != null) {
            datatypes = new String[1];
            datatypes[0] = dataType;
        }
        
        SearchRelationalOperator[] searchRelationalOperators = null;
        try {
            searchRelationalOperators = AssetSearchServices.getInstance().retrieveSearchRelationalOperators(datatypes, new SecuritySession(this.getSecurityContext()));
            return searchLegacyUtils.convertNewSearchOperatorsToLegacySearchOperators(searchRelationalOperators);
        } catch (BaseTeamsException e) {
            LogUtils.logException(e);
            return null;
        }
    }

    /**
     * Method retrieveAllSearchOperators - This method gets an array of objects
     * containing all the valid search operators.
     *
     * @return An array of objects identifying the relational operators that
     * are allowed along with their symbols.
     */
    public SearchOperator[] retrieveAllSearchOperators() throws TeamsException{
        // Despite its throws clause, this cannot throw TeamsException: retrieveSearchOperators
        // catches service failures and returns null.
        return retrieveSearchOperators(null);
    }

    /**
     * Method openConn - This method sets the security context that will be
     * used.
     *
     * @param secCtx The context of the user.
     */
    public void openConn(TSecCtx secCtx) throws TeamsException {
    	super.setSecurityContext(secCtx);
    }

    /**
     * Method closeConnection - Nothing to close.
     */
    public void closeConnection() {
    }

    /**
     * Method closeConn - Nothing to close.
     *
     * @param secCtx The context of the user.
     */
    public void closeConn(TSecCtx secCtx) {
    }

    /**
     * Method cleanup - This method implements the Cleanup() interface method
     * that can be called when the JVM exits.
     */
    public void cleanup() {
        // closeConnection does nothing, so exit cleanup has no effect.
        closeConnection();
    }

    public void onPrepareExecuteSearch(TeamsEvent evt) {
    }

    // Listener interface methods for the SearchPanelListener interface
    public void onExecuteSearch(SearchCriteriaEvent evt) {
    }

    public void onPanelSaveSearch(SearchCriteriaEvent evt) {

        SrchSimple srchSimple = evt.getSimpleSrch();
        SrchField srchField = evt.getFieldSrch();
        SrchClass srchClass = evt.getClassSrch();
        SrchVisual srchVisual = null;
        SrchSort[] srchSort = evt.getSort();
        SrchPref srchPref = null;
        SrchSave srchSave = evt.getSaveSrch();

        Srch srch = null;

        // Saves only when at least one of simple, field or class criteria is present; otherwise
        // nothing is saved and no listener is told.
        if((srchSimple!=null) || (srchField!=null) || (srchClass!=null)){
            // The saved search gets new SrchPref(0) instead of any preference from the event;
            // visual criteria are always null.
            srchPref = new SrchPref(0);
            srch = new Srch(srchSimple, srchField, srchClass, srchVisual, srchSort, srchPref, srchSave);
            SearchData searchData = new SearchData(srch);

            StatMsg statMsgObj = this.saveSearch(searchData);
            // saveSearch never returns null; failures arrive as status -2 and are still sent to
            // listeners.
            if (statMsgObj != null) {
                StatMsgEvent statMsg = new StatMsgEvent(statMsgObj.getStatStr(), statMsgObj.getStatNum());
                Vector targets;
                synchronized (searchEngineListeners) {
                    targets = (Vector) searchEngineListeners.clone();
                }
                int cnt = targets.size();
                for (int i = 0; i < cnt; ++i) {
                    SearchEngineListener target = (SearchEngineListener) targets.elementAt(i);
                    target.onSaveSearchResults(statMsg);
                }
            }
        }
    }

    public synchronized void onCancelSearch(TeamsEvent evt) {
    }

    public synchronized void cancelSearch() {        
    }

    public void onPanelDeleteSavedSearch(NameEvent evt) {

        // The event's name carries the query ID and its description fills the stateKey argument.
        StatMsg statMsgObj = this.deleteSavedSearch(evt.getName(), evt.getDescription());
        if (statMsgObj != null) {
            StatMsgEvent statMsg = new StatMsgEvent(statMsgObj.getStatStr(), statMsgObj.getStatNum());
            Vector targets;
            synchronized (searchEngineListeners) {
                targets = (Vector) searchEngineListeners.clone();
            }
            // Delete, update and retrieve results notify listeners in reverse order of
            // registration; save, models and operators use forward order.
            for (int i = targets.size() - 1; i >= 0; --i) {
                SearchEngineListener target = (SearchEngineListener) targets.elementAt(i);
                target.onDeleteSavedSearchResults(statMsg);
            }
        }
    }

    public void onPanelUpdateSavedSearch(SearchCriteriaEvent evt) {

        SrchSimple srchSimple = evt.getSimpleSrch();
        SrchField srchField = evt.getFieldSrch();
        SrchClass srchClass = evt.getClassSrch();
        SrchVisual srchVisual = null;
        SrchSort[] srchSort = evt.getSort();
        SrchPref srchPref = null;
        SrchSave srchSave = evt.getSaveSrch();
        
        // Unlike onPanelSaveSearch, there is no check for empty criteria, and srchPref is null.
        // Update failures return null, so listeners hear nothing.
        Srch srch = new Srch(srchSimple, srchField, srchClass, srchVisual, srchSort, srchPref, srchSave);
        SearchData searchData = new SearchData(srch);

        StatMsg statMsgObj = this.updateSavedSearch(searchData);
        if (statMsgObj != null) {
            StatMsgEvent statMsg = new StatMsgEvent(statMsgObj.getStatStr(), statMsgObj.getStatNum());
            Vector targets;
            synchronized (searchEngineListeners) {
                targets = (Vector) searchEngineListeners.clone();
            }
            for (int i = targets.size() - 1; i >= 0; --i) {
                SearchEngineListener target = (SearchEngineListener) targets.elementAt(i);
                target.onUpdateSavedSearchResults(statMsg);
            }
        }
        
    }

    public void onPanelExecuteSavedSearch(NameEvent evt) {
    }

    public void onPanelGetScopes(TeamsEvent evt) {
    }

    public void onPanelGetModels(TeamsEvent evt) {

        IdNameNode[] modelList = this.retrieveModels();

        if (modelList != null && modelList.length > 0) {
            // 1900544 is the component ID passed to the event; the same value is used for every
            // event built in this class.
            SimpleSearchEvent fieldEvt = new SimpleSearchEvent(this, 1900544, modelList);

            Vector targets;
            synchronized (searchEngineListeners) {
                targets = (Vector) searchEngineListeners.clone();
            }
            int cnt = targets.size();

            for (int i = 0; i < cnt; ++i) {
                SearchEngineListener target = (SearchEngineListener) targets.elementAt(i);
                target.onClientGetModelsResults(fieldEvt);
            }
        }
    }

    public void onPanelGetModelColumns(IDEvent evt) {
    }

    public void onPanelGetAllSearchOperators(SearchOperatorEvent evt) {

        SearchOperator[] allOperators = null;
        try {
            allOperators = this.retrieveAllSearchOperators();
        } catch (TeamsException e) {
            log.error("Unable to retrieve operators: " + e, e);
        }
        // On failure allOperators may be null, and listeners are still notified with a null
        // operator array.
        SearchOperatorEvent srchEvt = new SearchOperatorEvent(this, 1900544, allOperators);
        Vector targets;
        synchronized (searchEngineListeners) {
            targets = (Vector) searchEngineListeners.clone();
        }
        int cnt = targets.size();

        for (int i = 0; i < cnt; ++i) {
            SearchEngineListener target = (SearchEngineListener) targets.elementAt(i);
            target.onClientGetAllSearchOperatorsResults(srchEvt);
        }
    }

    public void onPanelGetColumnValues(IDEvent evt) {
    }

    public void onPanelGetColumnValsArr(ModelColumnEvent evt) {
    }

    public void onPanelRetrieveSearch(NameEvent evt) {

        SrchSave[] savedSrchList = this.retrieveSavedSearches(evt.getName());

        try {
            // savedSrchList is null when retrieval failed. Any NullPointerException, including one
            // thrown inside a listener, is swallowed below and stops the remaining notifications.
            SaveSrchListEvent srchList = new SaveSrchListEvent(this, 1900544, savedSrchList);

            Vector targets;
            synchronized (searchEngineListeners) {
                targets = (Vector) searchEngineListeners.clone();
            }
            for (int i = targets.size() - 1; i >= 0; --i) {
                SearchEngineListener target = (SearchEngineListener) targets.elementAt(i);
                target.onClientGetRetrieveSearchResults(srchList);
            }

        } catch (NullPointerException npe) {
        }
    }

    public void onPanelRetrieveSearchResults(StatMsgEvent evt) {
    }

    public void onClearSearch(TeamsEvent evt) {
    }

    public void onPanelGetScopesResults(SimpleSearchEvent evt) {
    }

    public void onPanelGetModelsResults(SimpleSearchEvent evt) {
    }

    public void onPanelGetModelColumnsResults(ModelColumnEvent evt) {
    }

    public void onPanelGetAllSearchOperatorsResults(SearchOperatorEvent evt) {
    }

    public void onPanelGetColumnValuesResults(SimpleSearchEvent evt) {
    }

    public void onPanelSaveSearchResults(StatMsgEvent evt) {
    }

    private void notifyListenersOfErrors(NameEvent evt) {
        Vector targets;
        synchronized (searchEngineListeners) {
            targets = (Vector) searchEngineListeners.clone();
        }
        int cnt = targets.size();
        // Counts down from cnt to 1 and reads index i - 1, so listeners are notified in reverse
        // order of registration.
        for (int i = cnt; i > 0; --i) {
            SearchEngineListener target = (SearchEngineListener) targets.elementAt(i - 1);
            target.onClientPopDialog(evt);
        }
    }
}// end of SearchEngine class
