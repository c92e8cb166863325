package com.eldanex.creativereview;

import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;

/**
 * A reviewer role with an id and a name.
 */
@Deprecated
public class ReviewerRole implements Serializable {
    private TeamsNumberIdentifier id;
    private String     name;

    /**
     * Default constructor
     */
    public ReviewerRole() {
    }

    /**
     * Constructor to set the ID and name
     */
    public ReviewerRole(Integer roleId, String roleName) {
        // A null roleId throws a NullPointerException on unboxing, before any field is set.
        setId(new TeamsNumberIdentifier( Long.valueOf(roleId.longValue()) ));
        setName(roleName);
    }

    /**
     * Gets the Id for the reviewer role
     */
    public TeamsNumberIdentifier getId() {
        return id;
    }

    /**
     * Returns the ID as an Integer
     * 
     * Will return 0 if the id is null.
     * 
     */
    public Integer getRoleIdAsInteger() {
        
        // Returns 0 for a missing id, so callers cannot tell "no id" from an id of 0.
        Integer roleIdInt = 0;
    
        if ( this.id != null) {
            // intValue drops the high bits of the long, so an id above Integer.MAX_VALUE comes
            // back wrapped, for example 2147483648 becomes -2147483648.
            roleIdInt = id.asLong().intValue();
        }
        return roleIdInt;
    }

    /**
     * Sets the Id for the reviewer role
     */
    public void setId(TeamsNumberIdentifier roleId) {
        this.id = roleId;
    }

    /**
     * Gets the name for the reviewer role
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name for the reviewer role
     */
    public void setName(String roleName) {
        this.name = roleName;
    }
}
