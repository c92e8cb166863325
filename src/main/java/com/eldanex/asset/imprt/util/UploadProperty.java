/*
 * Immutable holder for one metadata value addressed by table and column; the manifest writer emits
 * each one as a METADATA element.
 */
package com.eldanex.asset.imprt.util;

/**
 * Represents an asset metadata property.
 */
public final class UploadProperty {
	
	private String _table;
	private String _column;
	private String _value;
	
	public UploadProperty(String t, String c, String v) {
		_table = t;
		_column = c;
		_value = v;
	}
	
	public String getTable() { return _table; }
	public String getColumn() { return _column; }
	public String getValue() { return _value; }

	public String paramString() {
		return "table=" + _table + ";column=" + _column + ";value=" + _value;
	}
}
