package com.eldanex.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * AppServerInfo class that provides an abstraction layer for properties associated
 * with the application server.
 */
public class AppServerInfo
{
    public static final String APPLICATION_SERVER = "APPLICATION_SERVER";
    private static final Properties details;
    private static final Log log = LogFactory.getLog(AppServerInfo.class);


    static
    {
        // If TEAMS_HOME is unset, File resolves the path against the working directory.
        String teamsHome = SystemProperty.getTeamsHome();
        System.out.println("TEAMS_HOME IS "+teamsHome );
        BufferedReader br = null;

        // A missing or unreadable file is only logged, leaving details empty so getProperty
        // returns null.
        File appProperties = new File(teamsHome, "deploy/resources/appedition.properties");
        details = new Properties();

        try 
        {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(appProperties)));
            details.load(br);

        }
        catch (Exception ex) 
        {
            // Catching everything here keeps a bad file from failing class initialisation.
            log.error("", ex);
        }
        finally 
        {
            if (br != null) 
            {
                try 
                {
                    // Close errors are ignored, because the properties are already loaded or the
                    // load already failed.
                    br.close();
                }
                catch (IOException ex) 
                {
                }
            }
        }
    }


    /**
     * Return properties for the server.
     * @param name property to get.
     * @return value of the property or null if not found or error in config file.
     */
    public static String getProperty(String name)
    {
        return details.getProperty(name);
    }
}
