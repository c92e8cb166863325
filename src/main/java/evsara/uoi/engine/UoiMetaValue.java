/*
 * Abstract base for metadata values that carry an integer type code, SCALAR or TABULAR, so callers
 * can check getType before casting to a subclass.
 */
package evsara.uoi.engine;

import java.io.Serializable;

public abstract class UoiMetaValue implements Serializable
{
    //-----------------------------------------------------------------------
    // CLASS MEMBERS
    //-----------------------------------------------------------------------
    public static final int SCALAR = 1;
    public static final int TABULAR = 2;

    //----------------------------------------------------------------------
    // MEMBER VARIABLES
    //----------------------------------------------------------------------
    protected int m_type;

    //-----------------------------------------------------------------------
    // CONSTRUCTORS
    //-----------------------------------------------------------------------
    UoiMetaValue()
    {
    }

    //-----------------------------------------------------------------------
    // INSTANCE METHODS
    //-----------------------------------------------------------------------
    public int getType()
    {
        // Returns 0 if a subclass constructor never assigns m_type.
        return m_type;
    }

    /**
     * Declared abstract so every concrete subclass must supply its own text form.
     */
    public abstract String toString();
}
