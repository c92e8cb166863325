package com.eldanex.security.session;

/**
 * Fallback validator that rejects every credential pair, so external login cannot succeed until a
 * real validator is configured.
 */
public class DefaultExternalValidator 
    implements ExternalValidator
{
  /**
     *  Validates the given credentials
    *  @param user : String User Id to be validated 
     *  @param pwd : String Password of the user
    *  @return always false
    */
   public boolean validateUser(String user, String pwd)
   {
      // Rejects regardless of input, including null user or password.
      return false;
   }   
}
