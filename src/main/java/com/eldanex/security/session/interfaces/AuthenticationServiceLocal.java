package com.eldanex.security.session.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.session.OtdsSession;
import com.eldanex.user.UserIdentifier;

import java.util.List;

/**
 * AuthenticationService Local SessionBean instance.
 * 
 */
public interface AuthenticationServiceLocal extends TeamsSessionBeanLocal
{
    /**
     * This is a unique method for most EJB's, here you can specify, the specific user name or
     * password, and authenticate as that user.
     * @param name String username | configured_group | configured_account
     * @param pwd String password
     * @param remoteHost String client host name
     * @return SecuritySession session object used in future calls
     * @throws BaseTeamsException
     */
     public SecuritySession login(String name, String pwd, String remoteHost) throws BaseTeamsException;

    /**
     * This method is used to validate session.
     *
     * @param sessionId sessionId
     * @return SecuritySession valid session. on not found null - redirect to login page
     * @throws BaseTeamsException  failure
     */
  public SecuritySession retrieveSecuritySessionInternal(Long sessionId) throws BaseTeamsException;

  /**
   * This method is used to validate session.
   *
   * @param sessionId The session id.
   * @param pid The persistent id.
   * @param pw The password digest.
   * @param clientHost The name or ip address of the client.
   * @return SecuritySession valid session. on not found null - redirect to login page
   * @throws BaseTeamsException  failure
   */
  public SecuritySession retrieveSecuritySession(Long sessionId, UserIdentifier pid, String pw, String clientHost) throws BaseTeamsException;

  /**
     * Pre-authorized user has they're password authenticated.  This method originates from
     * trusted authentication systems, and sets the user as logged in.  This shall be used
     * when single sign on is configured an enabled.
    * @param loginName name of user to be authorized | item key
    * @param remoteHost String client host name
    * @return Security Session Identity of user
    * @throws BaseTeamsException
     */
     public SecuritySession loginPreAuthorizedUser(String loginName, String remoteHost) throws BaseTeamsException;


    /**
     * Pre-authorized user has they're password authenticated.  This method originates from
     * actual user authentication systems, and sets the user as logged in.
    * @param loginName name of user to be authorized | item key
    * @param remoteHost String client host name
    * @return Security Session Identity of user
    * @throws BaseTeamsException
     */
     public SecuritySession loginFQSAuthorizedUser(String loginName, String remoteHost) throws BaseTeamsException;

    /**
     * Remote user has they're password authenticated.  This method originates from
     * trusted authentication systems, and sets the user as logged in.  This shall be used
     * when application wide single sign on is configured an enabled.
     * @param loginName name of user to be authorized | item key
     * @param remoteHost String client host name
     * @return Security Session Identity of user
     * @throws BaseTeamsException
     */
     public SecuritySession loginRemoteUser(String loginName, String remoteHost) throws BaseTeamsException;

    /**
     * This method is used to allow for external authentication methods
     * it requires an instance of the com.eldanex.security.session.ExternalValidator
     *
     * @param user String login name
     * @param pass String password
     * @param remoteHost String client host name
     * @return SecuritySession session object used in future calls
     * @throws BaseTeamsException
     */
    public SecuritySession loginUsingExternalAuthentication(String user, String pass, String remoteHost) throws BaseTeamsException;

    /**
     * This method is used to logout a user session
     *
     * @param session the session to logout
     * @throws BaseTeamsException
     */
    public void logout(SecuritySession session) throws BaseTeamsException;
    /**
     * This method is used to validate and clean out an invalid session.
     *
     * @param session the session to validate
     * @throws BaseTeamsException failure
     */
    public void authenticateUserSession(SecuritySession session) throws BaseTeamsException;

    /**
     * This method is used to validate user credentials.
     *
     * @param accountName  String account name to validate
     * @param passwordHash  String password hash - try not to pass plain text.
     * @return true boolean if login successful, false if not.
     * @throws BaseTeamsException  failure
     */
    public boolean validateUserCredentials(String accountName, String passwordHash) throws BaseTeamsException;

    /**
     * Creates a local session without a password validation. This should be used for
     * single sign on functions with pre-authenicated users.
     *
     * @param loginName name of user to be authorized | item key
     * @return SecuritySession Identity of user
     * @throws BaseTeamsException
     */
    public SecuritySession createLocalSession(String loginName)  throws BaseTeamsException;

    /**
     * Keeps the given session from expiring.
     */
    public void sessionKeepAlive(SecuritySession session) throws BaseTeamsException;

    /**
     * Same logout as the single-argument form, with the option to suppress errors.
     */
    public void logoutUser(SecuritySession sess, boolean ignoreError) throws BaseTeamsException;

    /**
     * Builds a session from a ticket issued for this server; remoteHost is recorded as the client
     * host.
     */
    public SecuritySession getSecuritySession(String otmmSpecificOTDSTicket, String remoteHost) throws BaseTeamsException;

    /**
     * This method is used to logout sessions in bulk.
     *
     * @param sessionIds List of sessions to logout
     * @param eventSendingSuppressed whether sending events for the logouts is suppressed
     * @param sess the security session of the requesting user
     * @throws BaseTeamsException failure
     */
    public void logoutSessions(List<Long> sessionIds, boolean eventSendingSuppressed, SecuritySession sess)
        throws BaseTeamsException;

    /**
     * Method to create session used internally for various activities.
     *
     * @return SecuritySession non-null object of type SecuritySession.
     * @throws BaseTeamsException failure
     */
    public SecuritySession createInternalServerSession() throws BaseTeamsException;

    /**
     * Returns whether the given session is still valid.
     */
    public boolean validateSession(SecuritySession sess) throws BaseTeamsException;

    /**
     * This method is used to validate session.
     *
     * @param authToken Authentication Token
     * @return SecuritySession valid session. on not found null - redirect to login page
     * @throws BaseTeamsException  failure
     */
    public SecuritySession retrieveSecuritySessionByAuthToken(String authToken) throws BaseTeamsException;
    
    /**
     * This method is to request a ticket for an OTDS Resource.
     * 
     * Using the returned ticket, other OTDS-protected system can be called like OTMM URLs
     * 
     * @param targetResource is the OTDS resource name (unique)
     * @param session the security session of requesting user
     * @throws BaseTeamsException failure
     */
    public OtdsSession requestTicketForOtdsResource(String targetResource, SecuritySession session) throws BaseTeamsException;
    
    /**
     * This method is used to logout a user session
     *
     * @param session the session to logout
     * @throws BaseTeamsException
     */
    public void logoutUser(SecuritySession session) throws BaseTeamsException;
    
    /**
     * This is unique method of creating security session using Bearer Token that OTDS generates.
     *
     * This security session can be used to make subsequent REST calls to OTMM server just like our object oriented
     * session id
     * 
     * @param bearerToken String bearer token
     * @param remoteHost String client host
     * @return SecuritySession session object used in future calls
     * @throws BaseTeamsException
     */
    public SecuritySession getSecuritySessionFromBearerToken(String bearerToken, String remoteHost)  throws BaseTeamsException;
}
