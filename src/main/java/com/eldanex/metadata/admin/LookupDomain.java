/*
 * Describes a lookup domain: its id and name, an array of domain values, and the parts of a lookup
 * query, which are a table, join, display and sort column names and a query string. It also
 * carries a datatype name, a cacheable flag, an implementation class name and a map of string
 * attributes. The fields are protected, so subclasses can read and write them without the
 * accessors. Nothing here checks the query parts against one another or against the value array.
 * Every field is stored and returned as given, with no copying of the array or the map.
 */
package com.eldanex.metadata.admin;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.DomainValue;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;

public class LookupDomain implements Serializable {

    protected TeamsIdentifier _domainId;
    protected String _name;
    protected DomainValue[] _domainValues;
    
    protected String _queryTableName;
    protected String _queryJoinColumnName;
    protected String _queryDisplayColumnName;
    protected String _querySortColumnName;
    protected String _query;
    
    protected String _datatype;
    /**
     * A primitive, so a new domain is not cacheable until setCacheable(true) is called.
     */
    protected boolean _cacheable;
    protected String _implementationClass;
    /**
     * Free-form string pairs, kept by reference; setAttributes replaces the whole map.
     */
    protected Map<String,String> _attributes;
    
    public Map<String, String> getAttributes() {
		return _attributes;
	}

	/**
	 * The parameter shares the field's name, which is why the assignment needs this.
	 */
	public void setAttributes(Map<String, String> _attributes) {
		this._attributes = _attributes;
	}
	
	public boolean isCacheable() {
		return _cacheable;
	}

	public void setCacheable(boolean cacheable) {
		this._cacheable = cacheable;
	}

	public String getDatatype() {
        return _datatype;
    }

    /**
     * Same shadowing as in setAttributes, hence the explicit this.
     */
    public void setDatatype(String _datatype) {
        this._datatype = _datatype;
    }
    
    public String getQueryDisplayColumnName()
    {
        return _queryDisplayColumnName;
    }
    
    public void setQueryDisplayColumnName(String displayColumnName)
    {
        _queryDisplayColumnName = displayColumnName;
    }

    /**
    * @return Returns the implementationClass.
    */
    public String getImplementationClass() {
    	return _implementationClass;
    }

    /**
     * @param implementationClass The implementationClass to set.
     */
    public void setImplementationClass(String implementationClass) {
    	_implementationClass = implementationClass;
    }

    public String getQueryJoinColumnName()
    {
        return _queryJoinColumnName;
    }
    
    public void setQueryJoinColumnName(String joinColumnName)
    {
        _queryJoinColumnName = joinColumnName;
    }
    
    public String getQuery()
    {
        return _query;
    }
    
    public void setQuery(String query)
    {
        _query = query;
    }

    public String getQueryTableName()
    {
        return _queryTableName;
    }
    
    public void setQueryTableName(String tableName)
    {
        _queryTableName = tableName;
    }

    /**
     * @return Returns the domainId.
     */
    public TeamsIdentifier getDomainId() {
        return _domainId;
    }

    /**
     * @param domainId The domainId to set.
     */
    public void setDomainId(TeamsIdentifier domainId) {
        _domainId = domainId;
    }

    /**
     * @return Returns the domainValues.
     */
    public DomainValue[] getDomainValues() {
        return _domainValues;
    }

    /**
     * @param domainValues The domainValues to set.
     */
    public void setDomainValues(DomainValue[] domainValues) {
        _domainValues = domainValues;
    }

    /**
     * @return Returns the name.
     */
    public String getName() {
        return _name;
    }

    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        _name = name;
    }  
    
    public String getQuerySortColumnName()
    {
        return _querySortColumnName;
    }
    
    public void setQuerySortColumnName(String sortColumn)
    {
        _querySortColumnName = sortColumn;
    }
    
    /**
     * Lists by reflection every field of the runtime class and its superclasses, in the shared
     * style.
     */
    public String toString(){
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }
}
