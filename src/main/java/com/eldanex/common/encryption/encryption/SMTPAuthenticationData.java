package com.eldanex.common.encryption.encryption;

/**
 * The user name and password of the SMTP login.
 */
public class SMTPAuthenticationData
{
	/**
	 * Fixed at construction; values come from LoginDataFile.read, which never passes null.
	 */
	private final String _username;
	private final String _password;

	public SMTPAuthenticationData(String username, String password)
	{
		_username = username;
		_password = password;
	}

	public String getUsername()
	{
		return _username;
	}

	public String getPassword()
	{
		return _password;
	}
}
