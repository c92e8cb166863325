package evsara.prodmgmt.events;

import java.util.EventObject;

import evsara.prodmgmt.assembler.AssembleConstants;
import evsara.prodmgmt.assembler.ExportExportListRequest;

/**
 * ExportExportListRequestEvent
 */
public class ExportExportListRequestEvent extends EventObject implements AssembleConstants {

  // action name
  protected String action = "ExportListRequest";
  // detailed request
  protected ExportExportListRequest req = null;

  /**
   * event for ExportListRequest
   * @param source_
   * @param act_
   * @param eelr_
   */
  public ExportExportListRequestEvent(Object source_, String act_, ExportExportListRequest eelr_) {
    // The default "ExportListRequest" is always replaced by act_, even when act_ is null.
    super(source_);
    action = act_;
    req = eelr_;
  }

  /**
   * Sets the action.
   * @param act_
   */
  public void setAction(String act_) {
    action = act_;
  }

  /**
   * Gets the action
   * @return String
   */
  public String getAction() {
    return action;
  }

  /**
   * Sets the exportExportReq.
   * @param eelr_
   */
  public void setExportExportListRequest(ExportExportListRequest eelr_) {
    req = eelr_;
  }

  /**
   * Gets the exportExportReq
   * @return ExportExportListRequest
   */
  public ExportExportListRequest getExportExportListRequest() {
    return req;
  }

}
