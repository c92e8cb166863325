/*
 * Pair of table name and column name that locates a field; only the constructor sets them.
 */
package evsara.uoi.engine;

public class FldPos
{
  private String tblName;
  private String colName;
  public FldPos(String tblName, String colName)
  {
	this.tblName = tblName;  
	this.colName = colName;    
  }
  public String getTblName() {
	return tblName;
  }  
  public String getColName() {
    return colName;
  }
}
