/*
 * Describes one table column: its name, its database and metadata type names, its size and
 * precision, and flags for key, nullability and multilingual support. A new column is nullable, is
 * not a key and is not multilingual, and its size and precision are both zero.
 */
package com.eldanex.metadata.admin;

import java.io.Serializable;

public class DatabaseColumn implements Serializable {

	private String _columnName;
	private int     _size;
	private int    _precision = 0;
	private boolean _primaryKey = false;
	private String  _databaseDatatype;
	/**
	 * True by default, so a column stays nullable unless setNullable(false) is called.
	 */
	private boolean _nullable = true;
	private String  _metadataDatatype;
	private boolean _multilingualEnabled = false;
	
	public String getColumnName() {
		return _columnName;
	}
	
	public void setColumnName(String columnName) {
		_columnName = columnName;
	}
	
	public String getDatabaseDatatype() {
		return _databaseDatatype;
	}
	
	public void setDatabaseDatatype(String databaseDatatype) {
		_databaseDatatype = databaseDatatype;
	}
	
	public boolean isPrimaryKey() {
		return _primaryKey;
	}
	
	public void setPrimaryKey(boolean primaryKey) {
		_primaryKey = primaryKey;
	}
	
	public int getSize()
	{
	    return _size;
	}
	
	public void setSize(int size)
	{
	    _size = size;
	}
	
	public boolean isNullable()
	{
	    return _nullable;
	}
	
	public void setNullable(boolean nullable)
	{
	    _nullable = nullable;
	}
	
	public int getPrecision() {
        return _precision;
    }
    
    public void setPrecision(int precision) {
        _precision = precision;
    }

    public String getMetadataDatatype()
	{
	    return _metadataDatatype;
	}
	
	public void setMetadataDatatype(String datatype)
	{
	    _metadataDatatype = datatype;
	}

	public boolean isMultilingualEnabled() {
		return _multilingualEnabled;
	}
	
	public void setMultilingualEnabled(boolean enableDisable) {
		this._multilingualEnabled = enableDisable;
	}
}
