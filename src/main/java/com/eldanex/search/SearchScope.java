/*
 * Holds a named scope that can narrow which assets a search condition covers, with an id, name and
 * description, and a table and column name that locate where the scope applies. Fields are
 * protected and start null, and each setter stores its argument as given with no checks.
 */
package com.eldanex.search;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * Defines a SearchScope, which can be used to limit the asset scope of a search
 * condition.
 */

public class SearchScope implements Serializable
{
    protected TeamsIdentifier _id = null;

    protected String _name = null;
    
    protected String _description = null;

    /**
     * Table and column are set by separate setters, so a scope may hold one without the other
     * until both are called.
     */
    protected String _tableName = null;

    protected String _columnName = null;

    public SearchScope()
    {
    }

    public void setId(TeamsIdentifier id)
    {
        _id = id;
    }

    public TeamsIdentifier getId()
    {
        return _id;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public void setColumnName(String columnName)
    {
        _columnName = columnName;
    }

    public String getColumnName()
    {
        return _columnName;
    }

    public void setTableName(String tableName)
    {
        _tableName = tableName;
    }

    public String getTableName()
    {
        return _tableName;
    }

    public String getDescription()
    {
        return _description;
    }

    public void setDescription(String description)
    {
        this._description = description;
    }    
}
