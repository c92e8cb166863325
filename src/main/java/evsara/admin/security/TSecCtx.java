package evsara.admin.security;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * TSecCtx implements a security context for TEAMS.
 * <br>
 * It holds the identification attributes of a session: session ID,
 * role, login name, user ID, full name, message digest, validation key
 * and domain name.
 */
@Deprecated
public class TSecCtx implements Serializable
{
	private static final Log log = LogFactory.getLog( TSecCtx.class );

	/**The name of the domain this session connects to                      */
    private String _domainName     = null;
	
	/**ID of this current session                                           */
	private int _sessionId = 0;

	/**User's Role ID.  Indicates which role the user is using     */
	private int _roleId = -1;

	/**User's Role name.  Indicates which role the user is using          */
	private String _roleName = null;

	/**The user's full name                                         		   */
	private String _userFullName   = null;

	/**The user's login, ie, the name used to login to the system	  		   */
	private String _loginName = null;

	/**The user's User (role) ID                                            */
	private String _userId = null;

	/**The user's encrypted UserID (message digest)                         */		
	private String _messageDigest  = null;

	/**Whether this is the original context                                 */
	private boolean _original = false;
	
	/**returns the validation key in the TEAMS_SECURITY_CONTEXT server table 
	 * for this instance of TSecCtx	                                         */
	private int _validationKey = 0;

	/**
	 * Creates an instance of the TSecCtx class with the particular
	 * identification attributes, including the role.
	 *
	 * @param sessionId -- The session ID for this ctx
	 * @param userId -- The user ID for this ctx
	 * @param loginId -- The login name used for this ctx
	 * @param roleId -- The role ID for this ctx
	 * @param roleName -- The role name for this ctx
	 * @param fullName -- The user's full name
	 * @param clientId -- The "one-way" cipher of username, password for remote clients
	 * @param domainName -- The name of the domain this session connects to
	 */
	public TSecCtx(
	        int sessionId,
	        String userId, 
	        String loginId,
			int roleId,
	        String roleName,
			String fullName,
			String clientId,
	        String domainName)
	{
		_sessionId = sessionId;
		_roleId = roleId;
		_roleName = roleName;
		_loginName = loginId;
		_userId = userId;
		_userFullName = fullName;
		// The client ID is kept as the message digest, and getTeamsUserId also returns it.
		_messageDigest = clientId;
        // This constructor leaves _original false and _validationKey 0. Only the copy constructor
        // and setValidationKey change them.
        _domainName = domainName;
	}


	/**
	 * Creates a secCtx with the parameters of an existent (the one sent as a param)
	 * secCtx.  This secCtx will be a little different though, since it holds a
	 * separate, copied-off version.
	 */
	public TSecCtx(TSecCtx secCtx)
	{
	   // A null source only logs an error. The new context keeps its defaults: session 0, role -1,
	   // false, key 0 and null strings.
	   if (secCtx != null)
	   {
	  	 _sessionId = secCtx.getSessionId();
		 _roleId = secCtx.getRoleId();
		 _roleName = secCtx.getRoleName();
		 _loginName = secCtx.getLoginName();
		 _userId = secCtx.getUserId();
		 _userFullName = secCtx.getUserFullName();
		 _messageDigest = secCtx.getMessageDigest();
		 // The original flag is copied as it is, so a copy of an original context also reports
		 // itself as original.
		 _original = secCtx.isOriginal();
		 _validationKey = secCtx.getValidationKey();
         _domainName = secCtx.getDomainName();
        }
		else
		{
			log.error( "TSecCtx::TSecCtx(): Unable to initialize TSecCtx." );
		}
	}

	/**
	 * Retrieves the session ID associated with this security context.
     *
     * @return the actual SESSION_ID, NOT SECSESSIONID!
	 */
	public int getSessionId()
	{
		return _sessionId;
	}

	/**Retrieve proper role id */
	public int getRoleId()
	{
		return _roleId;
	}

	/**Retrieve current role name */
	public String getRoleName()
	{
		return _roleName;
	}

	/**
	 * The unique ID of this user, used to display on the GUI
	 */
	public String getUserId()
	{
		return _userId;
	}

	/**
	 * The login name by which this user logs into the system
	 */
	public String getLoginName()
	{
		return _loginName;
	}

	/**
	 * get the proper, encrypted ID for this user.
     * 
     * @returns the Message digest (SUSERID)
	 */
	public String getMessageDigest()
	{
		return _messageDigest;
	}

	   /**
	    * The full name of this user, used to display on the GUI
		*/
	   public String getUserFullName()
	   {
		return _userFullName;
	   }

	   /**
	    * Whether this is the original secCtx for a particular
		* session.
	    */
	   public boolean isOriginal()
	   {
			return _original;
		}

		/**
	    * get the proper, encrypted ID for this user.
	    */
	   public String getTeamsUserId()
	   {
		   // This returns the same value as getMessageDigest.
		   return this.getMessageDigest();
	   }

		/**
		 * returns the validation key in the TEAMS_SECURITY_CONTEXT server table
		 * for this instance of TSecCtx
		 */
		public int getValidationKey()
		{
			return _validationKey;
		}

		/**
		 * sets the validation key in the TEAMS_SECURITY_CONTEXT server table
		 * for this instance of TSecCtx
		 */
	   public void setValidationKey(int key)
	   {
			_validationKey = key;
		}

	   /**
	    * Simple toString()
	    */
	   public String toString()
	   {
	   		// The text is built by reflection, so it lists every field, including the message
	   		// digest.
	   		return ToStringBuilder.reflectionToString( this, CommonToStringStyle.getStyle() );
		}

	/**
	 * Returns true if this is the Admin's user.
	 */
	public boolean isSystemAdministrator()
	{
		// Only the role ID decides admin status. It is compared with ADMIN_USER (1), and the role
		// name is not consulted.
		return (getRoleId() == TSecSrvConstants.ADMIN_USER);
	}

   /**
    * @return name of domain this session connects to
    */
   public String getDomainName() {
      return _domainName;
   }

   /**
    * @param name
    */
   public void setDomainName(String name) {
      _domainName = name;
   }
	
	@Override
	public int hashCode()
	{
		// hashCode and equals use the same six fields, so they must change together. Full name,
		// user ID, domain and the original flag are left out, so contexts that differ only in
		// those are equal. HashCodeBuilder needs odd seeds, and 27 and 7 are both odd.
		return new HashCodeBuilder( 27, 7 ).append( _sessionId )
			.append( _messageDigest )
			.append( _validationKey )
			.append( _roleId )
			.append( _roleName )
			.append( _loginName )
			.toHashCode();
	}

	@Override
	public boolean equals( Object obj )
	{
		if( ! (obj instanceof TSecCtx) )
		{
			return false;
		}

		final TSecCtx secCtx = (TSecCtx) obj;

		// If all the individual values match up then assume everything else does too and return true
		if( (this.getSessionId() == secCtx.getSessionId())
		&& (this.getMessageDigest().equals( secCtx.getMessageDigest() ))
		&& (this.getValidationKey() == secCtx.getValidationKey())
		&& (this.getRoleId() == secCtx.getRoleId())
		&& (this.getRoleName().equals( secCtx.getRoleName() ))
		&& (this.getLoginName().equals( secCtx.getLoginName() )) )
		{
			return true;
		}

		return false;
	}
}
