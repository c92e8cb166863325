package com.eldanex.role;

import com.eldanex.common.IdLookupData;

import java.io.Serializable;

/**
 * The Role class represents the roles that can be assigned.  Includes a
 * description, a getId(), as well as a lookup to determine if a role is considered
 * no access as well as if it's an administrative role.
 *
 */
public class Role extends IdLookupData implements Serializable
{
	
    /* The 'Administrator' role name */
    public static final String ADMINISTRATOR_NAME = "Administrator";
    
    /* The 'No Access' role name */
    public static final String NO_ACCESS_NAME = "No Access";

    /** the 'no access' identifier. */
    public static final RoleIdentifier NO_ACCESS_ID = new RoleIdentifier(new Long(0));

    /** the 'administrator access' identifier. */
    public static final RoleIdentifier ADMIN_ACCESS_ID = new RoleIdentifier(new Long(1));

    /** the 'no access' role object. */
    public static final Role NO_ACCESS = new Role(NO_ACCESS_ID, NO_ACCESS_NAME);



    /**
     * Constructor that does nothing.
     */
    public Role() {
    }
    
    /**
     * Constructor that accepts the identifier and name of the role.
     *
     * @param  id
     *         the identifier of the Role object.
     * @param  name
     *         the name of the Role object.
     */
    public Role(RoleIdentifier id, String name) {
    	// Only the numeric value of the identifier is stored; getRoleId rebuilds a new
    	// RoleIdentifier from it on each call. A null id throws here.
    	setId(id.getTeamsNumberId());
    	setName(name);
    }

    /**
     * Constructor that takes the identifier, name (role) and it's description.
     *
     * @param  id
     *         the identifier of the Role object.
     * @param  name
     *         the name of of the Role object.
     * @param  description
     *         a description of the Role object.
     */
    public Role(RoleIdentifier id, String name, String description) {
    	// Same as above: a null id throws before name and description are set.
    	setId(id.getTeamsNumberId());
        setName(name);
        setDescription(description);
    }

    /**
     * Constructor that takes the name (role) and it's description.
     *
     * @param  name
     *         the name of of the Role object.
     * @param  description
     *         a description of the Role object.
     */
    public Role(String name, String description) {
        // No id is set, so getId stays at whatever the base class defaults to until setRoleId is
        // called.
        setName(name);
        setDescription(description);
    }

    /**
     * Returns the role ID value.
     *
     * @return the ID object.
     */
    public RoleIdentifier getRoleId() {
        // A fresh RoleIdentifier is built on every call, so changing the returned object does not
        // change this Role.
        return new RoleIdentifier(getId());
    }

    /**
     * Sets the role ID value into this object.
     *
     * @param id
     *        the RoleIdentifier object to set.
     */
    public void setRoleId(RoleIdentifier id) {
    	// Only the numeric value is copied from the identifier; a null id throws.
    	setId(id.getTeamsNumberId());
    }

    /**
     * Return a boolean value indicating whether this Role object represents
     * no access, by comparing it with the NO_ACCESS role.
     *
     * @return true if this role is a no access role, else false.
     */
    public boolean isNoAccess()  {
        // Relies on the equals of the lookup base class to decide whether this role matches
        // NO_ACCESS, whose id is 0 and whose name is "No Access".
        return equals(NO_ACCESS);
    }

    /**
     * Return a boolean value indicating whether this Role object represents
     * administrator.
     *
     * @return true if this role is a administrator access role, else false.
     */
    public boolean isAdminAccess()  {
        // Compares the RoleIdentifier with id 1 to the value returned by getId; the result depends
        // on how the identifier's equals treats that value.
        return ADMIN_ACCESS_ID.equals(getId());
    }
}
