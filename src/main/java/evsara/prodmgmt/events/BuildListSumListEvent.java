package evsara.prodmgmt.events;

import evsara.common.common.TeamsEvent;
import evsara.prodmgmt.builder.BuildListSummary;

/**
 * Build list summary list event definition.
 */
public class BuildListSumListEvent extends TeamsEvent {

  // user id
  private String userId;
  // status Message
  private String statMsg;
  // status Number
  private int statNum;
  // Summary build list list (returned from database query)
  private BuildListSummary[] blListSumList;

  /**
   * All fields are set through overridable setters. The array is stored as given, not copied.
   */
  public BuildListSumListEvent(Object src_, int comp_id_, String newUserId_, String newStatMsg_,
      int newStatNum_, BuildListSummary[] blList_) {
    super(src_, comp_id_);
    setUserId(newUserId_);
    setStatMsg(newStatMsg_);
    setStatNum(newStatNum_);
    setBlListSumList(blList_);
  }

  /**
   * @return String
   */
  public String getUserId() {
    return this.userId;
  }

  /**
   * Sets the userId.
   * @param newId_ The userId to set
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
   * @return BuildListSummary[]
   */
  public BuildListSummary[] getBlListSumList() {
    // The returned reference is the same array that was stored, so changes made by a caller are
    // visible to other listeners.
    return this.blListSumList;
  }

  /**
   * Sets the blListSumList.
   * @param newList_ The blListSumList to set
   */
  public void setBlListSumList(BuildListSummary[] newList_) {
    this.blListSumList = newList_;
  }

} // End of BuildListSumListEvent.java
