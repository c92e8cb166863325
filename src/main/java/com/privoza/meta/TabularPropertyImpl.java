/*
 * Declares the operations behind TabularProperty: column metadata, record access, and typed reads
 * and writes of one cell picked by record index and column name. TabularProperty casts its
 * PropertyImpl to this type and passes getColumnNames, getStringAt and setStringAt straight
 * through to it.
 */
package com.privoza.meta;

import java.util.Date;

/**
 * Backing contract for TabularProperty, a property with any number of
 * records whose elements are addressed by column name.
 */
public interface TabularPropertyImpl extends PropertyImpl
{
    public int[] getDataLengths();

    public int getSequenceNumber();

    public String[] getTypes();

    public String[] getColumnNames();

    public RecordImpl getRecordAt(int index);

    public RecordImpl addRecord();

    public int getIntAt(int recordIndex, String columnName) throws WrongTypeException, InvalidColumnException;

    public float getFloatAt(int recordIndex, String columnName) throws WrongTypeException, InvalidColumnException;

    public double getDoubleAt(int recordIndex, String columnName) throws WrongTypeException, InvalidColumnException;

    public Date getDateAt(int recordIndex, String columnName) throws WrongTypeException, InvalidColumnException;

    /**
     * Unlike the other typed getters this declares no WrongTypeException, so a caller reading a
     * cell as text has only InvalidColumnException to handle.
     */
    public String getStringAt(int recordIndex, String columnName) throws InvalidColumnException;

    public void setIntAt(int recordIndex, String columnName, int val) throws WrongTypeException, InvalidColumnException;

    public void setFloatAt(int recordIndex, String columnName, float val) throws WrongTypeException, InvalidColumnException;

    public void setDoubleAt(int recordIndex, String columnName, double val) throws WrongTypeException, InvalidColumnException;

    public void setDateAt(int recordIndex, String columnName, Date val) throws WrongTypeException, InvalidColumnException;

    /**
     * Unlike getStringAt this declares WrongTypeException, which per its own contract also covers
     * a value that cannot be converted to the column's type.
     */
    public void setStringAt(int recordIndex, String columnName, String val) throws WrongTypeException, InvalidColumnException;

    /**
     * Lets a caller test a cell before a typed read, and can fail only with
     * InvalidColumnException.
     */
    public boolean isValueDefinedAt(int recordIndex, String columnName) throws InvalidColumnException;

    public boolean isSortable(String columnName) throws InvalidColumnException;

    public boolean isSearchable(String columnName) throws InvalidColumnException;

    public boolean isRequired(String columnName) throws InvalidColumnException;

    public String[] getEditTypes();

    public int getCategoryId();
}
