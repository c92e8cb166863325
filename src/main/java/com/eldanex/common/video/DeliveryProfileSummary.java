package com.eldanex.common.video;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Root object for deliveryProfiles.xml that holds the general info for each profile in file order.
 */
public class DeliveryProfileSummary {
    private static final Log log = LogFactory.getLog(DeliveryProfileSummary.class.getName());

    /**
     * Built lazily on the first lookup. Profiles added after that first lookup are never indexed.
     */
    private HashMap<String, String> locationForProfileName = null;

    /**
     * list of profile general information objects
     */
    private ArrayList<DeliveryProfileGeneralInfo> profileGeneralInfoList = new ArrayList<DeliveryProfileGeneralInfo>();

    public void addProfileGeneralInfo(DeliveryProfileGeneralInfo delProfileGenInfo) {
        profileGeneralInfoList.add(delProfileGenInfo);
    }

    /**
     * Returns the live list rather than a copy.
     */
    public ArrayList getDeliveryProfileInfoList() {
        return profileGeneralInfoList;
    }

    /**
     * returns a String array of the delivery profile names found in the summary
     * @return string array of profile names
     */
    public String[] getDeliveryProfileNames() {
        DeliveryProfileGeneralInfo[] profiles = this.getProfileGeneralInfo();
        String[] profileNames = new String[profiles.length];

        for (int i=0; i< profiles.length; i++) {
            profileNames[i] = profiles[i].getName();
        }
        return profileNames;
    }

    /**
     * returns a String array of the delivery profile descriptions found in the summary
     */
    public String[] getDeliveryProfileDescriptions() {
        DeliveryProfileGeneralInfo[] profiles = this.getProfileGeneralInfo();
        String[] profileDescriptions = new String[profiles.length];

        for (int i=0; i< profiles.length; i++) {
            profileDescriptions[i] = profiles[i].getDescription();
        }
        return profileDescriptions;
    }

    /**
     *
     * @return DeliveryProfileGeneralInfo[] - an array of DeliveryProfileGeneralInfo objects
     */
    public DeliveryProfileGeneralInfo[] getProfileGeneralInfo() {
        DeliveryProfileGeneralInfo[] profiles = new DeliveryProfileGeneralInfo[profileGeneralInfoList.size()];
        profiles = (DeliveryProfileGeneralInfo[])profileGeneralInfoList.toArray(profiles);
        return profiles;
    }

    /**
     * Get the location (profile file name) of the profile given the name.  If the locationForProfileName
     * has not been initialized, initialize it.  Then use the name to get the corresponding location
     * from the hashmap.
     * @param profileName
     * @return - the location (filename) of the profile, or null if the profile name cannot be found
     */
    public String getLocationForProfileName(String profileName) {
        String profLocation = null;
        if (locationForProfileName  == null) {
            locationForProfileName = new HashMap<String, String>();
            // initialize hashmap from the profile list
            DeliveryProfileGeneralInfo[] profiles = this.getProfileGeneralInfo();
            for (int i=0; i<profiles.length; i++) {
                // When two profiles share a name, the later one wins. A null name becomes a valid
                // key in the HashMap.
                locationForProfileName.put(profiles[i].getName(), profiles[i].getLocation());
            }
        }

        // Returns null for an unknown name, and also for a known name whose location is null.
        profLocation = (String)locationForProfileName.get(profileName);

        return profLocation;
    }


    public void print() {
        DeliveryProfileGeneralInfo[] profiles = this.getProfileGeneralInfo();
        for (int i=0; i<profiles.length; i++) {
            log.debug("Delivery Profile " + i + ":");
            profiles[i].print();
        }
    }
}
