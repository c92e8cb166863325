package com.eldanex.system.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.common.prefs.PrefData;
import com.eldanex.common.prefs.PrefDataId;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.system.Announcement;
import com.eldanex.system.LocaleBundle;
import com.eldanex.system.PasswordRules;
import com.eldanex.system.SystemConfigurationData;
import com.eldanex.system.SystemSettingComponent;
import com.eldanex.system.SystemSettingConfigurationGroup;
import com.eldanex.system.SystemSettingsSearchResult;

import java.util.List;
import java.util.Map;

/**
 * Service for interacting with system functionality
 */
public interface SystemService extends TeamsSessionBean
{

	/**
	 * Retrieves public system configuration
	 * 
	 * @return Returns a map of public system configuration where key is the
	 *         preference identifier
	 * @throws BaseTeamsException
	 */
	public Map<PrefDataId, PrefData> retrievePublicSystemConfiguration() throws BaseTeamsException;

	/**
	 * Retrieves a list of announcements
	 * 
	 * @return List of announcements
	 * @throws BaseTeamsException
	 */
	public List<Announcement> retrieveAnnouncements() throws BaseTeamsException;

	/**
	 * Retrieves administrator email address
	 * 
	 * @return Administrator email address
	 * @throws BaseTeamsException
	 */
	public String retrieveAdministratorEmailAddress() throws BaseTeamsException;

	/**
	 * Retrieves base url of server
	 * 
	 * @return Base URL of server
	 * @throws BaseTeamsException
	 */
	public String retrieveBaseServerUrl() throws BaseTeamsException;

	/**
	 * Retrieves password rules
	 * 
	 * @return Password rules
	 * @throws BaseTeamsException
	 */
	public PasswordRules retrievePasswordRules() throws BaseTeamsException;

	/**
	 * Retrieves the password rules for a user partition
	 * 
	 * @param userPartitionName
	 * @return
	 * @throws BaseTeamsException
	 */
	public PasswordRules retrievePasswordRulesForUserPartition(String userPartitionName)
			throws BaseTeamsException;

	/**
	 * Method to return the locale bundle for the logged in user.
	 * 
	 * @param session
	 * @return
	 * @throws BaseTeamsException
	 */
	public LocaleBundle getLocaleBundleForUser(SecuritySession session) throws BaseTeamsException;

	/**
	 * Clears system caches
	 * 
	 * @throws BaseTeamsException
	 */
	public void clearSystemCaches(SecuritySession session) throws BaseTeamsException;

	/**
	 * retrieve system details
	 * 
	 * @return the system details
	 * @throws BaseTeamsException
	 */
	public Map<String, String> retrieveSystemDetails() throws BaseTeamsException;

	/**
	 * retrieve system setting by prefdataid
	 * 
	 * @return the PrefData
	 * @throws BaseTeamsException
	 */
	public PrefData retrieveSystemSettingsByPrefDataId(PrefDataId prefId, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Retrieves a map of system settings by component, component key.
	 * 
	 * @return Map of system settings
	 * @throws BaseTeamsException
	 */
	public Map<PrefDataId, PrefData> retrieveSystemSettingsUnderComponent(String component, String key,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Add or update a system setting
	 * 
	 * @param systemConfigurationData
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void addOrUpdateSystemSetting(SystemConfigurationData systemConfigurationData,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * retrieve cacheable system settings
	 * 
	 * @return the map of cacheable system settings
	 * @throws BaseTeamsException
	 */
	public Map<PrefDataId, PrefData> retrieveCacheableSystemSettings(SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Is the database server a Unicode one
	 * 
	 * @return Boolean - true if database server is a Unicode one, otherwise
	 *         false.
	 * @throws BaseTeamsException
	 */
	public boolean retrieveIsUnicodeDatabase() throws BaseTeamsException;

	/**
	 * Persist System setting configuration group data
	 * 
	 * @param systemSettingConfigurationGroup
	 * @return System setting configuration group ID
	 * @throws BaseTeamsException
	 */
	public TeamsNumberIdentifier addSystemSettingConfigurationGroup(
			SystemSettingConfigurationGroup systemSettingConfigurationGroup, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Updates an existing configuration group. SystemServices dispatches to this by the literal
	 * name "updateSystemSettingConfigurationGroup", so renaming it here also means renaming it in
	 * SystemServiceLocal and in that string.
	 */
	public void updateSystemSettingConfigurationGroup(
			SystemSettingConfigurationGroup systemSettingConfigurationGroup, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Returns every configuration group visible through the given session. Keep the signature
	 * identical to SystemServiceLocal, because the wrapper names one method for both interfaces.
	 */
	public List<SystemSettingConfigurationGroup> retrieveAllSystemSettingConfigurationGroups(
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Looks up one configuration group by the identifier that addSystemSettingConfigurationGroup
	 * returned.
	 */
	public SystemSettingConfigurationGroup retrieveSystemSettingConfigurationGroupById(
			TeamsNumberIdentifier groupId, SecuritySession session) throws BaseTeamsException;

	/**
	 * Persists a new component and returns its identifier. That identifier is the key that the
	 * component lookup, update and delete methods below expect.
	 */
	public TeamsNumberIdentifier addSystemSettingComponent(
			SystemSettingComponent systemSettingComponent, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Deletes the listed settings belonging to the component with the given identifier. The
	 * parameter order (component, list, session) must match the argument array the wrapper builds.
	 */
	public void deleteSystemSetting(TeamsNumberIdentifier componentId,
			List<SystemConfigurationData> systemConfigurationDataList, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Updates an existing component. SystemServices looks the method up by its exact name, so keep
	 * that name stable.
	 */
	public void updateSystemSettingComponent(SystemSettingComponent systemSettingComponent,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * The lowercase "by" in this name is part of the dispatch contract. The wrapper passes this
	 * exact string even though its own Java method is spelled differently.
	 */
	public List<SystemSettingComponent> retrieveSystemSettingComponentsbyGroupId(
			TeamsNumberIdentifier groupId, SecuritySession session) throws BaseTeamsException;

	/**
	 * Looks up a single component by the identifier that addSystemSettingComponent returned.
	 */
	public SystemSettingComponent retrieveSystemSettingsComponentById(TeamsNumberIdentifier componentId,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Deletes one component by identifier. The signature must stay identical in
	 * SystemServiceLocal.
	 */
	public void deleteSystemSettingsComponentById(TeamsNumberIdentifier componentId,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Deletes a configuration group by identifier. It is named after component groups but takes a
	 * group identifier.
	 */
	public void deleteSystemSettingsComponentGroupById(TeamsNumberIdentifier groupId,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Searches system settings by free text and returns the matches bundled in one result object.
	 */
	public SystemSettingsSearchResult searchSystemSettings(String searchString, SecuritySession session)
			throws BaseTeamsException;
	
	/** This method locks OTMM server */
	public void lockOTMMServer(SecuritySession session) throws BaseTeamsException;
	
	/** This method unlocks OTMM server */
	public void unLockOTMMServer(SecuritySession session) throws BaseTeamsException;

}
