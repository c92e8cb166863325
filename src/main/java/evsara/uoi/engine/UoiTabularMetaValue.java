package evsara.uoi.engine;

import java.io.Serializable;
import java.util.List;

/**
 * Models a tabular meta value
 */
public class UoiTabularMetaValue extends UoiMetaValue implements Serializable
{
    //----------------------------------------------------------------------
    // MEMBER VARIABLES
    //----------------------------------------------------------------------
    private String[] m_tabularValueRows;

    //----------------------------------------------------------------------
    // CONSTRUCTORS
    //----------------------------------------------------------------------
    /**
     * Constructs a UoiTabularMetaValue with the specified tabular rows
     * @param values Tabular rows stored as an array of strings
     */
    public UoiTabularMetaValue( String[] values )
    {
        // Keeps the caller's array by reference.
        m_tabularValueRows = values;
        m_type = TABULAR;
    }

    /**
     * Constructs a UoiTabularMetaValue with the specified tabular rows
     * @param tabularValueRows Tabular rows stored as a list of strings
     */
    public UoiTabularMetaValue( List tabularValueRows )
    {
        // Copies into a new array, so later changes to the list are not seen. A non-String element
        // throws ArrayStoreException.
        m_tabularValueRows = (String[])
            tabularValueRows.toArray( new String[tabularValueRows.size()] );
        m_type = TABULAR;
    }

    //----------------------------------------------------------------------
    // INSTANCE METHODS
    //----------------------------------------------------------------------

    /**
     * Returns the number of rows in this tabular object
     * @return number of rows contained within this tabular object
     */
    public int getNumRows()
    {
        return m_tabularValueRows.length;
    }

    /**
     * Returns the value at the row position specified
     */
    public String getValue(int rowNum)
    {
        // An index outside 0 to getNumRows() - 1 throws ArrayIndexOutOfBoundsException.
        return m_tabularValueRows[rowNum];
    }

    /**
     * Returns all rows pertaining to this tabular object
     */
    public String[] getValues()
    {
        // Returns the internal array, not a copy.
        return m_tabularValueRows;
    }

    /**
     * Returns a string representation of this object
     */
    public String toString()
    {
        // Joins rows with ';', e.g. {"a", null, "b"} gives "a;;b".
        StringBuffer retVal = new StringBuffer();
        String rowVals[] = getValues();

        for (int i=0; i<rowVals.length; i++)
        {
            if (i != 0)
            {
                retVal.append( ';' );
            }
            if (rowVals[i] == null)
            {
                // Writes "" back into the stored array, so after toString, getValues shows ""
                // where null used to be.
                rowVals[i] = "";
            }
            retVal.append( rowVals[i] );
        }
        return retVal.toString();
    }
}
