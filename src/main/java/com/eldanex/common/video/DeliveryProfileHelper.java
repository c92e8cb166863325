package com.eldanex.common.video;

import java.io.File;
import java.net.URL;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeliveryProfileHelper {
    private static final Log log = LogFactory.getLog(DeliveryProfileHelper.class.getName());

    public DeliveryProfileHelper() {
    }

     /**
     *  returns a DeliveryProfileDetail object for the given profile name.
     * @param profileName - name of profile to retrieve details for
     * @return - DeliveryProfileDetail object
     * @throws DeliveryProfileException - if the profile cannot be found or if there is an error parsing the profile file
     */
    public static DeliveryProfileDetail getDeliveryProfileDetailForProfileName(String profileName)
                                                throws DeliveryProfileException  {
        log.debug(">>getDeliveryProfileDetailForProfileName() - profileName: " + profileName);

        // need to find the profileName and get the profile filename associated to it.
        // - use getDeliveryProfileSummary().getLocationForProfileName(profileName)
        // - getLocationForProfileName returns null if the profile name is not found
        // - call getDeliveryProfileDetailForProfileFilename method with the profile filename
        DeliveryProfileSummary delProfileSummary = getDeliveryProfileSummary();
        String profileFilename = delProfileSummary.getLocationForProfileName(profileName);

        if (profileFilename != null) {
            return getDeliveryProfileDetailForProfileFilename(profileFilename);
        }
        else {
            log.error("No delivery profile xml file is defined for the profile: "
                             + profileName);
            throw new DeliveryProfileException("No delivery profile xml file is defined for the profile: " + profileName);
        }
    }

    /**
     * Returns a DeliveryProfileDetail object for the given profileFilename
     * @param profileFilename - delivery profile xml filename (ie: ZipWithMetadata.xml)
     * @return a DeliveryProfileDetail object
     * @exception DeliveryProfileException if the profile file cannot be parsed by the digester
     */
    public static DeliveryProfileDetail getDeliveryProfileDetailForProfileFilename(String profileFilename)
                                                    throws  DeliveryProfileException {
        log.debug(">>getDeliveryProfileDetailForProfileFilename() - profileFilename: " + profileFilename);
        DeliveryProfileDetail delProfileDetail = new DeliveryProfileDetail();

        try {
            // load the digester rules
            URL rulesUrl = UrlHelper.getUrlForAbsolutePath(DeliveryConfiguration.getDeliveryProfileRulesFilePath());

            log.debug("rules xml url for individual delivery profile xml files: "  + rulesUrl);
            Digester myDigester = DigesterLoader.createDigester(rulesUrl);
            // The detail object must be pushed before parse, so the rules have a root object to
            // populate. The same instance is returned once parsing finishes.
            myDigester.push(delProfileDetail);

            // load the profile xml file and parse
            String delProfilePath = new StringBuffer(DeliveryConfiguration.getDeliveryProfilesDirectory()).
                                        append(profileFilename).toString();
            log.debug("Creating DeliveryProfile for delivery profile: " 
                + delProfilePath);
                
            myDigester.parse(new File(delProfilePath));
        }
        catch (Exception e) {
            log.error("Exception occurred while creating delivery profile detail: " +
                       profileFilename + " " + e, e);
            throw new DeliveryProfileException("Could not retrieve the delivery profile information from the configuration file: " +
                                                profileFilename + " ");
        }

        log.debug("getDeliveryProfileDetailForProfileFilename()<<");
        return delProfileDetail;
    }


    /**
     * Get the list of Delivery profile general info objects
     * @return
     */
    public static DeliveryProfileGeneralInfo[] getDeliveryProfileGeneralInfo()
                             throws DeliveryProfileException  {
        log.debug(">>getDeliveryProfileGeneralInfo()");
        DeliveryProfileSummary delProfileSummary = getDeliveryProfileSummary();

        log.debug("getDeliveryProfileGeneralInfo()<<");
        return delProfileSummary.getProfileGeneralInfo();
    }

    /**
     * Returns a DeliveryProfileSummary object that contains a list of delivery profile general info
     * objects.
     * 
     * @return - a DeliveryProfileSummary object
     * @throws DeliveryProfileException - if it cannot be parsed by the digester
     */
    public static DeliveryProfileSummary getDeliveryProfileSummary()
                                            throws DeliveryProfileException {
        log.debug(">>getDeliveryProfileSummary()");
        DeliveryProfileSummary delProfileSummary = new DeliveryProfileSummary();

        try {
            // load the digester rules
            URL url = UrlHelper.getUrlForAbsolutePath(DeliveryConfiguration.getDeliveryProfilesListRulesFilePath());
            log.debug("rules xml url for the list of delivery profiles: " + url);
            Digester myDigester = DigesterLoader.createDigester(url);
            // The summary is pushed as the Digester root so the rules can call
            // addProfileGeneralInfo on it for each profile entry.
            myDigester.push(delProfileSummary);

            // parse the delivery profiles xml file
            log.debug("Parsing: " + DeliveryConfiguration.getDeliveryProfilesXmlPath());
            myDigester.parse(new File(DeliveryConfiguration.getDeliveryProfilesXmlPath()));

        }
        catch (Exception e) {
            log.error("Exception occurred while retrieving delivery profile general " +
                       "information: " + DeliveryConfiguration.getDeliveryProfilesXmlPath()
                       + " " + e, e);
            throw new DeliveryProfileException("Could not retrieve delivery profile " +
                                                "information");
        }

        log.debug("getDeliveryProfileSummary()<<");
        return delProfileSummary;

    }
}
