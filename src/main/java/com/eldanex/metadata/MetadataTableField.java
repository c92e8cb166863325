/*
 * A tabular metadata field that holds an ordered list of MetadataValue rows, created lazily on
 * first access through getListOfValues. The scalar accessors from MetadataField are mapped onto
 * row 0: setValue writes it, getValue reads it and hasNullValue tests it. Most mutators call
 * verifyObjectIsMutable on the superclass before changing state. The parent-table name and id
 * setters create an empty MetadataTable when none is attached, so they can be called in either
 * order.
 */
package com.eldanex.metadata;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.xml.jaxb.adapter.metadata.MetadataTableFieldAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(MetadataTableFieldAdapter.class)
public class MetadataTableField extends MetadataField implements Serializable 
{

    public static final int REPLACE_VALUES = 0;
    public static final int ADD_VALUES = 1;

    /**
     * Stays null until getListOfValues or setListOfValues runs; getRowCount and clearValues check
     * for null so that they do not allocate a list.
     */
    protected List          _valuesList = null;   
    /**
     * Starts at 0, the value of REPLACE_VALUES; this class only stores and returns the mode.
     */
    protected int           _savedValuesBehaviorMode = 0;
    protected MetadataTable _parentTable;


    protected Integer _metaTableSeq;




    public MetadataTableField(TeamsIdentifier inIdentifiable, String inName)
    {
        super(inIdentifiable, inName);
    }

    public MetadataTableField(TeamsIdentifier inIdentifiable) 
    {
        super(inIdentifiable, inIdentifiable.asString());
    }

    public MetadataTableField()
    {
        super();
    }


    public Integer getMetaTableSeq()
    {
        return _metaTableSeq;
    }

    public void setMetaTableSeq(Integer inMetaTableSeq)
    {
        _metaTableSeq = inMetaTableSeq;

    }


    @Override
    public boolean isTabular() 
    {
        return true;
    }

    /**
     * Ignored on purpose, so isTabular stays true whatever is passed in.
     */
    @Override
    public void setTabular(boolean inTabular) 
    {
    }   

    public void setSavedValuesBehaviorMode(int inSavedValuesBehaviorMode)
    {
        super.verifyObjectIsMutable();
        _savedValuesBehaviorMode = inSavedValuesBehaviorMode;
    }

    public int getSavedValuesBehaviorMode()
    {
        return _savedValuesBehaviorMode;
    }

    @Override
    public void setValue(MetadataValue inValue) 
    {
        super.verifyObjectIsMutable();
        // A null value on a field with no rows changes nothing; otherwise the value lands in row 0
        // (appended when empty, replaced when a row exists, even with null).
        if(inValue == null && getRowCount() == 0)
        {
            return;
        }    
        setValueAt(0,inValue);
    }

    @Override
    public void setValue(Object inValue) 
    {
        // Wraps even a null object in a MetadataValue, so the result is never null and always
        // reaches setValueAt.
        setValue(new MetadataValue(inValue));
    }    


    @XmlTransient
    @Override
    public MetadataValue getValue() 
    {
        if(getListOfValues().isEmpty())
        {
            return null;
        }
        return (MetadataValue)getListOfValues().get(0);
    }

    public void clearValues()
    {
        super.verifyObjectIsMutable();
        if(_valuesList != null)
        {
            _valuesList.clear();
        }
    }

    public void setValueAt(int inAtIndex, MetadataValue inValue)
    {
        super.verifyObjectIsMutable();
        // An index equal to the row count appends and an index below it replaces. With 2 rows,
        // index 2 adds a third row while index 3 makes List.set throw IndexOutOfBoundsException.
        if(getRowCount() == inAtIndex)
        {
            getListOfValues().add(inValue);
        }
        else 
        {
            getListOfValues().set(inAtIndex,inValue);
        }
    }    

    public void setValueAt(int inAtIndex, Object inValue)
    {
        setValueAt(inAtIndex,new MetadataValue(inValue));	
    }


    public void addValue(MetadataValue inValue) 
    {
        // Appends, because getRowCount is always the next free index.
        setValueAt(getRowCount(),inValue);
    }

    public void addValue(Object inValue) 
    {
        setValueAt(getRowCount(),inValue);
    }


    public void removeValueAt(int inAtIndex)
    {
        super.verifyObjectIsMutable();
        // Later rows shift down by one, so their indexes change.
        getListOfValues().remove(inAtIndex);
    }    

    public MetadataValue getValueAt(int inIndex) 
    {
        return (MetadataValue)getListOfValues().get(inIndex);    	
    }


    @XmlTransient
    public int getRowCount() 
    {	
        if(_valuesList == null)
        {
            return 0;
        }

        return _valuesList.size();

    }   


    public void setValues(MetadataValue[] inValueArray)
    {
        super.verifyObjectIsMutable();
        // Each loop index equals the current row count after the clear, so every element is
        // appended in array order; a null array leaves the field empty.
        clearValues();
        if(inValueArray != null)
        {
            for(int i = 0; i < inValueArray.length ; i++)
            {
                setValueAt(i,inValueArray[i]);                    
            }    
        }        

    }

    public MetadataValue[] getValues()
    {
        // Returns a new array, so changing the array does not change the rows.
        return (MetadataValue[]) getListOfValues().toArray(new MetadataValue[getListOfValues().size()]);       
    }



    @XmlTransient
    public MetadataTable getParentTable()
    {
        return _parentTable;
    }

    public void setParentTable(MetadataTable inParentTable)
    {
        super.verifyObjectIsMutable();
        _parentTable = inParentTable;
    }    

    public void setListOfValues(List inListOfValues)
    {
        super.verifyObjectIsMutable();
        // The given list becomes the backing store itself, so later changes made through either
        // reference are shared.
        _valuesList = inListOfValues;

    }

    @XmlTransient
    public List getListOfValues()
    {
        if(_valuesList == null)
        {
            _valuesList = new ArrayList();
        }

        return _valuesList;
    }

    @Override
    public boolean hasNullValue() 
    {        
        // Reads row 0 through getValueAt, so the field needs at least one row.
        return hasNullValueAt(0);
    }

    public boolean hasNullValueAt( int inRowIndex ) 
    {        
        MetadataValue mv = getValueAt( inRowIndex );
        // True when the row slot holds null or a MetadataValue that wraps null.
        return ( mv == null || mv.getValue() == null );
    }


    public String getParentTableName()
    {
        if(_parentTable == null)
        {
            return null;
        }

        return _parentTable.getName();
    }

    public void setParentTableName(String inName)
    {
        if(_parentTable == null)
        {
            _parentTable = new MetadataTable();
        }
        _parentTable.setName(inName);
    }


    public TeamsIdentifier getParentTableId()
    {
        if(_parentTable == null)
        {
            return null;
        }

        return _parentTable.getId();
    }


    public void setParentTableId(TeamsIdentifier inParentTableId)
    {
        if(_parentTable == null)
        {
            _parentTable = new MetadataTable();
        }
        _parentTable.setId(inParentTableId);
    }


}
