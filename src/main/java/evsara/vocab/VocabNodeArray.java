/*
 * Pairs an array of VocabNode with an error code, and can turn the nodes into one root summary per
 * node that flags whether each node has children.
 */
package evsara.vocab;

/**
 *
 * This class holds array of VocabNode.
 *
 **/
public class VocabNodeArray {

    private int errorCode;
    private VocabNode[] nodeArray;

    public VocabNodeArray(VocabNode[] nodeArray_, int errorCode_)
    {
        nodeArray = nodeArray_;
        errorCode = errorCode_;
    }

    public void setErrorCode(int errorCode_)
    {
        errorCode = errorCode_;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setNodeArray(VocabNode[] nodeArray_)
    {
        nodeArray = nodeArray_;
    }

    public VocabNode[] getNodeArray()
    {
        return nodeArray;
    }

    /**
     * nodeArray and each element must be non-null, or this throws NullPointerException. The result
     * keeps input order, and the third argument is 1 when a node has at least one child and 0 when
     * its children are null or empty; 3 children gives 1.
     */
    public VocabChild[] getRootIDsAndNames()
    {
        VocabChild[] rootLst = new VocabChild[nodeArray.length];

        int numKids = 0;
        // Builds one root entry per node, flagging whether it has children
        for (int i = 0; i < nodeArray.length; i++)
        {
            if (nodeArray[i].getVocabChild() != null)
            {
                numKids = nodeArray[i].getVocabChild().length;
            }
            else
                numKids = 0;
            rootLst[i] = new VocabChild(nodeArray[i].getNodeID(), nodeArray[i].getNodeName(), numKids > 0 ? 1 : 0);
        }

        return rootLst;
    }
}
