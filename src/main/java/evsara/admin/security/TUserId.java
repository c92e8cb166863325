package evsara.admin.security;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import evsara.common.common.TeamsException;

/**
 * Represents a user id
 */
public class TUserId 
{
   private String loginId;
   /**
    * The digest, suserId and pass stay null until makeDigest runs. The no-argument and
    * pre-authorized constructors never run it.
    */
   private byte[] digest = null;
   private String suserId;
   private boolean isWebClient = false;
   private boolean isPreAuthorized = false;
   private String pass; 
   
   /** indicates the place we were executing from - used for smart external login */
   private String hostname = null;
   
   /** what server we were running on - used for smart external login */
   private String service_name = null;
   
   /** indicates the time at which this esig happened - used for smart external login */
   private int time = 0;
   
	/**
	 * empty constructor so properties can be used.
	 * 
	 * @throws TeamsException
	 */
	public TUserId() throws TeamsException 
   {
		super();
	}

	/**
	 * Constructor for TUserId. Generates a message digest from the <b>loginId</b>
	 * and <b>password</b>. Once the digest has been created, the caller should not
	 * keep a reference to the password.
	 * @param loginId
	 * @param password
	 * @exception TeamsException
	 */
   public TUserId(String loginId, String password) throws TeamsException 
   {
      super();
      this.loginId = loginId;
      makeDigest(password);
   }

	/**
	 * Constructor for TUserId. Generates a message digest from the system
	 *    <b>user name</b> and the <b>password</b>. 
	 * Once the digest has been created, the caller should not
	 *    keep a reference to the password.
	 * @param password
	 * @exception TeamsException
	 */
   public TUserId(String password) throws TeamsException 
   {
      super();
      // The login ID is the JVM's user.name property, which is the operating system account
      // running the process.
      loginId = System.getProperty("user.name");
      makeDigest(password);
   }

	/**
	 * Constructor for TUserId. Generates a message digest from the <b>loginId</b>
	 * and <b>password</b>. 
	 * Once the digest has been created, the caller should not
	 * keep a reference to the password.
    * This should be used by web clients
	 * @param loginId
	 * @param password
    * @param webClient boolean
	 * @exception TeamsException
	 */
   public TUserId(String loginId, String password, boolean webClient)
	   throws TeamsException 
   {
      super();
      this.loginId = loginId;
      this.isWebClient = webClient;
      makeDigest(password);
   }

	/**
	 * Constructor for TUserId. Generates a message digest from the system
	 *    <b>user name</b> and the <b>password</b>. 
	 * Once the digest has been created, the caller should not
	 * keep a reference to the password.
    * This should be used by web clients
	 * @param password
    * @param webClient
	 * @exception TeamsException
	 */
   public TUserId(String password, boolean webClient) throws TeamsException 
   {
      super();
      loginId = System.getProperty("user.name");
      this.isWebClient = webClient;
      makeDigest(password);
   }

	/**
	 * Constructor for TUserId. If preauth is true then use it.
	 * @param isPreAuth
	 * @param preAuthUser
	 * @param webClient
	 * @throws TeamsException
	 */
   public TUserId(boolean isPreAuth, String preAuthUser, boolean webClient)
	   throws TeamsException 
   {
      //If the client is trying to preauth, then it must use this ctor
      if (!isPreAuth) 
      {
         // This throws an Error rather than TeamsException, so handlers that catch only
         // TeamsException do not catch it.
         throw new Error(
			"This function is only intended for preauthorized users!");
      }
      // No digest is made for pre-authorized users, so getDigest and getTeamsMessageDigest return
      // null.
      isPreAuthorized = true;
      loginId = preAuthUser;
      this.isWebClient = webClient;
   }

	/**
	 * Makes a SHA digest of the login ID and password and stores it
	 *    as the digest and the TEAMS message digest of this object.
	 * @param password
	 * @exception TeamsException
	 */
   private void makeDigest(String password) throws TeamsException 
   {
       // With no organization name, the result is also stored as the TEAMS message digest.
       makeDigest(password, null);
   }
   
   /**
	 * Makes a SHA digest of the login ID, the optional organization name
	 *    and the password, and stores it as the digest of this object.
	 * The TEAMS message digest is only set when no organization name is given.
	 * @param password
     * @param orgName
	 * @return the digest as a hex string
	 * @exception TeamsException
	 */
   protected final String makeDigest(String password, String orgName) throws TeamsException 
   {
      String ret = null;
      // The password is also kept in pass and returned by getPass.
      pass = password;
      MessageDigest md = null;
      try {
         // In standard providers "SHA" means SHA-1. That gives a 20-byte digest, which becomes 40
         // hex characters.
         md = MessageDigest.getInstance("SHA");
      } catch (NoSuchAlgorithmException ex) {
         throw new TeamsException("TUserId::makeDigest: " + ex.toString());
      }

      try {
         // The login, optional organization name and password are fed in that order with no
         // separator, using the platform default charset. Changing the order, adding a separator
         // or running on a JVM with a different default charset changes every digest, so
         // previously produced values no longer match.
         md.update(this.loginId.getBytes());
         if (orgName != null)
         {
             //Used to create an org-specific userID
             md.update(orgName.getBytes());
         }
         md.update(password.getBytes());
         this.digest = md.digest();
         ret = toString(this.digest);
         // An organization-specific digest is returned and replaces this.digest, but suserId keeps
         // its previous value.
         if (orgName == null)
         {
             this.suserId = ret;
         }
         return ret;
      } catch (Exception ex) {
         // A null login ID or password fails here with NullPointerException and reaches the caller
         // as TeamsException.
         throw new TeamsException("TUserId::makeDigest: " + ex.toString());
      }
   }

   /**
	 * Returns the TEAMS Message Digest
	 * @return String
	 */
   public String getTeamsMessageDigest() 
   {
      return suserId;
   }

   /**
	 * Set the TEAMS Message Digest
	 * @param suserId
	 */
    public void setTeamsMessageDigest(String suserId) 
    {
       this.suserId = suserId;
    }

	/**
	 * Returns the digest.
	 * @return byte[]
	 */
	public byte[] getDigest() 
	{
		return digest;
	}

	/**
	 * Returns the login ID.
	 * @return String
	 */
	public String getLoginId() 
	{
		return loginId;
	}

	/**
	 * Sets the login ID.
	 * @param loginId The login ID to set
	 */
	public void setLoginId(String loginId) 
	{
		this.loginId = loginId;
	}

	/**
	 * Returns the isPreAuthorized.
	 * @return boolean
	 */
	public boolean isPreAuthorized() 
	{
		return isPreAuthorized;
	}

	/**
	 * Sets the isPreAuthorized.
	 * @param preAuthorized The isPreAuthorized to set
	 */
	public void setPreAuthorized(boolean preAuthorized) 
	{
		isPreAuthorized = preAuthorized;
	}

	/**
	 * Writes the two lowercase hex digits of a byte
	 */
   private static void hexDigit(PrintWriter p, byte x) 
   {
		char c;
		// The high nibble is written first. The & 0xf removes sign extension, so a byte of -93
		// (0xA3) is written as "a3".
		c = (char) ((x >> 4) & 0xf);
		if (c > 9) 
		{
			c = (char) ((c - 10) + 'a');
		} 
		else 
		{
			c = (char) (c + '0');
		}
		p.write(c);
		c = (char) (x & 0xf);
		if (c > 9) 
		{
			c = (char) ((c - 10) + 'a');
		} 
		else 
		{
			c = (char) (c + '0');
		}
		p.write(c);
	}

	/**
	 * Turn digest into string
	 * @return turn digest into string
	 */
   private static String toString(byte[] digestBits) 
   {
		ByteArrayOutputStream ou = new ByteArrayOutputStream();
		PrintWriter p = new PrintWriter(ou);
		// makeDigest always passes a non-null digest, so the "initialized" text appears only if
		// null reaches this method by some other route.
		if (digestBits != null) 
		{
			for (int i = 0; i < digestBits.length; i++) 
			{
				hexDigit(p, digestBits[i]);
			}
		} 
		else 
		{
			p.print("initialized");
		}
		// PrintWriter buffers its output, so without this flush ou would still be empty.
		p.flush();
		return ou.toString();
	}

	/**
	 * Gets the hostname.
	 * @return Returns a String
	 */
	public String getHostname()
	{
		return hostname;
	}

	/**
	 * Sets the hostname.
	 * @param host The hostname to set
	 */
	public void setHostname(String host)
	{
		this.hostname = host;
	}

	/**
	 * Gets the service name.
	 * @return Returns a String
	 */
	public String getServiceName()
	{
		return service_name;
	}

	/**
	 * Sets the service name.
	 * @param serv_name The serv_name to set
	 */
	public void setServiceName(String serv_name)
	{
		this.service_name = serv_name;
	}

	/**
	 * Gets the time.
	 * @return Returns a int
	 */
	public int getTime()
	{
		return time;
	}

	/**
	 * Sets the time.
	 * @param t The time to set
	 */
	public void setTime(int t)
	{
		this.time = t;
	}

	/**
	 * @return Returns the pass.
	 */
	public String getPass() {
		return pass;
	}
	
	/**
	 * @param string
	 */
	public void setPass(String string) {
		pass = string;
	}

}
