package com.privoza.meta;

import java.util.Date;

/**
 * A Property with a single record holding a single element.
 *
 * @deprecated
 */
@Deprecated
public class ScalarProperty extends Property
{
    /**
     * The impl must be a ScalarPropertyImpl: each setter casts it and fails with
     * ClassCastException otherwise.
     */
    public ScalarProperty(PropertyImpl impl)
    {
        super(impl);
    }

    /**
     * Sets the value of the property; null clears it.
     */
    public void setString(String val) throws WrongTypeException
    {
        ((ScalarPropertyImpl)getImpl()).setString(val);
    }

    /**
     * Sets the value of the property; null clears it.
     */
    public void setDate(Date val) throws WrongTypeException
    {
        ((ScalarPropertyImpl)getImpl()).setDate(val);
    }
}
