/*
 * Scalar property bound to a single RegularField, whose values are held as inherited records that
 * each carry one element for that field. The setters clear the property and then add at most one
 * record through addRecord, which rejects a second record. The getters read element 0 of a record
 * and fall back to 0 or null when there are no records or the record has no elements. getType
 * reports "ENUM" for domained fields, and checkType uses that to guard the numeric and date
 * setters.
 */
package com.privoza.meta.eng;

import com.privoza.common.NotYetSupportedException;
import com.privoza.meta.ElementImpl;
import com.privoza.meta.RecordImpl;
import com.privoza.meta.ScalarPropertyImpl;
import com.privoza.meta.WrongTypeException;

import java.io.Serializable;
import java.util.Date;

import evsara.fielded.data.Field;
import evsara.fielded.data.RegularField;
import evsara.uoi.engine.MetaScalar;

public class EngScalarPropertyImpl extends EngPropertyImpl
implements ScalarPropertyImpl, Serializable
{
    /**
     * Passes the field and the flag true to the parent; the field is then read as field_ by every
     * accessor below.
     */
    public EngScalarPropertyImpl( RegularField rf )
    {
        super(rf, true) ;
    }
    /**
     * A domained field reports "ENUM" regardless of its underlying data type. So for a domained
     * field whose data type is NUMBER, checkType("NUMBER") fails and setInt throws
     * WrongTypeException; only setString and setStrings can set such a field.
     */
    public String getType()
    {
        Field f = (Field)field_ ;
        return f.isHasDomain()?"ENUM":f.getDataType();
    }
    /**
     * Builds a record holding one element bound to the field, appends it and returns it, so
     * callers write the value into getElements()[0]. The size check is what limits a scalar to one
     * record, which is why every setter calls clear() before calling this.
     */
    public RecordImpl addRecord()
    {
        // make sure we only have 1 record
        RecordImpl[] records = getRecords() ;
        if ( records != null && records.length >= 1 ) {
            throw new NotYetSupportedException( 5,
                "ComponentMsg65538",
                "Cannot have more that one record for a scalar property") ;
        }
        ElementImpl[] elts = null ;
        elts = new EngElementImpl[1] ;
        elts[0] = new EngElementImpl( (Field)field_ ) ;
        EngRecordImpl record = new EngRecordImpl( elts ) ;
        appendRecord( record ) ;
        return record ;
    }
    /**
     * A null value leaves the property cleared with no record. A non-null value is appended
     * directly, bypassing addRecord and its one-record check.
     */
    public void setupScalarValue( String value )
    {
        clear() ;
        if ( value == null ) {
            return ;
        }
        ElementImpl[] elements = new ElementImpl[1] ;
        elements[0] = new EngElementImpl( (Field)field_, value ) ;
        appendRecord( new EngRecordImpl( elements ) ) ;
    }
    /**
     * Used when a property list rebuilds properties from MetaScalar data. The scalar's prompt id
     * is not compared with this field here; the caller has already chosen the field by that id.
     */
    public void setupScalarProperty( MetaScalar scalar )
    {
        setupScalarValue( scalar.getValue() ) ;
    }
    /**
     * When records exist, index must lie in 0..length-1 or IndexOutOfBoundsException is thrown.
     * When getRecords returns null, any index, even a negative one, yields 0. A record without
     * elements also yields 0, so 0 cannot be told apart from "no value"; use isValueDefinedAt for
     * that.
     */
    public int getIntAt(int index) throws WrongTypeException
    {
        int val = 0 ;
        RecordImpl[] records = getRecords() ;
        if ( records != null ) {
            if ( index < 0 || index > records.length-1 ) {
                throw new IndexOutOfBoundsException( "" +index ) ;
            }
            ElementImpl[] elts = records[index].getElements() ;
            if ( elts != null && elts.length > 0 ) {
                val = elts[0].getIntVal() ;
            }
        }
        return val ;
    }
    /**
     * Same bounds and default rules as getIntAt, reading the element as a float.
     */
    public float getFloatAt(int index) throws WrongTypeException
    {
        float val = 0 ;
        RecordImpl[] records = getRecords() ;
        if ( records != null ) {
            if ( index < 0 || index > records.length-1 ) {
                throw new IndexOutOfBoundsException( "" +index ) ;
            }
            ElementImpl[] elts = records[index].getElements() ;
            if ( elts != null && elts.length > 0 ) {
                val = elts[0].getFloatVal() ;
            }
        }
        return val ;
    }

    /**
     * Same bounds and default rules as getIntAt, reading the element as a double.
     */
    public double getDoubleAt(int index) throws WrongTypeException
    {
        double val = 0 ;
        RecordImpl[] records = getRecords() ;
        if ( records != null ) {
            if ( index < 0 || index > records.length-1 ) {
                throw new IndexOutOfBoundsException( "" +index ) ;
            }
            ElementImpl[] elts = records[index].getElements() ;
            if ( elts != null && elts.length > 0 ) {
                val = elts[0].getDoubleVal() ;
            }
        }
        return val ;
    }
    /**
     * Same bounds rule as getIntAt, but the default for no records or no elements is null rather
     * than 0.
     */
    public Date getDateAt(int index) throws WrongTypeException
    {
        Date val = null ;
        RecordImpl[] records = getRecords() ;
        if ( records != null ) {
            if ( index < 0 || index > records.length-1 ) {
                throw new IndexOutOfBoundsException( "" +index ) ;
            }
            ElementImpl[] elts = records[index].getElements() ;
            if ( elts != null && elts.length > 0 ) {
                val = elts[0].getDateVal() ;
            }
        }
        return val ;
    }
    /**
     * Same bounds rule as getIntAt with a null default. Unlike the numeric getters, this declares
     * no WrongTypeException.
     */
    public String getStringAt(int index)
    {
        String val = null ;
        RecordImpl[] records = getRecords() ;
        if ( records != null ) {
            if ( index < 0 || index > records.length-1 ) {
                throw new IndexOutOfBoundsException( "" +index ) ;
            }
            ElementImpl[] elts = records[index].getElements() ;
            if ( elts != null && elts.length > 0 ) {
                val = elts[0].getStringVal() ;
            }
        }
        return val ;
    }
    /**
     * Returns null, not an empty array, when there are no records. Since addRecord allows one
     * record, the result has at most one entry when values were set through the setters here.
     * Element-less records contribute 0.
     */
    public int[] getInts() throws WrongTypeException
    {
        int[] vals = null ;
        RecordImpl[] records = getRecords() ;
        if ( records != null && records.length > 0 ) {
            vals = new int[records.length] ;
            for ( int i=0; i<records.length; i++ ) {
                ElementImpl[] elts = records[i].getElements() ;
                if ( elts != null && elts.length > 0 ) {
                    vals[i] = elts[0].getIntVal() ;
                } else {
                    vals[i] = 0 ;
                }
            }
        }
        return vals ;
    }
    /**
     * Same shape as getInts, reading each element as a float.
     */
    public float[] getFloats() throws WrongTypeException
    {
        float[] vals = null ;
        RecordImpl[] records = getRecords() ;
        if ( records != null && records.length > 0 ) {
            vals = new float[records.length] ;
            for ( int i=0; i<records.length; i++ ) {
                ElementImpl[] elts = records[i].getElements() ;
                if ( elts != null && elts.length > 0 ) {
                    vals[i] = elts[0].getFloatVal() ;
                } else {
                    vals[i] = 0 ;
                }
            }
        }
        return vals ;
    }
    /**
     * Same shape as getInts, reading each element as a double.
     */
    public double[] getDoubles() throws WrongTypeException
    {
        double[] vals = null ;
        RecordImpl[] records = getRecords() ;
        if ( records != null && records.length > 0 ) {
            vals = new double[records.length] ;
            for ( int i=0; i<records.length; i++ ) {
                ElementImpl[] elts = records[i].getElements() ;
                if ( elts != null && elts.length > 0 ) {
                    vals[i] = elts[0].getDoubleVal() ;
                } else {
                    vals[i] = 0 ;
                }
            }
        }
        return vals ;
    }

    /**
     * Same shape as getInts, but element-less records contribute null entries.
     */
    public String[] getStrings()
    {
        String[] vals = null ;
        RecordImpl[] records = getRecords() ;
        if ( records != null && records.length > 0 ) {
            vals = new String[records.length] ;
            for ( int i=0; i<records.length; i++ ) {
                ElementImpl[] elts = records[i].getElements() ;
                if ( elts != null && elts.length > 0 ) {
                    vals[i] = elts[0].getStringVal() ;
                } else {
                    vals[i] = null ;
                }
            }
        }
        return vals ;
    }
    /**
     * Same shape as getInts, with null entries for element-less records.
     */
    public Date[] getDates() throws WrongTypeException
    {
        Date[] vals = null ;
        RecordImpl[] records = getRecords() ;
        if ( records != null && records.length > 0 ) {
            vals = new Date[records.length] ;
            for ( int i=0; i<records.length; i++ ) {
                ElementImpl[] elts = records[i].getElements() ;
                if ( elts != null && elts.length > 0 ) {
                    vals[i] = elts[0].getDateVal() ;
                } else {
                    vals[i] = null ;
                }
            }
        }
        return vals ;
    }
    /**
     * The type check and the length check both run before clear(), so a wrong-typed call or a
     * two-value call throws and leaves the existing value intact. A null array or an empty array
     * such as new int[0] clears the value and adds nothing. A one-value array adds exactly one
     * record.
     */
    public void setInts( int[] vals ) throws WrongTypeException
    {
        checkType( "NUMBER" ) ;
        if ( vals != null && vals.length > 1 ) {
            throw new NotYetSupportedException( 5,
                "ComponentMsg65538",
                "Cannot have more that one value for a scalar property") ;
        }
        clear() ;
        if ( vals == null ) {
            return ;
        }
        for ( int i=0; i<vals.length; i++ ) {
            ElementImpl[] elts = addRecord().getElements() ;
            elts[0].setIntVal( vals[i] ) ;
        }
    }
    /**
     * Same ordering and limits as setInts, storing float values.
     */
    public void setFloats( float[] vals ) throws WrongTypeException
    {
        checkType( "NUMBER" ) ;
        if ( vals != null && vals.length > 1 ) {
            throw new NotYetSupportedException( 5,
                "ComponentMsg65538",
                "Cannot have more that one value for a scalar property") ;
        }
        clear() ;
        if ( vals == null ) {
            return ;
        }
        for ( int i=0; i<vals.length; i++ ) {
            ElementImpl[] elts = addRecord().getElements() ;
            elts[0].setFloatVal( vals[i] ) ;
        }
    }
    /**
     * Same ordering and limits as setInts, storing double values.
     */
    public void setDoubles( double[] vals ) throws WrongTypeException
    {
        checkType( "NUMBER" ) ;
        if ( vals != null && vals.length > 1 ) {
            throw new NotYetSupportedException( 5,
                "ComponentMsg65538",
                "Cannot have more that one value for a scalar property") ;
        }
        clear() ;
        if ( vals == null ) {
            return ;
        }
        for ( int i=0; i<vals.length; i++ ) {
            ElementImpl[] elts = addRecord().getElements() ;
            elts[0].setDoubleVal( vals[i] ) ;
        }
    }
    /**
     * Same ordering and limits as setInts, but requires the type "DATE".
     */
    public void setDates( Date[] vals ) throws WrongTypeException
    {
        checkType( "DATE" ) ;
        if ( vals != null && vals.length > 1 ) {
            throw new NotYetSupportedException( 5,
                "ComponentMsg65538",
                "Cannot have more that one value for a scalar property") ;
        }
        clear() ;
        if ( vals == null ) {
            return ;
        }
        for ( int i=0; i<vals.length; i++ ) {
            ElementImpl[] elts = addRecord().getElements() ;
            elts[0].setDateVal( vals[i] ) ;
        }
    }
    /**
     * No type check here, so this is accepted for fields of any type, including domained "ENUM"
     * fields. Null and empty arrays clear the value, as in setInts.
     */
    public void setStrings( String[] vals ) throws WrongTypeException
    {
        if ( vals != null && vals.length > 1 ) {
            throw new NotYetSupportedException( 5,
                "ComponentMsg65538",
                "Cannot have more that one value for a scalar property") ;
        }
        clear() ;
        if ( vals == null ) {
            return ;
        }
        for ( int i=0; i<vals.length; i++ ) {
            ElementImpl[] elts = addRecord().getElements() ;
            elts[0].setStringVal( vals[i] ) ;
        }
    }
    /**
     * clear() must come first so that addRecord, which refuses a second record, can add the new
     * one. A primitive argument cannot be null, so a record is always added once the type check
     * passes.
     */
    public void setInt(int val) throws WrongTypeException
    { 
        checkType( "NUMBER" ) ;
        clear() ;
        ElementImpl[] elts = addRecord().getElements() ;
        elts[0].setIntVal(val) ;
    }

    public void setFloat(float val) throws WrongTypeException
    { 
        checkType( "NUMBER" ) ;
        clear() ;
        ElementImpl[] elts = addRecord().getElements() ;
        elts[0].setFloatVal(val) ;
    }

    public void setDouble(double val) throws WrongTypeException
    { 
        checkType( "NUMBER" ) ;
        clear() ;
        ElementImpl[] elts = addRecord().getElements() ;
        elts[0].setDoubleVal(val) ;
    }
    /**
     * A null date clears the property without adding a record, unlike the numeric single-value
     * setters.
     */
    public void setDate(Date val) throws WrongTypeException
    { 
        checkType( "DATE" ) ;
        clear() ;
        if ( val == null ) { return ; }
        ElementImpl[] elts = addRecord().getElements() ;
        elts[0].setDateVal(val) ;
    }
    /**
     * No type check, as with setStrings; a null value just clears.
     */
    public void setString(String val) throws WrongTypeException
    { 
        clear() ;
        if ( val == null ) { return ; }
        ElementImpl[] elts = addRecord().getElements() ;
        elts[0].setStringVal(val) ;
    }

    /**
     * String form of record 0. The property list's getCategoryData sanitizes this against the
     * field's domain before exporting it.
     */
    public String getDataValue()
    {
        return getStringAt(0) ;
    }
    /**
     * The field's metadata id. It is exported as the MetaScalar prompt id, and mapScalarProperty
     * uses the same id, turned into a string key, to find the field again on import.
     */
    public int getPromptId()
    {
        return field_.getId() ;
    }
    /**
     * Exact, case-sensitive comparison against getType. A domained field, which reports "ENUM",
     * fails every check.
     */
    private void checkType( String type_to_check ) throws WrongTypeException
    {
        if ( !getType().equals(type_to_check) ) {
            throw new WrongTypeException( 5,
                "ComponentMsg655361",
                "Wrong Type: " + type_to_check +
                ". Actual Type: " + getType() ) ;
        }
    }
    /**
     * Unlike the get*At methods, this returns false rather than throwing when the index is out of
     * range or there are no records.
     */
    public boolean isValueDefinedAt( int index )
    {
        RecordImpl[] records = getRecords() ;
        if ( records == null ) { return false ; }
        if ( index < 0 || index > records.length-1 ) {
            return false ;
        }
        ElementImpl[] elts = records[index].getElements() ;
        if ( elts != null && elts.length > 0 ) {
            return elts[0].isValueDefined() ;
        }
        return false ;
    }
    /**
     * This and the accessors below read the field's metadata directly; they do not depend on the
     * stored records.
     */
    public boolean isSearchable()
    {
        return ((Field)field_).isSearchable() ;
    }
    public boolean isSortable()
    {
        return ((Field)field_).isSortable() ;
    }
    public int getSubSequenceNumber()
    {
        return ((Field)field_).getSubSeqNum() ;
    }
    public int getSequenceNumber()
    {
        return ((Field)field_).getSeqNum() ;
    }
    /**
     * Reports the field's edit length.
     */
    public int getDataLength()
    {
        return ((Field)field_).getEditLength() ;
    }
    public boolean isRequired()
    {
        return ((Field)field_).isInputRequired() ;
    }
    public String getEditType()
    {
        return ((Field)field_).getEditType() ;
    }
    public int getCategoryId()
    {
        return ((Field)field_).getCategoryId() ;
    }
}
