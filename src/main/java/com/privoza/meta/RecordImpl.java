package com.privoza.meta;

/**
 * Backing contract for Record. Element order is taken to match column order.
 */
public interface RecordImpl
{
     /**
     * Returns a list of elements that hold the data
     * for this record.
     * 
     * @return An array of Elements.
     */
    public ElementImpl[] getElements();


}
