/*
 * Base for field definitions, holding an id and a name; Field extends it, stores its prompt as
 * this name and supplies the searchable and editable answers.
 */
package evsara.fielded.data;

import java.io.Serializable;

import evsara.common.common.Data;

/**
 * Base class to represent a field definition, identified by its id and name.
 * 
 */
public abstract class RegularField
   implements Data, Serializable
{
    private int id_ = 0;
    private String name_ = null;


    public RegularField( int id,  String name) {
    	id_ = id;
        name_ = name;
    }

	public String getName() {
		return name_;
	}
	
    public void setName( String name ) {
        name_ = name;
    }
    
    public int getId() {
    	return id_;
    }

    /**
     * Both kinds default to false; Field overrides isScalar to return true.
     */
    public boolean isScalar() {
        return false;
    }
    
    public boolean isTabular() {
        return false;
    }
    
    
    public boolean equals(Object o) {
		boolean retCode = false;
    	
		// Equality looks only at the id, so two fields with the same id but different names or
		// subclasses compare equal.
		if (o instanceof RegularField) {
    		int thatID = ((RegularField) o).getId();
    		if (this.getId() == thatID)
    			retCode = true;
    	}

		return retCode;
    }

    
    public abstract boolean isSearchable();

	public abstract boolean isEditable();
}
