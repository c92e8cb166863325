package com.eldanex.security.session;

/**
 * This is the interface that lets you convert single sign-on user ids to
 * local internal server user ids.
 * <br/><br/>
 * A User translator should be defined for single sign-on implementations.
 * <br/>
 * Do not use this interface for OTDS domain mapped implementations as it has a translator built in
 * <br/><br/>
 * Both Server and Clients should set the translator.
 * <br/>
 * Set server property in <server_directory>/common/src/main/webapp/WEB-INF/server-configuration.properties with property
 * enterprise_digitalassets.userTranslator
 * and the class name is needs to be accessible. This is done by adding it to the manifest classpath in
 * <server_directory>/common/src/main/webapp/META-INF/MANIFEST.MF
 * <br/>
 * Reference RemoveDomainTranslator for a simple example.
 */

public interface UserTranslator
{
  /**
   * Translates a remote user identifier into a local user identifier.
   * @param remoteUserId String remote user identifier
   * @return String local user identifier
   */
  public String translateUserId(String remoteUserId);
}
