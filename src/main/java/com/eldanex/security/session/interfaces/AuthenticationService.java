package com.eldanex.security.session.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.session.OtdsSession;

import java.util.List;

/**
 * AuthenticationService SessionBean instance. 
 * 
 */
public interface AuthenticationService extends TeamsSessionBean {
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
     * authenticates the user against an external user repository
     * @param name String username | configured_group | configured_account
     * @param pwd String password
     * @param remoteHost String client host name
     * @return SecuritySession session object used in future calls
     * @throws BaseTeamsException
     */
    public SecuritySession loginUsingExternalAuthentication(String name, String pwd, String remoteHost) throws BaseTeamsException;

    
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
     * Keeps session alive
     * @param session the security session of the requesting user
     * @throws BaseTeamsException if it is prevented by security constraints
     */
    public void sessionKeepAlive(SecuritySession session) throws BaseTeamsException;

    /**
     * When ignoreError is true, the caller asks for the logout to go ahead without failing on
     * errors.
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
     * This method is to request a ticket for an OTDS Resource.
     * 
     * Using the returned ticket, other OTDS-protected system can be called like OTMM URLs
     * 
     * @param otdsResource is the OTDS resource name (unique)
     * @param sess the security session of requesting user
     * @throws BaseTeamsException failure
     */
    public OtdsSession requestTicketForOtdsResource(String otdsResource, SecuritySession sess) throws BaseTeamsException;

    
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
