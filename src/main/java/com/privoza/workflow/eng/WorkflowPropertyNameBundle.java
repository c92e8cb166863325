/*
 * A resource bundle named WorkflowProperties, read from the data/config directory under the TEAMS
 * home that SystemProperty reports.
 */
package com.privoza.workflow.eng;

import com.eldanex.common.SystemProperty;

import java.io.File;
import java.util.Locale;

import evsara.common.teamsi18n.TeamsResourceBundle;

public class WorkflowPropertyNameBundle extends TeamsResourceBundle {
    
    /**
     * When no TEAMS home is set, the empty prefix makes the directory begin with the file
     * separator, for example /data/config/.
     */
    private static final String TEAMS_HOME = (((com.eldanex.common.SystemProperty.getTeamsHome() != null) ?
            SystemProperty.getTeamsHome() : ""));
    public static final String DIR_DATA_CONFIG = TEAMS_HOME + File.separator + "data" + File.separator + "config" + File.separator;
    public static String PROPERTY_NAME = "WorkflowProperties";

    public WorkflowPropertyNameBundle() {
        super(PROPERTY_NAME, DIR_DATA_CONFIG);
    }
    
    /**
     * Create a resources for specified locale.
     */
    public WorkflowPropertyNameBundle(Locale locale) {
        super(PROPERTY_NAME, locale, DIR_DATA_CONFIG);
    }
}
