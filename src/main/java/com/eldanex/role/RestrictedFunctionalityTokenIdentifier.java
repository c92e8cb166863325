package com.eldanex.role;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * Identifier for a Restricted Functionality Token. The id is held as a String in the TeamsId
 * property, so getId and setId read and write that property instead of any other id storage in the
 * base class.
 */
public class RestrictedFunctionalityTokenIdentifier extends TeamsIdentifier implements Serializable
{
	/**
	 * Default constructor.
	 */
    public RestrictedFunctionalityTokenIdentifier() {
        super();
    }

    /**
     * Constructor that takes a ID value.
     * 
     * @param id
     *        the database identifier value.
     */
    public RestrictedFunctionalityTokenIdentifier(String id) {
        super(id);
    }
	
    /**
     * Overrides the get method to return the TeamsId property as a String.
     *
     * @return the identifier's TeamsId property.
     */
    @Override
    public String getId() {
        // Reads through TeamsId so that callers using getId see the same value that setId stored.
        return super.getTeamsId();
    }

    /**
     * Overrides the set method to set the TeamsId property as a String.
     *
     * @param id
     *        the identifier's String value.
     */
    @Override
    public void setId(String id) {
        // Writes to TeamsId, keeping setId and getId symmetric.
        super.setTeamsId(id);
    }
}
