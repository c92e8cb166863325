/*
 * Describes a database table or view by name, a column array, tablespace names and flags; the
 * lookup and cascading table descriptions extend it. The multilingual flag can be set directly,
 * cleared by disableMultilingual, or switched on as a side effect of naming the multilingual
 * table.
 */
package com.eldanex.metadata.admin;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(namespace="http://www.dam-vendor.example/meta-admin-api/xsd",name="DatabaseTable")
public class DatabaseTable implements Serializable {
	
    private String          _tableName;
    /**
     * The array is kept by reference, so a caller that changes it after setColumns changes this
     * table too.
     */
    private DatabaseColumn[] _columns;
    private String          _tablespaceName;
    private String          _indexTablespaceName;
    private String          _multilingualTableName;
    private boolean _view = false;  
    private boolean _multilingualEnabled = false;
    private boolean _tabular = false;

    public String getIndexTablespaceName()
    {
        return _indexTablespaceName;
    }
    
    public void setIndexTablespaceName(String tablespaceName)
    {
        _indexTablespaceName = tablespaceName;
    }
    
    public String getTablespaceName()
    {
        return _tablespaceName;
    }
    
    public void setTablespaceName(String tablespaceName)
    {
        _tablespaceName = tablespaceName;
    }

    public DatabaseColumn[] getColumns() {
        return _columns;
    }

    public void setColumns(DatabaseColumn[] columns) {
        _columns = columns;
    }

    public String getTableName() {
        return _tableName;
    }

    public void setTableName(String tableName) {
        _tableName = tableName;
    }
    
	public boolean isView() {
		return _view;
	}
	
	public void setView(boolean view) {
		_view = view;
	}	    

    public boolean isMultilingualEnabled()
    {
        return _multilingualEnabled;
    }
    
    /**
     * Clears only the flag; the multilingual table name stays as it was.
     */
    public void disableMultilingual()
    {
    	_multilingualEnabled = false;
    }

	public void setMultilingualEnabled(boolean enableDisable) {
		this._multilingualEnabled = enableDisable;				
	}
    
    public String getMultilingualTableName()
    {
        return _multilingualTableName;
    }
    
    /**
     * Every call turns the flag on, even with a null name. To keep a name with the flag off, call
     * setMultilingualEnabled(false) or disableMultilingual afterwards.
     */
    public void setMultilingualTableName(String mlTableName)
    {
    	this._multilingualTableName = mlTableName;
    	this._multilingualEnabled = true;
    }

    public boolean isTabular() {
        return _tabular;
    }

    public void setTabular(boolean isTabular) {
        this._tabular = isTabular;
    }
}
