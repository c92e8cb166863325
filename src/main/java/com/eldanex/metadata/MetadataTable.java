package com.eldanex.metadata;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.ToStringBuilder;

public class MetadataTable extends MetadataCollection
						   implements Serializable
{
	
	protected int      _legacyId;
  
    public MetadataTable()
    {
        super();
    }
    
    public MetadataTable(TeamsIdentifier inId, String inName)
    {
        super(inId, inName);
    }

    public MetadataTable(String inId)
    {
        super(new TeamsIdentifier(inId), "");
    }

    /**
     * Assumes every element is a MetadataTableField; any other element type throws
     * ArrayStoreException.
     */
    @XmlTransient
    public MetadataTableField[] getTableFields()
    {
    	if(super.size() == 0) return new MetadataTableField[0];
    	
    	List elementList = super.getMetadataElementList();
        return (MetadataTableField[]) 
	        (MetadataTableField[]) elementList.toArray
	            (new MetadataTableField[elementList.size()]);
    }
    
    public void setTableFields(List inTableFields)
    {
        super.setMetadataElements(inTableFields);
    }
    
    public void setTableFields(MetadataTableField[] inTableFields)
    {
        super.setMetadataElements(Arrays.asList(inTableFields));
    }
  
    /**
     * Takes the row count from the first column only, so all columns are expected to have equal
     * row counts. An empty table gives 0.
     */
    public int getRowCount()
    {
    	MetadataTableField[] ret = getTableFields();
    	if (ret == null || ret.length == 0)
    	{
    		return 0;
    	}
    	else
    	{
    		return ret[0].getRowCount();
    	}
    }

	public int getLegacyId()
	{
		return _legacyId;
	}
	
	public void setLegacyId(int inLegacyId)
	{
		_legacyId = inLegacyId;
	}
	
	/**
	 * This method associates all columns contained in a given table. The upper-cased table 
	 * name is the map key, the columns for that table is an array list. 
	 * @return map containing key tables, with meta table column(s) value(s).
	 */
	public HashMap getTableColumnMap()
	{
		HashMap tableColumnMap = new HashMap();
		
    	if(super.size() == 0) return tableColumnMap;
        List elementList = super.getMetadataElementList();
        
        // loop over all table fields.
        Iterator iterator = elementList.iterator();
        while(iterator.hasNext())
        {
        	MetadataTableField tableField = (MetadataTableField) iterator.next();
        	// Table names are upper-cased, so "Assets" and "ASSETS" share a key. A null table name
        	// throws. For example, fields (assets,a), (Assets,b) give {ASSETS=[a,b]}.
        	String tableName = tableField.getTableName().toUpperCase();
        	
        	// create a list contain associated columns, but only once for each table.
        	List columns = (List) tableColumnMap.get(tableName);
        	if(columns == null){
        		columns = new ArrayList();
        		tableColumnMap.put(tableName, columns);        		
        	}

        	columns.add(tableField.getColumnName()); // fill meta table columns.
        }
       
		return tableColumnMap;
	}
	
	@Override
	public String toString()
	{
		return ToStringBuilder.reflectionToString(
				this, CommonToStringStyle.getStyle());
	}
}
