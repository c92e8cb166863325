/*
 * Reads build version details once, when the class first loads, from build.properties in the TEAMS
 * home's data/cs/global directory. The static getters then return single entries from that shared
 * Properties object.
 */
package evsara.common.common;

import com.eldanex.common.SystemProperty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The Build class is a utility used to obtain the build version information.
 * 
 */
public class Build {

	private static final Log log = LogFactory.getLog(Build.class);

	private static Properties buildProperties = null;

	static {
		String configPath = SystemProperty.getTeamsHome() + "/data/cs/global/build.properties";
		File buildPropertyFile = new File(configPath);
		InputStream inStream = null;

		try {
			// If the file is not found, this line throws before buildProperties is assigned, so it
			// stays null and the getters have nothing to read. An IOException during load leaves a
			// partly filled Properties.
			inStream = new FileInputStream(buildPropertyFile);
			buildProperties = new Properties();
			buildProperties.load(inStream);
		} catch (FileNotFoundException e) {
			log.error("Could not load build properties.");
		} catch (IOException e) {
			log.error("Could not load build properties.");
		}
	}

	/**
	 * Returns the build number.
	 */
	public static String getBuildNumber(){
		// getProperty returns null when the key is absent from the file, so callers must allow for
		// a null result.
		return buildProperties.getProperty("BUILD_NUMBER");
	}

	/**
	 * Returns the build version.
	 */
	public static String getVersion(){
		return buildProperties.getProperty("BUILD_VERSION");
	}

	/**
	 * Returns the build date.
	 */
	public static String getBuildDate(){
		return buildProperties.getProperty("BUILD_DATE_STRING");
	}

	/**
	 * Returns the patch version.
	 */
	public static String getPatchVersion(){
		return buildProperties.getProperty("PATCH_VERSION");
	}

}
