package com.eldanex.system.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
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
public interface SystemServiceLocal extends TeamsSessionBeanLocal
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
	 * Method to return locale bundle applicable for the logged in user.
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
	 * 
	 */
	public Map<String, String> retrieveSystemDetails() throws BaseTeamsException;

	/**
	 * retrieve system setting by prefdataid
	 * 
	 * @return the PrefData
	 * @throws BaseTeamsException
	 * 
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
	 * Local twin of the remote update method. Both interfaces must declare the same names and
	 * parameter lists, because SystemServices registers both and calls them by name.
	 */
	public void updateSystemSettingConfigurationGroup(
			SystemSettingConfigurationGroup systemSettingConfigurationGroup, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Returns all configuration groups for the session's caller. Keep this identical to the method
	 * in SystemService.
	 */
	public List<SystemSettingConfigurationGroup> retrieveAllSystemSettingConfigurationGroups(
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Looks up one group by the identifier that addSystemSettingConfigurationGroup returned.
	 */
	public SystemSettingConfigurationGroup retrieveSystemSettingConfigurationGroupById(
			TeamsNumberIdentifier groupId, SecuritySession session) throws BaseTeamsException;

	/**
	 * Persists a component and returns its new identifier, which the component lookup and delete
	 * methods below take.
	 */
	public TeamsNumberIdentifier addSystemSettingComponent(
			SystemSettingComponent systemSettingComponent, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Deletes the listed settings under one component. The wrapper builds its arguments in this
	 * exact order: component, list, session.
	 */
	public void deleteSystemSetting(TeamsNumberIdentifier componentId,
			List<SystemConfigurationData> systemConfigurationDataList, SecuritySession session)
			throws BaseTeamsException;

	/**
	 * Updates an existing component. The name is used as a dispatch string, so changing it breaks
	 * callers.
	 */
	public void updateSystemSettingComponent(SystemSettingComponent systemSettingComponent,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * The lowercase "by" must match the string SystemServices passes, even though the wrapper's
	 * own method uses "By".
	 */
	public List<SystemSettingComponent> retrieveSystemSettingComponentsbyGroupId(
			TeamsNumberIdentifier groupId, SecuritySession session) throws BaseTeamsException;

	/**
	 * Looks up a single component by identifier.
	 */
	public SystemSettingComponent retrieveSystemSettingsComponentById(TeamsNumberIdentifier componentId,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Deletes one component by identifier. The signature must stay the same as in SystemService.
	 */
	public void deleteSystemSettingsComponentById(TeamsNumberIdentifier componentId,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Deletes a configuration group; the argument is a group identifier.
	 */
	public void deleteSystemSettingsComponentGroupById(TeamsNumberIdentifier groupId,
			SecuritySession session) throws BaseTeamsException;

	/**
	 * Free-text search over system settings, returning the matches in one result object.
	 */
	public SystemSettingsSearchResult searchSystemSettings(String searchString, SecuritySession session)
			throws BaseTeamsException;
	
	/** This method locks OTMM server */
	public void lockOTMMServer(SecuritySession session) throws BaseTeamsException;
	
	/** This method unlocks OTMM server */
	public void unLockOTMMServer(SecuritySession session) throws BaseTeamsException;

}
