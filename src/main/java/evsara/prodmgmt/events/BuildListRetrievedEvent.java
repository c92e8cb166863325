/*
 * Carries the result of a build list detail request: a status message and number plus the
 * retrieved BuildList, which is the type the listener's onBuildListDetailResult receives. The
 * constructor routes each value through its setter, so all three fields can still be changed after
 * creation.
 */
package evsara.prodmgmt.events;

import evsara.common.common.TeamsEvent;
import evsara.prodmgmt.builder.BuildList;

/**
 * Build List Retrieved event definition.
 */
public class BuildListRetrievedEvent extends TeamsEvent {

  // status info
  private String statMsg;
  private int statNum;
  // build list detail (returned from database query)
  private BuildList bldListDetail;

  public BuildListRetrievedEvent(Object src_, int comp_id_, String newStatMsg_, int newStatNum_,
      BuildList blDetail_) {
    super(src_, comp_id_);
    setStatMsg(newStatMsg_);
    setStatNum(newStatNum_);
    // The build list is stored by reference, and a null value passes through unchecked.
    setBldListDetail(blDetail_);
  }

  public String getStatMsg() {
    return this.statMsg;
  }

  public void setStatMsg(String statMsg_) {
    this.statMsg = statMsg_;
  }

  public int getStatNum() {
    return this.statNum;
  }

  public void setStatNum(int statNum_) {
    this.statNum = statNum_;
  }

  public BuildList getBldListDetail() {
    return this.bldListDetail;
  }

  public void setBldListDetail(BuildList newBL_) {
    this.bldListDetail = newBL_;
  }

} // End of BuildListRetrievedEvent.java
