/*
 * Gives callers one shared entry point to the preference operations declared in
 * UserPreferenceService and UserPreferenceServiceLocal. Each public method packs its arguments
 * into an Object array in the interface's parameter order. It passes that array with a method-name
 * constant to the inherited executeEjbMethod and casts any result to its own return type. Debug
 * log lines bracket every call, and no state is held apart from the static instance and the
 * logger.
 */
package com.eldanex.preference.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.preference.UserPreferenceTemplate;
import com.eldanex.preference.interfaces.UserPreferenceService;
import com.eldanex.preference.interfaces.UserPreferenceServiceLocal;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.TeamsUser;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserPreferenceServices extends BaseServices
{
    private static final Log log = LogFactory.getLog(UserPreferenceServices.class);

    /**
     * Each of these constants equals the name of a method in UserPreferenceService, and it is how
     * each call below names the operation to run.
     */
    public final static String RETRIEVE_PREF_TEMPLATES = "retrievePreferenceTemplates";

    public final static String CREATE_PREF_TEMPLATE = "createPreferenceTemplate";

    public final static String DOES_PREF_TEMPLATE_EXIST = "doesPreferenceTemplateExist";

    public final static String RETRIEVE_USERS_WITH_PREFS = "retrieveUsersWithSavedPreferences";

    public final static String RETRIEVE_PREF_TEMPLATE_NAMES = "retrievePreferenceTemplateNames";

    public final static String RETRIEVE_EUSER_PREFERENCE = "retrieveUserPreference";

    public final static String UPDATE_USER_PREFERENCE = "updateUserPreference";

    /**
     * Built once when the class initialises; because the constructor is private, no other instance
     * can be created.
     */
    final static UserPreferenceServices _instance = new UserPreferenceServices();

    private UserPreferenceServices()
    {
        // Passes the local interface first and the remote one second to the base class; both
        // interfaces declare the same seven operations.
        super(UserPreferenceServiceLocal.class, UserPreferenceService.class);
    }

    public final static UserPreferenceServices getInstance()
    {
        return _instance;
    }

    public UserPreferenceTemplate[] retrievePreferenceTemplates(SecuritySession session)
            throws BaseTeamsException
    {
        log.debug(">>>retrievePreferenceTemplates");
        UserPreferenceTemplate[] prefs;
        // Call the EJB
        Object[] params =
        {
                session
        };
        // The returned value is cast to the array type; any other non-null runtime type would
        // raise ClassCastException here.
        prefs = (UserPreferenceTemplate[]) (UserPreferenceTemplate[])super.executeEjbMethod(
                RETRIEVE_PREF_TEMPLATES, params);
        log.debug("<<<retrievePreferenceTemplates");
        return prefs;
    }

    public void createPreferenceTemplate(UserPreferenceTemplate template,
            boolean overwrite,
            SecuritySession session) throws BaseTeamsException
    {
        log.debug(">>>createPreferenceTemplate");
        // The order is template, overwrite, session, matching the interface. The primitive flag is
        // boxed with new Boolean because the array holds objects and the interface declares
        // Boolean.
        Object[] params =
        {
                template, new Boolean(overwrite), session
        };
        // Call the EJB
        super.executeEjbMethod(CREATE_PREF_TEMPLATE, params);
        log.debug("<<<createPreferenceTemplate");

    }

    public boolean doesPreferenceTemplateExist(String templateName, SecuritySession session)
            throws BaseTeamsException
    {
        log.debug(">>>doesPreferenceTemplateExist");
        // Starts as null and is replaced by the cast result, which the method returns by unboxing
        // it to the primitive boolean.
        Boolean bReturn = null;
        Object[] params =
        {
                templateName, session
        };
        // Call the EJB
        bReturn = (Boolean) super.executeEjbMethod(DOES_PREF_TEMPLATE_EXIST, params);
        log.debug("<<<doesPreferenceTemplateExist");
        return bReturn;
    }

    public TeamsUser[] retrieveUsersWithSavedPreferences(SecuritySession session)
            throws BaseTeamsException
    {
        log.debug(">>>doesPreferenceTemplateExist");
        // Set from the call's result, which is returned unchanged, without copying or filtering.
        TeamsUser[] userArray = null;
        Object[] params =
        {
                session
        };
        // Call the EJB
        userArray = (TeamsUser[])(TeamsUser[])super.executeEjbMethod(RETRIEVE_USERS_WITH_PREFS,
                params);
        log.debug("<<<doesPreferenceTemplateExist");
        return userArray;
    }

    public String[] retrievePreferenceTemplateNames(SecuritySession session)
            throws BaseTeamsException
    {
        log.debug(">>>retrievePreferenceTemplates");
        String[] prefNames = null;
        // Call the EJB
        Object[] params =
        {
                session
        };
        prefNames = (String[])(String[])super.executeEjbMethod(RETRIEVE_PREF_TEMPLATE_NAMES, params);
        log.debug("<<<retrievePreferenceTemplates");
        return prefNames;
    }

    public byte[] retrieveUserPreference(String sUserId, String sectionId, SecuritySession session)
            throws BaseTeamsException
    {
        log.debug(">>>RetrieveUserPreference");
        // The preference bytes are handed to the caller exactly as the call returned them, with no
        // decoding.
        byte[] elements = null;
        Object[] params =
        {
                sUserId, sectionId, session
        };
        elements = (byte[])(byte[])super.executeEjbMethod(RETRIEVE_EUSER_PREFERENCE, params);
        log.debug("<<<RetrieveUserPreference");
        return elements;
    }

    public void updateUserPreference(String sUserId, String sectionId, byte[] preferenceData, SecuritySession session)
            throws BaseTeamsException
    {
        log.debug(">>>UpdateUserPreference");
        Object[] params =
        {
                sUserId, sectionId, preferenceData, session
        };
        // The method returns nothing, so any value that executeEjbMethod produces is discarded.
        super.executeEjbMethod(UPDATE_USER_PREFERENCE, params);
        log.debug("<<<UpdateUserPreference");
    }
}
