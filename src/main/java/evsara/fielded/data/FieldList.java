/*
 * Keeps field definitions in a Hashtable keyed by Integer field id and answers per-id questions
 * about them. Every lookup goes through getField; accessors returning strings give null for an
 * unknown id, while those returning booleans or ints throw a TeamsException built by
 * createNoSuchFieldException, as a primitive has no null to mark a missing field. getPrompt logs
 * an error instead of throwing, and getFieldIds calls it to build prompt and id pairs when a
 * sorted id list is requested.
 */
package evsara.fielded.data;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.QSort;
import evsara.common.common.TeamsException;
import evsara.common.xdr.IdName;
import evsara.common.xdr.IdNameComparer;

/**
 * The data structure to manage a list of field definitions.
 *
 */
public class FieldList  implements Serializable
{
	private static final Log log = LogFactory.getLog(FieldList.class);    
    /**
     * a hashtable to manage this collection.
     */
    private Hashtable m_fields = null;


    /**
     * Adopts the given table itself rather than a copy, so later changes through either reference
     * are seen by both; null yields an empty table.
     */
    public FieldList(Hashtable _fields)
    {
		if(_fields == null) {
			m_fields = new Hashtable();
        } else {
			m_fields = _fields;        
        }
    }


    public FieldList(FieldList fieldList)
    {
        if(fieldList == null) {
            m_fields = new Hashtable();
        } else {
            // Copies the other list's entries into a new Hashtable, so adding or removing ids here
            // leaves the source list alone, though both hold the same Field objects.
            m_fields = new Hashtable(fieldList.getFields());
        }
    }

    
    public FieldList()
    {
    	m_fields = new Hashtable();
    }
    
    /**
     * Returns the hashtable field objects.
     *
     * @return _fields the hashtable holds fields.
     */	
    public Hashtable getFields() {
        return m_fields;
    }


    /**
     * Sets the field objects.
     *
     * @param m_fields Hashtable of field objects
     */
    public void setFields(Hashtable m_fields)
    {
        this.m_fields = m_fields;
    }


    /**
     * Returns the size of this collection.
     *
     * @return int the size
     */
    public int getSize()
    {
    	// Returns 0 for a null table, which setFields can install.
    	return (m_fields==null) ? 0 : m_fields.size() ;
    }


    /**
     * Returns an array containing the IDs of all fields, optionally sorted by
     * prompt (ascending).
     *
     * @param   _sortedByPrompt  If true, then sort by prompt (ascending).  Otherwise, no sorting.
     * @return  an array of IDs
     */
    public int[] getFieldIds( boolean _sortedByPrompt )
    {
		int i = 0;
		// One slot per entry; every key must be an Integer or the casts below throw
		// ClassCastException.
		int [] xids = new int[ getSize() ];
		
		if ( !_sortedByPrompt )
		{
			// Unsorted ids come out in Hashtable enumeration order, which follows the table's
			// hashing rather than insertion order.
			Enumeration  xenum = m_fields.keys();
			while(xenum.hasMoreElements())
			{
				xids[ i++ ] = ((Integer)xenum.nextElement()).intValue();
			}
		}
		else
		{
			IdName[] xidNames = new IdName[ m_fields.size() ];
			Enumeration xenum = m_fields.keys();
			while(xenum.hasMoreElements())
			{
				int xkey = ((Integer)xenum.nextElement()).intValue();
	    		// Pairs each id with its prompt so the sort can order by prompt; an id whose field
	    		// has no prompt is paired with null, and getPrompt logs an error for it.
	    		xidNames[ i++ ] = new IdName( getPrompt( xkey ), xkey );
			}
	    	QSort xsort = new QSort();
	    	// Sorts the pairs with QSort and IdNameComparer, then reads the ids back in that
	    	// order, so the returned array follows the prompts rather than the table.
	    	xsort.sort( xidNames, true, new IdNameComparer( true ) );
	    	for ( i=0; i<xids.length; ++i )
	    	{
	    		xids[ i ] = xidNames[ i ].getId();
	    	}
		}
    	
    	return xids;
    }
    

    /**
     * Gets the field for the given ID.
     * @param _fieldId this Field's Id.
     */
	public Field getField( int _fieldId ) {
		// Boxes the id to match the table's Integer keys.
		return getField( new Integer(_fieldId) );
	}
    public Field getField( Integer _fieldId ) {
        return (Field)m_fields.get( _fieldId );
    }


    public void setField( Integer fieldId, Field field ) {
        // Stores or replaces the entry for the id; Hashtable throws NullPointerException for a
        // null id or field.
        m_fields.put( fieldId, field);
    }


    /**
     * Sets the field for the given ID.
     * @param fieldId this Field's Id.
     */
    public void setField( int fieldId, Field field ) {
        setField( new Integer(fieldId), field );
    }


    public String getTableName( int _fieldId )
    {
    	Field xfield = getField( _fieldId );
    	// Returns null both when the id is unknown and when the field has no table name, so a
    	// caller cannot tell these two cases apart.
    	return ( xfield==null ) ? (String)null : xfield.getTableName();
    }


    public String getColumnName( int _fieldId )
    {
		Field xfield = getField( _fieldId );
		return ( xfield==null ) ? (String)null : xfield.getColumnName();
    }


    public String getDataType( int _fieldId )
    {
		Field xfield = getField( _fieldId );
		return ( xfield==null ) ? (String)null : xfield.getDataType();
    }


    public boolean isSearchable( int _fieldId ) throws TeamsException
    {
		Field xfield = getField( _fieldId );
		if ( xfield==null ) {
			throw createNoSuchFieldException(_fieldId);
		}
		return xfield.isSearchable();
    }


    public boolean isDisplayable( int _fieldId ) throws TeamsException
    {
		Field xfield = getField( _fieldId );
		if ( xfield==null ) {
			throw createNoSuchFieldException(_fieldId);
		}
		return xfield.isDisplayable();
    }


    public boolean isSortable( int _fieldId ) throws TeamsException
    {
		Field xfield = getField( _fieldId );
		if ( xfield==null ) {
			throw createNoSuchFieldException(_fieldId);
		}
		return xfield.isSortable();
    }


    public boolean isEditable( int _fieldId ) throws TeamsException
    {
		Field xfield = getField( _fieldId );
		if ( xfield==null ) {
			throw createNoSuchFieldException(_fieldId);
		}
		return xfield.isEditable();
    }


    public boolean isHasDomain( int _fieldId ) throws TeamsException
    {
		Field xfield = getField( _fieldId );
		if ( xfield==null ) {
			throw createNoSuchFieldException(_fieldId);
		}
		return xfield.isHasDomain();
    }


    public String getPrompt( int _fieldId )
    {
    	Field xfield = getField( _fieldId );
		
		// Logs which case failed, missing field or missing prompt, but returns null for both, so a
		// caller such as getFieldIds carries on.
		if (xfield == null) {
		    log.error("FMC Error: Cannot find field for ID " + _fieldId +
		              ". Make sure your preference XML files are in sync with the " +
		              "FMC table in the database.");
		} else if (xfield.getPrompt() == null) {
		    log.error("FMC Error: Cannot find display prompt for ID " + _fieldId +
		              ". Make sure your preference XML files are in sync with the " +
		              "FMC table in the database.");
		}
		
		return (xfield==null) ? (String)null : xfield.getPrompt();
    }


    public int getSeqNum( int _fieldId ) throws TeamsException
    {
    	Field xfield = getField( _fieldId );
    	if ( xfield==null ) {
    		throw createNoSuchFieldException(_fieldId);
    	}
    	return xfield.getSeqNum();
    }


    public int getSubSeqNum( int _fieldId ) throws TeamsException
    {
    	Field xfield = getField( _fieldId );
    	if ( xfield==null ) {
    		throw createNoSuchFieldException(_fieldId);
    	}
    	return xfield.getSubSeqNum();
    }



    public int getCategoryId( int _fieldId ) throws TeamsException
    {
    	Field xfield = getField( _fieldId );
    	if ( xfield==null ) {
    		throw createNoSuchFieldException(_fieldId);
    	}
    	return xfield.getCategoryId();
    }


    public String getHint( int _fieldId )
    {
    	Field xfield = getField( _fieldId );
    	return ( xfield==null ) ? (String)null : xfield.getHint();
    }


    public String getEditType( int _fieldId )
    {
    	Field xfield = getField( _fieldId );
    	return ( xfield==null ) ? (String)null : xfield.getEditType();
    }


    /**
     * Returns the exception for the caller to throw, with the missing id in its message.
     */
    private TeamsException createNoSuchFieldException(int _fieldId) {
    	return new TeamsException("No field exists for ID: " + _fieldId);
    }
}
