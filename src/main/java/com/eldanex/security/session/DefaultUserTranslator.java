package com.eldanex.security.session;

/**
 * This class is setup as the Server default user translator.  It does nothing, but pass it back.
 * It is recommended, that it be extended or new translator created for security and consistancy.
 */
public class DefaultUserTranslator
    implements UserTranslator
{


      /**
       * This method translates a remote user identifier into a local user identifier, the method chosen is the default
     * of simply returning the remote user id.
       *
   * @param remoteUserId String remote user identifier
   * @return String local user identifier
       */
  public String translateUserId(String remoteUserId)
  {
  	// Identity mapping: the remote id is used unchanged as the local id, and null comes back as
  	// null.
  	return remoteUserId;
  }

}
