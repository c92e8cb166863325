/*
 * Describes a field by id and name, building its table-and-column position as an FldPos in the
 * constructor.
 */
package evsara.uoi.engine;

public class FldInfo
{
  private int id;
  private String name;
  private FldPos pos;
  public FldInfo(int id, String name,
	  String tblName, String colName)
  {
	  this.id = id;
	  this.name = name;
	  this.pos = new FldPos(tblName, colName);
  }
  public int getId() {
	return id;
  }
  public String getName() {
	return name;
  }  
  public FldPos getFldPos() {
	  return pos;
  }
}
