/*
 * Builds an SQL condition that matches rows whose component description equals functionName,
 * optionally bounded by exclusive time limits and a user id.
 */
package evsara.xmlds.reports;

public class FunctionReportRequest extends ReportRequest {

  public String makeCondition() {

    // functionName is not null-checked, so a null becomes the literal 'null'; a value a'b becomes
    // 'a''b'.
    String condition = 
    "component_id in "+
    "( select component_id from components where descr='"+quote(functionName)+"')";
    if ( toDate != null)
      condition += " and time < '"+quote(toDate)+"'";
    if ( fromDate != null)
      condition += " and time > '"+quote(fromDate)+"'";
    if ( userId != null)
      condition += " and userid='"+quote(userId)+"'";
    return condition;
  }

  // Doubles single quotes so a value cannot end the SQL literal early
  private static String quote(Object value) {
    return String.valueOf(value).replace("'", "''");
  }

}
