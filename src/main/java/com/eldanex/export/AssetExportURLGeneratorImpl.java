/*
 * Builds an export-selection URL by appending a fixed path and query to the web-applications base
 * URL read from preferences.
 */
package com.eldanex.export;

import com.eldanex.common.prefs.Preferences;
import com.eldanex.export.interfaces.AssetURLGenerator;

import java.io.Serializable;

public class AssetExportURLGeneratorImpl implements AssetURLGenerator, Serializable
{
    /**
     * @see com.eldanex.export.interfaces.AssetURLGenerator#createURL()
     */
    @Override
    public String createURL()
    {
        String host = Preferences.getPreference("WEB_APPLICATIONS", "CONFIG", "WEB_APPS_BASE_URL");
        // Inside the p parameter, %2F is a percent-encoded slash, so the whole path travels as one
        // query value.
        String exportURL = host + 
                "/otmm/ux-html" + 
                "/?p=collection%2Furl_selection%2F";

        return exportURL;
    }

}
