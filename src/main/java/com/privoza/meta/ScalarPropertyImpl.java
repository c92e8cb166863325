package com.privoza.meta;

import java.util.Date;

/**
 * Backing contract for ScalarProperty, a property with a single record
 * holding a single element.
 */
public interface ScalarPropertyImpl extends PropertyImpl
{
    /**
     * Returns the value of the record at index as a string; null when the
     * property holds no records.
     */
    public String getStringAt(int index);

    /**
     * Replaces the value; null clears the property.
     */
    public void setString(String val) throws WrongTypeException;

    /**
     * Replaces the value; null clears the property.
     */
    public void setDate(Date val) throws WrongTypeException;
}
