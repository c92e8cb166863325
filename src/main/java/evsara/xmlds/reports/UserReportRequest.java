package evsara.xmlds.reports;

public class UserReportRequest extends ReportRequest {

  public String makeCondition() {

    // A null userId appears as the text "null".
    String condition = "userid='"+quote(userId)+"'";
    // Date bounds are strict, so events at exactly either bound are left out.
    if ( toDate != null)
      condition += " and time < '"+quote(toDate)+"'";
    if ( fromDate != null)
      condition += " and time > '"+quote(fromDate)+"'";
    return condition;
  }

  // Doubles single quotes so a value cannot end the SQL literal early
  private static String quote(Object value) {
    return String.valueOf(value).replace("'", "''");
  }

}
