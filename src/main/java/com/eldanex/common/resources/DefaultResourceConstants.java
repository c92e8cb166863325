/*
 * Holds the names of the default message resource bundle and the directory searched for bundle
 * files, which is data/i18n under the path returned by SystemProperty.getTeamsHome().
 */
package com.eldanex.common.resources;

import com.eldanex.common.SystemProperty;

import java.io.File;

/**
 * Constant class container for default resource values
 */
public final class DefaultResourceConstants {

    /**
     * Fully qualified bundle base name; the file constant below is the same name without the
     * package prefix.
     */
    public static final String DEFAULT_RESOURCE_BUNDLE =
            "com.eldanex.common.resources.MessageResources";
    public static final String DEFAULT_RESOURCE_BUNDLE_FILE =
            "MessageResources";

    /**
     * Directory for resource bundles
     */
    public static final File RESOURCE_BUNDLE_DIR =
            new File(SystemProperty.getTeamsHome() + File.separator + "data"
                    + File.separator + "i18n" + File.separator);

}
