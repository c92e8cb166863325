package evsara.prodmgmt.events;

import evsara.common.common.TeamsEvent;

/**
 * String Array event definition.
 */
public class StringArrayEvent extends TeamsEvent {

  // user id
  private String userId;
  // status message
  private String statMsg;
  // status number
  private int statNum;
  // string array
  private String[] stringArray;

  /**
   * Used for content types, carrying the user, status and an array of strings. The array is not
   * copied.
   */
  public StringArrayEvent(Object src_, int comp_id_, String newUserId_, String newStatMsg_,
      int newStatNum_, String[] newStringArray_) {
    super(src_, comp_id_);
    setUserId(newUserId_);
    setStatMsg(newStatMsg_);
    setStatNum(newStatNum_);
    setStringArray(newStringArray_);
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
   * @return String[]
   */
  public String[] getStringArray() {
    return this.stringArray;
  }

  /**
   * Sets the stringArray.
   * @param stringArray_ The stringArray to set.
   */
  public void setStringArray(String[] stringArray_) {
    this.stringArray = stringArray_;
  }

} // End of StringArrayEvent.java
