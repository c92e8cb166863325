package evsara.common.common;

import java.io.Serializable;

/**
 *  This class contains the security role info for an application.
 *  The role with ID 1 is the administrator role and the role with
 *  ID 0 is the role that has no access.
 *
 */
public class TRoleInfo
    implements Serializable, Cloneable
{
  /**
   *  The role id
   */
  public int ID;

  /**
   *  The role name
   */
  public String NAME;

  /**
   *  The role description
   */
  public String DESCR;

  /**
   *  Indicates if this role is a TEAMS administrator.  The TEAMS
   *  administrator usually only has to deal with creating users in
   *  TEAMS, NOT adding them to applications.
   */
  public boolean isAdministrator;

  /**
   *  The default role that has no access 
   */
  public boolean isNoAccess;


  /**
   *  Creates a new role info instance from the given id, name and
   *  description.
   */
  public TRoleInfo( int _id, String _name, String _descr )
  {
    ID            = _id;
    // it is an error if we have leading / trailing whitespaces ever
    NAME          = _name.trim();
    DESCR         = (_descr != null) ? _descr.trim() : null;
    // very special role of '1'
    isAdministrator = (ID == 1) ? true : false;
    isNoAccess = (ID == 0) ? true : false;
  }


  /**
   *  Returns the string representation of this role info object
   *
   *  @return The role description
   */
  public String toString()
  {
    String xname = (NAME != null) ? NAME : "{null}";
    String xdescr = (DESCR != null) ? DESCR : "{null}";
    return 
      "<< " + ID + ", " + xname + ", " + xdescr + 
      ", isAdministrator=" + isAdministrator +
      ", isNoAccess=" + isNoAccess + " >>";
  }


  /**
   *  Makes a shallow clone of this object.
   */
  public Object clone()
  {
    Object obj;
    try
    {
      // Because the class implements Cloneable this call cannot fail, so the null branch is never
      // taken. The clone shares its String references with the original.
      obj = super.clone();
    }
    catch(CloneNotSupportedException ex)
    {
      obj = null;
    }
    return obj;
  }

}
