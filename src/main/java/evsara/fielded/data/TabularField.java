/*
 * Groups a set of column fields under one table-level id and name, copying the supplied vector
 * into an array at construction. The whole-table flags (searchable, editable, has a non-nullable
 * column) are found by scanning every column. The per-column queries find a column by matching its
 * prompt text through findField.
 */
package evsara.fielded.data;

import java.io.Serializable;
import java.util.Vector;

import evsara.common.common.TeamsException;

/**
 * TabularField is field, but composed of one or more regular fields. <br>
 */
public class TabularField extends RegularField implements Serializable
{
    /**
     * Column fields in the order the vector held them; stays null when the constructor receives an
     * empty vector, so getFields can return null.
     */
    private Field[] fields_ = null;
    /**
     * Construct a tabular field.<br>
     * 
     * @param id the field id.
     * @param name the field name.
     * @param fields the fields in the tabular field.
     */
    public TabularField(int id, String name, Vector fields)
    {
        super(id, name);
        // Only a non-empty vector allocates the array; an empty one leaves fields_ unset.
        if(fields.size() > 0)
        {
            fields_ = new Field[fields.size()];
            fields.copyInto(fields_);
        }
    }

   /**
    * @return always true, this is a tabular field.
    */
    public boolean isTabular()
    {
        return true;
    }
    /**
     * @return the dependent fields.
     */
    public Field[] getFields()
    {
        return fields_;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("tabular-field id: " + getId() +
                ", tabular_field name: " + getName());
        if(fields_ != null)
        {
            for (int i = 0; i < fields_.length; i++)
            {
                // Each column's own toString is appended directly after the header, with no
                // separator between entries.
                buf.append(fields_[i]);
            }
        }

        return buf.toString();
    }


    /**
     *
     * @return true if this is searchable.
     */
    public boolean isSearchable()
    {
        // True only when every column is searchable; the first non-searchable column ends the scan
        // with false.
        for(int i = 0; i < fields_.length; i++)
        {
            if(!fields_[i].isSearchable())
            {
                return false;
            }
        }
        return true;
    }

    /**
     *
     * @return true if this is editable.
     */
    public boolean isEditable()
    {
        // Same all-columns rule as isSearchable, applied to the editable flag.
        for(int i = 0; i < fields_.length ; i++)
        {
            if(!fields_[i].isEditable())
            {
                return false;
            }
        }
        return true;
    }

    public boolean isSearchable(String columnName) throws TeamsException
    {
        // Unlike isEditable(String), an unknown column name here raises TeamsException instead of
        // yielding false.
        Field f = findField(columnName);
        if(f == null)
        {
            throw new TeamsException("No such column " +
                columnName + "in tabular prpoerty " + getName());
        }
        return f.isSearchable();
    }

    public boolean isSortable(String columnName) throws TeamsException
    {
        Field f = findField(columnName);
        if(f == null)
        {
             throw new TeamsException("No such column " +
                columnName + "in tabular prpoerty " + getName());
        }
        return f.isSortable();
    }

    public boolean isEditable(String columnName)
    {
        // An unknown column name gives false rather than an exception.
        boolean ret_val = false;
        Field f = findField(columnName);
        if(f != null)
        {
            ret_val = f.isEditable();
        }
        return ret_val;
    }

    public Field findField(String columnName)
    {
        for(int i=0; i < fields_.length; i++)
        {
            // Matching is exact and case-sensitive against the prompt, not the database column
            // name; when prompts repeat, the first match wins.
            if(fields_[i].getPrompt().equals(columnName))
            {
                return fields_[i];
            }
        }

        return null;
    }

    public boolean isDBColumnNotNullable()
    {
    	// Returns true as soon as any one column reports a non-nullable database column, so a
    	// single such column marks the whole table.
    	for (int i = 0; i < fields_.length; i++)
        {
            if (fields_[i].isDBColumnNullable() == false)
            {
                return true;
            }
        }
    	
    	return false;
    }

}
