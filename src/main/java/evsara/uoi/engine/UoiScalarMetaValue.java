package evsara.uoi.engine;

import java.io.Serializable;

/**
 * Models an ordinary scalar meta value
 */
public class UoiScalarMetaValue extends UoiMetaValue implements Serializable
{
    //-----------------------------------------------------------------------
    // MEMBER VARIABLES
    //-----------------------------------------------------------------------
    private String m_scalarValue;

    //-----------------------------------------------------------------------
    // CONSTRUCTOR
    //-----------------------------------------------------------------------

    /**
     * Constructs a UoiScalarMetaValue object with the supplied scalar value
     * @param scalarValue The scalar value
     */
    public UoiScalarMetaValue( String scalarValue )
    {
        m_scalarValue = scalarValue;
        // Needed so that getType reports SCALAR.
        m_type = SCALAR;
    }

    //-----------------------------------------------------------------------
    // INSTANCE METHODS
    //-----------------------------------------------------------------------
    /**
     * Gets the scalar value associated with this object
     * @return The scalar value
     */
    public String getValue()
    {
        // May be null if null was passed in.
        return m_scalarValue;
    }

    /**
     * Returns a string representation of this object
     * @return A string representation of this object
     */
    public String toString()
    {
        // Returns the raw value, which is null when the value is null.
        return getValue();
    }
}
