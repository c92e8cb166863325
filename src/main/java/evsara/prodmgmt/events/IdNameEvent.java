package evsara.prodmgmt.events;

import evsara.common.common.TeamsEvent;

/**
 * This class contains the id and user id of the prod/build list item to be operated on
 */
public class IdNameEvent extends TeamsEvent {

  // id based on the item type
  private int id;
  // user id
  private String userId;

  /**
   * The id's meaning depends on the item type, product or build list. Nothing here records which
   * type it is.
   */
  public IdNameEvent(Object src_, int compId_, int id_, String userId_) {
    super(src_, compId_);

    this.id = id_;
    this.userId = userId_;

  } // End of IdNameEvent()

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

} // End of IdNameEvent.java
