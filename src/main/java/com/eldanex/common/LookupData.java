package com.eldanex.common;

/**
 * LookupData interface.  LookupData entities will have meaningful data that
 * represents a value and a meaning.  A key is used to find a value.  The
 * format of the key should be human-readable, the format of the value should
 * relate to the key.  LookupData is used to clearly define data values and 
 * communicate meaning.  
 */
public interface LookupData
{

    /**
     * Returns the key used to uniquely identify data of a particular value.
     * A persistence value such as a database primary key can also be used
     * to retrieve the value.
     * @return the key as a human-readable string
     */
    public String getKey();


    /**
     * Returns the human-readable string providing meaning to the value.  This
     * method also should return a unique value within a set.
     */
    public String getValue();
    
}
