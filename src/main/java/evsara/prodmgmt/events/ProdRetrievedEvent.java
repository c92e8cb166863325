package evsara.prodmgmt.events;

import evsara.common.common.TeamsEvent;
import evsara.prodmgmt.prodcfg.Product;

/**
 * Product Retrieved event definition.
 */
public class ProdRetrievedEvent extends TeamsEvent {

  // status message for the detail request
  private String statMsg;
  // status number for the detail request
  private int statNum;
  // the detail object return from the request
  private Product prodDetail;

  /**
   * The detail may be null when the status reports a failure. The setters run from the
   * constructor.
   */
  public ProdRetrievedEvent(Object src_, int comp_id_, String newStatMsg_, int newStatNum_,
      Product prodDet_) {
    super(src_, comp_id_);
    setStatMsg(newStatMsg_);
    setStatNum(newStatNum_);
    setProdDetail(prodDet_);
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
   * @return Product
   */
  public Product getProdDetail() {
    // The Product is returned as stored, so callers share one instance.
    return this.prodDetail;
  }

  /**
   * @param newProd_
   */
  public void setProdDetail(Product newProd_) {
    this.prodDetail = newProd_;
  }

} // End of ProdRetrievedEvent.java
