package evsara.uoi.engine;

import java.io.Serializable;
import java.util.HashMap;

import evsara.fielded.data.Field;
import evsara.fielded.data.TabularField;

/**
 * This class maps field model component Ids (FMCId's) to meta value values
 */
public class UoiMetaValueHash implements Serializable
{
    //-----------------------------------------------------------------------
    // MEMBER VARIABLES
    //-----------------------------------------------------------------------
    private HashMap _idToValueMap = new HashMap();

    //-----------------------------------------------------------------------
    // INSTANCE METHODS
    //-----------------------------------------------------------------------
    /**
     * Returns the UoiMetaValue mapped to a given the id of a field model
     * component  Id of the field model component
     * @return Meta value object mapped the specified field model component id
     */
    public UoiMetaValue getValue(Integer fmcID)
    {
        // Returns null both when the id is absent and when it is mapped to null.
        return (UoiMetaValue)_idToValueMap.get(fmcID);
    }

    /**
     * Returns the object mapped to a given id of a field model
     * component  Id of the field model component
     * @return Object mapped the specified field model component id
     */
    public Object get(Object id)
    {
        // The key must be an Integer to match. A key of another type, such as Long, never finds an
        // entry.
        return _idToValueMap.get(id);
    }

    /**
     * Maps a given id of a field model component to a UoiMetaValue object
     * @param  FMC id
     * @param  meta value object
     */
    public UoiMetaValue put(Integer fmcID, UoiMetaValue value)
    {
        // Replaces any existing mapping and returns the previous value, or null if there was none.
        return (UoiMetaValue)_idToValueMap.put(fmcID, value);
    }

    /**
     * Maps a given id of a field model component to a UoiMetaValue object
     * @param  FMC id
     * @param  meta value object
     */
    public UoiMetaValue put(int fmcID, UoiMetaValue value)
    {
        // Boxing the id means int and Integer callers reach the same entry.
        return put( new Integer(fmcID), value );
    }

    /**
     * Removes the mapping for the given fmc id
     * @param  FMC id
     */
    public UoiMetaValue remove(int fmcID)
    {
        // Returns the removed value, or null if there was no mapping.
        return (UoiMetaValue)_idToValueMap.remove( new Integer(fmcID) );
    }

    /**
     * Determines whether any of the fields within a tabular field has
     * a corresponding meta value object in this meta value hash map.
     * @param  tabular field
     * @return returns true if the value hash map contains entries for
     * fields within a tabular field, otherwise it returns false
     */
    public boolean isAnyTabularValuePresent( TabularField tf )
    {
        // An empty tabular field returns false.
        Field[] fieldList = tf.getFields();
        for (int i=0; i < fieldList.length; i++)
        {
            int fieldID = fieldList[i].getId();
            // An entry mapped to null counts as absent.
            if ( _idToValueMap.get( new Integer( fieldID )) != null )
                return true;
        }
        return false;
    }

    /**
     * Returns a string representation of the meta value hash map.
     * @return a String containing keyvalue pairs
     */
    public String toString()
    {
        // Entry order follows HashMap iteration, which is not fixed.
        return _idToValueMap.toString();

    }
}
