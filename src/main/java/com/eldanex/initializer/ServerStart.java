package com.eldanex.initializer;

import com.eldanex.common.SystemProperty;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.report.factory.ReportFactory;

import java.io.File;

import javax.naming.Context;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Does the application server's part at start-up and shut-down: points TEAMS_HOME at the
 * settings home shipped with the code (teams-home in the working directory) unless one is given,
 * serves the default JNDI context (new InitialContext() without an environment, which local
 * bean lookups use) from the naming service the Tresource names, then runs ServerInitializer.start()
 * and shutdown().
 */
public class ServerStart
{
	private static final Log log = LogFactory.getLog(ServerStart.class);

	public static void main(String[] args)
	{
		String teamsHome = SystemProperty.getTeamsHome();
		if (teamsHome == null)
		{
			// Resolved against the working directory at start-up.
			teamsHome = new File("teams-home").getAbsolutePath();
		}
		// Written back so that later readers of the property see the defaulted value too.
		System.setProperty(SystemProperty.TEAMS_HOME, teamsHome);
		log.info("TEAMS_HOME=" + teamsHome);
		// A factory given explicitly wins over the preference.
		if (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null)
		{
			// System.setProperty throws NullPointerException when the preference is missing.
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY,
					Preferences.getPreference("JNDI", "CONFIG", "INITIAL_CONTEXT_FACTORY"));
		}

		ServerInitializer.start();
		log.info("Server initialized.");
		// Logs only when a report engine exists.
		if (ReportFactory.getEngine() != null)
		{
			log.info("Report engine started.");
		}
		ServerInitializer.shutdown();
		log.info("Server shut down.");
	}
}
