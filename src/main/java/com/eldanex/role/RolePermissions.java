package com.eldanex.role;

import com.eldanex.common.IdLookupData;

import java.io.Serializable;

/**
 * Holds every RolePermission for one role. The array is stored and returned as is, with no copy
 * and no check that each entry's role id matches this object's role id.
 */
public class RolePermissions extends IdLookupData implements Serializable
{

    /**
     * The ID of the Role object to check permission.
     */
    private RoleIdentifier _roleIdentifier;

    /**
     * A set of RolePermission objects. 
     */
    private RolePermission[] _rolePermissions;

    /**
     * Constructor that accepts the role identifier object. 
     *
     * @param roleIdentifier
     *        the identifier to the Role object to assign to this object.
     */
    public RolePermissions(RoleIdentifier roleIdentifier)
    {
        // The permission array stays null until it is set.
        this._roleIdentifier = roleIdentifier;
    }

    /**
     * Constructor that accepts the role identifier and the set of
     * RolePermission instances.
     *
     * @param roleIdentifier
     *        the identifier to the Role object to assign to this object.
     * @param rolePermissions
     *        the set of RolePermission instances to add to this object.
     */
    public RolePermissions(RoleIdentifier roleIdentifier, RolePermission[] rolePermissions)
    {
        // The array reference is kept, so changes the caller makes to it later show up here.
        this._roleIdentifier = roleIdentifier;
        // Stored without checking that each entry belongs to roleIdentifier.
        _rolePermissions = rolePermissions;
    }

    /**
     * Returns the RoleIdentifier object associated with the Role object
     * assigned to this object.
     *
     * @return the role identifier object.
     */
    public RoleIdentifier getRoleId()
    {
        // The role that the permissions belong to.
        return _roleIdentifier;
    }

    /**
     * Sets the associated role identifier into this object.
     *
     * @param roleIdentifier
     *        the object with the role object to assign to this object.
     */
    public void setRoleId(RoleIdentifier roleIdentifier)
    {
        // Changes only this object's role id, not the role ids inside the stored permissions.
        this._roleIdentifier = roleIdentifier;
    }

    /**
     * Returns the set of associated role FET permission tuples.
     * 
     * @return the set of FET permission associated with the role object.
     */
    public RolePermission[] getRolePermissions()
    {
        // Null if it was never set; callers must check for null before iterating.
        return _rolePermissions;
    }

    /**
     * Sets the set of associated role permissions on this object.
     * 
     * @param rolePermissions
     *        a set of RolePermission objects.
     */
    public void setRolePermissions(RolePermission[] rolePermissions)
    {
        // Replaces the whole array; null is accepted.
        this._rolePermissions = rolePermissions;
    }
    
   
}
