package com.eldanex.security.session;

/**
 * This class serves as the simple translator of removing the domain and account, with only the
 * user name being used and compared.
 */
public class RemoveDomainTranslator
    implements UserTranslator
{
  /**
   * This method forces the  remote user identifier into a local user identifier by parsing out the domain.
   * @param remoteUserId String remote user identifier
   * @return String local user identifier
   */
  public String translateUserId(String remoteUserId)
  {

    // Lower-cases first, so the returned id is always lower case and later matching ignores case.
    String userId = remoteUserId.toLowerCase();
    // The backslash form is checked before '@', so "DOM\\Bob@x" yields "bob@x" and not "dom\\bob".
    int offset = userId.indexOf('\\');
    if (offset != -1)
    {
      // Keeps everything after the first backslash: "DOMAIN\\Bob" gives "bob".
      return userId.substring(offset+1);
    }

    offset = userId.indexOf('@');
    if (offset != -1)
    {
    	// Keeps everything before the first '@': "Bob@corp" gives "bob".
    	return userId.substring(0,offset);
    }
    
    // Neither separator found: only the lower-casing applies.
    return userId;
  }

}
