package com.privoza.meta;

import java.io.Serializable;

/**
 * A Property holds various information related
 * to a property. A property can be one of 3 types.
 *
 * 1. Scalar - Holds only one Record and one Element
 * within the Record that holds the data. The Property
 * type is integer or string.
 *
 * 2. Tabular - A Property holds multiple Records. Each
 * Record holds its own data via Elements.
 *
 * 3. LookUpTable - A Scalar property type representing
 * enumerated values.
 *
 * @deprecated
 */
@Deprecated
public abstract class Property
                implements Serializable
{
    /**
     * Shared with the wrapper objects made from it. Records and elements wrap the implementation's
     * data rather than copying it.
     */
    private PropertyImpl impl_ = null;

    public Property(PropertyImpl impl)
    {
        impl_ = impl;
    }

    /**
     * Returns the name of the property for this property
     *
     * @return <code>String</code>
     */
    public String getName()
    {
        return impl_.getName();
    }

    /**
     * Checks to see if a property is Scalar (single valued).
     * Scalar properties have one set of data associated with
     * them.
     *
     * @return <code>true</code> if it is scalar
     * <code>false</code> if not
     */
    public boolean isScalar()
    {
        return impl_.isScalar();
    }

    /**
     * Checks to see if the property is multi-valued (tabular).
     * Tabular properties can have multiple records associated
     * with them. {@link Record}
     *
     * @return <code>true</code> if it is tabular
     * <code>false</code> if not
     */
    public boolean isTabular()
    {
        return impl_.isTabular();
    }

    /**
     * Checks to see if a property is editable or not.
     * Editable properties can be added and removed.
     *
     */
    public boolean isEditable()
    {
        return impl_.isEditable();
    }

    /**
     * Get the set of records for this property.
     *
     * @return an array containing Records
     */
    public Record[] getRecords()
    {
        // New Record wrappers are built on every call, so callers should hold on to the array
        // instead of calling this repeatedly.
        RecordImpl[] impls = impl_.getRecords();
        Record[] records = null;
        
        // Returns null, not an empty array, when there are no records. Callers must check for
        // null.
        if ( impls != null && impls.length > 0 )
        {
            records = new Record[impls.length];
            for ( int i = 0; i < impls.length; i++ )
                records[i] = new Record ( impls[i] );
        }
        return records;
    }

    /**
     * Get the current value of the Property as a string.
     */
    public String getValue()
    {

        // Elements in a record are joined with ", " and records with a newline. For example,
        // records [a, b] and [c] give "a, b\nc".
        StringBuffer val = null;
        boolean xfoundDefinedValue = false;

            Record[] records = getRecords();
            if ( records != null && records.length > 0 )
            {
                val = new StringBuffer();
                for ( int i = 0; i < records.length; i++ )
                {
                    Element[] elts = records[i].getElements();
                    if ( elts != null && elts.length > 0 )
                    {
                        for ( int j = 0; j < elts.length; j++ )
                        {
                            try
                            {
                              // An element whose value is undefined adds no text, but its
                              // separator is still appended.
                              val.append( elts[j].getStringVal() );
                              xfoundDefinedValue = true;
                            }
                            catch(UndefinedValueException e)
                            {
                              // don't do anything.
                            }
                            
                            if ( j != elts.length - 1 )
                                val.append(", ");
                        }
                        if ( i != records.length - 1 )
                            val.append("\n");
                    }
                }
            }

        // Returns null unless at least one element had a defined value, so an all-undefined
        // property does not show up as only separators.
        if ( val == null || !xfoundDefinedValue)
            return null;
        return val.toString();
    }

    /**
     * Get a specific record at the specific row index.
     *
     * @param index The row in the record, records are zero based.
     *   				<strong>Note:</strong>Scalar properties always only
     * have single record with index 0.
     * @return a Record who's index corresponds to the index
     * passed in.
     */
    public Record getRecordAt(int index)
    {
        Record[] records = getRecords();
        checkForUndefinedValue(records);
        if ( records != null && records.length > 0 )
        {
            // An index out of range throws, and so does a property with no records (above).
            if ( index > records.length - 1 || index < 0 )
                throw new IndexOutOfBoundsException ( "" + index );
            return records[index];
        }

        return null;
    }


  /**
   * removes all of the data elements of the property
   * Only valid for tabular properties.
   */
  public void clear() { impl_.clear();}


   /** add a new instance of the property record
     *
     * Only valid for tabular properties.
     *
     *@return the new record
     *
     */
  public Record addRecord() {

    // The implementation decides whether the property allows new records. This call only wraps its
    // result.
    return new Record(impl_.addRecord());
  }


	/**
	 * Returns the underlying implementation object.
	 */
   public PropertyImpl getImpl () { return impl_; }

   

    /**
     * Throws UndefinedValueException when there are no records; getRecordAt calls it.
     */
    private void checkForUndefinedValue(Record[] _records)
    {
        if ( _records == null )
            throw new UndefinedValueException ( 5, "ComponentMsg655371", "Undefined value for element in field: \"" + getName() + "\"" );
    }
}
