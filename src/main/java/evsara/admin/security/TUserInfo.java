package evsara.admin.security;

import java.util.Vector;

import evsara.common.common.TeamsException;

/**
 * This class holds user information.
 */
public class TUserInfo
{
  

	/** Unique ID of this user */
    private String username;
	
    /** Login ID of this user  */
    private String loginId;
	
    private String suserId;
	
    private String roleName;
	
    private boolean disabled;

	/** User's DB instance, in IDA this is the schema name */
    private String dbInstance;
	
    private String dbLoginId;
	
    private String dbPasswd;
	
    private int role;
	
    /**
     * This is a raw Vector. Nothing here checks the element type.
     */
    private Vector groups;
    
    /**
     * isAdmin is set only by the constructor that takes it, and is false otherwise.
     */
    private boolean isAdmin;
    
    /** Flag value for this user info */
    private int flag;

  /**
   * Empty class constructor
   */
    public TUserInfo() {
        
    }
    
    /**
     * 
     * @param username
     * @param loginId
     * @param dbInstance
     * @param dbLoginId
     * @param dbPasswd
     * @param group_type
     * @param suserId
     * @param flag
     */
    public TUserInfo(String username,
		     String loginId,
                     String dbInstance,
		     String dbLoginId,
		     String dbPasswd,
		     int group_type,
                     String suserId,
                     int flag)
    {
        // This constructor takes suserId as given, without hashing. isAdmin stays false, and
        // groups and roleName stay null.
        this.username = username;
        this.loginId = loginId;
        this.suserId = suserId;
        this.dbInstance = dbInstance;
        this.dbLoginId = dbLoginId;
        this.dbPasswd = dbPasswd;
        this.role = group_type;
        this.flag = flag;
    }
    
  /**
   * Class constructor; the suserId is made from the loginId and passwd
   * 
   * @param username
   * @param loginId
   * @param passwd
   * @param dbInstance
   * @param dbLoginId
   * @param dbPasswd
   * @param group_type
   * @throws TeamsException
   */
  public TUserInfo(String username,
		   String loginId,
                   String passwd,
		   String dbInstance,
		   String dbLoginId,
		   String dbPasswd,
		   int group_type) throws TeamsException
  {
    this.username = username;
    this.loginId = loginId;
    String user_id = this.loginId;

    // suserId is the hex SHA digest of loginId followed by passwd. passwd is not kept in this
    // object. A null loginId or passwd causes TeamsException, and flag stays 0.
    TUserId tUid = new TUserId(user_id, passwd);
    this.suserId = tUid.getTeamsMessageDigest();

    this.dbInstance = dbInstance;
    this.dbLoginId = dbLoginId;
    this.dbPasswd = dbPasswd;
    this.role = group_type;
  }

  /**
   * Class constructor
   *
   * @param username
   * @param loginId
   * @param passwd
   * @param dbInstance
   * @param dbLoginId
   * @param dbPasswd
   * @param group_type
   * @param flag
   * @throws TeamsException
   */
  public TUserInfo(String username,
		   String loginId,
                   String passwd,
		   String dbInstance,
		   String dbLoginId,
		   String dbPasswd,
		   int group_type,
                   int flag) throws TeamsException
  {
    this.username = username;
    this.loginId = loginId;
    String user_id = this.loginId;

    // This is the same digest as the constructor above. The only difference is that flag is set
    // here.
    TUserId tUid = new TUserId(user_id, passwd);
    this.suserId = tUid.getTeamsMessageDigest();

    this.dbInstance = dbInstance;
    this.dbLoginId = dbLoginId;
    this.dbPasswd = dbPasswd;
    this.role = group_type;
    this.flag = flag;
  }
    
  /**
   * Class constructor
   *
   * @param username
   * @param loginId
   * @param passwd
   * @param dbInstance
   * @param dbLoginId
   * @param dbPasswd
   * @param isAdmin
   * @param role
   * @param groups
   * @throws TeamsException
   */
  public TUserInfo(String username,
		   String loginId,
                   String passwd,
		   String dbInstance,
		   String dbLoginId,
		   String dbPasswd,
		   boolean isAdmin,
                   int role,
                   Vector groups) throws TeamsException
  {
    this.username = username;
    this.loginId = loginId;
    String user_id = this.loginId;

    // The groups Vector is stored by reference, so later changes by the caller show here. flag
    // stays 0.
    TUserId tUid = new TUserId(user_id, passwd);
    this.suserId = tUid.getTeamsMessageDigest();

    this.dbInstance = dbInstance;
    this.dbLoginId = dbLoginId;
    this.dbPasswd = dbPasswd;
    this.groups = groups;
    this.isAdmin = isAdmin;
    this.role = role;
  }
  
  /**
 * @return Unique ID of this user
 */
public String getUsername()
  {
    return username;
  }

	/**
	 * @param string - Unique ID of this user
	 */
	public void setUsername(String string)
	{
		username = string;
	}

	public String getLoginId()
	{
		return loginId;
	}

	/**
	 * @param string - loginId
	 */
	public void setLoginId(String string)
	{
		loginId = string;
	}

	public String getsuserId()
	{
		return suserId;
	}

	public void setsuserId(String string)
	{
		suserId = string;
	}

	/**
	 * @return User's DB instance, in IDA this is the schema name
	 */
	public String getDbInstance()
	{
		return dbInstance;
	}

  /**
   * @param string User's DB instance, in IDA this is the schema name
   */
	public void setDbInstance(String string)
  {
    dbInstance = string;
  }

	public String getDbLoginId()
  {
   return dbLoginId;
  }

public void setDbLoginId(String string)
  {
    dbLoginId = string;
  }

  /**
   * @return User's DB password
   */
public String getDbPasswd()
  {
    return dbPasswd;
  }

  /**
   * @param string User's DB password
   */
public void setDbPasswd(String string)
	{
   dbPasswd = string;
  }

	public boolean getIsAdmin()
  {
    return isAdmin;
  }

	public void setIsAdmin(boolean b)
  {
    isAdmin = b;
  }
  
  public int getRole()
  {
    return role;
  }

  /**
   * setRole and setGroup write the same field, as does the group_type constructor argument, so
   * getRole and getGroup always agree.
   */
  public void setRole(int group)
  {
    role = group;
  }
  
  public int getGroup()
  {
    return role;
  }

  public void setGroup(int group)
  {
	  role = group;
  }
  
  public String getGroupName()
  {
    return roleName;
  }

  /**
   * The group name and role name share roleName, so each setter overwrites what the other set.
   */
  public void setGroupName(String groupName)
  {
    roleName = groupName;
  }
  
  public String getRoleName()
  {
    return roleName;
  }

  /**
   * @param roleName
   */
  public void setRoleName(String roleName) {
      this.roleName = roleName;
  }
  
  /**
   * @param p_groups
   */
  public void setGroups(Vector p_groups)
  {
    groups = p_groups;
  }
  
  public Vector getGroups()
  {
    return groups;
  }
  
  public int getFlag()
  {
    return flag;
  }

  public void setFlag(int b)
  {
    flag = b;
  }
    
    public boolean isDisabled()
    {
      return disabled;
    }
    
    /**
     * @param disabledFlag
     */
    public void setDisabled(boolean disabledFlag)
    {
      // No constructor sets disabled, so it is false until this is called.
      disabled = disabledFlag;
    }

    public String toString()
    {
        // The output lists every field except isAdmin and flag, in this order.
        String s = "[username=" + this.username +", loginId=" + this.loginId +
                   ", suserId=" + this.suserId + ", roleName=" + this.roleName;
        s += ", disabled=" + this.disabled + ", dbInstance=" + this.dbInstance +
                  ", dbLoginId=" + this.dbLoginId + ", dbPasswd=" + this.dbPasswd;
        s += ", role=" + this.role + "groups" + this.groups + "]";
        
        return s;
        
    }

}
