package evsara.vocab;

import java.io.Serializable;

/**
 * A single child node of a vocabulary tree, holding its ID, name, child flag and an optional asset
 * count.
 */
public class VocabChild implements Serializable {
 
  // Properties
  int nodeID;
  String nodeName;
  
  // Indicates if node in VocabChild can contain any child node
  // 0 = cannot contain any child
  int hasChildren = 0;

  private boolean isAssetCntSet = false;
  private int assetCnt = 0;
  
  // Constructor
  public VocabChild(int nodeID_, String nodeName_)
  {
    nodeID = nodeID_;
    nodeName = nodeName_;
  }

  // Constructor which accepts nodeID, nodeName, hasChildren
  public VocabChild(int nodeID_, String nodeName_, int hasChildren_)
  {
    nodeID = nodeID_;
    nodeName = nodeName_;
    hasChildren = hasChildren_;
  }
  
  public int getNodeID()
  {
    return nodeID;
  }

  public void setNodeID(int nodeID_)
  {
    nodeID = nodeID_;
  }
  
  public int getHasChildren(){
      return hasChildren;
  }
  
  public void setHasChildren(int hasChildren_){
      hasChildren = hasChildren_;
  }
  
  /**
   * Returns true whenever hasChildren is positive, even though the comment above says 0 means no
   * children; callers depend on this inverted result, so keep it unless every caller is changed
   * too.
   */
  public boolean isLeaf(){
      //0 = this node can not have any child
      if(getHasChildren() > 0)
        return true;
      else
        return false;
  }
  
    /**
     * Tells whether assetCnt holds a real value, since a count of 0 cannot be told apart from a
     * count that was never set.
     */
    public boolean isAssetCountSet() {
        return isAssetCntSet;
    }
    
    public int getAssetCount() {
        return assetCnt;
    }
    
    /**
     * Setting any count, including 0, marks it as set; nothing clears the flag afterwards.
     */
    public void setAssetCount(int assetCnt_) {
        assetCnt = assetCnt_;
        isAssetCntSet = true;
    }
    
  public String getNodeName(){
    return nodeName;
  }

  public void setNodeName(String nodeName_){
    nodeName = nodeName_;
  }
}
