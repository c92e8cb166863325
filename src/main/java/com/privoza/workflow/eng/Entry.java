/*
 * Holds one row of a tabular property as a map from column name to string value, together with the
 * row's position in the owning EntryCollection. Values are copied from the record's elements at
 * construction, and setColumnValue changes only this map. Nothing reaches the stored property
 * until EntryCollection.save writes the entries back.
 */
package com.privoza.workflow.eng;

import com.privoza.meta.Element;
import com.privoza.meta.Record;

import java.util.Hashtable;

public class Entry
{
    private EntryCollection m_sourceCollection = null;
    private Hashtable m_columnValues = new Hashtable();
    /**
     * Position in the source collection's entry vector; removeEntry uses it to find the slot to
     * clear.
     */
    private int m_rowIndex = -1;
    
    public Entry(EntryCollection sourceCollection, Record record, int rowIndex)
    {
        m_rowIndex = rowIndex;
        m_sourceCollection = sourceCollection;
        Element[] xelems = record.getElements();
        for (int i=0; i < xelems.length; i++)
        {
            String xval = null;
            String xcolumnName = xelems[i].getName();
            try
            {
                // An element whose string value cannot be read is left out, so getColumnValue
                // returns null for it, just as for an absent column.
                xval = xelems[i].getStringVal();
            }
            catch (Throwable e)
            {
                //do nothing;    
            }
            if (xval != null)
            {
                // Only non-null values are stored, since a Hashtable rejects null values.
                m_columnValues.put(xcolumnName,xval);   
            }            
        }
    }
    
    public String toString()
    {
        StringBuffer xbuf = new StringBuffer();
        xbuf.append("Entry: row index=" + m_rowIndex + "\n");
        String[] xcolumns = getColumnNames();
        for (int i=0; i < xcolumns.length; i++)
        {
            xbuf.append("\n\t[" + xcolumns[i] + "] = " + getColumnValue(xcolumns[i]));
        }
        return xbuf.toString();
    }
    
    public int getRowIndex()
    {
        return m_rowIndex;   
    }
    
    public String[] getColumnNames()
    {
        // Column names come from the collection's tabular property, not from this entry's map, so
        // columns without a value still appear in toString.
        return m_sourceCollection.getColumnNames();
    }
    
    public String getColumnValue(String columnName)
    {
        return (String)m_columnValues.get(columnName);
    }
    
    public void setColumnValue(String columnName, String columnValue)
    {
        // A null value is ignored rather than clearing the column, so this method cannot remove an
        // existing value.
        if (columnValue != null)
        {
            m_columnValues.put(columnName,columnValue);         
        }
    }
}
