/*
 * Declares the preference operations: creating and listing user preference templates, checking a
 * template name, finding users who have saved preferences, and reading or writing one user's
 * preference data as bytes per section. Every method takes a SecuritySession as its last argument
 * and may throw BaseTeamsException.
 */
package com.eldanex.preference.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.preference.UserPreferenceTemplate;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.TeamsUser;

/**
 * Remote interface for the EJB implementation.
 */
public interface UserPreferenceService extends TeamsSessionBean
{
    /**
     * Here overwrite is a boxed Boolean, while UserPreferenceServices accepts a primitive and
     * wraps it before making the call.
     */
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
    
    public byte[] retrieveUserPreference(String sUserId, String sectionId, SecuritySession session)
            throws BaseTeamsException;

    public void updateUserPreference(String sUserId, String sectionId, byte[] preferenceData, SecuritySession session)
            throws BaseTeamsException;
}
