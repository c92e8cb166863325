package com.eldanex.security.session;

/**
 * This Interface has to be almost certainly implemented in order to be able to perform
 * external validations during a login attempt.  <br>
 * <br>
 * For Example, You would need to implement this if you do not allow the internal
 * users, groups, and accounts. And you would rather use your own method of validating
 * a user account.
 */
@Deprecated
public interface ExternalValidator
{
  /**
   *  Validates the given credentials.
   * @param user the login name of the requesting user
   * @param pwd password to validate
   * @return true if the credentials are valid
    **/
  public boolean validateUser(String user, String pwd);

}
