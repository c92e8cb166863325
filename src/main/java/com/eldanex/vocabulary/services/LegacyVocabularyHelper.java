/*
 * Adapts a legacy thesaurus-style vocabulary API to VocabularyServices. Most public methods turn
 * the caller's TSecCtx into a SecuritySession and turn int node ids into TeamsNumberIdentifier
 * values or id-only Term objects. They then call the matching service method and convert the Term
 * results into legacy types: VocabChild, VocabNode, NodeData inside VocabResult, or
 * com.privoza.vocabulary.Term. Service failures arrive as BaseTeamsException and leave as
 * TeamsException. One lockFacet overload instead reports an already-locked facet as a return
 * value, and retrieveTreeNodeInfo(String) reports a missing path as an error code. The only
 * mutable state is _searchResult, which findThesaurusTerm fills and getSearchPathArray and
 * getSearchNodeIdArray read, so those two getters only mean something after a search on the same
 * instance.
 */
package com.eldanex.vocabulary.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.LogUtils;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.vocabulary.Term;
import com.eldanex.vocabulary.TermDataRequest;
import com.privoza.vocabulary.eng.EngTermImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.xdr.StatMsg;
import evsara.vocab.NodeData;
import evsara.vocab.VocabChild;
import evsara.vocab.VocabIDName;
import evsara.vocab.VocabNode;
import evsara.vocab.VocabNodeArray;
import evsara.vocab.VocabResult;

/**
 * Vocabulary Services "Legacy Vocabulary Helper".  Maps the calls of the
 * legacy vocabulary API onto the new vocabulary services and converts the
 * new term objects back into the legacy data structures.
 */
public class LegacyVocabularyHelper {
    //
    // Statics
    //
    private final static Log log = LogFactory.getLog(LegacyVocabularyHelper.class);
    /**
     * Legacy success code. The int-returning mutators return it, and it is also the status in
     * StatMsg and VocabNodeArray when nothing went wrong; real failures leave as TeamsException
     * rather than as another code.
     */
    private final static int RETURN_CODE__SUCCESS = 0;

    //
    // Attributes.
    //
    private VocabularyServices _vocabServices = VocabularyServices.getInstance();
    /**
     * Holds the list from the most recent findThesaurusTerm on this instance. It is null until a
     * search runs, or after a search for which the service returned null. A later search replaces
     * it, so both search getters always read whatever search ran last here.
     */
    private List<Term> _searchResult = null;

    // Passed as the child limit when all children should be converted.
    private static final int IGNORE_MAX_CHILDREN = -1;

    //
    // Additional Error Return Codes
    //
    public static final int ERROR_TERM_NOT_FOUND = 200619;


    /**
     * Legacy thesaurus method for adding a facet (root term).
     * @param name
     * @param scopeNotes
     * @param userID
     * @param secCtx
     * @return the id of the new facet.
     * @throws TeamsException
     */
    public int addFacet(String name, String scopeNotes, String userID, TSecCtx secCtx) throws TeamsException
    {
        // The facet is created as a root term whose name and description come from name and
        // scopeNotes. userID is accepted for the legacy signature but is not read.
        log.trace(">>>AddFacet");

        if (log.isDebugEnabled())
        {
            log.debug("Add facet with name [" + name + "].");
        }
        SecuritySession session = getSecurity(secCtx);
        TeamsNumberIdentifier termId = null;
        Term term = new Term();
        term.setName(name);
        term.setDescription(scopeNotes);
        try
        {
            // createRootTerm returns the identifier of the new root term, and its Long value is
            // narrowed with intValue for the legacy int return.
            termId = _vocabServices.createRootTerm(term, session);
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            // The failure is logged once through LogUtils before wrapping, so callers only ever
            // see TeamsException and need not log it again.
            throw new TeamsException(e);
        }
        if (log.isDebugEnabled())
        {
            log.debug("New facet id is [" + termId.getTeamsNumberId().intValue() + "].");
        }
        log.trace("<<<AddFacet");
        return termId.getTeamsNumberId().intValue();
    }

    /**
     * Returns the user who holds the lock: the caller's own userID when the lock is obtained here,
     * or the holder's id read from the exception data when the facet is already locked. A caller
     * can compare the result with its own id to learn whether it got the lock. The result is null
     * if the already-locked error carries no data map.
     */
    public String lockFacet(int nodeID, String userID, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>LockFacet");

        if (log.isDebugEnabled())
        {
            log.debug("Trying to lock facet id  [" + nodeID + "].");
        }
        SecuritySession session = getSecurity(secCtx);
        String lockUserId = null;

        TeamsNumberIdentifier termId = new TeamsNumberIdentifier(new Long(nodeID));
        try
        {
            _vocabServices.lockRootTerm(termId, session);
            // userID is echoed back as passed rather than read from the session, so the success
            // result reflects the argument, not the session's user.
            lockUserId = userID;
            if (log.isDebugEnabled())
            {
                log.debug("Lock of facet id  [" + nodeID + "] succeeded.");
            }
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            if (log.isDebugEnabled())
            {
                log.debug("Lock of facet id  [" + nodeID + "] failed.");
            }
            // Only the already-locked message id becomes a normal return; every other service
            // error, such as an unknown id, is rethrown wrapped.
            if ("message.error.vocabulary.term-already-locked".equals(e.getMessageId()))
            {
                Map data = e.getData();
                if (data != null)
                {
                    // The holder is read under the key root_term_lock_userid, so a data map
                    // without that key also yields null as the lock holder.
                    lockUserId = (String) data.get("root_term_lock_userid");
                }
            }
            else
            {
                throw new TeamsException(e);
            }
        }
        log.trace("<<<LockFacet");
        return lockUserId;
    }

    /**
     * Attempts to lock the facet specified by the input node id.  Throws an
     * exception if the input data does not specify a valid facet or if the
     * facet is already locked.
     * @param nodeID
     * @param secCtx
     * @throws TeamsException
     */
    public void lockFacet(int nodeID, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>LockFacet (by id)");

        SecuritySession session = getSecurity(secCtx);
        if (log.isDebugEnabled())
        {
            // The session's own user id is logged here, because this overload has no userID
            // parameter.
            log.debug("Trying to lock facet for node id  [" + nodeID + "] and user [" + session.getUserId() + "].");
        }
        TeamsNumberIdentifier termId = new TeamsNumberIdentifier(new Long(nodeID));
        try
        {
            _vocabServices.lockRootTerm(termId, session);
            if (log.isDebugEnabled())
            {
                log.debug("Lock of facet for node id [" + nodeID+ "] and user [" + session.getUserId() + "] succeeded.");
            }
        }
        catch (BaseTeamsException e)
        {
            // Unlike the overload that takes a userID, an already-locked facet is an error here:
            // the holder is only written to a warning log, and the exception is thrown below in
            // every case.
            if ("message.error.vocabulary.term-already-locked".equals(e.getMessageId()))
            {
                Map data = e.getData();
                if (data != null)
                {
                    String lockUserId = (String) data.get("root_term_lock_userid");
                    log.warn("Lock of facet for node id [" + nodeID+ "] and user [" + session.getUserId() +
                        "] failed. Facet is already locked by user [" + lockUserId + "].");
                }
            }
            // Thrown for every BaseTeamsException, including the already-locked case just logged.
            // This catch does not call LogUtils.logException.
            throw new TeamsException(e);
        }
        log.trace("<<<LockFacet (by id)");
    }

    /**
     * Attempts to lock the facet specified by the input node path.  Throws
     * an exception if the input data does not specify a valid facet or if
     * the facet cannot be locked.
     * @param nodePath A String containing the node path of the root term facet.
     * @param secCtx
     * @return Integer representing the term id for this facet.
     * @throws TeamsException
     */
    public int lockFacet(String nodePath, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>LockFacet (by path)");

        SecuritySession session = getSecurity(secCtx);
        if (log.isDebugEnabled())
        {
            log.debug("Trying to lock facet for node path  [" + nodePath +
                "] and user [" + session.getUserId() + "].");
        }
        // All four load flags are false because only the resolved term's id is needed before
        // locking it.
        TermDataRequest dataRequest = new TermDataRequest(false, false, false, false);
        List<String> pathList = new ArrayList<String>();
        // The service takes a list of paths, so a one-element list is sent. Only the first
        // returned term is used, and any further matches are ignored.
        pathList.add(nodePath);
        List<Term> termList;
        try
        {
            termList = _vocabServices.retrieveTermsByPath(pathList, dataRequest, session);
        }
        catch (BaseTeamsException e)
        {
            // Wrapped without the LogUtils call that most other methods make before rethrowing.
            throw new TeamsException(e);
        }
        // An unknown path yields a TeamsException built from a message rather than a wrapped
        // service exception, so it carries no service message id.
        if (termList == null || termList.size() == 0)
        {
            throw new TeamsException("Error fetching term by path [" + nodePath +"].");
        }
        Term term = termList.get(0);
        // Delegates to lockFacet(int, TSecCtx), so an already-locked facet is thrown from this
        // method too. Path lookup and locking are two separate service calls.
        lockFacet(term.getTermId().getTeamsNumberId().intValue(), secCtx);
        if (log.isDebugEnabled())
        {
            log.debug("Lock of facet for node path [" + nodePath+
                "] and user [" + session.getUserId() + "] succeeded. " +
                "Node id is [" + term.getTermId().getTeamsNumberId().intValue() + "].");
        }
        log.trace("<<<LockFacet (by path)");
        // The returned id is the same value just passed to the lock, read again from the term.
        return term.getTermId().getTeamsNumberId().intValue();
    }

    /**
     * Unlocks the facet with the given node id.  Only the node id is used.
     * @param nodeID
     * @param userID
     * @param secCtx
     * @return always null.
     * @throws TeamsException
     */
    public String unlockFacet(int nodeID, String userID, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>UnlockFacet");

        SecuritySession session = getSecurity(secCtx);

        if (log.isDebugEnabled())
        {
            log.debug("Trying to unlock facet id  [" + nodeID + "].");
        }

        try
        {
            // No existence check is made here; an unknown id or other refusal comes back from
            // unlockRootTerm as a BaseTeamsException and is wrapped. userID is not read.
            _vocabServices.unlockRootTerm(new TeamsNumberIdentifier(new Long(nodeID)), session);
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        log.trace("<<<UnlockFacet");
        return null;
    }

    /**
     * Deletes through the same deleteTerm call that deleteNode uses, so nothing in this method
     * checks that nodeID is a root term. userID is not read.
     */
    public int deleteFacet(int nodeID, String userID, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>DeleteFacet");

        SecuritySession session = getSecurity(secCtx);

        if (log.isDebugEnabled())
        {
            log.debug("Trying to delete facet id  [" + nodeID + "].");
        }

        try
        {
            _vocabServices.deleteTerm(new TeamsNumberIdentifier(new Long(nodeID)), session);
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        log.trace("<<<DeleteFacet");
        // Success is the only value this method returns; any failure leaves as TeamsException
        // instead of an error code.
        return RETURN_CODE__SUCCESS;
    }

    /**
     * Reads the existing term, replaces its name and description, and writes it back with
     * updateTerm. Other fields stay as retrieveTermById returned them. userID is not read.
     */
    public int updateFacet(int nodeID, String name, String scopeNotes, String userID, TSecCtx secCtx)
        throws TeamsException
    {
        log.trace(">>>UpdateFacet");

        SecuritySession session = getSecurity(secCtx);

        if (log.isDebugEnabled())
        {
            log.debug("Trying to update facet id  [" + nodeID + "].");
        }
        TeamsNumberIdentifier termId = new TeamsNumberIdentifier(new Long(nodeID));
        try
        {
            // Nothing extra is loaded because only the name and description change.
            boolean loadChildren = false;
            boolean loadAssetCount = false;
            boolean loadSynonyms = false;
            boolean loadRelatedTerms = false;
            TermDataRequest dataRequest = new TermDataRequest(
                    loadChildren,
                    loadAssetCount,
                    loadSynonyms,
                    loadRelatedTerms);
            Term term = _vocabServices.retrieveTermById(termId, dataRequest, session);
            // A missing term is turned into a BaseTeamsException inside the try, so the catch
            // below logs and wraps it like any service error.
            if (term == null)
            {
                throw new BaseTeamsException(
                        "message.error.vocabulary.invalid-term-id",
                        "Invalid term id [" + nodeID + "].");
            }
            term.setName(name);
            term.setDescription(scopeNotes);
            _vocabServices.updateTerm(term, session);
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        log.trace("<<<UpdateFacet");
        return RETURN_CODE__SUCCESS;
    }

    /**
     * Builds one new Term under parentNodeID and creates it with createTerms, returning the
     * created node's id. nodeID, termID and userID are not read. The parent is given as a Term
     * that holds only its id.
     */
    public int addNode(int parentNodeID, int nodeID, int termID, String name, String scopeNotes, String status, String order, String userID, String[] synonyms, int[] relatedTerms, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>AddNode");

        SecuritySession session = getSecurity(secCtx);

        if (log.isDebugEnabled())
        {
            log.debug("Trying to add node name [" + name + "].");
        }
        TeamsNumberIdentifier parentTermId = new TeamsNumberIdentifier(new Long(parentNodeID));
        Term parentTerm = new Term(parentTermId);
        Term term = new Term();
        term.setParentTerm(parentTerm);
        term.setName(name);
        term.setDescription(scopeNotes);
        term.setStatus(status);
        // Synonyms, status and sort order are passed as given, including null.
        term.setSynonyms(synonyms);
        term.setSortOrder(order);
        // A null relatedTerms array leaves related terms unset on the new term. Otherwise each id
        // becomes a Term holding only that id; for example, {12, 40} gives two id-only Terms in
        // that order.
        if (relatedTerms != null)
        {
            List<Term> relatedTermList = new ArrayList<Term>();
            for (int i = 0; i < relatedTerms.length; i++)
            {
                int relatedTermIdInt = relatedTerms[i];
                TeamsNumberIdentifier relatedTermId = new TeamsNumberIdentifier(new Long(relatedTermIdInt));
                Term relatedTerm = new Term(relatedTermId);
                relatedTermList.add(relatedTerm);
            }
            term.setRelatedTerms(relatedTermList);
        }

        // createTerms works on a list, so the single new term is wrapped in one, and the first
        // returned id is taken as the id of the new node.
        List<Term> termList = new ArrayList<Term>();
        termList.add(term);
        // -1 is only an initial value: every path through the try either assigns it or throws.
        int createdNodeId = -1;
        try
        {
            List<TeamsNumberIdentifier> idList = _vocabServices.createTerms(termList, session);
            // A null or empty id list is raised as a BaseTeamsException so it goes through the
            // same log-and-wrap path as service errors.
            if (idList == null || idList.size() == 0)
            {
                throw new BaseTeamsException(
                    "message.error.vocabulary.invalid-return-object",
                    "Return id list from createTerms is bad.");
            }
            TeamsNumberIdentifier id = idList.get(0);
            createdNodeId = id.getTeamsNumberId().intValue();
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        log.trace("<<<AddNode");
        // Add node returns node id.
        return createdNodeId;
    }

    /**
     * Makes the same deleteTerm call as deleteFacet; userID is not read.
     */
    public int deleteNode(int nodeID, String userID, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>DeleteNode");

        SecuritySession session = getSecurity(secCtx);

        if (log.isDebugEnabled())
        {
            log.debug("Trying to delete node id  [" + nodeID + "].");
        }

        TeamsNumberIdentifier termId = new TeamsNumberIdentifier(new Long(nodeID));
        try
        {
            _vocabServices.deleteTerm(termId, session);
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        log.trace("<<<DeleteNode");
        return RETURN_CODE__SUCCESS;
    }

    /**
     * Updates name, scope notes, status, synonyms, related terms and sort
     * order of the term.
     */
    public int updateNode(int parentNodeID, int nodeID, int termID, String name, String scopeNotes, String status, String order, String userID, String[] synonyms, int[] relatedTerms, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>UpdateNode");

        SecuritySession session = getSecurity(secCtx);

        if (log.isDebugEnabled())
        {
            log.debug("Trying to update node id  [" + nodeID + "].");
        }
        // Only nodeID selects the term; termID and userID are not read.
        TeamsNumberIdentifier termId = new TeamsNumberIdentifier(new Long(nodeID));

        List<Term> relatedTermList = null;
        // A null or empty relatedTerms array leaves relatedTermList null. That null is set on the
        // term below, so the term is written back with null related terms rather than keeping its
        // old ones.
        if (relatedTerms != null && relatedTerms.length > 0)
        {
            relatedTermList = new ArrayList<Term>();
            for (int i = 0; i < relatedTerms.length; i++)
            {
                // Each id becomes a Term carrying only that id; no names are looked up to link
                // them.
                int relatedTermId = relatedTerms[i];
                Term relatedTerm = new Term();
                relatedTerm.setId(new TeamsNumberIdentifier(new Long(relatedTermId)));
                relatedTermList.add(relatedTerm);
            }
        }

        try
        {
            // Synonyms and related terms are not loaded because both are replaced wholesale from
            // the arguments below.
            boolean loadChildren = false;
            boolean loadAssetCount = false;
            boolean loadSynonyms = false;
            boolean loadRelatedTerms = false;
            TermDataRequest dataRequest = new TermDataRequest(
                    loadChildren,
                    loadAssetCount,
                    loadSynonyms,
                    loadRelatedTerms);
            Term term = _vocabServices.retrieveTermById(termId, dataRequest, session);
            if (term == null)
            {
                throw new BaseTeamsException(
                        "message.error.vocabulary.invalid-term-id",
                        "Invalid term id [" + nodeID + "].");
            }
            // The parent term is not changed by this call.
            term.setName(name);
            term.setDescription(scopeNotes);
            term.setStatus(status);
            // Synonyms are written as passed, so a null array is set on the term as null.
            term.setSynonyms(synonyms);
            term.setRelatedTerms(relatedTermList);
            term.setSortOrder(order);
            _vocabServices.updateTerm(term, session);
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        log.trace("<<<UpdateNode");
        return RETURN_CODE__SUCCESS;
    }

    /**
     * Lists the root terms as flat VocabChild entries carrying id, name, child count and asset
     * count. No children are loaded.
     */
    public VocabChild[] retrieveFacets(TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>RetrieveFacets");

        SecuritySession session = getSecurity(secCtx);

        boolean loadChildren = false;
        boolean loadAssetCount = false;
        boolean loadSynonyms = false;
        boolean loadRelatedTerms = false;
        TermDataRequest dataRequest = new TermDataRequest(
                loadChildren, loadAssetCount, loadSynonyms, loadRelatedTerms);

        List<Term> termList = null;
        try
        {
            termList = _vocabServices.retrieveRootTerms(dataRequest, session);
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        VocabChild []vocabChildArray = null;
        if (termList != null)
        {
            // The array keeps the order in which retrieveRootTerms returned the roots; an empty
            // list gives an empty array here already.
            vocabChildArray = new VocabChild[termList.size()];
            for (int i=0; i<termList.size(); i++)
            {
                Term term = termList.get(i);
                int nodeId = term.getTermId().getTeamsNumberId().intValue();
                String nodeName = term.getName();
                // The legacy hasChildren argument receives getChildCount's value directly; for
                // example, a root with 3 children passes 3.
                int hasChildren = term.getChildCount();
                VocabChild vocabChild = new VocabChild(nodeId, nodeName, hasChildren);
                // The asset count is copied from the term as returned, even though the request set
                // loadAssetCount to false.
                vocabChild.setAssetCount(term.getAssociatedAssetCount());
                vocabChildArray[i] = vocabChild;
            }
        }
        if (vocabChildArray == null)
        {
            // No roots; callers get an empty array instead of null.
            log.debug("There are no facets. Returning zero length array.");
            vocabChildArray = new VocabChild[0];
        }

        log.trace("<<<RetrieveFacets");
        return vocabChildArray;
    }

    /**
     * Returns the synonyms of the term with the given node id.  The node
     * name is not used.
     * @param nodeID
     * @param nodeName
     * @param secCtx
     * @return
     * @throws TeamsException
     */
    public String[] retrieveSynonymsForTerm(int nodeID, String nodeName, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>RetrieveSynonymsForTerm");

        SecuritySession session = getSecurity(secCtx);

        if (log.isDebugEnabled())
        {
            log.debug("Trying to fetch synonyms for node id  [" + nodeID + "].");
        }
        TeamsNumberIdentifier termId = new TeamsNumberIdentifier(new Long(nodeID));
        String []synonyms = null;
        try
        {
            boolean loadChildren = false;
            boolean loadAssetCount = false;
            // Only synonyms are requested, since they are the single field this method returns.
            boolean loadSynonyms = true;
            boolean loadRelatedTerms = false;
            TermDataRequest dataRequest = new TermDataRequest(
                    loadChildren,
                    loadAssetCount,
                    loadSynonyms,
                    loadRelatedTerms);
            Term term = _vocabServices.retrieveTermById(termId, dataRequest, session);
            if (term == null)
            {
                throw new BaseTeamsException(
                        "message.error.vocabulary.invalid-term-id",
                        "Invalid term id [" + nodeID + "].");
            }
            // The term's own synonym array is returned as is and may be null; the null check
            // before the debug loop relies on that.
            synonyms = term.getSynonyms();
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        if (log.isDebugEnabled() && synonyms != null)
        {
            for (int i=0; i<synonyms.length; i++)
            {
                String synonym = synonyms[i];
                log.debug("Fetching synonym [" + synonym + "] for term id [" + nodeID + "].");
            }
        }
        log.trace("<<<RetrieveSynonymsForTerm");
        // Unlike retrieveFacets, a null synonym array is returned as null rather than replaced
        // with an empty array.
        return synonyms;
    }

    /**
     * Runs a name search capped by maxResults and converts each hit into a legacy
     * com.privoza.vocabulary.Term. The result is null when the service returns null.
     */
    public com.privoza.vocabulary.Term[] retrieveTerms(String criteria, Integer maxResults, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>RetrieveTerms");

        com.privoza.vocabulary.Term []oldTermArray = null;
        SecuritySession session = getSecurity(secCtx);

        if (log.isDebugEnabled())
        {
            log.debug("Trying to fetch terms based on search term  [" + criteria + "].");
        }
        boolean loadChildren = false;
        boolean loadAssetCount = false;
        boolean loadSynonyms = false;
        boolean loadRelatedTerms = false;
        List<Term> newTermList = null;
        try
        {
            // The five-argument TermDataRequest carries maxResults, which is passed through as the
            // caller's Integer, null included.
            TermDataRequest dataRequest = new TermDataRequest(
                    loadChildren,
                    loadAssetCount,
                    loadSynonyms,
                    loadRelatedTerms,
                    maxResults);
            newTermList = _vocabServices.retrieveTermsByName(criteria, dataRequest, session);
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }
        if (newTermList != null)
        {
            // secCtx is passed down so that each converted legacy term is built with the caller's
            // security context.
            oldTermArray = convertNewTermListToOldTermArray(newTermList, secCtx);
        }

        log.trace("<<<RetrieveTerms");
        return oldTermArray;
    }

    /**
     * Searches the vocabulary for terms by name and keeps the result for
     * getSearchPathArray and getSearchNodeIdArray.
     *
     * @param searchTerm A String containing the string to search on.
     * @param maxResults An Integer containing the maximum results to find.
     * @param secCtx
     * @return always success.
     * @throws TeamsException
     */
    public int findThesaurusTerm(String searchTerm, Integer maxResults, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>FindThesaurusTerm");

        // The session is built per call, but the result of the search below is kept on the
        // instance.
        SecuritySession session = getSecurity(secCtx);

        if (log.isDebugEnabled())
        {
            log.debug("Trying to fetch terms based on search term  [" + searchTerm + "].");
        }

        boolean loadChildren = false;
        boolean loadAssetCount = false;
        boolean loadSynonyms = false;
        boolean loadRelatedTerms = false;
        try
        {
            TermDataRequest dataRequest = new TermDataRequest(
                    loadChildren,
                    loadAssetCount,
                    loadSynonyms,
                    loadRelatedTerms,
                    maxResults);
            // The service list itself is stored, not copied into a new list. The two search
            // getters read it until the next search. If the service throws, the assignment does
            // not happen and the previous result stays in place.
            _searchResult = _vocabServices.retrieveTermsByName(searchTerm, dataRequest, session);
            if (log.isDebugEnabled())
            {
                log.debug("Set internal search result based on search term  [" + searchTerm + "].");
            }
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        log.trace("<<<FindThesaurusTerm");
        return RETURN_CODE__SUCCESS;
    }

    /**
     * Builds one row per stored search hit. Each row has exactly one element: the term's full path
     * string as returned by getPath. For example, two hits give {{pathA}, {pathB}}. Returns null
     * when no search has stored a result.
     */
    public String [][]getSearchPathArray()
    {
        log.trace(">>>GetSearchPathArray");

        if (_searchResult == null)
        {
            log.trace("<<<GetSearchPathArray. Search result is null.");
            return null;
        }
        // Row order follows the stored search list, matching the index order of
        // getSearchNodeIdArray.
        String [][] arrayOfPathPartArray = new String[_searchResult.size()][];
        for (int i=0; i<_searchResult.size(); i++)
        {
            Term term = _searchResult.get(i);
            String [] pathArray = new String[] { term.getPath() };
            arrayOfPathPartArray[i] = pathArray;
        }

        if (log.isDebugEnabled())
        {
            // The debug dump shows each row as [index:i] followed by each of its elements in
            // brackets, one row per line.
            StringBuilder builder = new StringBuilder("\nGet Search Path Array - \n");
            for (int i=0; i<arrayOfPathPartArray.length; i++)
            {
                builder.append("[index:").append(i).append("]");
                String []strings = arrayOfPathPartArray[i];
                for (int j=0; j<strings.length; j++)
                {
                    String string = strings[j];
                    builder.append("[").append(string).append("]");
                }
                builder.append("\n");
            }
            log.debug(builder.toString());
        }

        log.trace("<<<GetSearchPathArray");
        return arrayOfPathPartArray;
    }

    /**
     * Returns the ids of the stored search hits, narrowed to int, in the same order as
     * getSearchPathArray. Index i in both arrays therefore describes the same hit when no search
     * ran between the two calls. Returns null when no search has stored a result.
     */
    public int[] getSearchNodeIdArray()
    {
        log.trace(">>>GetSearchNodeIdArray");

        if (_searchResult == null)
        {
            log.trace("<<<GetSearchNodeIdArray. Search result is null.");
            return null;
        }
        int []nodeIdArray = new int[_searchResult.size()];
        for (int i=0; i<_searchResult.size(); i++)
        {
            Term term = _searchResult.get(i);
            nodeIdArray[i] = term.getTermId().getTeamsNumberId().intValue();
            if (log.isDebugEnabled())
            {
                log.debug("Node Id [" + nodeIdArray[i] + "].");
            }
        }

        log.trace("<<<GetSearchNodeIdArray");
        return nodeIdArray;
    }

    /**
     * Returns null for null or empty input without creating a session or contacting the service.
     */
    public com.privoza.vocabulary.Term[] retrieveTreeNodeInfoByIds(int[] idArray, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>RetrieveTreeNodeInfoByIds");

        if (idArray == null || idArray.length == 0)
        {
            log.trace("<<<RetrieveTreeNodeInfoByIds. Null or zero length input.");
            return null;
        }
        com.privoza.vocabulary.Term []oldTermArray = null;

        // Each int id is boxed into a TeamsNumberIdentifier; the list keeps the order of idArray.
        List<TeamsNumberIdentifier> termIdList = new ArrayList<TeamsNumberIdentifier>();
        for (int i=0; i<idArray.length; i++)
        {
            int id = idArray[i];
            termIdList.add(new TeamsNumberIdentifier(new Long(id)));
        }
        boolean loadChildren = false;
        boolean loadAssetCount = false;
        boolean loadSynonyms = false;
        boolean loadRelatedTerms = false;
        TermDataRequest dataRequest = new TermDataRequest(
                loadChildren, loadAssetCount, loadSynonyms, loadRelatedTerms);
        // The session is created only after the input check, so an empty call does no security
        // work.
        SecuritySession session = getSecurity(secCtx);
        try
        {
            // The result's length and order follow the list the service returns, not idArray
            // directly. A null list converts to a null result.
            List<Term> newTermList = _vocabServices.retrieveTermsById(
                    termIdList, dataRequest, session);
            oldTermArray = convertNewTermListToOldTermArray(newTermList, secCtx);
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        log.trace("<<<RetrieveTreeNodeInfoByIds");
        return oldTermArray;
    }

    /**
     * The term name is also returned as the 'preferred term'.
     * @param nodeId
     * @param secCtx
     * @return VocabResult containing the node data in NodeData.
     * @throws TeamsException
     */
    public VocabResult retrieveTreeNodeInfo(int nodeId, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>RetrieveTreeNodeInfo");

        SecuritySession session = getSecurity(secCtx);

        if (log.isDebugEnabled())
        {
            log.debug("Trying to fetch term data for node id  [" + nodeId + "].");
        }
        TeamsNumberIdentifier termIdentifier = new TeamsNumberIdentifier(new Long(nodeId));
        // termId stays -1 in the returned NodeData; only nodeId identifies the term.
        int termId = -1;
        String termName = null;
        String path = null;
        String scopeNotes = null;
        String status = null;
        String prefTerm = null;

        boolean loadChildren = false;
        boolean loadAssetCount = false;
        boolean loadSynonyms = false;
        boolean loadRelatedTerms = false;
        try
        {
            TermDataRequest dataRequest = new TermDataRequest(
                    loadChildren,
                    loadAssetCount,
                    loadSynonyms,
                    loadRelatedTerms);
            // Nothing extra is loaded because NodeData holds only the term's own scalar fields.
            Term term = _vocabServices.retrieveTermById(termIdentifier, dataRequest, session);
            if (term == null)
            {
                throw new BaseTeamsException(
                        "message.error.vocabulary.invalid-term-id",
                        "Invalid term id [" + nodeId + "].");
            }
            termName = term.getName();
            path = term.getPath();
            scopeNotes = term.getDescription();
            status = term.getStatus();
            prefTerm = term.getName();
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        // This StatMsg is always a success status, because a missing term is thrown as an
        // exception in this overload rather than reported as a code.
        StatMsg statMsg = new StatMsg(null, RETURN_CODE__SUCCESS);
        NodeData nodeData =
            new NodeData(nodeId, termId, termName, path, scopeNotes, status, prefTerm);
        log.trace("<<<RetrieveTreeNodeInfo");
        return new VocabResult(statMsg, nodeData);
    }

    /**
     * The term name is also returned as the 'preferred term'.  If no term
     * exists for the path, the result carries ERROR_TERM_NOT_FOUND.
     * @param nodePath
     * @param secCtx
     * @return
     * @throws TeamsException
     */
    public VocabResult retrieveTreeNodeInfo(String nodePath, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>RetrieveTreeNodeInfo");

        if (log.isDebugEnabled())
        {
            log.debug("Trying to fetch term data for node path  [" + nodePath + "].");
        }

        SecuritySession session = getSecurity(secCtx);
        // Starts as success and is replaced only when the path resolves to no term.
        StatMsg statMsg = new StatMsg(null, RETURN_CODE__SUCCESS);
        int nodeId = -1;
        int termId = -1;
        String termName = null;
        String path = null;
        String scopeNotes = null;
        String status = null;
        String prefTerm = null;

        boolean loadChildren = false;
        boolean loadAssetCount = false;
        boolean loadSynonyms = false;
        boolean loadRelatedTerms = false;
        try
        {
            TermDataRequest dataRequest = new TermDataRequest(
                    loadChildren,
                    loadAssetCount,
                    loadSynonyms,
                    loadRelatedTerms);
            List<String> pathList = new ArrayList<String>();
            pathList.add(nodePath);
            // A one-element path list is sent, because the service looks terms up by a list of
            // paths.
            List<Term> termList = _vocabServices.retrieveTermsByPath(pathList, dataRequest, session);
            // Unlike the int overload, a missing term is returned as a result carrying
            // ERROR_TERM_NOT_FOUND and an empty NodeData rather than thrown. Errors raised by the
            // service itself are still thrown wrapped.
            if (termList == null || termList.size() == 0)
            {
                String msg = "Could not find term for term path [" + nodePath +
                        "]. Returning error return code [" + ERROR_TERM_NOT_FOUND + "].";
                statMsg = new StatMsg(msg, ERROR_TERM_NOT_FOUND);
                log.error(msg);
                NodeData badNodeData = new NodeData();
                // This early return skips the closing trace line logged on the normal path.
                return new VocabResult(statMsg, badNodeData);
            }
            // Only the first match is used; its id becomes nodeId, while termId stays -1 as in the
            // int overload.
            Term term = termList.get(0);
            nodeId = term.getTermId().getTeamsNumberId().intValue();
            termName = term.getName();
            path = term.getPath();
            scopeNotes = term.getDescription();
            status = term.getStatus();
            prefTerm = term.getName();
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        NodeData nodeData =
            new NodeData(nodeId, termId, termName, path, scopeNotes, status, prefTerm);
        log.trace("<<<RetrieveTreeNodeInfo");
        return new VocabResult(statMsg, nodeData);
    }

    /**
     * Returns VocabChild objects for the terms on the path from the root
     * term down to the term with the given node id.  The term name is not
     * used.
     * @param nodeID
     * @param termName
     * @param secCtx
     * @return
     * @throws TeamsException
     */
    public VocabChild[] retrieveTreePathForNode(int nodeID, String termName, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>RetrieveTreePathForNode");

        SecuritySession session = getSecurity(secCtx);

        if (log.isDebugEnabled())
        {
            log.debug("Trying to fetch term path data for node id  [" + nodeID + "].");
        }
        // termName is not read; only nodeID selects the term whose path is fetched.
        TeamsNumberIdentifier termId = new TeamsNumberIdentifier(new Long(nodeID));

        boolean loadChildren = false;
        boolean loadAssetCount = false;
        boolean loadSynonyms = false;
        boolean loadRelatedTerms = false;
        TermDataRequest dataRequest = new TermDataRequest(
                loadChildren,
                loadAssetCount,
                loadSynonyms,
                loadRelatedTerms);
        List<Term> termList = null;
        try
        {
            // The service is reached through VocabularyServices.getInstance() here rather than
            // through the _vocabServices field used everywhere else.
            termList = VocabularyServices.getInstance().retrieveTermPath(termId, dataRequest, session);
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        // Stays null if the service returns null, so this method can return null rather than an
        // empty array.
        VocabChild []vocabChildArray = null;
        if (termList != null)
        {
            vocabChildArray = new VocabChild[termList.size()];
            for (int i=0; i<termList.size(); i++)
            {
                Term term = termList.get(i);
                // The id is read through asLong() here, while the other conversions use
                // getTeamsNumberId(); both are narrowed with intValue.
                int nodeId = term.getTermId().asLong().intValue();
                String nodeName = term.getName();
                // As in retrieveFacets, the child count is passed as the legacy hasChildren value.
                int hasChildren = term.getChildCount();
                VocabChild vocabChild = new VocabChild(nodeId, nodeName, hasChildren);
                vocabChildArray[i] = vocabChild;
                if (log.isDebugEnabled())
                {
                    log.debug("Path element [" + nodeName + "].");
                }
            }
        }

        log.trace("<<<RetrieveTreePathForNode");
        return vocabChildArray;
    }

    /**
     * This method will retrieve a term and ALL of its children.
     * @param nodeID
     * @param secCtx
     * @return
     * @throws TeamsException
     */
    public VocabNode retrieveNodeAndChild(int nodeID, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>RetrieveNodeAndChild");

        SecuritySession session = getSecurity(secCtx);

        if (log.isDebugEnabled())
        {
            log.debug("Trying to fetch term data for node id  [" + nodeID + "].");
        }
        TeamsNumberIdentifier termId = new TeamsNumberIdentifier(new Long(nodeID));

        Term term = null;
        // Children, synonyms and related terms are loaded so that convertTermToVocabNode can fill
        // every part of the VocabNode. Asset counts are not loaded.
        boolean loadChildren = true;
        boolean loadAssetCount = false;
        boolean loadSynonyms = true;
        boolean loadRelatedTerms = true;
        try
        {
            TermDataRequest dataRequest = new TermDataRequest(
                    loadChildren,
                    loadAssetCount,
                    loadSynonyms,
                    loadRelatedTerms);
            term = _vocabServices.retrieveTermById(termId, dataRequest, session);
            if (term == null)
            {
                throw new BaseTeamsException(
                        "message.error.vocabulary.invalid-term-id",
                        "Invalid term id [" + nodeID + "].");
            }
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        // IGNORE_MAX_CHILDREN is negative, so the converter keeps every child the service loaded.
        VocabNode vocabNode = convertTermToVocabNode(term, IGNORE_MAX_CHILDREN);
        log.trace("<<<RetrieveNodeAndChild");
        return vocabNode;
    }

    /**
     * Synonyms are not validated; this call always returns success.
     * @param nodeID
     * @param nodeName
     * @param synTerm synonym term name
     * @param secCtx
     * @return
     * @throws TeamsException
     */
    public int validateSynonym(int nodeID, String nodeName, String synTerm, TSecCtx secCtx) throws TeamsException
    {
        // No session is built and no service is called; none of the arguments are read.
        log.trace(">>>ValidateSynonym");

        log.trace("<<<ValidateSynonym");
        return RETURN_CODE__SUCCESS;
    }

    /**
     * Does nothing; this call always returns success.
     * @param nodeID
     * @param secCtx
     * @return
     * @throws TeamsException
     */
    public int updateNodePaths(int nodeID, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>UpdateNodePaths");

        log.trace("<<<UpdateNodePaths");
        return RETURN_CODE__SUCCESS;
    }

    /**
     * This method retrieves a facet including its related terms and its
     * direct children.
     * @param nodeID
     * @param secCtx
     * @return
     * @throws TeamsException
     */
    public VocabNode retrieveFacetAndChild(int nodeID, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>RetrieveFacetAndChild");

        SecuritySession session = getSecurity(secCtx);

        if (log.isDebugEnabled())
        {
            log.debug("Trying to fetch term data for node id  [" + nodeID + "].");
        }
        TeamsNumberIdentifier termIdentifier = new TeamsNumberIdentifier(new Long(nodeID));

        // Children and related terms are requested but synonyms are not, unlike
        // retrieveNodeAndChild, so the node's synonyms are whatever the term holds without that
        // load.
        boolean loadChildren = true;
        boolean loadAssetCount = false;
        boolean loadSynonyms = false;
        boolean loadRelatedTerms = true;
        Term term = null;
        try
        {
            TermDataRequest dataRequest = new TermDataRequest(
                    loadChildren, loadAssetCount, loadSynonyms, loadRelatedTerms);
            term = _vocabServices.retrieveTermById(termIdentifier, dataRequest, session);
            if (term == null)
            {
                throw new BaseTeamsException(
                        "message.error.vocabulary.invalid-term-id",
                        "Invalid term id [" + nodeID + "].");
            }
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        // No limit is applied, so every loaded direct child is converted.
        VocabNode vocabNode = convertTermToVocabNode(term, IGNORE_MAX_CHILDREN);
        log.trace("<<<RetrieveFacetAndChild");
        return vocabNode;
    }

    /**
     * This method retrieves all facets including their related terms and
     * at most numChildren direct children each (all children if negative).
     * @param numChildren
     * @param secCtx
     * @return
     * @throws TeamsException
     */
    public VocabNodeArray retrieveFacetAndNChildren(int numChildren, TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>RetrieveFacetAndNChildren");

        SecuritySession session = getSecurity(secCtx);

        boolean loadChildren = true;
        boolean loadAssetCount = false;
        boolean loadSynonyms = false;
        boolean loadRelatedTerms = true;
        List<Term> termList = null;
        try
        {
            TermDataRequest dataRequest = new TermDataRequest(
                    loadChildren, loadAssetCount, loadSynonyms, loadRelatedTerms);
            // One service call loads every root with its children and related terms. The
            // numChildren limit is applied afterwards during conversion, not in the request.
            termList = _vocabServices.retrieveRootTerms(dataRequest, session);
        }
        catch (BaseTeamsException e)
        {
            LogUtils.logException(e);
            throw new TeamsException(e);
        }

        VocabNodeArray vocabNodeArrayObj = null;
        if (termList != null)
        {
            VocabNode []vocabNodeArray = new VocabNode[termList.size()];
            // The array-level code is fixed at success; failures leave this method as
            // TeamsException instead.
            int errorCode = RETURN_CODE__SUCCESS;;
            for (int i=0; i<termList.size(); i++)
            {
                Term term = termList.get(i);
                // With numChildren 2 and a root with 5 children, that root's child array still has
                // 5 slots, filled only at indices 0 and 1, with the rest left null. A negative
                // numChildren keeps all of them.
                VocabNode vocabNode = convertTermToVocabNode(term, numChildren);
                vocabNodeArray[i] = vocabNode;
            }
            vocabNodeArrayObj = new VocabNodeArray(vocabNodeArray, errorCode);
        }
        else
        {
            // No roots.
            VocabNode []vocabNodeArray = new VocabNode[0];
            int errorCode = RETURN_CODE__SUCCESS;;
            vocabNodeArrayObj = new VocabNodeArray(vocabNodeArray, errorCode);
            // An empty but non-null root list takes the branch above and also yields a zero-length
            // array; only a null list reaches this branch.
            log.info("Retrieve query returned no results (list was null). Returning zero length array.");
        }

        log.trace("<<<RetrieveFacetAndNChildren");
        return vocabNodeArrayObj;
    }

    // Private helper methods.

    /**
     * Creates SecuritySession object based on input security context.
     * @param secCtx
     * @return SecuritySession
     */
    private SecuritySession getSecurity(TSecCtx secCtx)
    {
        // A fresh SecuritySession is made from the context on every call, so no session is cached
        // between requests on this helper.
        return new SecuritySession(secCtx);
    }

    /**
     * Maps one Term onto a legacy VocabNode. It copies the parent id, the term's own id and its
     * text fields, and passes the synonyms through. Related terms become both VocabIDName entries
     * and parallel name and id arrays, and direct children become VocabChild entries limited by
     * maxChildren. A negative maxChildren keeps all children. Conversion reads getTermId on the
     * term, its parent, each related term and each child.
     */
    private VocabNode convertTermToVocabNode(Term term, int maxChildren)
    {
        log.trace(">>>ConvertTermToVocabNode");

        final int NULL_PARENT_NODE_ID = 0;
        final int RETURN_CODE_SUCCESS = 0;

        int errorCode = RETURN_CODE_SUCCESS;;
        // Root terms get a parent node id of zero.
        int parentNodeId = (term.getParentTerm() == null) ? NULL_PARENT_NODE_ID :
            term.getParentTerm().getTermId().getTeamsNumberId().intValue();
        int nodeId = term.getTermId().getTeamsNumberId().intValue();
        // termIdOther is always -1; the legacy term id slot is not filled from the new model.
        int termIdOther = -1;
        String nodeName = term.getName();
        String scopeNotes = term.getDescription();
        String status = term.getStatus();
        String order = term.getSortOrder();
        String path = term.getPath();
        String []synonyms = term.getSynonyms();
        VocabIDName []relatedTerms = null;
        VocabChild []vocabChildren = null;
        String []relatedTermsName = null;
        int []relatedTermsId = null;
        if (log.isDebugEnabled())
        {
            log.debug("Term name [" + nodeName + "], id [" + nodeId + "], parent term id [" + parentNodeId + "].");
        }
        // This loop only logs; the synonym array itself goes to the VocabNode unchanged, null
        // included.
        if (synonyms != null)
        {
            for (int i=0; i<synonyms.length; i++)
            {
                String synonym = synonyms[i];
                if (log.isDebugEnabled())
                {
                    log.debug("Synonym name [" + synonym + "].");
                }
            }
        }
        // Related terms fill three arrays at the same index, so relatedTerms[i],
        // relatedTermsName[i] and relatedTermsId[i] always describe the same term. All three stay
        // null when the term has no related-term array.
        if (term.getRelatedTerms() != null)
        {
            relatedTerms = new VocabIDName[term.getRelatedTerms().length];
            relatedTermsName = new String[term.getRelatedTerms().length];
            relatedTermsId = new int[term.getRelatedTerms().length];
            for (int i=0; i<term.getRelatedTerms().length; i++)
            {
                Term relatedTerm = term.getRelatedTerms()[i];
                int termErrorCode = RETURN_CODE__SUCCESS;;
                int id = relatedTerm.getTermId().getTeamsNumberId().intValue();
                String name = relatedTerm.getName();
                VocabIDName vocabIdName = new VocabIDName(termErrorCode, id, name);
                relatedTerms[i] = vocabIdName;
                relatedTermsName[i] = name;
                relatedTermsId[i] = id;
                if (log.isDebugEnabled())
                {
                    log.debug("Related term id [" + id+ "], name [" + name + "].");
                }
            }
        }
        // The child array is sized to the full child count before the limit is checked. With
        // maxChildren 3 and 10 children, the array has 10 slots, with indices 0 to 2 filled and 3
        // to 9 left null. With maxChildren 0, every slot stays null.
        if (term.getChildTerms() != null)
        {
            vocabChildren = new VocabChild[term.getChildTerms().length];
            // A negative maxChildren disables the second condition; otherwise the loop stops at
            // whichever of the child count or maxChildren comes first.
            for (int i=0; i<term.getChildTerms().length && (maxChildren < 0 || i<maxChildren); i++)
            {
                Term childTerm = term.getChildTerms()[i];
                int childNodeId = childTerm.getTermId().getTeamsNumberId().intValue();
                String childNodeName = childTerm.getName();
                int hasChildren = childTerm.getChildCount();
                VocabChild child = new VocabChild(childNodeId, childNodeName, hasChildren);
                vocabChildren[i] = child;
                if (log.isDebugEnabled())
                {
                    log.debug("Child term id [" + childNodeId + "], name [" + childNodeName + "].");
                }
            }
        }
        // The same errorCode is reported for every converted node, since nothing in this method
        // changes it from success.
        VocabNode vocabNode = new VocabNode(errorCode, parentNodeId, nodeId,
                termIdOther, nodeName, scopeNotes, status, order, path, synonyms, relatedTerms, vocabChildren);
        // The constructor doesn't take name and id related terms.
        vocabNode.setRelatedTermNames(relatedTermsName);
        vocabNode.setRelatedTermIDs(relatedTermsId);

        log.trace("<<<ConvertTermToVocabNode");
        return vocabNode;
    }

    /**
     * This method loops through a List of new vocabulary.Term objects and
     * converts them, one at a time, to old vocabulary objects.  The
     * resulting old vocabulary object array is returned.
     * @param newTermList A List of type Term objects (the new vocabulary)
     * @param secCtx
     * @return An array of old vocabulary Term objects, or null if
     * newTermList is null
     */
    private com.privoza.vocabulary.Term[] convertNewTermListToOldTermArray(
        List<Term> newTermList, TSecCtx secCtx)
    {
        log.trace(">>>convertNewTermListToOldTermArray");

        if (newTermList == null)
        {
            log.trace("<<<convertNewTermListToOldTermArray");
            return null;
        }
        com.privoza.vocabulary.Term []oldTermArray = null;
        oldTermArray = new com.privoza.vocabulary.Term[newTermList.size()];
        for (int i=0; i<newTermList.size(); i++)
        {
            Term newTerm = newTermList.get(i);
            // A null element converts to null, so the output has one slot per input element in the
            // same order.
            com.privoza.vocabulary.Term oldTerm = convertNewTermToOldTerm(newTerm, secCtx);
            oldTermArray[i] = oldTerm;
        }

        log.trace("<<<convertNewTermListToOldTermArray");
        return oldTermArray;
    }

    /**
     * Copies the new term's id, name, path, description and status into a NodeData. It builds an
     * EngTermImpl from that NodeData with the caller's security context and wraps it in the legacy
     * Term. Returns null for a null input.
     */
    private com.privoza.vocabulary.Term convertNewTermToOldTerm(Term newTerm, TSecCtx secCtx)
    {
        log.trace(">>>ConvertNewTermToOldTerm");

        if (newTerm == null)
        {
            log.trace("<<<ConvertNewTermToOldTerm");
            return null;
        }
        int nodeId = newTerm.getTermId().getTeamsNumberId().intValue();
        // The legacy term id slot is -1 and the preferred-term value is fixed at "Y", so every
        // term converted here is marked as preferred.
        int termId = -1;
        String termName = newTerm.getName();
        String path = newTerm.getPath();
        String scopeNotes = newTerm.getDescription();
        String status = newTerm.getStatus();
        String prefTerm = "Y";

        NodeData nodeData =
            new NodeData(nodeId, termId, termName, path, scopeNotes, status, prefTerm);
        EngTermImpl termImpl = new EngTermImpl(nodeData);
        // The caller's TSecCtx is attached to the EngTermImpl before it is wrapped, so each legacy
        // term carries the context of the call that produced it.
        termImpl.setTSecCtx(secCtx);
        com.privoza.vocabulary.Term oldTerm =
            new com.privoza.vocabulary.Term(termImpl);
        log.trace("<<<ConvertNewTermToOldTerm");
        return oldTerm;
    }
}
