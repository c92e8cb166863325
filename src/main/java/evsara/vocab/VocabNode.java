/*
 * Holds one vocabulary tree node: its IDs, name, notes, status, order, path, children, synonyms,
 * and related terms in two separate forms. The short constructor fills only name, ID and the
 * complete flag. The full constructor fills everything except complete and the parallel
 * related-term ID and name arrays. The two insert methods grow their arrays by copying into a new
 * array one longer, and every getter returns the internal array itself.
 */
package evsara.vocab;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * A vocab node is a node in a tree.
 *
 **/

public class VocabNode implements Serializable{
    /**
     * Used only by insertRelatedIDAndName to report inconsistent related-term arrays.
     */
    private static final Log log = LogFactory.getLog(VocabNode.class);
    private int errorCode;
    private String nodeName;
    private int parentNodeID;
    private int nodeID;
    private int termID;
    private String scopeNotes;
    private String status;
    private String order;
    private String path;
    private VocabChild[] vocabChild;
    /**
     * Stays false unless the short constructor or setComplete sets it; the full constructor never
     * touches it.
     */
    private boolean complete = false;
    private String[] synonyms;
    /**
     * Related terms as VocabIDName objects. insertRelatedTerm updates only this form and
     * insertRelatedIDAndName only the two arrays below, so the forms can disagree.
     */
    private VocabIDName[] relatedTerms;
    /**
     * Parallel with relatedTermNames: the ID at index i goes with the name at index i. Appends are
     * refused when the lengths differ or only one array is null.
     */
    private int[] relatedTermIDs;
    private String[] relatedTermNames;

    public VocabNode(String nodeName_, int nodeID_, boolean complete_)
    {
        nodeName = nodeName_;
        nodeID = nodeID_;
        complete = complete_;
    }

  //Constructor: take parent node ID, node ID and name, scope note, synonyms, related terms and children.
    public VocabNode(int errorCode_, int parentNodeID_, int nodeID_, int termID_, String nodeName_, String scopeNotes_,
                        String status_, String order_, String path_, String[] synonyms_, VocabIDName[] relatedTerms_, VocabChild[] vocabChild_)
    {
        // Arrays are stored by reference, so later changes by the caller show through this node.
        errorCode = errorCode_;
        parentNodeID = parentNodeID_;
        nodeID = nodeID_;
        termID = termID_;
        nodeName = nodeName_;
        scopeNotes = scopeNotes_;
        status = status_;
        order = order_;
        path = path_;
        synonyms = synonyms_;
        relatedTerms = relatedTerms_;
        vocabChild = vocabChild_;
    }  //End of constructor.

    public void setErrorCode(int errorCode_)
    {
        this.errorCode = errorCode_;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setNodeName(String nodeName_)
    {
        this.nodeName = nodeName_;
    }

    public String getNodeName()
    {
        return nodeName;
    }

    public void setParentNodeID(int parentNodeID_)
    {
        this.parentNodeID = parentNodeID_;
    }

    public int getParentNodeID()
    {
        return parentNodeID;
    }

    public void setNodeID(int nodeID_)
    {
        this.nodeID = nodeID_;
    }

    public int getNodeID()
    {
        return nodeID;
    }

    public void setTermID(int termID_)
    {
        this.termID = termID_;
    }

    public int getTermID()
    {
        return termID;
    }

    public void setScopeNotes(String scopeNotes_)
    {
        this.scopeNotes = scopeNotes_;
    }

    public String getScopeNotes()
    {
        return scopeNotes;
    }

    public void setStatus(String status_)
    {
        this.status = status_;
    }

    public String getStatus()
    {
        return status;
    }

    public void setOrder(String order_)
    {
        this.order = order_;
    }

    public String getOrder()
    {
        return order;
    }

    public void setPath(String path_)
    {
        this.path = path_;
    }

    public String getPath()
    {
        return path;
    }

    /**
     * There is no setter for children; they come only from the full constructor.
     */
    public VocabChild[] getVocabChild()
    {
        return vocabChild;
    }

    public boolean isComplete()
    {
        return complete;
    }

    public void setComplete(boolean complete_)
    {
        this.complete = complete_;
    }

    public void setSynonyms(String[] synonyms_)
    {
        this.synonyms = synonyms_;
    }

    public String[] getSynonyms()
    {
        return synonyms;
    }

    public void setRelatedTerms(VocabIDName[] relatedTerms_)
    {
        this.relatedTerms = relatedTerms_;
    }

    public void insertRelatedTerm(int intData, String nodeName)
    {
        // The two-argument constructor leaves the new entry's error code at 0.
        VocabIDName newRelatedNode = new VocabIDName(intData, nodeName);
        // After the copy loop i equals the old length, or stays 0 when the list was null, so it is
        // exactly the append slot. For example, an old length of 2 gives a new array of length 3
        // and i = 2.
        int i = 0;
        VocabIDName[] newList;
        if (relatedTerms != null)
        {
            newList = new VocabIDName[relatedTerms.length + 1];

            // Copies the entries over
            for (i = 0; i < relatedTerms.length; i++)
            {
                newList[i] = relatedTerms[i];
            }
        }
        else
        {
            // We need to insert the first element so create a new list
            newList = new VocabIDName[1];
        }

        // Inserts the new element at the end
        newList[i] = newRelatedNode;
        // A new array is allocated on every insert, so arrays callers got earlier from
        // getRelatedTerms do not see the new entry.
        relatedTerms = newList;

    } //End of insertRelatedTerm

    public void insertRelatedIDAndName(int intData, String nodeName)
    {
        // Both arrays non-null with different lengths, or exactly one of them null, logs an error
        // and returns with nothing changed. Both null starts new one-element arrays.
        if (relatedTermIDs != null && relatedTermNames != null)
        {
            if (relatedTermIDs.length != relatedTermNames.length)
            {
                log.error("The related term ID and name list are in different length.");
                return;
            }
        }
        else if ((relatedTermIDs == null && relatedTermNames != null) || (relatedTermIDs != null && relatedTermNames == null))
        {
            log.error("The related term ID and name list are inconsistent.");
            return;
        }

        int i = 0;
        int[] newIDs;
        String[] newNames;

        if (relatedTermIDs != null)
        {
            newIDs = new int[relatedTermIDs.length + 1];
            newNames = new String[relatedTermNames.length + 1];

            // Copies the entries over
            for (i = 0; i < relatedTermIDs.length; i++)
            {
                newIDs[i] = relatedTermIDs[i];
            }

            // Reuses i; the lengths were checked equal above, so i ends at the same append slot
            // for both arrays. For example, IDs [5,7] and names ["a","b"] plus (9,"c") give
            // [5,7,9] and ["a","b","c"].
            for (i = 0; i < relatedTermNames.length; i++)
            {
                newNames[i] = relatedTermNames[i];
            }
        }
        else
        {
            // We need to insert the first element so create a new list
            newIDs = new int[1];
            newNames = new String[1];
        }

        // Inserts the new element at the end
        newIDs[i] = intData;
        newNames[i] = nodeName;
        relatedTermIDs = newIDs;
        relatedTermNames = newNames;

    } //End of insertRelatedIDAndName.

    public VocabIDName[] getRelatedTerms()
    {
        return relatedTerms;
    }

    /**
     * Sets the IDs without checking them against relatedTermNames; a length mismatch shows up only
     * at the next insertRelatedIDAndName.
     */
    public void setRelatedTermIDs(int[] relatedTermIDs_)
    {
        this.relatedTermIDs = relatedTermIDs_;
    }

    public int[] getRelatedTermIDs()
    {
        return relatedTermIDs;
    }

    public void setRelatedTermNames(String[] relatedTermNames_)
    {
        this.relatedTermNames = relatedTermNames_;
    }

    public String[] getRelatedTermNames()
    {
        return relatedTermNames;
    }

}
