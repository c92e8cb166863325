package com.eldanex.user;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds information about a Client session.
 *
 * Fields:
 * 
 * <pre>
 * sessionId         = a session identifier that is unique for each connected client.
 * userId            = the text identity of the logged in user
 * loginName         = the logged in user's name
 * userName          = the name of the logged in user
 * clientMachineAddress   = the internet address of the client
 * timeLoggedOn      = the time at which the user logged in
 * timePinged        = the time at which the client will timeout if it doesn't ping
 * roleName          = the setup role assigned to the user
 * webClient         = true if the session is from a Web connection
 * internalId        = internal/immutable user identifier
 * ssoToken          = a session token
 * authToken         = a unique token representing the session, this is not the actual authentication token
 * </pre>
 */

public class ClientSession implements Serializable
{
    /**
     * Identity of the session; equals and hashCode both compare it, together with the other fields
     * they list.
     */
    private long    	sessionId;
    private String  	userId;
    private String  	loginName;
    private String  	userName;
    /**
     * Kept as text, so any address format the caller supplies is stored without parsing or
     * checking.
     */
    private String  	clientMachineAddress; //also known as clientIP
    private Date    	timeLoggedOn;
    private Date    	timePinged;
    private String  	roleName;
    private boolean 	isWebClient;
    private String      ssoToken;
    /**
     * Filled only by the constructor that takes a message digest, or by setAuthToken; every other
     * constructor leaves it null.
     */
    private String 		authToken;

    /**
     * @deprecated
     */
    @Deprecated
    private String      internalId;

    /**
     * No-argument constructor leaves every reference field null, the long at zero and the web flag
     * false; the setters are expected to fill them in.
     */
    public ClientSession() {
    	
    }
    /**
     * Used to initialize a client Session.
     * 
     * @param sessionId -
     *            a session identifier that is unique for each connected client
     * @param userId -
     *            the identify of the logged in user
     * @param loginName 
     * @param userName -
     *            the name of the logged in user
     * @param clientMachineAddress -
     *            the internet address of the client
     * @param timeLoggedOn -
     *            the time at which the user logged in
     * @param timePinged -
     *            the time at which the client will timeout if it doesn't ping
     * @param roleName -
     *            the roleName assigned to the user
     * @param webClient -
     *            webClient = true if the session is from a Web connection
     * @param internalId user internal immutable user identifier
     * 
     * @deprecated
     */
    @Deprecated
    public ClientSession(long sessionId,
                        String userId,
                        String loginName,
                        String userName,
                        String clientMachineAddress,
                        Date timeLoggedOn,
                        Date timePinged,
                        String roleName,
                        boolean webClient,
                        String internalId) {
        // Only constructor that stores internalId; ssoToken and authToken stay null here.
        this.sessionId = sessionId;
        this.userId = userId;
        this.loginName = loginName;
        this.userName = userName;
        this.clientMachineAddress = clientMachineAddress;
        this.timeLoggedOn = timeLoggedOn;
        this.timePinged = timePinged;
        this.roleName = roleName;
        this.isWebClient = webClient;
        this.internalId = internalId;
    }

    /**
     * Used to initialize a client Session.
     * 
     * @param sessionId -
     *            a session identifier that is unique for each connected client
     * @param userId -
     *            the identify of the logged in user
     * @param loginName 
     * @param userName -
     *            the name of the logged in user
     * @param clientMachineAddress -
     *            the internet address of the client
     * @param timeLoggedOn -
     *            the time at which the user logged in
     * @param timePinged -
     *            the time at which the client will timeout if it doesn't ping
     * @param roleName -
     *            the roleName assigned to the user
     * @param webClient -
     *            webClient = true if the session is from a Web connection
     */
    public ClientSession(long sessionId,
                        String userId,
                        String loginName,
                        String userName,
                        String clientMachineAddress,
                        Date timeLoggedOn,
                        Date timePinged,
                        String roleName,
                        boolean webClient) {
        // Leaves ssoToken, authToken and internalId null.
        this.sessionId = sessionId;
        this.userId = userId;
        this.loginName = loginName;
        this.userName = userName;
        this.clientMachineAddress = clientMachineAddress;
        this.timeLoggedOn = timeLoggedOn;
        this.timePinged = timePinged;
        this.roleName = roleName;
        this.isWebClient = webClient;
    }

    /**
     * Used to initialize a client Session.
     * 
     * @param sessionId -
     *            a session identifier that is unique for each connected client
     * @param userId -
     *            the identify of the logged in user
     * @param loginName 
     * @param userName -
     *            the name of the logged in user
     * @param clientMachineAddress -
     *            the internet address of the client
     * @param timeLoggedOn -
     *            the time at which the user logged in
     * @param timePinged -
     *            the time at which the client will timeout if it doesn't ping
     * @param roleName -
     *            the roleName assigned to the user
     * @param ssoToken - the SSO session token
     * @param webClient - webClient = true if the session is from a Web connection
     */
    public ClientSession(long sessionId,
                        String userId,
                        String loginName,
                        String userName,
                        String clientMachineAddress,
                        Date timeLoggedOn,
                        Date timePinged,
                        String roleName,
                        String ssoToken,
                        boolean webClient) {
        // ssoToken comes before webClient in this signature, so calls are told apart from the
        // deprecated ten-argument form by the argument types.
        this.sessionId = sessionId;
        this.userId = userId;
        this.loginName = loginName;
        this.userName = userName;
        this.clientMachineAddress = clientMachineAddress;
        this.timeLoggedOn = timeLoggedOn;
        this.timePinged = timePinged;
        this.roleName = roleName;
        this.isWebClient = webClient;
        this.ssoToken = ssoToken;
    }

    /**
     * Used to initialize a client Session.
     * 
     * @param sessionId -
     *            a session identifier that is unique for each connected client
     * @param userId -
     *            the identify of the logged in user
     * @param loginName 
     * @param userName -
     *            the name of the logged in user
     * @param clientMachineAddress -
     *            the internet address of the client
     * @param timeLoggedOn -
     *            the time at which the user logged in
     * @param timePinged -
     *            the time at which the client will timeout if it doesn't ping
     * @param roleName -
     *            the roleName assigned to the user
     * @param ssoToken - the SSO session token
     * @param webClient - webClient = true if the session is from a Web connection
     * @param messageDigest - unique token or digest that represents the current session
     */
    public ClientSession(long sessionId,
                        String userId,
                        String loginName,
                        String userName,
                        String clientMachineAddress,
                        Date timeLoggedOn,
                        Date timePinged,
                        String roleName,
                        String ssoToken,
                        boolean webClient, 
                        String messageDigest) {
        // The messageDigest argument is stored as authToken, the only constructor that sets it.
        this.sessionId = sessionId;
        this.userId = userId;
        this.loginName = loginName;
        this.userName = userName;
        this.clientMachineAddress = clientMachineAddress;
        this.timeLoggedOn = timeLoggedOn;
        this.timePinged = timePinged;
        this.roleName = roleName;
        this.isWebClient = webClient;
        this.ssoToken = ssoToken;
        this.authToken = messageDigest;
    }
  
    /**
     * Login name is not part of equals or hashCode, so two sessions that differ only in login name
     * compare equal.
     */
    public String getLoginName()
    {
    	return this.loginName;
    }
    
    public void setLoginName(String loginName)
    {
    	this.loginName = loginName;
    }
    
    /**
     * Returns sessionId that is unique for each connected client
     * 
     * @return sessionId
     */
    public long getSessionId() {
        return sessionId;
    }

    /**
     * Sets sessionId, a unique for a client session
     * 
     * @param sessionId -
     *            a unique identifier for this client session.
     */
    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Returns the identity of the logged in user
     * 
     * @return the userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets the userId.
     * 
     * @param userId -
     *            user logged in
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * returns the logged in user's userName
     * 
     * @return userName of the logged in user
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Sets userName, the user's name.
     * 
     * @param userName -
     *            user's name
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the session's Internet/IP address
     * 
     * @return Internet address of the connected client
     */
    public String getClientMachineAddress() {
        return clientMachineAddress;
    }

    /**
     * Sets the session's clientMachineAddress, the TCP/IP host address of the
     * connected client.
     * 
     * @param clientMachineAddress of the connected client
     */
    public void setClientMachineAddress(String clientMachineAddress) {
        this.clientMachineAddress = clientMachineAddress;
    }

    /**
     * Returns the date and time the user logged in
     * 
     * @return date and time at which the user logged in.
     */
    public Date getTimeLoggedOn() {
        return timeLoggedOn;
    }

    /**
     * Sets the date and time the user logged in.
     * 
     * @param timeLoggedOn sets the time the user logged in
     */
    public void setTimeLoggedOn(Date timeLoggedOn) {
        this.timeLoggedOn = timeLoggedOn;
    }

    /**
     * Returns the date and time to discontinue waiting for session pings
     * 
     * @return time by which a session needs to be pinged
     */
    public Date getTimePinged() {
        // The Date is returned as held, so a caller that changes it changes this session and its
        // hash code too.
        return this.timePinged;
    }

    /**
     * Sets the time at which the session should have been pinged.
     * 
     * @param timePinged
     */
    public void setTimePinged(Date timePinged) {
        this.timePinged = timePinged;
    }

    /**
     * Returns the user's named role assignment
     * 
     * @return the user's named role assignment
     */
    public String getRoleName() {
        return roleName;
    }

    /**
     * Sets the user's role
     * 
     * @param roleName
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Returns flag to indicate whether the session is from a web client
     * 
     * @return the user's webClient's status
     */
    public boolean isWebClient() {
        return isWebClient;
    }

    /**
     * Sets the flag to indicate whether the session is from a web client
     * 
     * @param webClient
     */
    public void setWebClient(boolean webClient) {
        this.isWebClient = webClient;
    }

    /**
     * Returns Internal user identifier
     * 
     * @return Internal user identifier
     * @deprecated
     */
    @Deprecated
    public String getInternalId() {
        return internalId;
    }

    /**
     * Sets Internal user identifier
     * 
     * @param internalId Internal user identifier
     * @deprecated
     */
    @Deprecated
    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    /**
     * Gets the SSO session token
     * @return the SSO session token
     */
	public String getSsoToken() {
		return ssoToken;
	}

	/**
	 * Sets the SSO session token
	 * @param ssoToken
	 */
	public void setSsoToken(String ssoToken) {
		this.ssoToken = ssoToken;
	}
	/**
	 * Gets the unique session identifier
	 * @return the unique session identifier
	 */
	public String getAuthToken() {
		return authToken;
	}
	/**
	 * Sets the unique session identifier
	 * @param authToken
	 */
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
    /**
     * Compares every field hashed below except loginName, ssoToken and internalId; changing any
     * compared field while the session sits in a hash-based set or map strands it.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // instanceof lets subclasses compare equal to this class as long as the compared fields
        // match.
        if (!(o instanceof ClientSession)) return false;

        final ClientSession clientSession = (ClientSession) o;

        // Primitive fields are checked first; each object field counts two nulls as equal and a
        // null against a non-null as different.
        if (isWebClient != clientSession.isWebClient) return false;
        if (sessionId != clientSession.sessionId) return false;
        if (clientMachineAddress != null ? !clientMachineAddress.equals(clientSession.clientMachineAddress) : clientSession.clientMachineAddress != null) return false;
        if (roleName != null ? !roleName.equals(clientSession.roleName) : clientSession.roleName != null) return false;
        if (timeLoggedOn != null ? !timeLoggedOn.equals(clientSession.timeLoggedOn) : clientSession.timeLoggedOn != null) return false;
        if (timePinged != null ? !timePinged.equals(clientSession.timePinged) : clientSession.timePinged != null) return false;
        if (userId != null ? !userId.equals(clientSession.userId) : clientSession.userId != null) return false;
        if (userName != null ? !userName.equals(clientSession.userName) : clientSession.userName != null) return false;
        if (authToken != null ? !authToken.equals(clientSession.authToken) : clientSession.authToken != null) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        int result;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, e.g. 0x1_00000002
        // gives 1 ^ 2 = 3.
        result = (int) (sessionId ^ (sessionId >>> 32));
        // Multiplier 29 mixes each field into the running result; a null field adds 0. This must
        // cover the same fields as equals to keep equal sessions hashing alike.
        result = 29 * result + (userId != null ? userId.hashCode() : 0);
        result = 29 * result + (userName != null ? userName.hashCode() : 0);
        result = 29 * result + (clientMachineAddress != null ? clientMachineAddress.hashCode() : 0);
        result = 29 * result + (timeLoggedOn != null ? timeLoggedOn.hashCode() : 0);
        result = 29 * result + (timePinged != null ? timePinged.hashCode() : 0);
        result = 29 * result + (roleName != null ? roleName.hashCode() : 0);
        result = 29 * result + (isWebClient ? 1 : 0);
        result = 29 * result + (authToken != null ? authToken.hashCode() : 0);
        return result;
    }
}
