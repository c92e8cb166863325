/*
 * Mirrors UserPreferenceService method for method as the local view, extending
 * TeamsSessionBeanLocal in place of TeamsSessionBean. The signatures match the remote interface
 * exactly, and UserPreferenceServices names each operation with a single string that is used for
 * either interface.
 */
package com.eldanex.preference.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.preference.UserPreferenceTemplate;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.TeamsUser;

public interface UserPreferenceServiceLocal extends TeamsSessionBeanLocal
{
    public void createPreferenceTemplate(UserPreferenceTemplate template,
            Boolean overwrite, SecuritySession session) throws BaseTeamsException;

    public UserPreferenceTemplate[] retrievePreferenceTemplates(SecuritySession session)
            throws BaseTeamsException;

    public Boolean doesPreferenceTemplateExist(String templateName, SecuritySession session)
            throws BaseTeamsException;

    public TeamsUser[] retrieveUsersWithSavedPreferences(SecuritySession session)
            throws BaseTeamsException;

    public String[] retrievePreferenceTemplateNames(SecuritySession session)
            throws BaseTeamsException;

    /**
     * Preference data moves as a byte array keyed by a user id string and a section id, and
     * updateUserPreference writes the same pair.
     */
    public byte[] retrieveUserPreference(String sUserId, String sectionId, SecuritySession session)
            throws BaseTeamsException;

    public void updateUserPreference(String sUserId, String sectionId, byte[] preferenceData, SecuritySession session)
            throws BaseTeamsException;
}
