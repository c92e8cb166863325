package com.eldanex.initializer;

import com.eldanex.common.SystemProperty;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Does the application server's part at start-up and shut-down: points TEAMS_HOME at the
 * settings home shipped with the code (teams-home in the working directory) unless one is given,
 * then runs ServerInitializer.start() and shutdown(). The JNDI context comes from the Tresource.
 */
public class ServerStart
{
	private static final Log log = LogFactory.getLog(ServerStart.class);

	public static void main(String[] args)
	{
		String teamsHome = SystemProperty.getTeamsHome();
		if (teamsHome == null)
		{
			teamsHome = new File("teams-home").getAbsolutePath();
		}
		System.setProperty(SystemProperty.TEAMS_HOME, teamsHome);
		log.info("TEAMS_HOME=" + teamsHome);

		ServerInitializer.start();
		log.info("Server initialized.");
		ServerInitializer.shutdown();
		log.info("Server shut down.");
	}
}
