/*
 * Local contract for the same user preference operations as UserPreferencesService, plus a lookup
 * of preference date ranges. UserPreferencesServices hands this interface to its base class
 * alongside the remote one. It reaches each method through a name string and an argument array
 * built in the declared parameter order, so the names and parameter order here must stay in step
 * with those constants and arrays. Retrieval methods return maps keyed by TeamsIdentifier, and the
 * write methods take those same shapes back.
 */
package com.eldanex.user.preference.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;
import com.eldanex.user.preference.UserPreference;
import com.eldanex.user.preference.UserPreferenceData;
import com.eldanex.user.preference.UserPreferenceDateRange;
import com.eldanex.user.preference.UserPreferenceGroup;
import com.eldanex.preference.UserPreferenceTemplate;
import com.eldanex.user.preference.UserPreferenceValue;

import java.util.List;
import java.util.Map;

/**
 * Extends TeamsSessionBeanLocal where the remote interface extends TeamsSessionBean; its
 * signatures match that interface one for one through getUserPreferenceTemplateById.
 */
public interface UserPreferencesServiceLocal extends TeamsSessionBeanLocal 
{

    /**
     * Reads every preference value of the user; the Group and ById variants below restrict the
     * result to one preference group or to the listed identifiers.
     */
    public Map<TeamsIdentifier, UserPreferenceValue> retrieveUserPreferences(UserIdentifier userId, SecuritySession session) throws BaseTeamsException;
    public Map<TeamsIdentifier, UserPreferenceValue> retrieveUserPreferencesGroup(UserIdentifier userId, TeamsIdentifier preferenceGroupId, SecuritySession session) throws BaseTeamsException;
    public Map<TeamsIdentifier, UserPreferenceValue> retrieveUserPreferencesById(UserIdentifier userId, List<TeamsIdentifier> preferenceIdList, SecuritySession session) throws BaseTeamsException;
    /**
     * The service layer places userId, the map and the session into its argument array in exactly
     * this order.
     */
    public void setUserPreferences(UserIdentifier userId, Map<TeamsIdentifier, UserPreferenceValue> preferenceValue, SecuritySession session) throws BaseTeamsException;
    /**
     * Preference definitions need only a session, so the result is the same for every user; the
     * ById variants restrict it to the listed identifiers.
     */
    public Map<TeamsIdentifier, UserPreference> getUserPreferenceDetails(SecuritySession session) throws BaseTeamsException;
    public Map<TeamsIdentifier, UserPreferenceGroup> getUserPreferenceGroupDetails(SecuritySession session) throws BaseTeamsException;
    public Map<TeamsIdentifier, UserPreference> getUserPreferenceDetailsById(List<TeamsIdentifier> preferenceIdList, SecuritySession session) throws BaseTeamsException;
    public Map<TeamsIdentifier, UserPreferenceGroup> getUserPreferenceGroupDetailsById(List<TeamsIdentifier> preferenceGroupIdList, SecuritySession session) throws BaseTeamsException;    
    /**
     * Argument order matters here: the template name, then the description, then the login name of
     * the user whose preferences are copied.
     */
    public Boolean copyUserPreferencesToNewTemplate(String newTemplteName, String newtemplateDescr, String userLoginName, SecuritySession session) throws BaseTeamsException;
    public UserPreferenceTemplate getUserPreferenceTemplateByName(String userPreferenceTemplateName, SecuritySession session) throws BaseTeamsException;
    /**
     * Returns only template names; getAllUserPreferenceTemplates returns the full template
     * objects.
     */
    public List<String> getAllUserPreferenceTemplateNames(SecuritySession session) throws BaseTeamsException;
    /**
     * Deletes by numeric template identifier and reports whether a template was removed.
     */
    public boolean removeUserPreferenceTemplate(TeamsNumberIdentifier userPreferenceTemplateId, SecuritySession session) throws BaseTeamsException;
    public List<UserPreferenceTemplate> getAllUserPreferenceTemplates(SecuritySession session) throws BaseTeamsException;
    public Map<Long, String> getAllUserPreferenceTemplateData(SecuritySession session) throws BaseTeamsException;
    /**
     * Each preference identifier maps to a list of UserPreferenceData entries rather than to one
     * value; setUserPreferenceData accepts this same map shape.
     */
    public Map<TeamsIdentifier, List<UserPreferenceData>> retrieveUserPreferenceData(UserIdentifier userId, SecuritySession session) throws BaseTeamsException;
    public Map<TeamsIdentifier, List<UserPreferenceData>> retrieveUserPreferenceDataByIds(UserIdentifier userId, List<TeamsIdentifier> preferenceIdList, SecuritySession session) throws BaseTeamsException;
    public void setUserPreferenceData(UserIdentifier userIdentifier, Map<TeamsIdentifier, List<UserPreferenceData>> preferenceValues, SecuritySession securitySession) throws BaseTeamsException;
    /**
     * Both arguments are Strings; the first identifies the template in String form, unlike the
     * TeamsNumberIdentifier taken by getUserPreferenceTemplateById.
     */
    public void updateUserPreferenceTemplate(String userPreferenceTemplateId, String templateName, SecuritySession session) throws BaseTeamsException;
    public UserPreferenceTemplate getUserPreferenceTemplateById(TeamsNumberIdentifier userPreferenceTemplateId, SecuritySession session) throws BaseTeamsException;
    /**
     * Declared only on this local interface; UserPreferencesServices invokes it through
     * GET_USER_PREFERENCE_DATE_RANGES, with the session as the sole argument.
     */
    public List<UserPreferenceDateRange> getUserPreferenceDateRanges(SecuritySession session) throws BaseTeamsException;
        
}
