/*
 * Remote contract for user preference operations: reading and writing a user's preference values
 * and multi-valued preference data, reading preference and group definitions, and managing
 * preference templates. UserPreferencesServices passes this interface and the local one to its
 * base class. It invokes each operation through a string constant equal to the method name,
 * together with an argument array built in this parameter order. Every operation takes the
 * caller's SecuritySession as its last argument and reports failure through BaseTeamsException.
 */
package com.eldanex.user.preference.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;
import com.eldanex.user.preference.UserPreference;
import com.eldanex.user.preference.UserPreferenceData;
import com.eldanex.user.preference.UserPreferenceGroup;
import com.eldanex.preference.UserPreferenceTemplate;
import com.eldanex.user.preference.UserPreferenceValue;

import java.util.List;
import java.util.Map;

/**
 * Remote-facing counterpart of UserPreferencesServiceLocal, extending TeamsSessionBean; it
 * declares the same operations except getUserPreferenceDateRanges, which only the local interface
 * has.
 */
public interface UserPreferencesService extends TeamsSessionBean 
{

    /**
     * Returns one UserPreferenceValue per preference identifier for the given user; the Group and
     * ById variants below narrow this to one group or to listed identifiers.
     */
    public Map<TeamsIdentifier, UserPreferenceValue> retrieveUserPreferences(UserIdentifier userId, SecuritySession session) throws BaseTeamsException;
    public Map<TeamsIdentifier, UserPreferenceValue> retrieveUserPreferencesGroup(UserIdentifier userId, TeamsIdentifier preferenceGroupId, SecuritySession session) throws BaseTeamsException;
    public Map<TeamsIdentifier, UserPreferenceValue> retrieveUserPreferencesById(UserIdentifier userId, List<TeamsIdentifier> preferenceIdList, SecuritySession session) throws BaseTeamsException;
    /**
     * Takes values in the same identifier-keyed shape that the retrieve methods return.
     */
    public void setUserPreferences(UserIdentifier userId, Map<TeamsIdentifier, UserPreferenceValue> preferenceValue, SecuritySession session) throws BaseTeamsException;
    /**
     * Takes no UserIdentifier, so these definitions of preferences and groups do not depend on any
     * user.
     */
    public Map<TeamsIdentifier, UserPreference> getUserPreferenceDetails(SecuritySession session) throws BaseTeamsException;
    public Map<TeamsIdentifier, UserPreferenceGroup> getUserPreferenceGroupDetails(SecuritySession session) throws BaseTeamsException;
    public Map<TeamsIdentifier, UserPreference> getUserPreferenceDetailsById(List<TeamsIdentifier> preferenceIdList, SecuritySession session) throws BaseTeamsException;
    public Map<TeamsIdentifier, UserPreferenceGroup> getUserPreferenceGroupDetailsById(List<TeamsIdentifier> preferenceGroupIdList, SecuritySession session) throws BaseTeamsException;
    /**
     * The template is built from the preferences of the user named by userLoginName rather than
     * from a UserIdentifier; the Boolean result reports success.
     */
    public Boolean copyUserPreferencesToNewTemplate(String newTemplteName, String newtemplateDescr, String userLoginName, SecuritySession session) throws BaseTeamsException;
    public UserPreferenceTemplate getUserPreferenceTemplateByName(String userPreferenceTemplateName, SecuritySession session) throws BaseTeamsException;
    public List<String> getAllUserPreferenceTemplateNames(SecuritySession session) throws BaseTeamsException;
    /**
     * Removal goes by numeric template identifier, while getUserPreferenceTemplateByName looks
     * templates up by name; the result tells whether a template was deleted.
     */
    public boolean removeUserPreferenceTemplate(TeamsNumberIdentifier userPreferenceTemplateId, SecuritySession session) throws BaseTeamsException;
    public List<UserPreferenceTemplate> getAllUserPreferenceTemplates(SecuritySession session) throws BaseTeamsException;
    /**
     * Returns template data as a map keyed by Long identifier, unlike the full
     * UserPreferenceTemplate objects of getAllUserPreferenceTemplates.
     */
    public Map<Long, String> getAllUserPreferenceTemplateData(SecuritySession session) throws BaseTeamsException;
    /**
     * Unlike retrieveUserPreferences, each preference identifier maps to a list of
     * UserPreferenceData, so one preference can hold several entries.
     */
    public Map<TeamsIdentifier, List<UserPreferenceData>> retrieveUserPreferenceData(UserIdentifier userId, SecuritySession session) throws BaseTeamsException;
    public Map<TeamsIdentifier, List<UserPreferenceData>> retrieveUserPreferenceDataByIds(UserIdentifier userId, List<TeamsIdentifier> preferenceIdList, SecuritySession session) throws BaseTeamsException;
    public void setUserPreferenceData(UserIdentifier userIdentifier, Map<TeamsIdentifier, List<UserPreferenceData>> preferenceValues, SecuritySession securitySession) throws BaseTeamsException;
    /**
     * Identifies the template by a String, while getUserPreferenceTemplateById and
     * removeUserPreferenceTemplate use TeamsNumberIdentifier.
     */
    public void updateUserPreferenceTemplate(String userPreferenceTemplateId, String templateName, SecuritySession session) throws BaseTeamsException;
    public UserPreferenceTemplate getUserPreferenceTemplateById(TeamsNumberIdentifier userPreferenceTemplateId, SecuritySession session) throws BaseTeamsException;
        
}
