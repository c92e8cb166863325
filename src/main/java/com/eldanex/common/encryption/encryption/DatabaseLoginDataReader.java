/*
 * Turns the checked entries of the database login file, read by LoginDataFile, into credentials; a
 * missing file reaches the caller as FileNotFoundException.
 */
package com.eldanex.common.encryption.encryption;

import com.eldanex.common.encryption.common.EncryptionException;

import java.io.FileNotFoundException;
import java.util.Properties;

/**
 * Reads the database login from $TEAMS_HOME/data/cs/global/database.login.
 */
public class DatabaseLoginDataReader
{
	public static final String FILE_NAME = "database.login";

	/**
	 * A new credentials object is built on each call; nothing is cached.
	 */
	public DatabaseLoginCredentials getDatabaseLoginData() throws FileNotFoundException, EncryptionException
	{
		Properties props = LoginDataFile.read(FILE_NAME);
		return new DatabaseLoginCredentials(props.getProperty(LoginDataFile.USER), props.getProperty(LoginDataFile.PASSWORD));
	}
}
