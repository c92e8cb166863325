/*
 * Static counterpart of the database reader for smtp.login. It turns a missing file into
 * EncryptionException, so callers handle a single exception type.
 */
package com.eldanex.common.encryption.encryption;

import com.eldanex.common.encryption.common.EncryptionException;

import java.io.FileNotFoundException;
import java.util.Properties;

/**
 * Reads the SMTP login from $TEAMS_HOME/data/cs/global/smtp.login.
 */
public class SMTPAuthenticationDataReader
{
	public static final String FILE_NAME = "smtp.login";

	public static SMTPAuthenticationData getSMTPAuthenticationData() throws EncryptionException
	{
		try
		{
			Properties props = LoginDataFile.read(FILE_NAME);
			return new SMTPAuthenticationData(props.getProperty(LoginDataFile.USER), props.getProperty(LoginDataFile.PASSWORD));
		}
		catch (FileNotFoundException e)
		{
			// The FileNotFoundException is kept as the cause, so the missing path is still
			// visible.
			throw new EncryptionException("No SMTP login data: " + e.getMessage(), e);
		}
	}
}
