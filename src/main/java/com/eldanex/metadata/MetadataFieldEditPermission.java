/*
 * Holds an identifier together with one boolean flag per metadata field attribute, such as
 * required, data type, table name or prompt. Each flag is exposed through a plain isX/setX pair.
 * Most flag names match MetadataField properties, but metaTableId and metaTableSeq have no
 * counterpart there. No setter validates its input or links one flag to another. Every flag starts
 * false, so a new instance reports false for all attributes until they are set.
 */
package com.eldanex.metadata;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

public class MetadataFieldEditPermission implements Serializable
{
	/**
	 * _id is the only member that is not a boolean. It stays null until setId is called, and none
	 * of the flag accessors read it.
	 */
	private TeamsIdentifier 	_id;
	private boolean 	_required;
	private boolean 	_editable;
	/**
	 * _dataLength and _dataType are flags here, not the length and type themselves, which
	 * MetadataField keeps as an int and a String.
	 */
	private boolean 	_dataLength;
	private boolean 	_dataType;
	private boolean 	_searchable;
	private boolean 	_sortable;
	private boolean 	_enabled;
	private boolean 	_displayable;
	private boolean 	_domained;
	/**
	 * _tabular is a settable flag here, whereas MetadataField's isTabular returns a fixed false.
	 */
	private boolean     _tabular;
	private boolean 	_description;
	private boolean 	_editType;
	private boolean 	_domainId;
	private boolean 	_tableName;
	private boolean 	_columnName;
	private boolean	    _prompt;
	/**
	 * _metaTableId and _metaTableSeq name attributes that MetadataField does not declare.
	 */
	private boolean     _metaTableId;
    private boolean     _metaTableSeq;
	private boolean     _externalDatasourceId;
	private boolean     _searchableScopeId;
    private boolean     _analytics;
	private boolean 			_facetable;

	public TeamsIdentifier getId()
	{
		return _id;
	}

	public void setId(TeamsIdentifier inId)
	{
		_id = inId;
	}

    /**
     * The getter and setter take a boolean, while MetadataField stores the searchable scope id as
     * a String.
     */
    public boolean isSearchableScopeId()
    {
        return _searchableScopeId;
    }

    public void setSearchableScopeId(boolean searchableScopeId)
    {
        _searchableScopeId = searchableScopeId;
    }
    
    public boolean isRequired()
	{
		return _required;
	}
	public void setRequired(boolean required)
	{
		_required = required;
	}
	public boolean isEditable()
	{
		return _editable;
	}
	public void setEditable(boolean editable)
	{
		_editable = editable;
	}
	public boolean isDataLength()
	{
		return _dataLength;
	}
	public void setDataLength(boolean dataLength)
	{
		_dataLength = dataLength;
	}
	public boolean isDataType()
	{
		return _dataType;
	}
	public void setDataType(boolean dataType)
	{
		_dataType = dataType;
	}
	public boolean isSearchable()
	{
		return _searchable;
	}
	public void setSearchable(boolean searchable)
	{
		_searchable = searchable;
	}
	public boolean isSortable()
	{
		return _sortable;
	}
	public void setSortable(boolean sortable)
	{
		_sortable = sortable;
	}
	public boolean isEnabled()
	{
		return _enabled;
	}
	public void setEnabled(boolean enabled)
	{
		_enabled = enabled;
	}
	public boolean isDisplayable()
	{
		return _displayable;
	}
	public void setDisplayable(boolean displayable)
	{
		_displayable = displayable;
	}
	public boolean isDomained()
	{
		return _domained;
	}
	public void setDomained(boolean domained)
	{
		_domained = domained;
	}
	public boolean isDescription()
	{
		return _description;
	}
	public void setDescription(boolean description)
	{
		_description = description;
	}
	public boolean isEditType()
	{
		return _editType;
	}
	public void setEditType(boolean editType)
	{
		_editType = editType;
	}
	public boolean isDomainId()
	{
		return _domainId;
	}
	public void setDomainId(boolean domainId)
	{
		_domainId = domainId;
	}
	public boolean isTableName()
	{
		return _tableName;
	}
	public void setTableName(boolean tableName)
	{
		_tableName = tableName;
	}
	public boolean isColumnName()
	{
		return _columnName;
	}
	public void setColumnName(boolean columnName)
	{
		_columnName = columnName;
	}
	public boolean isPrompt()
	{
		return _prompt;
	}
	public void setPrompt(boolean prompt)
	{
		_prompt = prompt;
	}
	public boolean isTabular()
	{
		return _tabular;
	}
	public void setTabular(boolean tabular)
	{
		_tabular = tabular;
	}

    public boolean isMetaTableId()
    {
        return _metaTableId;
    }

    public void setMetaTableId(boolean metaTableId)
    {
        _metaTableId = metaTableId;
    }

    public boolean isMetaTableSeq()
    {
        return _metaTableSeq;
    }

    public void setMetaTableSeq(boolean metaTableSeq)
    {
        _metaTableSeq = metaTableSeq;
    }
    
    public boolean isExternalDatasourceId()
    {
        return _externalDatasourceId;
    }

    public void setExternalDatasourceId(boolean datasourceId)
    {
        _externalDatasourceId = datasourceId;
    }
    
    public boolean isFacetable()
    {
        return _facetable;
    }

    public void setFacetable(boolean facetable)
    {
        _facetable = facetable;
    }

    public boolean isAnalytics()
    {
        return _analytics;
    }
    public void setAnalytics(boolean analytics)
    {
    	_analytics = analytics;
    }
}
