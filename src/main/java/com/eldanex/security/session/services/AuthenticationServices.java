package com.eldanex.security.session.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.net.HostnameUtils;
import com.eldanex.common.services.BaseServices;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.session.OtdsSession;
import com.eldanex.security.session.interfaces.AuthenticationService;
import com.eldanex.security.session.interfaces.AuthenticationServiceLocal;
import com.eldanex.user.UserIdentifier;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * Authenticates user to system.
 */
@SuppressWarnings("rawtypes")
public class AuthenticationServices extends BaseServices
{

  /**
   * Only trace-level entry and exit markers are logged; credentials are never written here.
   */
  private final static Log log = LogFactory.getLog(AuthenticationServices.class);

  /**
   * Eagerly created singleton; the protected constructor lets subclasses exist, but getInstance
   * always returns this one.
   */
  private static AuthenticationServices _instance = new AuthenticationServices();

  protected AuthenticationServices()
  {
      // Binds both the local and the remote bean interface; each method chooses which one to call.
      super(AuthenticationServiceLocal.class, AuthenticationService.class);
  }

  public static final AuthenticationServices getInstance()
  {
    return _instance;
  }

  /**
   * These strings are resolved by name against the bean interfaces, so renaming an interface
   * method without updating its constant breaks the call at run time, not at compile time.
   */
  private static final String LOGIN_METHOD = "login";
  private static final String LOGIN_WITH_PASSWORD_DIGEST_METHOD = "loginWithPasswordDigest";
  private static final String LOGIN_PRE_AUTHORIZED_USER_METHOD = "loginPreAuthorizedUser";
  private static final String LOGIN_REMOTE_USER_METHOD = "loginRemoteUser";
  private static final String LOGIN_FQS_AUTHORIZED_USER_METHOD = "loginFQSAuthorizedUser";
  private static final String LOGIN_USING_EXTERNAL_AUTHENTICATION_METHOD = "loginUsingExternalAuthentication";
  private static final String LOGOUT_METHOD = "logout";
  private static final String AUTHENTICATE_USER_SESSION_METHOD = "authenticateUserSession";
  private static final String VALIDATE_USER_CREDENTIALS_METHOD = "validateUserCredentials";
  private static final String SESSION_KEEP_ALIVE_METHOD = "sessionKeepAlive";
  private static final String GET_SECURITY_SESSION = "getSecuritySession";
  private static final String LOGOUT_SESSIONS = "logoutSessions";
  private static final String GET_INTERNAL_SECURITY_SESSION = "createInternalServerSession";
  private static final String VALIDATE_INTERNAL_SESSION = "validateSession";
  private static final String LOGOUT_IGNORE_ERROR_METHOD = "logoutUser";
  private static final String REQUEST_TICKET_FOR_OTDS_RESOURCE = "requestTicketForOtdsResource";
  private static final String GET_SECURITY_SESSION_FROM_BEARER_TOKEN = "getSecuritySessionFromBearerToken";
  
  /**
   * This method is used to create an OTMM Session
   *
   * @param loginName the asset account or name of the asset user
   * @param pwd the password hash or the password in plain text
   * @return a session object that represents a user
   * @throws BaseTeamsException
   */
  public SecuritySession login(String loginName, String pwd)
    throws BaseTeamsException
  {
    log.trace(">>login");
    // The host name comes from the machine running this code, not from any end client, and is sent
    // as the remoteHost argument.
    String clientHost = HostnameUtils.getHostname();
    // Element order must match the bean signature login(name, pwd, remoteHost).
    Object[] params = new Object[] { loginName, pwd, clientHost }; 
    SecuritySession session = (SecuritySession)super.executeEjbMethod(LOGIN_METHOD, params);
    log.trace("<<login");
    return session;
  }

  /** retrieve security session for specified session id, user  
   * @param sessionId
   * @param pid  UserIdentifier
   * @param pw String password hash
   * @return SecuritySession
   * @throws BaseTeamsException
   */
  public SecuritySession retrieveSecuritySession(Long sessionId, UserIdentifier pid, String pw) throws BaseTeamsException
  {
    // Passes a null client host, so no host value is supplied to the lookup.
    return retrieveSecuritySession(sessionId, pid, pw, null);
  }
  
  /** retrieve security session for specified session id, user and client host
   * @param sessionId
   * @param pid  UserIdentifier
   * @param pw String password hash
   * @param ip String client host
   * @return SecuritySession
   * @throws BaseTeamsException
   */
  public SecuritySession retrieveSecuritySession(Long sessionId, UserIdentifier pid, String pw, String ip) throws BaseTeamsException
  {
    log.trace(">>retrieveSecuritySession()");
    Object[] params = new Object[] { sessionId, pid, pw, ip}; 
    // Local interface only: the remote interface declares no retrieveSecuritySession method.
    SecuritySession ret = (SecuritySession)super.executeLocalEjbMethod("retrieveSecuritySession", params);
    log.trace("<<retrieveSecuritySession()");
    return ret;
  }
  
  /** retrieve security session for specified session id
   * @param sessionId
   * @return SecuritySession
   * @throws BaseTeamsException
   */
  public SecuritySession retrieveSecuritySessionInternal(Long sessionId) throws BaseTeamsException
  {
    log.trace(">>retrieveSecuritySessionInternal()");
    Object[] params = new Object[] { sessionId }; 
    // Local interface only; per the interface contract, null means no session was found.
    SecuritySession ret = (SecuritySession)super.executeLocalEjbMethod("retrieveSecuritySessionInternal", params);
    log.trace("<<retrieveSecuritySessionInternal()");
    return ret;
  }
  
  
  /**
   * No longer supported; always throws.
   *
   * @param loginName the asset account or name of the asset user
   * @param passwordDigest the hashed password
   * @return never returns
   * @throws BaseTeamsException always, as the operation is not supported
   */
  @Deprecated
  public SecuritySession loginWithPasswordDigest(String loginName, String passwordDigest)
    throws BaseTeamsException
  {	
    log.trace(">>loginWithPasswordDigest");
    // Always throws, wrapping an UnsupportedOperationException as the cause, so callers see a
    // BaseTeamsException.
    UnsupportedOperationException uoe = new UnsupportedOperationException();
    throw new BaseTeamsException("Operation is not supported","This operation is deprecated and is not supported any more", uoe);
  }

    /**
     * Pre-authorized user has they're password authenticated.  This method originates from
     * trusted authentication systems, and sets the user as logged in.  This shall be used
     * when single sign on is configured an enabled.
     * @param loginName name of user to be authorized | item key
     * @return SecuritySession Identity of user
     * @throws BaseTeamsException
     */
    public SecuritySession loginPreAuthorizedUser(String loginName) throws BaseTeamsException
    {
    	log.trace(">>loginPreAuthorizedUser");
      String clientHost = HostnameUtils.getHostname();
      Object[] params = new Object[] { loginName, clientHost}; 
      // Goes through the local interface because password-less logins are not declared on the
      // remote one.
      SecuritySession session = (SecuritySession)super.executeLocalEjbMethod(LOGIN_PRE_AUTHORIZED_USER_METHOD, params);
      log.trace("<<loginPreAuthorizedUser");
      return session;
    }

    /**
     * Pre-authorized user has they're password authenticated.  This method originates from
     * authentication systems, and sets the user as logged in.
     * @param loginName name of user to be authorized | item key
     * @return SecuritySession Identity of user
     * @throws BaseTeamsException
     */
    public SecuritySession loginFQSAuthorizedUser(String loginName) throws BaseTeamsException
    {
      log.trace(">>loginFQSAuthorizedUser");
      String clientHost = HostnameUtils.getHostname();
      Object[] params = new Object[] { loginName, clientHost}; 
      // Local interface only; no password is sent.
      SecuritySession session = (SecuritySession)super.executeLocalEjbMethod(LOGIN_FQS_AUTHORIZED_USER_METHOD, params);
      log.trace("<<loginFQSAuthorizedUser");
      return session;
    }
    
    
    /**
     * Remote user has they're password authenticated.  This method originates from
     * trusted authentication systems, and sets the user as logged in.  This shall be used
     * when application wide single sign on is configured an enabled.
     * @param loginName name of user to be authorized | item key
     * @return SecuritySession Identity of user
     * @throws BaseTeamsException
     */
     public SecuritySession loginRemoteUser(String loginName) throws BaseTeamsException
     {
       log.trace(">>loginRemoteUser");
       String clientHost = HostnameUtils.getHostname();
       Object[] params = new Object[] { loginName, clientHost}; 
       // Local interface only; the caller must already have authenticated the user.
       SecuritySession session = (SecuritySession)super.executeLocalEjbMethod(LOGIN_REMOTE_USER_METHOD, params);
       log.trace("<<loginRemoteUser");
       return session;
     }

  /**
   * This method is used to allow for external authentication methods
   * it requires an instance of the com.eldanex.security.session.ExternalValidator
   *
   * @param loginName the user login name
   * @param pwd the users password
   * @return a session object that represents a user
   * @throws BaseTeamsException
   */
  @Deprecated
  public SecuritySession loginUsingExternalAuthentication(String loginName, String pwd) throws BaseTeamsException
  {
    log.trace(">>loginUsingExternalAuthentication");
    String clientHost = HostnameUtils.getHostname();
    Object[] params = new Object[] { loginName, pwd, clientHost }; 
    // Remote call; whether it succeeds depends on the ExternalValidator configured on the server,
    // and the default one rejects everything.
    SecuritySession session = (SecuritySession)super.executeEjbMethod(LOGIN_USING_EXTERNAL_AUTHENTICATION_METHOD, params);
    log.trace("<<loginUsingExternalAuthentication");
    return session;
  }

  /**
   * This method is used to logout a user TeamsSession
   *
   * @param sess session to be logged out
   * @throws BaseTeamsException - If there is a problem logging out
   */
  public void logout (SecuritySession sess)
    throws BaseTeamsException
  {
    log.trace(">>logout");

    Object[] params = new Object[] { sess }; 
    super.executeEjbMethod(LOGOUT_METHOD, params);

    log.trace("<<logout");
  }

  /**
   * This method is used to validate and clean out an invalid session.
   *
   * @param sess the session to validate
   * @throws BaseTeamsException failure
   */
  public void authenticateUserSession(SecuritySession sess) throws BaseTeamsException
  {
    log.trace(">>authenticateUserSession");

    Object[] params = new Object[] { sess }; 
    super.executeEjbMethod(AUTHENTICATE_USER_SESSION_METHOD, params);
    
    log.trace("<<authenticateUserSession");
  }

  /**
   * This method is used to validate user credentials.
   *
   * @param accountName  String account name to validate
   * @param passwordHash  String
   * @return true boolean if login successful, false if not.
   * @throws BaseTeamsException  failure
   */
  public boolean validateUserCredentials(String accountName, String passwordHash) throws BaseTeamsException
  {
    log.trace(">>validateUserCredentials");

    Object[] params = new Object[] { accountName, passwordHash }; 
    // Remote result is boxed and is unboxed on return.
    Boolean validated = (Boolean)super.executeEjbMethod(VALIDATE_USER_CREDENTIALS_METHOD, params);

    log.trace("<<validateUserCredentials");
    return validated;

  }


  /**
   * Keeps session alive
   *
   * @param sess SecuritySession
   * @throws BaseTeamsException  failure
   */
  public void sessionKeepAlive(SecuritySession sess) throws BaseTeamsException
  {
    log.trace(">>sessionKeepAlive");

    Object[] params = new Object[] { sess }; 
    super.executeEjbMethod(SESSION_KEEP_ALIVE_METHOD, params);
    
    log.trace("<<sessionKeepAlive");
  }


  /**
   * Looks up a session from a server-specific ticket, sending this machine's host name as the
   * client host.
   */
  public SecuritySession getSecuritySession(String otmmSpecificOTDSTicket)throws BaseTeamsException
  {
    log.trace(">>getSecuritySession");
    String clientHost = HostnameUtils.getHostname();
    Object[] params = new Object[] { otmmSpecificOTDSTicket, clientHost }; 
    SecuritySession securitysession = (SecuritySession)super.executeEjbMethod(GET_SECURITY_SESSION, params);
    log.trace("<<getSecuritySession");
    return securitysession;
  }

  /**
   * This method is used to logout sessions in bulk.
   *
   * @param sessionIds List of sessions to logout
   * @param eventSendingSuppressed whether sending events for the logouts is suppressed
   * @param sess the security session of the requesting user
   * @throws BaseTeamsException failure
   */
  public void logoutSessions(List<Long> sessionIds, boolean eventSendingSuppressed,
                             SecuritySession sess) throws BaseTeamsException
  {
    log.trace(">>logoutSessions()");
    // The boolean is autoboxed so it fits the Object[] argument array.
    Object[] params = new Object[] { sessionIds, eventSendingSuppressed, sess }; 
    super.executeEjbMethod(LOGOUT_SESSIONS, params);
    log.trace("<<logoutSessions()");
  }

  /**
   * Method to create session used internally for various activities.
   *
   * @return SecuritySession non-null object of type SecuritySession.
   * @throws BaseTeamsException failure
   */
  public SecuritySession createInternalServerSession() throws BaseTeamsException
  {
    log.trace(">>getInternalSecuritySession()");
    // A null argument array is passed because the bean method takes no parameters.
    SecuritySession internalSession = (SecuritySession)super.executeEjbMethod(GET_INTERNAL_SECURITY_SESSION, null);
    log.trace("<<getInternalSecuritySession()");
    return internalSession;
  }

  /**
   * Asks the server whether the session is still valid; the boxed result is unboxed into the
   * return value.
   */
  public boolean validateSession(SecuritySession sess) throws BaseTeamsException
  {
    log.trace(">>validateSession()");
    boolean isValid = false;
    Object[] params = new Object[] { sess }; 
    isValid = (Boolean)super.executeEjbMethod(VALIDATE_INTERNAL_SESSION, params);
    log.trace(">>validateSession()");
    return isValid;
  }
  
  /**
   * This method is used to validate session.
   *
   * @param authToken Authentication Token
   * @return SecuritySession valid session. on not found null - redirect to login page
   * @throws BaseTeamsException
   */
  public SecuritySession retrieveSecuritySessionByAuthToken(String authToken) throws BaseTeamsException
  {
    log.trace(">>retrieveSecuritySessionByAuthToken()");
    Object[] params = new Object[] { authToken }; 
    // Local interface only; per the interface contract, a null result means no session matches the
    // token.
    SecuritySession ret = (SecuritySession)super.executeLocalEjbMethod("retrieveSecuritySessionByAuthToken", params);
    log.trace("<<retrieveSecuritySessionByAuthToken()");
    return ret;
  }
  
  /**
   * Resolves to the two-argument logoutUser; the ignoreError value travels as a boxed Boolean.
   */
  public void logoutUser(SecuritySession sess, boolean ignoreError) throws BaseTeamsException
  {
    log.trace(">>logout ignoreError " + ignoreError);
    Object[] params = new Object[] { sess, ignoreError}; 
    super.executeEjbMethod(LOGOUT_IGNORE_ERROR_METHOD, params);
    log.trace("<<logout");
  }
  
  /**
   * Returns a holder carrying the ticket for the named target resource.
   */
  public OtdsSession requestTicketForOtdsResource(String targetResource, SecuritySession session)
		  throws BaseTeamsException {
	    log.trace(">>requestTicketForOtdsResource");
	    Object[] params = new Object[] { targetResource, session }; 
	    OtdsSession otdsResourceTicket = (OtdsSession)super.executeEjbMethod(REQUEST_TICKET_FOR_OTDS_RESOURCE, params);
	    log.trace("<<requestTicketForOtdsResource");
	    return otdsResourceTicket;
  }
  
  /**
   * Builds a session from a bearer token, sending this machine's host name as the client host.
   */
  public SecuritySession getSecuritySessionFromBearerToken(String bearerToken)throws BaseTeamsException {
    log.trace(">>getSecuritySessionFromBearerToken");
    String clientHost = HostnameUtils.getHostname();
    Object[] params = new Object[] { bearerToken, clientHost }; 
    SecuritySession securitysession = (SecuritySession)super.executeEjbMethod(GET_SECURITY_SESSION_FROM_BEARER_TOKEN, params);
    log.trace("<<getSecuritySessionFromBearerToken");
    return securitysession;
  }
  
}
