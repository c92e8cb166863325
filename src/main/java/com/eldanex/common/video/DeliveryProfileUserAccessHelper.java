package com.eldanex.common.video;

import com.eldanex.common.FunctionalAccessController;
import com.eldanex.security.SecuritySession;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * This class is a helper class to determine which delivery profiles a user has access to.
 *
 */

public class DeliveryProfileUserAccessHelper
{

    private static final Log log = LogFactory.getLog(DeliveryProfileUserAccessHelper.class.getName());

    /**
     * This method will return a String array of all allowable delivery profile names for the given user.
     *
     * @param secSession SecuritySession
     * @return String[]
     */
    public static String[] getAllowedDeliveryProfileNames(SecuritySession secSession) throws DeliveryProfileException
    {
        // Each call reads the whole profile list afresh, and the order of that list decides the
        // order of the returned names.
        DeliveryProfileGeneralInfo[] generalProfiles = DeliveryProfileHelper.getDeliveryProfileGeneralInfo();
        ArrayList<String> profileNameList = new ArrayList<String>();

        // A profile is kept only when the session passes the access check for that profile's rft;
        // profiles that fail are skipped without error, so a user with no access gets an empty
        // array rather than null.
        for (int i = 0; i < generalProfiles.length; i++)
        {
            String profileRft = generalProfiles[i].getRft();
            if (FunctionalAccessController.hasAccess(secSession, profileRft))
            {
                log.debug("user: " + secSession.getLoginName() +  " has access to delivery profile: " + generalProfiles[i].getName());
                profileNameList.add(generalProfiles[i].getName());
            }
        }
        // The array is sized to match the list, so toArray fills it in place and the result has
        // exactly one slot per allowed profile.
        String[] allowedProfileNames = new String[profileNameList.size()];
        allowedProfileNames = (String[])profileNameList.toArray(allowedProfileNames);
        return allowedProfileNames;
    }

    /**
     * This method will return a list of delivery option beans, one for each allowable
     * delivery profile of the given user, valued by their position in the list.
     *
     * @param secSession SecuritySession
     * @return ArrayList of DeliveryOptionBean
     */
    public static ArrayList<DeliveryOptionBean> getAllowedDeliveryOptionBeans(SecuritySession secSession) throws DeliveryProfileException
    {
        DeliveryProfileGeneralInfo[] generalProfiles = DeliveryProfileHelper.getDeliveryProfileGeneralInfo();
        ArrayList<DeliveryOptionBean> deliveryOptionBeanList = new ArrayList<DeliveryOptionBean>();

        // Same access filter as the name lookup, so the beans line up one for one with
        // getAllowedDeliveryProfileNames for the same session.
        for (int i = 0; i < generalProfiles.length; i++)
        {
            String profileRft = generalProfiles[i].getRft();
            if (FunctionalAccessController.hasAccess(secSession, profileRft))
            {
                log.debug("user: " + secSession.getLoginName() +  " has access to delivery profile: " + generalProfiles[i].getName());
                DeliveryOptionBean newBean = new DeliveryOptionBean();
                newBean.setOptionName(generalProfiles[i].getName());
                // The option value is the bean's index among allowed profiles, read before the
                // add: the first allowed profile gets "0", the second "1". It is not a position in
                // the full profile list, so skipped profiles leave no gaps.
                newBean.setOptionValue(String.valueOf(deliveryOptionBeanList.size()));
                deliveryOptionBeanList.add(newBean);
            }
        }
        return deliveryOptionBeanList;
    }

    /**
     * This method will return a String array of all allowable delivery profile descriptions for the given user.
     *
     * @param secSession SecuritySession
     * @return String[]
     */
    public static String[] getAllowedDeliveryProfileDescrs(SecuritySession secSession) throws DeliveryProfileException
    {
        DeliveryProfileGeneralInfo[] generalProfiles = DeliveryProfileHelper.getDeliveryProfileGeneralInfo();
        ArrayList<String> profileDescrList = new ArrayList<String>();

        // Descriptions are filtered the same way as names, so index i here matches index i of the
        // allowed names.
        for (int i = 0; i < generalProfiles.length; i++)
        {
            String profileRft = generalProfiles[i].getRft();
            if (FunctionalAccessController.hasAccess(secSession, profileRft))
            {
                log.debug("user: " + secSession.getLoginName() +  " has access to delivery profile descr: " + generalProfiles[i].getDescription());
                profileDescrList.add(generalProfiles[i].getDescription());
            }
        }
        String[] allowedProfileDescrs = new String[profileDescrList.size()];
        allowedProfileDescrs = (String[])profileDescrList.toArray(allowedProfileDescrs);
        return allowedProfileDescrs;
    }


    /**
     * This method will take in an array of delivery profile descriptions
     * and will build a json.
     *
     * @param profileDescriptions String[]
     * @return String
     */
    public static String getProfileDescriptionsFormatted(String[] profileDescriptions)
    {
        log.debug(">>getProfileDescriptionsFormatted()");
        JSONArray array = null;
        // An empty input gives a null value under the key, not an empty JSON array. A null array
        // argument throws on the length check.
        if (profileDescriptions.length == 0)
        {
            array = null;
        } else
        {
            array = new JSONArray();
            for (String profDesc : profileDescriptions)
            {
                array.add(profDesc);
            }
        }
        JSONObject obj = new JSONObject();
        // The result is always one object with the single key "profileDescriptions", for example
        // {"profileDescriptions":["a","b"]}.
        obj.put("profileDescriptions", array);
        String profDescriptionsStr = obj.toString();
        log.debug("project descriptions: " + profDescriptionsStr);
        log.debug("getProfileDescriptionsFormatted()<<");
        return profDescriptionsStr;
    }

}
