package evsara.prodmgmt.events;

import evsara.common.common.TeamsEvent;
import evsara.prodmgmt.prodcfg.ProductInstanceSummary;

/**
 * Prod Instance Summary List event definition.
 */
public class ProdInstanceSumListEvent extends TeamsEvent {

  // user id
  private String userId;
  // status message
  private String statMsg;
  // status number
  private int statNum;
  // product instance list
  private ProductInstanceSummary[] prodInstanceSumList;

  /**
   * The user id, status and instance array are set through setters. The array is kept by
   * reference.
   */
  public ProdInstanceSumListEvent(Object src_, int comp_id_, String newUserId_, String newStatMsg_,
      int newStatNum_, ProductInstanceSummary[] prodInstanceList_) {
    super(src_, comp_id_);
    setUserId(newUserId_);
    setStatMsg(newStatMsg_);
    setStatNum(newStatNum_);
    setProdInstanceSumList(prodInstanceList_);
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
   * @return ProductInstanceSummary[]
   */
  public ProductInstanceSummary[] getProdInstanceSumList() {
    // The same array instance is returned to every caller.
    return this.prodInstanceSumList;
  }

  /**
   * Sets the prodInstanceSumList.
   * @param newList_
   */
  public void setProdInstanceSumList(ProductInstanceSummary[] newList_) {
    this.prodInstanceSumList = newList_;
  }

} // End of ProdInstanceSumListEvent.java
