package evsara.xmlds.reports;

import java.io.Serializable;

/**
 * A request for an event-log report. Each kind of report turns the criteria it uses into the
 * SQL condition on the report table; criteria left null are not used.
 */
public abstract class ReportRequest implements Serializable {

  // Time bounds, as timestamp text the database accepts
  protected String fromDate;
  /**
   * Same timestamp text as fromDate. A null bound leaves that side of the range open.
   */
  protected String toDate;
  protected String userId;
  protected String functionName;
  protected String objectId;
  protected String objectName;
  protected String objectType;

  public abstract String makeCondition();

}
