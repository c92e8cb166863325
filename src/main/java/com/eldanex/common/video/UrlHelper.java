package com.eldanex.common.video;

import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is a helper class for building file urls.
 *
 */


public class UrlHelper
{

    private static final Log log = LogFactory.getLog(UrlHelper.class.getName());

    /**
     * This method will create a file url for the given absolute path.
     *
     * @param path String
     * @return URL
     */
    public static URL getUrlForAbsolutePath(String path) throws DeliveryProfileException
    {
        log.debug(">>getUrlForAbsolutePath() path: " + path);
        URL pathUrl = null;
        try
        {
            // The path is used as given with the file protocol and no host. Nothing here checks
            // that it is absolute or that it exists.
            pathUrl = new URL("file", null, path);
        } catch (Exception e)
        {
            log.error("Could not create a url for the path: " + path + " - " + e.getMessage());
            throw new DeliveryProfileException("Could not create a url for the path: " + path + " - " + e.getMessage());
        }
        log.debug("  url: " + pathUrl);
        log.debug("getUrlForAbsolutePath()<<");
        return pathUrl;
    }
}
