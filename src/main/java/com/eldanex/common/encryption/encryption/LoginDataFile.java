/*
 * Loads one properties file from the global data directory under the TEAMS home and requires both
 * entries. Both login readers use it.
 */
package com.eldanex.common.encryption.encryption;

import com.eldanex.common.SystemProperty;
import com.eldanex.common.encryption.common.EncryptionException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A login data file under $TEAMS_HOME/data/cs/global: "user" and "password" entries in
 * properties form.
 */
class LoginDataFile
{
	static final String USER = "user";
	static final String PASSWORD = "password";

	static Properties read(String fileName) throws FileNotFoundException, EncryptionException
	{
		File file = new File(SystemProperty.getTeamsHome() + "/data/cs/global", fileName);
		Properties props = new Properties();
		// A missing file throws FileNotFoundException here, before the try, and passes to the
		// caller unwrapped, while read errors are wrapped.
		InputStream in = new FileInputStream(file);
		try
		{
			props.load(in);
		}
		catch (IOException e)
		{
			throw new EncryptionException("Unable to read " + file, e);
		}
		finally
		{
			try
			{
				in.close();
			}
			catch (IOException e)
			{
				// nothing left to do
			}
		}
		// The check runs after the stream is closed. An entry that is present but empty passes;
		// only an absent entry fails.
		if (props.getProperty(USER) == null || props.getProperty(PASSWORD) == null)
			throw new EncryptionException(file + " has no " + USER + " or " + PASSWORD + " entry");
		return props;
	}
}
