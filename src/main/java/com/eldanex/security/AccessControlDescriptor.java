package com.eldanex.security;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Wrapper object for the HashMap of Permission objects for a given security role
 * 
 */
public class AccessControlDescriptor implements Serializable
{
	/**
	 * Keyed by permission name; each value carries that same name.
	 */
	protected HashMap<String, SecurityPermission> _permissionsMap;

	/**
	 * Initialize all permissions as set to false.
	 */
	public AccessControlDescriptor()
	{
		this(false);
	}

	/**
	 * Initialize all permissions as set to permissionsGranted.
	 */
	public AccessControlDescriptor(boolean permissionsGranted)
	{
		// Sized to the permission count with load factor 1 so the full set of known permissions
		// fits without resizing.
		_permissionsMap = new HashMap<String, SecurityPermission>(SecurityPermissions.NUMBER_OF_PERMS, 1);

		//grab the names of the security permissions
		String[] permNames = SecurityPermissions.getPermissionNames();

		//populate the permissions hashmap
		for (int i = 0; i < permNames.length; i++)
		{
			// Every known permission gets an entry, so lookups of known names never find a missing
			// key after construction.
			_permissionsMap.put(permNames[i], new SecurityPermission(permNames[i],permissionsGranted));
		}
	}


	/**
	 * @param permissionName
	 * @return true if the SecurityRole has the permission specified by permissionName, else false
	 */
	public boolean hasPermission(String permissionName)
	{
		//the no permissions permission so return true
		if (permissionName.equals("NoPermission"))
		{
			return true;
		}
		// get the permission from the table, so we can check the permission name
		SecurityPermission perm = _permissionsMap.get(permissionName);
		// return the permission
		return perm != null && perm.isGranted();
	}
	
	/**
	 * Sets the permission matching permissionName to on/off as indicated by value.
	 * @param permissionName
	 * @param value
	 */
	public void setPermission(String permissionName, boolean value) {
		//put the permission in the table, replacing the existing entry
		_permissionsMap.put(permissionName, new SecurityPermission(permissionName, value));		
	}
	
	/**
	 * @return the permissionsMap
	 */
	public HashMap<String, SecurityPermission> getPermissionsMap() {
		// The live map is returned, so changes by callers alter this descriptor.
		return _permissionsMap;
	}

	/**
	 * @param permMap the permissionsMap to set
	 */
	public void setPermissionsMap(HashMap<String, SecurityPermission> permMap) {
		// The given map is used directly; afterwards hasPermission sees only the names it
		// contains.
		_permissionsMap = permMap;
	}		

}
