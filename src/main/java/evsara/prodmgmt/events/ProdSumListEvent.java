package evsara.prodmgmt.events;

import evsara.common.common.TeamsEvent;
import evsara.prodmgmt.prodcfg.ProductSummary;

/**
 * Product summary list event definition.
 */
public class ProdSumListEvent extends TeamsEvent {

  // user id
  private String userId;
  // status message
  private String statMsg;
  // status number
  private int statNum;
  // product summary list
  private ProductSummary[] prodSumList;

  /**
   * Same layout as the other summary list events: user, status, then an array kept by reference.
   */
  public ProdSumListEvent(Object src_, int comp_id_, String newUserId_, String newStatMsg_,
      int newStatNum_, ProductSummary[] prodList_) {
    super(src_, comp_id_);
    setUserId(newUserId_);
    setStatMsg(newStatMsg_);
    setStatNum(newStatNum_);
    setProdSumList(prodList_);
  }

  /**
   * @return String
   */
  public String getUserId() {
    return this.userId;
  }

  /**
   * @param newId_
   */
  public void setUserId(String newId_) {
    this.userId = newId_;
  }

  /**
   * @return String
   */
  public String getStatMsg() {
    return this.statMsg;
  }

  /**
   * @param statMsg_
   */
  public void setStatMsg(String statMsg_) {
    this.statMsg = statMsg_;
  }

  /**
   * @return int
   */
  public int getStatNum() {
    return this.statNum;
  }

  /**
   * @param statNum_
   */
  public void setStatNum(int statNum_) {
    this.statNum = statNum_;
  }

  /**
   * @return ProductSummary[]
   */
  public ProductSummary[] getProdSumList() {
    return this.prodSumList;
  }

  /**
   * @param newList_
   */
  public void setProdSumList(ProductSummary[] newList_) {
    this.prodSumList = newList_;
  }

} // End of ProdSumListEvent.java
