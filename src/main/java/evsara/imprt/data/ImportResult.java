/*
 * Holds the id and size of a stored result set made by an import; isValid treats an id of zero or
 * less as invalid.
 */
package evsara.imprt.data;

public class ImportResult {

	private int _setId = 0;
	private int _setIdCount = 0;

	public ImportResult(int id, int count) { _setId = id; _setIdCount = count; }
	public int getSetId() { return _setId; }
	public int getSetIdCount() { return _setIdCount; }
	public boolean isValid() { return (_setId > 0); }

	public String toString() { return "setID: " + getSetId() + ", setIdCount: " + getSetIdCount(); }
}
