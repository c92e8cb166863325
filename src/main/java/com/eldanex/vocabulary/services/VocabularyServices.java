package com.eldanex.vocabulary.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.vocabulary.Term;
import com.eldanex.vocabulary.TermCriteria;
import com.eldanex.vocabulary.TermDataRequest;
import com.eldanex.vocabulary.interfaces.VocabularyService;
import com.eldanex.vocabulary.interfaces.VocabularyServiceLocal;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Singleton client facade. Each public call packs its arguments into an Object array and calls the
 * session bean method with the name given. The array order must match the interface signature,
 * since nothing checks it at compile time.
 */
public class VocabularyServices extends BaseServices{

    private static final Log log = LogFactory.getLog(VocabularyServices.class);

    /**
     * Built eagerly at class load; the private constructor means every caller shares this one
     * instance.
     */
    private static final VocabularyServices _instance = new VocabularyServices();

    /**
     * Each value must spell an interface method name exactly. A typo shows up only at run time,
     * when the call is made.
     */
    private static final String RETRIEVE_ASSET_COUNT = "retrieveNumberOfAssetsAssignedToTerms";
    private static final String RETRIEVE_ASSET_COUNT_WITH_FILTERS = "retrieveNumberOfAssetsAssignedToTermsWithFilters";
    private static final String CREATE_ROOT_TERM = "createRootTerm";
    private static final String LOCK_ROOT_TERM = "lockRootTerm";
    private static final String UNLOCK_ROOT_TERM = "unlockRootTerm";
    private static final String DELETE_TERM = "deleteTerm";
    private static final String UPDATE_TERM = "updateTerm";
    private static final String CREATE_TERMS = "createTerms";
    private static final String RETRIEVE_TERMS = "retrieveTerms";
    private static final String RETRIEVE_TERM_PATH = "retrieveTermPath";
    private static final String RETRIEVE_TERMS_BY_SEARCHSTRING = "retrieveTermsBySearchString";
    private static final String LOAD_VOCABULARIES = "loadVocabularies";
    private static final String EXPORT_VOCABULARIES = "exportVocabularies";

    private VocabularyServices(){
        // Passes both the local and the remote interface to BaseServices, which picks the one it
        // uses.
        super(VocabularyServiceLocal.class, VocabularyService.class);
    }

    public static final VocabularyServices getInstance(){
        return _instance;
    }

    /**
     * Retrieves the number of assets assigned to a tree node
     * This is a helper method that calls retrieveNumberOfAssetsAssignedToTerms()
     *
     * @param nodeId  node we want asset count for
     * @return  Long   number of assets assigned to the node
     */
    public Long retrieveNumberOfAssetsAssignedToTerm ( TeamsIdentifier nodeId, SecuritySession securitySession)
            throws BaseTeamsException{

        // Wraps the single id in an array so the batch call can be reused. A null nodeId throws
        // here, before any remote call.
        Map nodeAssetsMap = retrieveNumberOfAssetsAssignedToTerms(nodeId.asTeamsIdArray(), securitySession);
        Long numAssets = null;

        // An empty map is an error. A non-empty map without this id gives null, not an exception,
        // so callers must handle a null count.
        if (nodeAssetsMap.size() > 0){
            numAssets = (Long) nodeAssetsMap.get(nodeId);
        } else {
            throw new BaseTeamsException("message.error.default", "Error retrieving number of assets assigned to term: "+ nodeId);
        }

        return numAssets;
    }


    /**
     * Retrieve the number for assets assigned to tree nodes
     *
     * @param nodeIds  nodes to retrieve asset counts for
     * @return Map<TeamsId> (term id key), Long (asset count)
     */
    public Map<TeamsIdentifier, Long> retrieveNumberOfAssetsAssignedToTerms(
            TeamsIdentifier[] nodeIds, SecuritySession securitySession)
            throws BaseTeamsException{

        // Order is {ids, session}, matching the interface. Swapping them fails only at run time.
        Object[] params = {nodeIds, securitySession};
        Map nodeAssetsMap =(Map) super.executeEjbMethod(RETRIEVE_ASSET_COUNT, params);

        return nodeAssetsMap;
    }

    /**
     * Retrieves the number of assets assigned to a tree node with the option to filter deleted, older versions
     * This is a helper method that calls retrieveNumberOfAssetsAssignedToTermsWithFilters()
     *
     * @param nodeId  node we want asset count for
     * @return  Long   number of assets assigned to the node
     */
    public Long retrieveNumberOfAssetsAssignedToTermWithFilters ( TeamsIdentifier nodeId, 
    		boolean filterDeleted, boolean filterOldVersions, SecuritySession securitySession)
            throws BaseTeamsException{

        // Same single-id wrapper as the unfiltered version, with the two filter flags passed
        // through unchanged.
        Map nodeAssetsMap = retrieveNumberOfAssetsAssignedToTermsWithFilters(nodeId.asTeamsIdArray(), filterDeleted, filterOldVersions, securitySession);
        Long numAssets = null;

        // Same rule as the unfiltered version: empty throws, a missing key returns null.
        if (nodeAssetsMap.size() > 0){
            numAssets = (Long) nodeAssetsMap.get(nodeId);
        } else {
            throw new BaseTeamsException("message.error.default", "Error retrieving number of assets assigned to term: "+ nodeId);
        }

        return numAssets;
    }


    /**
     * Retrieve the number for assets assigned to tree nodes with the option to filter deleted, older versions
     *
     * @param   nodeIds  nodes to retrieve asset counts for
     * @return  Map (TeamsId (term id key), Long (asset count))
     */
    public Map<TeamsIdentifier, Long> retrieveNumberOfAssetsAssignedToTermsWithFilters(
            TeamsIdentifier[] nodeIds, boolean filterDeleted, boolean filterOldVersions, SecuritySession securitySession)
            throws BaseTeamsException{

        // The booleans are autoboxed into the array, and their order (deleted, then old versions)
        // must match the interface.
        Object[] params = {nodeIds, filterDeleted, filterOldVersions, securitySession};
        Map nodeAssetsMap =(Map) super.executeEjbMethod(RETRIEVE_ASSET_COUNT_WITH_FILTERS, params);

        return nodeAssetsMap;
    }

    /**
     * Creates a root term with the input term element
     *
     * @param term  term element to copy properties from
     * @param securitySession
     * @return TeamsNumberIdentifier  id of the new term that was created
     */
    public TeamsNumberIdentifier createRootTerm( Term term, SecuritySession securitySession)
            throws BaseTeamsException{
        log.trace(">>>CreateRootTerm");

        Object[] params = {term, securitySession};
        TeamsNumberIdentifier nodeId = (TeamsNumberIdentifier) super.executeEjbMethod(CREATE_ROOT_TERM, params);

        log.trace("<<<CreateRootTerm");
        // The cast is redundant, since nodeId is already typed.
        return (TeamsNumberIdentifier) nodeId;
    }

    /**
     * Creates a root term with the input term name
     * This is a helper method that calls createRootTerm(term)
     *
     * @param termName  name of term to create with all other properties set to default
     * @param securitySession
     * @return TeamsNumberIdentifier  id of the new term that was created
     */
    public TeamsNumberIdentifier createRootTerm( String termName, SecuritySession securitySession)
            throws BaseTeamsException{
        log.trace(">>>CreateRootTerm");
        // Every property except the name keeps the default set by the Term constructor.
        Term term = new Term();
        term.setName(termName);
        TeamsNumberIdentifier nodeId = createRootTerm(term, securitySession);

        log.trace("<<<CreateRootTerm");
        return (TeamsNumberIdentifier) nodeId;
    }

    /**
     * Locks a root term
     *
     * @param nodeId  OID of the root term to lock
     */
    public void lockRootTerm( TeamsNumberIdentifier nodeId, SecuritySession securitySession)
            throws BaseTeamsException{
        log.trace(">>>LockRootTerm");
        Object[] params = {nodeId, securitySession};
        super.executeEjbMethod(LOCK_ROOT_TERM, params);

        log.trace("<<<LockRootTerm");
    }

    /**
     * Unlocks a root term
     *
     * @param nodeId  OID of the root term to unlock
     */
    public void unlockRootTerm( TeamsNumberIdentifier nodeId, SecuritySession securitySession)
            throws BaseTeamsException{
        log.trace(">>>UnlockRootTerm");
        Object[] params = {nodeId, securitySession};
        super.executeEjbMethod(UNLOCK_ROOT_TERM, params);

        log.trace("<<<UnlockRootTerm");
    }

    /**
     * Deletes a term
     *
     * @param nodeId  id of the term to delete
     */
    public void deleteTerm( TeamsNumberIdentifier nodeId, SecuritySession securitySession)
            throws BaseTeamsException{
        log.trace(">>>DeleteTerm");
        Object[] params = {nodeId, securitySession};
        super.executeEjbMethod(DELETE_TERM, params);

        log.trace("<<<DeleteTerm");
    }

    /**
     * Updates a term
     *
     * @param term  term element with new properties
     */
    public void updateTerm( Term term, SecuritySession securitySession)
            throws BaseTeamsException{
        log.trace(">>>UpdateTerm");
        Object[] params = {term, securitySession};
        super.executeEjbMethod(UPDATE_TERM, params);

        log.trace("<<<UpdateTerm");
    }

    /**
     * Creates a term with the input parent term id
     * This is a helper method that calls createTerm(term)
     *
     * @param parentTermId  id of the parent term
     * @param termName  name of the term
     * @param synonymList  synomyms property of the term
     * @param relatedTermIdList  related term id list property of the term
     * @param securitySession
     * @return TeamsNumberIdentifier  id of the new term that was created
     */
    public TeamsNumberIdentifier createTerm (
                                            TeamsNumberIdentifier parentTermId,
                                            String termName,
                                            List<String> synonymList,
                                            List<TeamsNumberIdentifier> relatedTermIdList,
                                            SecuritySession securitySession)
            throws BaseTeamsException{

        log.trace(">>>CreateTerm");
        TeamsNumberIdentifier termId = null;

        Term term = new Term();
        // The parent is a Term holding only its id, not one loaded from storage.
        Term parentTerm = new Term(parentTermId);

        term.setName(termName);
        term.setParentTerm(parentTerm);
        term.setSynonyms(synonymList);

        // A null id list leaves the related terms null. An empty list gives an empty ArrayList, so
        // the server may see the two differently.
        List<Term> relatedTermList = null;
        if (relatedTermIdList != null) {
            relatedTermList = new ArrayList<Term>();
            // Keeps the order of the input ids. Each id becomes a Term holding only that id.
            for ( int i=0; i < relatedTermIdList.size(); i++ ){
                TeamsNumberIdentifier relatedTermId = relatedTermIdList.get(i);
                Term relatedTerm = new Term(relatedTermId);
                relatedTermList.add(relatedTerm);
            }
        }

        term.setRelatedTerms(relatedTermList);
        // Goes through the single-term helper, which wraps this term in a list of one for
        // createTerms.
        termId = createTerm(term, securitySession);

        log.trace("<<<CreateTerm");
        return termId;
    }


    /**
     * Creates a term with the input term element
     * This is a helper method that calls createTerms(termList)
     *
     * @param term  term element to create
     * @return TeamsNumberIdentifier   id of the new term, or null if none was returned
     */
    public TeamsNumberIdentifier createTerm ( Term term, SecuritySession securitySession)
            throws BaseTeamsException{

        log.trace(">>>CreateTerm");
        List<Term> termList = new ArrayList<Term>();
        termList.add(term);

        List<TeamsNumberIdentifier> idList = createTerms(termList, securitySession);
        // A null or empty id list gives null with a warning, not an exception. The exit trace is
        // then skipped.
        if (idList == null || idList.size() == 0) {
            log.warn("CreateTerm return id list is null or empty.");
            return null;
        }

        log.trace("<<<CreateTerm");
        // Only one term was sent, so the first id belongs to it.
        return (TeamsNumberIdentifier) idList.get(0);
    }


    /**
     * Creates a list of terms with the input list of term elements
     *
     * @param termList  list of terms to create
     * @return List<TeamsNumberIdentifier>   list of TeamsNumberIdentifier for each node created
     */
    public List<TeamsNumberIdentifier> createTerms ( List<Term> termList, SecuritySession securitySession)
            throws BaseTeamsException{

        log.trace(">>>CreateTerms");

        Object[] params = {termList, securitySession};
        // Unchecked cast of the remote result. Element types are not checked until callers read
        // the list.
        List<TeamsNumberIdentifier> nodeIdList = (List<TeamsNumberIdentifier>) super.executeEjbMethod(CREATE_TERMS, params);

        log.trace("<<<CreateTerms");
        return nodeIdList;
    }


    /**
     * Retrieves all terms that match the input criteria (TermCriteria)
     *
     * @param   criteria  filter criteria used in the retrieval
     * @param   request   data properties to retrieve
     * @return	list of terms with optional child terms
     */
    public List<Term> retrieveTerms (
    		TermCriteria criteria, TermDataRequest request, SecuritySession securitySession)
            throws BaseTeamsException{

        log.trace(">>>RetrieveTerms");

        Object[] params = {criteria, request, securitySession};
        List<Term> termList = (List<Term>) super.executeEjbMethod(RETRIEVE_TERMS, params);

        log.trace("<<<RetrieveTerms");
        return termList;
    }

    /**
     * Retrieves all root (parent) terms from a thesaurus
     *
     * @param   request   data properties to retrieve
     * @param   securitySession
     * @return	list of terms with optional child terms
     */
    public List<Term> retrieveRootTerms ( TermDataRequest request, SecuritySession securitySession)
            throws BaseTeamsException{

        log.trace(">>>RetrieveRootTerms");
        // The true flag makes the criteria select root terms only.
        boolean rootTerms = true;
        TermCriteria criteria = new TermCriteria(rootTerms);

        List<Term> termList = retrieveTerms(criteria, request, securitySession);

        log.trace("<<<RetrieveRootTerms");
        return termList;
    }

    /**
     * Retrieves all terms that match the input name
     * 
     * @param   termName String  filter criteria used in the retrieval
     * @param   request  TermDataRequest   data properties to retrieve
     * @param   securitySession
     * @return	list of terms with optional child terms
     */
    public List<Term> retrieveTermsByName (
    		String termName, TermDataRequest request, SecuritySession securitySession)
            throws BaseTeamsException{

        log.trace(">>>RetrieveTermsByName");
        // Uses the String constructor of TermCriteria. retrieveTermsBySearchString uses the same
        // constructor, so both build the same criteria from a string.
        TermCriteria criteria = new TermCriteria(termName);
        
        List<Term> termList = retrieveTerms(criteria, request, securitySession);

        log.trace("<<<RetrieveTermsByName");
        return termList;
    }
    
	/**
	 * Retrieves terms based on input search string.
	 *
	 * @param   searchString  search string used in the retrieval
	 * @param   request  TermDataRequest   data properties to retrieve 
	 * @param	loadStartersOnly  whether to load starters only or the whole hierarchy
	 * @param   securitySession
	 * @return	list of terms
	 */	
	@SuppressWarnings("unchecked")
    public List<Term> retrieveTermsBySearchString(	
    		String searchString, 
    		TermDataRequest request, 
    		boolean loadStartersOnly, 
    		SecuritySession securitySession)
		           throws BaseTeamsException{
			
		log.trace(">>>retrieveTermsBySearchString");		
		// Unlike retrieveTermsByName, this calls a separate bean method and passes the
		// loadStartersOnly flag along.
		TermCriteria criteria = new TermCriteria(searchString);
		Object[] params = {criteria, request, loadStartersOnly, securitySession};		
        List<Term> termList = (List<Term>) super.executeEjbMethod(RETRIEVE_TERMS_BY_SEARCHSTRING, params);
        
        log.trace("<<<retrieveTermsBySearchString");
        return termList;		
	}

    /**
     * Retrieves a term by input id
     *
     * @param   termId    id of the term to retrieve
     * @param   request   data properties to retrieve
     * @param   securitySession
     * @return	term, or null if none was found
     */
    public Term retrieveTermById (
    		TeamsNumberIdentifier termId, TermDataRequest request, SecuritySession securitySession)
            throws BaseTeamsException{

        log.trace(">>>RetrieveTermById");
        // Builds a list of one so the batch lookup by id can be reused.
        List<TeamsNumberIdentifier> termIdList = new ArrayList<TeamsNumberIdentifier>();
        termIdList.add(termId);
        Term term = null;

        List<Term> termList = retrieveTermsById(termIdList, request, securitySession);
        // No match gives null with a warning, and the exit trace is skipped. If several terms come
        // back, only the first is kept.
        if (termList == null || termList.size() == 0) {
            log.warn("No term was found for term id ["+termId+"]. Returning null.");
            return null;
        }
        else {
            term = (Term) termList.get(0);
        }

        log.trace("<<<RetrieveTermById");
        return term;
    }


    /**
     * Retrieves all terms that match the input list of Ids
     *
     * @param   termIdList  ids of the terms to retrieve
     * @param   request   data properties to retrieve
     * @param   securitySession
     * @return	list of terms with optional child terms
     */
    public List<Term> retrieveTermsById (
            List<TeamsNumberIdentifier> termIdList, TermDataRequest request, SecuritySession securitySession)
            throws BaseTeamsException{

        log.trace(">>>RetrieveTermsById");
        TermCriteria criteria = new TermCriteria(termIdList);

        List<Term> termList = retrieveTerms(criteria, request, securitySession);

        log.trace("<<<RetrieveTermsById");
        return termList;
    }


    /**
     * Retrieves all terms that match the input list of Paths
     *
     * @param   termPathList  paths of the terms to retrieve
     * @param   request   data properties to retrieve
     * @param   securitySession
     * @return	list of terms with optional child terms
     */
    public List<Term> retrieveTermsByPath(List<String> termPathList, TermDataRequest request,
            SecuritySession securitySession)
    throws BaseTeamsException{

        log.trace(">>>RetrieveTermsByPath");
        // Starts from empty criteria, so only the path list filters the lookup.
        TermCriteria criteria = new TermCriteria();
        criteria.setTermPathList(termPathList);
        List<Term> termList = retrieveTerms(criteria, request, securitySession);
        log.trace("<<<RetrieveTermsByPath");
        return termList;
    }


    /**
     * Retrieves term that match the input Path (single)
     *
     * @param   path      path of the term to retrieve
     * @param   request   data properties to retrieve
     * @param   session
     * @return	the first matching term, or null if none was found
     */
    public Term retrieveTermByPath(String path, TermDataRequest request,
            SecuritySession session)
    throws BaseTeamsException{

        log.trace(">>>RetrieveTermByPath");
        Term term = null;
        List<String> pathList = new ArrayList<String>();
        pathList.add(path);

        List<Term> termList = retrieveTermsByPath(pathList, request, session);
        // If several terms match, the first is returned. No match gives null without a warning,
        // unlike retrieveTermById.
        if (termList != null && termList.size() > 0) {
            term = termList.get(0);
        }

        log.trace("<<<RetrieveTermByPath");
        return term;
    }

	/**
	 * Retrieves parent terms of a term by input id
	 *
	 * @param   termId    id of the term
	 * @param   request   data properties to retrieve
	 * @param   securitySession
	 * @return	list of terms on the path
	 */
    @SuppressWarnings("unchecked")
	public List<Term> retrieveTermPath(
			TeamsNumberIdentifier termId, TermDataRequest request, SecuritySession securitySession)
	 throws BaseTeamsException{
    	
        log.trace(">>>RetrieveTermPath");
    	// Order is {id, request, session}, matching retrieveTermPath in the interface.
    	Object[] params = {termId, request, securitySession};
        List<Term> termList = (List<Term>) super.executeEjbMethod(RETRIEVE_TERM_PATH, params);

        log.trace("<<<RetrieveTermPath");
	    return termList;
    	
    }
    
    /**
     * Load vocabularies from the input string
     *
     * @param  inputString  vocabulary data to load
     * @param secSession security session
     * @return an integer status result code
     */
    public Integer loadVocabularies(
            String inputString, SecuritySession secSession)
            throws BaseTeamsException {

        log.trace("loadVocabularies>>");

        // The whole vocabulary travels as one string argument to the bean.
        Object[] params = { inputString, secSession };
        Integer resultStatus = (Integer) super.executeEjbMethod(LOAD_VOCABULARIES, params);

        log.trace("loadVocabularies<<");
        return resultStatus;
    }

    /**
     * Export vocabularies from one thesaurus.
     *
     * @param   thesaurusName    Thesaurus to export
     * @param outStream output data stream	
     * @param   secSession           security session
     * 
     * @return Integer status code
     */
    public Integer exportVocabularies (
            String thesaurusName, OutputStream outStream, SecuritySession secSession)
            throws BaseTeamsException {

        log.trace("exportVocabularies>>");

        // The caller's stream is passed to the bean, which writes the export to it. This method
        // never closes the stream.
        Object[] params = {thesaurusName, outStream, secSession};
        // Returns the bean's status code unchanged; this method does not read it.
        Integer resultStatus = (Integer) super.executeEjbMethod(EXPORT_VOCABULARIES, params);

        log.trace("exportVocabularies<<");
        return resultStatus;
    }
}
