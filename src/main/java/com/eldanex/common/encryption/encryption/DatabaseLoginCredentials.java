package com.eldanex.common.encryption.encryption;

/**
 * The user and password of the database login.
 */
public class DatabaseLoginCredentials
{
	/**
	 * Fixed at construction. LoginDataFile.read rejects a file missing either entry, so values
	 * read from file are never null.
	 */
	private final String _user;
	private final String _password;

	public DatabaseLoginCredentials(String user, String password)
	{
		_user = user;
		_password = password;
	}

	public String getUser()
	{
		return _user;
	}

	public String getPassword()
	{
		return _password;
	}
}
