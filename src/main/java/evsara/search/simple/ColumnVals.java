package evsara.search.simple;

/**
 *	Wrapper class for retaining a column ID and its array of
 *	IdNameNode lookup values.
 * 
 */
public class ColumnVals {

	int columnId = 0;
	IdNameNode[] IdNameNodeList;
	
	/**
	 * The lookup array is shared with the caller, not copied.
	 */
	public ColumnVals (int colId, IdNameNode[] lookupValues) {
		columnId = colId;
		IdNameNodeList = lookupValues;
    }

	public int getColumnId() {
		return columnId;
	}
	
	public IdNameNode[] getIdNameNodeList() {
		return IdNameNodeList;
	}
	
}
