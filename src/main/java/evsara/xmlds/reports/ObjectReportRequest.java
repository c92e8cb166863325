/*
 * Builds an SQL condition that always requires userid and object_type, then adds exclusive time
 * bounds, object id and object name when each is non-null.
 */
package evsara.xmlds.reports;

public class ObjectReportRequest extends ReportRequest {

  public String makeCondition() {

    // A null userId or objectType is not skipped; it becomes the literal 'null'.
    String condition = "userid='"+quote(userId)+"'"+
                       " and object_type='"+quote(objectType)+"'";
    if ( toDate != null)
      condition += " and time < '"+quote(toDate)+"'";
    if ( fromDate != null)
      condition += " and time > '"+quote(fromDate)+"'";
    if ( objectId != null)
      condition += " and object_id='"+quote(objectId)+"'";
    if ( objectName != null)
      condition += " and object_name='"+quote(objectName)+"'";
    return condition;
  }

  // Doubles single quotes so a value cannot end the SQL literal early
  private static String quote(Object value) {
    return String.valueOf(value).replace("'", "''");
  }

}
