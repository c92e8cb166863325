/*
 * Shared report constants: a query limit, lower-case names, mixed-case level and action words,
 * upper-case object type codes, error codes held as decimal strings, and an int service code.
 */
package evsara.xmlds.reports;

public interface ReportConstants {

 /**
  * Interface fields are implicitly public static final, so this is a constant even without those
  * modifiers.
  */
 public int MAX_QUERY_COUNT = 200;

  public static final String WORKFLOW_LOGS = "workflow_logs";
  public static final String STATUS_LOGS = "status_logs";

  /**
   * Values are mixed-case, so string comparisons against them must match case exactly.
   */
  public static final String WORKFLOW = "Workflow";
  public static final String FATAL_ERROR = "Fatal Error";
  public static final String INFO = "Info";
  public static final String ERROR = "Error";

  public static final String OBJ_ASSET = "ASSET";
  public static final String OBJ_SET = "SET";
  public static final String OBJ_BUILD_LIST = "BUILDLIST";
  public static final String OBJ_PRODUCT = "PRODUCT";
  public static final String OBJ_JOB = "JOB";
  public static final String OBJ_SEARCH = "SEARCH";
  public static final String OBJ_LINK = "LINK";
  public static final String OBJ_ADMIN = "ADMIN";

  public static final String CHECK_IN = "Checkin";
  public static final String CHECK_OUT =  "Checkout";
  public static final String DELETE =  "Delete";
  public static final String CREATE =  "Create";
  public static final String IMPORT =  "Import";
  public static final String EXPORT =  "Export";
  public static final String SEARCH =  "Search";
  public static final String REPORT =  "REPORT";

  /* Error codes */
  public static final String GENERAL_ERROR = "2818049";
  /**
   * Kept as strings that continue GENERAL_ERROR's sequence, so compare them with equals, not
   * numerically.
   */
  public static final String EMPTY_ITERATOR = "2818050";
  public static final String NO_PREVIOUS_ELEMENT = "2818051";
  public static final String NO_NEXT_ELEMENT = "2818052";

 public static final int SERVICE_GET_REPORT_DATA = 1;
 
}
