package com.eldanex.security.session.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.session.interfaces.AuthenticationService;
import com.eldanex.security.session.interfaces.AuthenticationServiceLocal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is used to authenticate a user session.
 */
@SuppressWarnings("rawtypes")
public class LocalAuthenticationServices extends BaseServices
{

  private final static Log log = LogFactory.getLog(LocalAuthenticationServices.class);

  /**
   * Eager singleton; the private constructor leaves getInstance as the only way to obtain it.
   */
  private final static LocalAuthenticationServices _instance = new LocalAuthenticationServices();

  private LocalAuthenticationServices()
  {
    // Binds the same bean interfaces as AuthenticationServices, but this class exposes only
    // local-session creation.
    super(AuthenticationServiceLocal.class, AuthenticationService.class);
  }

  public static final LocalAuthenticationServices getInstance()
  {
    return _instance;
  }

  private static final String CREATE_LOCAL_SESSION_METHOD = "createLocalSession";

  /**
   * Creates a local session without a password validation. This should be used for
   * single sign on functions with pre-authenticated users.
   * @param loginName name of user to be authorized | item key
   * @return SecuritySession Identity of user
   * @throws BaseTeamsException
   */
  public SecuritySession createLocalSession(String loginName)  throws BaseTeamsException
  {
    log.trace(">>createLocalSession()");

    Object[] params = new Object[] { loginName }; 
    // Local interface only: createLocalSession is absent from the remote interface, so a session
    // is created without any password check.
    SecuritySession ret = (SecuritySession)super.executeLocalEjbMethod(CREATE_LOCAL_SESSION_METHOD, params);
    
    log.trace("<<createLocalSession()");
    return ret; 
  }

}
