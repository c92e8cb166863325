package com.eldanex.common.video;

import com.eldanex.common.SystemProperty;

import java.io.File;

/**
 * Builds every delivery configuration path from TEAMS_HOME (SystemProperty) plus a fixed
 * data/delivery subdirectory.
 */
public class DeliveryConfiguration {

    // CONSTANTS
    private static final String DELIVERY_CONFIG_SUBDIR = File.separator + "data" + File.separator + "delivery" +
            File.separator;
    private static final String DELIVERY_PROFILE_RULES_FILENAME = "delivery_profile_rules.xml";
    private static final String DELIVERY_PROFILES_LIST_RULES_FILENAME = "delivery_profiles_list_rules.xml";
    private static final String DELIVERY_PROFILES_FILENAME = "deliveryProfiles.xml";
    /**
     * Compared against DeliveryProfileMetadata.included with equals, so the match is
     * case-sensitive. "True" or " true" does not count as included.
     */
    private static final String METADATA_INCLUDED_TRUE_VALUE = "true";


    /**
     * get the full path to the deliveryProfiles.xml file
     * @return - the full path to the deliveryProfiles.xml file
     */
    public static String getDeliveryProfilesXmlPath() {
        // TEAMS_HOME is read on every call rather than cached. When it is unset, getTeamsHome returns
        // null, StringBuffer(String) throws NullPointerException, and no path is produced.
        String deliveryProfilePath = new StringBuffer(SystemProperty.getTeamsHome()).
                                            append(DELIVERY_CONFIG_SUBDIR).
                                            append(DELIVERY_PROFILES_FILENAME).toString();
        return deliveryProfilePath;
    }

    /**
     * get the full path to the delivery profiles directory
     * @return - the full path to the delivery profiles directory
     */
    public static String getDeliveryProfilesDirectory() {
        // The result ends with the separator, so DeliveryProfileHelper appends a bare profile file
        // name to it.
        String deliveryProfilesDirectory = new StringBuffer(SystemProperty.getTeamsHome()).
                                            append(DELIVERY_CONFIG_SUBDIR).toString();

        return deliveryProfilesDirectory;
    }

    /**
     * get the full path to the delivery_profile_rules.xml
     * @return - the full path the delivery_profile_rules.xml
     */
    public static String getDeliveryProfileRulesFilePath() {
       String deliveryProfileRulesPath = new StringBuffer(SystemProperty.getTeamsHome()).
                                            append(DELIVERY_CONFIG_SUBDIR).
                                            append(DELIVERY_PROFILE_RULES_FILENAME).toString();
        return deliveryProfileRulesPath;
    }

    /**
     * get the full path to the delivery profiles (deliveryProfiles.xml) list rules file
     * @return - the full path to the delivery profiles list rules file
     */
    public static String getDeliveryProfilesListRulesFilePath() {
       String deliveryProfilesListRulesPath = new StringBuffer(SystemProperty.getTeamsHome()).
                                            append(DELIVERY_CONFIG_SUBDIR).
                                            append(DELIVERY_PROFILES_LIST_RULES_FILENAME).toString();
        return deliveryProfilesListRulesPath;
    }

    public static String getMetadataIncludeTrueValue() {
        return METADATA_INCLUDED_TRUE_VALUE;
    }
}
