package evsara.admin.security;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class holds information relative to users which are currently
 * logged on the system.
 *
 */
public class OnlineUserInfo {

  private int    session_id_;
  private String user_id_;
  private String user_name_;
  private String sec_user_id_;
  private String client_host_;
  private String time_logged_on_ = null;
  private long last_time_pinged_ = 0;
  private String group_name_;
  private boolean is_web_client_;

  /**
   * Class constructor
   *
   * @param session_id the server-assigned ID of the current session.
   * @param user_id the user's login ID
   * @param user_name the user's full name
   * @param suser_id the user's encrypted userID
   * @param client_host_name the host name of the client machine.
   * @param time_logged_on the time when the user logged on
   * @param last_time_pinged the time when the last 'ping' occurred
   * @param group_name the name of the user's group
   * @param is_web_client true for a web client, false for a stand-alone client
   */
  public OnlineUserInfo(int session_id,
                        String user_id,
                        String user_name,
                        String suser_id,
                        String client_host_name,
                        long time_logged_on,
                        long last_time_pinged,
			String group_name,
			boolean is_web_client)
  {
    session_id_ = session_id;
    user_id_ = user_id;
    user_name_ = user_name;
    sec_user_id_ = suser_id;
	group_name_ = group_name;
    client_host_ = client_host_name;
	is_web_client_ = is_web_client;
    // The logon time is formatted once, in the JVM default time zone, and kept only as text. A new
    // formatter is made on each call because SimpleDateFormat instances are not shared.
    SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    // time_logged_on is epoch milliseconds, for example 0 is formatted as midnight on 01/01/1970
    // UTC.
    time_logged_on_ = fmt.format(new Date(time_logged_on));
    // The ping time stays a raw long so it can be compared and replaced later through
    // setLastTimePinged.
    last_time_pinged_ = last_time_pinged;
  }

  /**
   * This method retrieves a String array of all of the user's data.
   *
   * @return an array of the various values associated with the user.
   */
  public String[] getUserInfo() {
    // Callers read these six columns by position: login ID, full name, group name, client host,
    // logon time and client type.
    String[] userInfo = new String[6];

    // Only the part before the first "/" is shown. For example "jdoe/x" becomes "jdoe", and an ID
    // with no slash is shown whole. user_id_ must be non-null here.
    int index = user_id_.indexOf("/");
    if (index < 0) {
      userInfo[0] = new String(user_id_);
    } else {
      userInfo[0] = new String(user_id_.substring(0, index));
    }
    // The name, group, host and logon time fields must be non-null, because new String(null)
    // throws NullPointerException.
    userInfo[1] = new String(user_name_);
    userInfo[2] = new String(group_name_);
    userInfo[3] = new String(client_host_);
    userInfo[4] = new String(time_logged_on_);
	// The client flag is turned into a display label here, not returned as "true" or "false".
	userInfo[5] = is_web_client_?"Web":"Stand-alone";

    return userInfo;
  }

  /**
   * Retrieve the user's session ID
   *
   * @return the server-assigned ID of the current session.
   */
  public int getSessionId() {
    return session_id_;
  }

  /**
   * Retrieve the user's login ID
   *
   * @return the user's login ID.
   */
  public String getUserId() {
    return user_id_;
  }

  /**
   * Retrieve the user's name
   *
   * @return the user's full name
   */
  public String getUserName() {
    return user_name_;
  }

  /**
   * Retrieve the user's encrypted user ID.
   *
   * @return the user's encrypted user ID.
   */
  public String getSecUserId() {
    return sec_user_id_;
  }

  /**
   * Retrieve the group name
   *
   * @return the user's group name
   */
  public String getGroupName() {
    return group_name_;
  }

  /**
   * Retrieve the host name of the client machine.
   *
   * @return the name of the host on which the client is running
   */
  public String getClientHostName() {
    return client_host_;
  }

  /**
   * Retrieve the time when the user logged on
   *
   * @return the time when the user logged on
   */
  public String getTimeLoggedOn() {
    return time_logged_on_;
  }

  /**
   * Retrieve the time when the user last 'pinged' the server.
   *
   * @return the time when the user last 'pinged' the server
   */
  public long getLastTimePinged() {
    return last_time_pinged_;
  }

  /**
   * Set the last 'ping' time for the user with the supplied value
   *
   * @param time new last 'ping' time
   */
  public void setLastTimePinged(long time) {
    last_time_pinged_ = time;
  }
  
  /*
  Return a boolean value indicating if this is a web client
  (true) or a stand-alone client (false)
  
  */

  public boolean isWebClient()
  {
  	return is_web_client_;
  }
}
