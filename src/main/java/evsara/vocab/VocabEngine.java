/*
 * Gives a vocabulary tree of facets, nodes, terms and synonyms the TeamsEngine interface. Each
 * operation method checks some string arguments, builds a new helper, passes the arguments plus
 * the security context from getSecurityContext, and returns the helper's result unchanged. In this
 * class only openConn stores that context, so call openConn before any operation method. The one
 * piece of state between calls is the result of the latest findThesaurusTerm, kept in two array
 * fields that the search getters, setters and count read or change until the next search replaces
 * them.
 */
package evsara.vocab;

import com.eldanex.vocabulary.services.LegacyVocabularyHelper;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.engine.TeamsEngine;

/**
 *
 * This class delegates vocabulary operations to the LegacyVocabularyHelper.
 *
 **/

public class VocabEngine extends TeamsEngine implements Serializable{

    /**
     * One logger for all instances; the operation methods log matching entry (>>>) and exit (<<<)
     * markers at trace or debug level.
     */
    private static final Log log = LogFactory.getLog(VocabEngine.class);
    private int m_error_code = 0;   //A data member for error code.
    /**
     * Paths from the most recent findThesaurusTerm, one String[] per path. It is null until a
     * search runs, and each search replaces the whole array.
     */
    private String[][] searchPathArray = null;
    /**
     * Node IDs from the most recent findThesaurusTerm, as returned by the helper; null until a
     * search runs.
     */
    private int[] searchNodeIDArray = null;

    /**
     * Leaves the security context unset; openConn must supply it before the helper calls can get a
     * context.
     */
    public VocabEngine()
    {
    }

   /**
     * Constructor.
     */
    public VocabEngine(TSecCtx sec_ctx) throws TeamsException
    {
    }

    //Sets the security context only; no connection is opened.
    @Override
    public void openConn(TSecCtx secCtx) throws TeamsException
    {
        log.trace(">>>OpenConn. Does NOT open connection to Vocab Server.");
        // The base class stores the context; every operation method reads it back with
        // getSecurityContext and hands it to the helper.
        super.setSecurityContext(secCtx);
        log.trace("<<<OpenConn. Does NOT open connection to Vocab Server.");
    } //End of the open connection method.

    /**
     * Only logs. The stored security context is not cleared, so the engine's methods still run
     * after this call.
     */
    @Override
    public void closeConn(TSecCtx secCtx)
    {
        log.trace(">>>CloseConn. Does NOT close connection to Vocab Server.");
        log.trace("<<<CloseConn. Does NOT close connection to Vocab Server.");
    }

    //Add Facet
    public int addFacet(String name, String scopeNotes, String userID) throws TeamsException
    {
        log.trace(">>>AddFacet");
        // Trimming rejects null, empty and whitespace-only names, so "  " throws before any helper
        // is built. The name is checked first, so when both arguments are blank the message is
        // about the name. scopeNotes is never checked and may be null.
        if (name == null || name.trim().equals("")) {
            throw(new TeamsException("The facet name cannot be blank"));
        }

        if (userID == null || userID.trim().equals("")) {
            throw(new TeamsException("The userID cannot be blank"));
        }

        // A fresh helper is built on every call, so no helper state carries from one operation to
        // the next.
        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        int rc = helper.addFacet(name, scopeNotes, userID, getSecurityContext());

        log.trace("<<<AddFacet");

        return rc;

    } //End of addFacet.

    //Add Node
    public int addNode(int parentNodeID, int nodeID, int termID, String name, String scopeNotes, String status,
                            String order, String userID, String[] synonyms, int[] relatedTerms) throws TeamsException
    {
        log.trace(">>>AddNode");

        // Unlike addFacet, no argument is checked here; nulls and blank strings go straight to the
        // helper.
        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        int rc = helper.addNode(parentNodeID, nodeID, termID, name, scopeNotes, status, order, userID, synonyms, relatedTerms, getSecurityContext());
        log.trace("<<<AddNode");
        return rc;
    } //End of addNode.

    /**
     * Ignores its argument and only logs; the no-argument overload below does nothing.
     */
    public void cleanUp(TSecCtx sec_ctx)
    {
        log.debug("cleanUp");
    }

    public void cleanUp()
    {
    }

    //Delete Facet
    public int deleteFacet(int nodeID, String userID) throws TeamsException
    {
        log.trace(">>>DeleteFacet");

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        // Neither nodeID nor userID is checked before the call.
        int rc = helper.deleteFacet(nodeID, userID, getSecurityContext());

        log.trace("<<<DeleteFacet");

        return rc;
    } // End of deleteFacet.

    //Delete Node
    public int deleteNode(int nodeID, String userID) throws TeamsException
    {
        log.trace(">>>DeleteNode");

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        int rc = helper.deleteNode(nodeID, userID, getSecurityContext());

        log.trace("<<<DeleteNode");

        return rc;
    } // End of deleteNode.

    /**
     * Find thesaurus term. Searches for the term and stores the found paths
     * and node IDs.
     *
     * @param searchTerm
     *            The search term.
     * @return The helper's return code.
     *
     */
    public int findThesaurusTerm(String searchTerm) throws TeamsException
    {
        log.debug(">>>FindThesaurusTerm");

        // Passes null as maxResults, so no limit is given. The blank check and the storing of
        // results happen in the two-argument overload.
        int rc = findThesaurusTerm(searchTerm, null);

        log.debug("<<<FindThesaurusTerm");
        return rc;
    } //End of findThesaurusTerm.

    /**
     * Find thesaurus term. Searches for the term and stores the found paths
     * and node IDs. A maximum number of results can be given.
     *
     * @param searchTerm
     *            The search term.
     * @param maxResults
     *            The maximum number of hits, or null.
     * @return The helper's return code.
     *
     */

    public int findThesaurusTerm(String searchTerm, Integer maxResults) throws TeamsException
    {
        log.debug(">>>FindThesaurusTerm");

        // A rejected term throws before the helper runs, so the results of the previous search
        // stay in the fields.
        if (searchTerm == null || searchTerm.trim().equals("")) {
            throw(new TeamsException("The search term cannot be blank"));
        }

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        // maxResults is passed on as is, including null.
        int rc = helper.findThesaurusTerm(searchTerm, maxResults, getSecurityContext());

        // Both fields are overwritten whatever rc is, so a failing search still replaces the
        // previous results with what the helper returns. The fields keep the references the helper
        // hands back.
        searchPathArray = helper.getSearchPathArray();
        searchNodeIDArray = helper.getSearchNodeIdArray();

        log.debug("<<<FindThesaurusTerm");
        return rc;

    } //End of findThesaurusTerm with parameters.

    // Get the error code from the Vocabulary Engine class.
    public int getErrorCode()
    {
        return m_error_code;
    }

    //Retrieve Facets
    public VocabChild[] retrieveFacets() throws TeamsException
    {
        log.trace(">>>RetrieveFacets");

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        VocabChild[] facetArray = helper.retrieveFacets(getSecurityContext());

        log.trace("<<<RetrieveFacets");

        return facetArray;
    } // End of Retrieve Facets.

    //Retrieve Facet and Child
    public VocabNode retrieveFacetAndChild(int nodeID) throws TeamsException
    {
        log.debug(">>>RetrieveFacetAndChild");

        // Only the ID is logged; it is passed on unchecked.
        log.debug("Node Id [" + nodeID + "].");

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        VocabNode vocabNode = helper.retrieveFacetAndChild(nodeID, getSecurityContext());

        log.debug("<<<RetrieveFacetAndChild");

        return vocabNode;
    } //End of retrieveFacetAndChild.

    //Retrieve all facets and at most n child per root node.
    public VocabNodeArray retrieveFacetAndNChildren(int numChildren) throws TeamsException
    {
        log.debug(">>>RetrieveFacetAndNChildren");
        log.debug("Number of children per root term [" + numChildren + "].");

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        // numChildren is not range-checked here, so zero or negative values reach the helper.
        VocabNodeArray nodeArray = helper.retrieveFacetAndNChildren(numChildren, getSecurityContext());

        log.debug("<<<RetrieveFacetAndNChildren");

        return nodeArray;
    } //End of retrieveFacetAndNChildren.

    //Retrieve Node and Child
    public VocabNode retrieveNodeAndChild(int nodeID) throws TeamsException
    {
        log.debug(">>>RetrieveNodeAndChild");

        log.debug("Node ID [" + nodeID + "].");

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        VocabNode vocabNode = helper.retrieveNodeAndChild(nodeID, getSecurityContext());

        log.debug("<<<RetrieveNodeAndChild");

        return vocabNode;
    } //End of retrieveNodeAndChild.

    //Not implemented; always returns null.
    public String[] retrieveNodesStatus() throws TeamsException
    {
        log.debug(">>>RetrieveNodesStatus. Returns null. <<<");
        return null;
    }

    //Not implemented; always returns null.
    public String[] retrieveNodesForUoisStatus() throws TeamsException
    {
        log.debug(">>>RetrieveNodesForUoisStatus. Returns null. <<<");
        return null;
    }

    //getter
    public int retrieveSearchPathArrayCount()
    {
        // Number of stored paths, e.g. 3 after a search that returned three paths; 0 before any
        // search or when the helper gave back null.
        if (searchPathArray != null )
            return searchPathArray.length;
        else
            return 0;
    }

    //setter
    public void setSearchNodeIDArray(int[] searchNodeIDArray_)
    {
        // Replaces only the node IDs, so the path array and the ID array can then describe
        // different searches.
        this.searchNodeIDArray = searchNodeIDArray_;
    }

    protected void setSearchPathArray(String[][] searchPathArray)
    {
        this.searchPathArray = searchPathArray;
    }

    public void setSearchPathArrayElement(String[] searchPathArrayElement, int index)
    {
        // The path array must be non-null and index must be in 0..length-1, or this throws
        // NullPointerException or ArrayIndexOutOfBoundsException. The slot is changed in place, so
        // callers holding the array from getSearchPathArray see the change.
        this.searchPathArray[index] = searchPathArrayElement;
    }

    public int[] getSearchNodeIDArray()
    {

        // Returns the field itself, not a copy, so changes by the caller change the engine's
        // state. It is null before any search.
        return searchNodeIDArray;
    }
    public String[][] getSearchPathArray()
    {

        return this.searchPathArray;
    }

    public String[] getSearchPathArrayElement(int index)
    {

        // Same preconditions as setSearchPathArrayElement: non-null array and index in range.
        return this.searchPathArray[index];
    }

    //Return synonym names for term id.
    public String[] retrieveSynonymsForTerm(int nodeID, String nodeName) throws TeamsException
    {
        log.debug(">>>RetrieveSynonymsForTerm");

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        // nodeName and nodeID go to the helper unchecked.
        String[] synonymArray = helper.retrieveSynonymsForTerm(nodeID, nodeName, getSecurityContext());

        log.debug("<<<RetrieveSynonymsForTerm");

        return synonymArray;
    } //End of retrieveSynonymsForTerm.

    //Retrieve Tree Path for Term
    public VocabChild[] retrieveTreePathForNode(int nodeID, String termName) throws TeamsException
    {
        log.debug(">>>RetrieveTreePathForNode");

        // Unlike the other checks this one does not trim, so a name of "  " passes and reaches the
        // helper. Only null and "" throw.
        if (termName == null || termName.equals(""))
            throw(new TeamsException("The term name cannot be blank"));

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        VocabChild[] childArray = helper.retrieveTreePathForNode(nodeID, termName, getSecurityContext());

        log.debug("<<<RetrieveTreePathForNode");

        return childArray;
    } //End of retrieveTreePathForNode.

    public VocabResult retrieveTreeNodeInfo(int nodeId) throws TeamsException
    {
        log.trace(">>>RetrieveTreeNodeInfo. Node Id.");

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        // Looks the node up by numeric ID; the overload below uses a path string instead and
        // returns the same VocabResult type.
        VocabResult vocabResult = helper.retrieveTreeNodeInfo(nodeId, getSecurityContext());

        log.trace("<<<RetrieveTreeNodeInfo. Node Id.");
        return vocabResult;
    }

    public VocabResult retrieveTreeNodeInfo(String nodePath) throws TeamsException
    {
        log.trace(">>>RetrieveTreeNodeInfo. Node Path.");

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        // nodePath is not checked, so null or blank paths reach the helper.
        VocabResult vocabResult = helper.retrieveTreeNodeInfo(nodePath, getSecurityContext());

        log.trace("<<<RetrieveTreeNodeInfo. Node Path.");

        return vocabResult;
    }

    //LockFacet.
    public String lockFacet(int nodeID, String userID) throws TeamsException
    {
        log.trace(">>>LockFacet");

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        // userID is passed unchecked; the returned string comes straight from the helper.
        String userStr = helper.lockFacet(nodeID, userID, getSecurityContext());

        log.trace("<<<LockFacet");
        return userStr;
    } // End of lockFacet.

    //UnlockFacet.
    public String unlockFacet(int nodeID, String userID) throws TeamsException
    {
        log.trace(">>>UnlockFacet");

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        // Same argument handling as lockFacet: nothing is checked, and the helper's string is
        // returned unchanged.
        String userStr = helper.unlockFacet(nodeID, userID, getSecurityContext());

        log.trace("<<<UnlockFacet");
        return userStr;
    } // End of unlockFacet.

    //Update Facet
    public int updateFacet(int nodeID, String name, String scopeNotes, String userID) throws TeamsException
    {
        log.trace(">>>UpdateFacet");

        // Same checks and order as addFacet: the name is checked first, then userID, both trimmed.
        if (name == null || name.trim().equals("")) {
            throw(new TeamsException("The name cannot be blank"));
        }

        if (userID == null || userID.trim().equals("")) {
            throw(new TeamsException("The userID cannot be blank"));
        }

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        int rc = helper.updateFacet(nodeID, name, scopeNotes, userID, getSecurityContext());
        log.trace("<<<UpdateFacet");

        return rc;

    } //End of updateFacet.

    //Update Node
    public int updateNode(int parentNodeID, int nodeID, int termID, String name, String scopeNotes, String status,
                            String order, String userID, String[] synonyms, int[] relatedTerms) throws TeamsException
    {
        log.debug(">>>UpdateNode");

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        // No validation, as in addNode; every argument reaches the helper as given.
        int rc = helper.updateNode(parentNodeID, nodeID, termID, name, scopeNotes, status, order, userID, synonyms, relatedTerms, getSecurityContext());

        log.debug("<<<UpdateNode");

        return rc;
    } //End of updateNode.

    //Update Node Paths
    public int updateNodePaths(int nodeID) throws TeamsException
    {
        log.debug(">>>UpdateNodePaths");
        log.debug("Node Id [" + nodeID + "].");

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        // Only the node ID is passed; nothing is checked.
        int rc = helper.updateNodePaths(nodeID, getSecurityContext());

        log.debug("<<<UpdateNodePaths");

        return rc;
    } //End of updateNodePaths.

    //Validate Synonym
    public int validateSynonym(int nodeID, String nodeName, String synTerm) throws TeamsException
    {
        log.debug("validateSynonym");

        // nodeName is checked before synTerm, both trimmed; nodeID is not checked.
        if (nodeName == null || nodeName.trim().equals(""))
            throw(new TeamsException("The node name cannot be blank"));

        if (synTerm == null || synTerm.trim().equals(""))
            throw(new TeamsException("The synonym term cannot be blank"));

        LegacyVocabularyHelper helper = new LegacyVocabularyHelper();
        // Unlike the other operations, no exit marker is logged; rc is returned directly.
        int rc = helper.validateSynonym(nodeID, nodeName, synTerm, getSecurityContext());

        return rc;
    } // End of validate Synonym.

}
