package com.eldanex.security;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

/**
 * A security permission is a security object class that denotes whether or not a permission named
 * _permissionName is granted
 * 
 */
public class SecurityPermission implements Serializable
{
	/**
	 * All flags default to false, so a permission starts not granted, not editable and not
	 * different from the child.
	 */
	protected String _permissionName = null; 
	protected boolean _granted = false;
	protected boolean _editable = false;
	protected boolean _childDifferent = false;
		
	/**
	 * Default constructor that creates a not granted security permissions.
	 */
	public SecurityPermission()
	{
		//empty constructor
	}
	
	/**
	 * Constructor that creates a not granted security permission with the given name
	 * @param permName
	 */
	public SecurityPermission(String permName)
	{
		_permissionName = permName;
	}
		
	/**
	 * Constructor that creates a security permission with the given name and setting the granted
	 * flag to true or false depending on isGranted.
	 * @param permName
	 * @param isGranted
	 */
	public SecurityPermission(String permName, boolean isGranted)
	{
		_permissionName = permName;
		_granted = isGranted;
	}
	
	/**
	 * @return the name of the security permission
	 */
	public String getPermissionName() 
	{	
		return _permissionName;
	}

	
	/**
	 * Sets the permission name to permissionName
	 * @param permissionName
	 */
	@XmlElement(required=true)

	public void setPermissionName(String permissionName) 
	{
		_permissionName = permissionName;
	}

	/**
	 * @return true if this permission is granted
	 */
	public boolean isGranted() 
	{
		return _granted;
	}
	
	/**
	 * @return true if this permission is granted
	 */
	public boolean getGranted() 
	{
		return _granted;
	}
	
	/**
	 * Sets whether the permission is granted or not
	 * @param granted (true to grant permission)
	 */
	public void setGranted(boolean granted) 
	{
		_granted = granted;
	}
	
	/**
	 * @return editable flag indicating if this permission object can be changed for the security context
	 * (user, profile, security policy, container)
	 */
	public boolean isEditable(){
		return _editable;
	}
	
	/**
	 * @return editable flag indicating if this permission object can be changed for the security context
	 * (user, profile, security policy, container)
	 */
	public boolean getEditable() {
		return _editable;
	}

	/**
	 * Sets whether the permission is editable or not
	 * @param editable (true if permission is editable within context)
	 */
	public void setEditable(boolean editable){
		_editable = editable;
	}

	/**
	@return childDifferent flag indicating if this permission and it's enabled/disabled state differ from the child container
	*/
	public boolean isChildDifferent()
	{
		return _childDifferent;
	}

 
	/**
	@return childDifferent flag indicating if this permission and it's enabled/disabled state differ from the child container
	*/ 
	public boolean getChildDifferent()
	{
		return _childDifferent;
	}
		/**
	 * Sets whether the permission and it's state is different from the child container
	 * @param childDifferent (true if permission and it's state differ from the child container)
	 */
	public void setChildDifferent(boolean childDifferent)
	{ 
		_childDifferent = childDifferent;
	}

}
