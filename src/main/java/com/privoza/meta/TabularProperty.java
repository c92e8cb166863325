package com.privoza.meta;

/**
 * A Property with any number of records whose elements are
 * addressed by column name.
 *
 * @deprecated
 */
@Deprecated
public class TabularProperty extends Property
{
    /**
     * The impl must be a TabularPropertyImpl; every method casts it, so any other PropertyImpl
     * fails with ClassCastException on first use.
     */
    public TabularProperty(PropertyImpl impl)
    {
        super(impl);
    }

    /**
     * Returns the names of the columns of each record.
     */
    public String[] getColumnNames()
    {
        return ((TabularPropertyImpl)getImpl()).getColumnNames();
    }

    /**
     * Returns the value in the named column of the record at recordIndex.
     */
    public String getStringAt(int recordIndex, String columnName) throws InvalidColumnException
    {
        // Declares no WrongTypeException; only the column can be rejected.
        return ((TabularPropertyImpl)getImpl()).getStringAt(recordIndex, columnName);
    }

    /**
     * Sets the value in the named column of the record at recordIndex.
     */
    public void setStringAt(int recordIndex, String columnName, String val) throws WrongTypeException, InvalidColumnException
    {
        ((TabularPropertyImpl)getImpl()).setStringAt(recordIndex, columnName, val);
    }
}
