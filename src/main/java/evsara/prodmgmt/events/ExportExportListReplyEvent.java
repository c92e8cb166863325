package evsara.prodmgmt.events;

import evsara.common.common.TeamsEvent;
import evsara.common.xdr.StatMsg;

/**
 * Export Export List Reply event definition.
 */
public class ExportExportListReplyEvent extends TeamsEvent {

  // status info
  private StatMsg statMsg;
  // file locations
  private String[] fileLocations;

  /**
   * Status here is a StatMsg object rather than a separate message and number, unlike the other
   * result events.
   */
  public ExportExportListReplyEvent(Object src_, int comp_id_, StatMsg newStatMsg_,
      String[] fileLocs_) {
    super(src_, comp_id_);
    setStatMsg(newStatMsg_);
    setFileLocations(fileLocs_);
  }

  /**
   * @return StatMsg
   */
  public StatMsg getStatMsg() {
    return this.statMsg;
  }

  /**
   * @param statMsg_
   */
  public void setStatMsg(StatMsg statMsg_) {
    this.statMsg = statMsg_;
  }

  /**
   * @return String[]
   */
  public String[] getFileLocations() {
    return this.fileLocations;
  }

  /**
   * Sets the fileLocations.
   * @param fileLocs_ The fileLocations to set
   */
  public void setFileLocations(String[] fileLocs_) {
    // The array is stored by reference, and a null array is accepted.
    this.fileLocations = fileLocs_;
  }
} // End of ExportExportListReplyEvent.java
