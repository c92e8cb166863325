package com.eldanex.role;

import java.io.Serializable;

/**
 * This class represents an instance of a Role, one of it's Restricted Functionality Tokens (RFT),
 * and if that role has permission to that particular RFT. 
 * 
 * 
 */
public class RolePermission implements Serializable
{
    /**
     * The role this permission applies to.
     */
    private RoleIdentifier _roleId;
    /**
     * The RFT this permission applies to.
     */
    private RestrictedFunctionalityTokenIdentifier _rftId;
    /**
     * Unless it is set, a permission denies by default.
     */
    private boolean _hasPermission = false;  // default false

    /**
     * Constructor that does nothing
     */
    public RolePermission()
    {

    }

    /**
     * Constructor that accepts values to be set internally.
     *
     * @param  roleIdentifier
     *         the id of the role object.
     * @param  rftIdentifier
     *         the id of the rft object.
     * @param  hasPermission
     *         whether or not the role has permission
     */
    public RolePermission(RoleIdentifier roleIdentifier, RestrictedFunctionalityTokenIdentifier rftIdentifier, boolean hasPermission)
    {
        // The identifiers are stored as given, with no null check and no copy.
        _roleId = roleIdentifier;
        _rftId = rftIdentifier;
        // true grants the role access to the RFT; false denies it.
        _hasPermission = hasPermission;
    }

    /**
     * Returns identifier of the Role object for this RolePermission.
     *
     * @return identifer of the role.
     */
    public RoleIdentifier getRoleId()
    {
        // May be null when the no-argument constructor was used.
        return _roleId;
    }

    /**
     * Returns identifier of the RFT object for this RolePermission.
     *
     * @return identifer of the rft.
     */
    public RestrictedFunctionalityTokenIdentifier getRft()
    {
        // May be null when the no-argument constructor was used.
        return _rftId;
    }

    /**
     * Sets the associated role identifier into this object.
     *
     * @param roleId
     *        the identifier of the role to assign to this permission.
     */
    public void setRoleId(RoleIdentifier roleId)
    {
        // Replaces the role id and leaves the RFT and the flag unchanged.
        _roleId = roleId;
    }

    /**
     * Sets the associated rft identifier into this object.
     *
     * @param rftId
     *        the identifier of the rft to assign to this object.
     */
    public void setRft(RestrictedFunctionalityTokenIdentifier rftId)
    {
        // Replaces the RFT id and leaves the role and the flag unchanged.
        _rftId = rftId;
    }

    /**
     * Returns whether or not the role identified in the getRoleId method has permission.
     *
     * @return whether or not the role has permission.
     */
    public boolean hasPermission()
    {
        // false unless set by the constructor or by setHasPermission.
        return _hasPermission;
    }

    /**
     * Sets whether or not the role identified in the getRoleId method
     * has permission on this object.
     *
     * @param hasPermission
     *        whether or not the role should have permission.
     */
    public void setHasPermission(boolean hasPermission)
    {
        // Changes only the flag; the role and RFT stay as they are.
        _hasPermission = hasPermission;
    }
    
}
