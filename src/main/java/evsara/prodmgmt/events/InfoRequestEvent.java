package evsara.prodmgmt.events;

import evsara.common.common.TeamsEvent;

/**
 * User selected either a product or build list in the editor. The database needs to be queried to
 * get the details.
 */
public class InfoRequestEvent extends TeamsEvent {

  // id based on the item type
  private int id;
  // user id
  private String userId;
  // is the item to be "checked out"?
  private String readOnlyFlag;

  /**
   * The id is a product or build list id, depending on the sender.
   */
  public InfoRequestEvent(Object src_, int compId_, int id_, String userId_, String readOnlyFlag_) {
    super(src_, compId_);

    this.id = id_;
    this.userId = userId_;
    // The flag is kept as a String. ProdMgmtConstants defines YES_FLAG "Y" and NO_FLAG "N" for it,
    // but no value is checked here.
    this.readOnlyFlag = readOnlyFlag_;

  } // End of InfoRequestEvent()

  /**
   * @return the id
   */
  public int getId() {
    return this.id;
  }

  /**
   * @param id_ the id to set
   */
  public void setId(int id_) {
    this.id = id_;
  }

  /**
   * @return the userId
   */
  public String getUserId() {
    return this.userId;
  }

  /**
   * @param userId_ the userId to set
   */
  public void setUserId(String userId_) {
    this.userId = userId_;
  }

  /**
   * @return the readOnlyFlag
   */
  public String getReadOnlyFlag() {
    return this.readOnlyFlag;
  }

  /**
   * @param readOnlyFlag_ the readOnlyFlag to set
   */
  public void setReadOnlyFlag(String readOnlyFlag_) {
    this.readOnlyFlag = readOnlyFlag_;
  }

} // End of InfoRequestEvent.java
