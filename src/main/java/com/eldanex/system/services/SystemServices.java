/*
 * Client-side facade over the system service bean, kept as one shared instance. Nearly every
 * method packs its arguments into an Object array and passes that array, with a method name, to
 * the inherited executeEjbMethod, then casts the Object it returns to the declared type. The name
 * string matches a method declared on SystemService and SystemServiceLocal, and the array follows
 * that method's parameter order. The exceptions are getLoginLocaleBundleForLocale,
 * getLocaleDisplayNameToTokenMap and getEnglishLocaleBundle, which call SystemServiceUtil
 * directly, and retrievePublicSystemSetting, which builds on retrieveSystemSettingsByPrefDataId
 * and filters its result. The class keeps no per-call state of its own beyond the static logger
 * and instance.
 */
package com.eldanex.system.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.PrefData;
import com.eldanex.common.prefs.PrefDataId;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.system.Announcement;
import com.eldanex.system.LocaleBundle;
import com.eldanex.system.PasswordRules;
import com.eldanex.system.SystemConfigurationData;
import com.eldanex.system.SystemServiceConstants;
import com.eldanex.system.SystemSettingComponent;
import com.eldanex.system.SystemSettingConfigurationGroup;
import com.eldanex.system.SystemSettingsSearchResult;
import com.eldanex.system.interfaces.SystemService;
import com.eldanex.system.interfaces.SystemServiceLocal;
import com.eldanex.system.util.SystemServiceUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Convenience class providing access to system services
 */
public class SystemServices extends BaseServices
{

	// Logger
	private static final Log log = LogFactory.getLog(SystemServices.class);

	/**
	 * Created eagerly when the class is loaded, so every getInstance call returns this same object
	 * and no locking is needed to create it.
	 */
	private static final SystemServices _instance = new SystemServices();

	/**
	 * Protected constructor
	 */
	protected SystemServices()
	{
		// Hands the base class the local interface first and the remote interface second; all
		// later executeEjbMethod calls rely on this pairing to reach the system service bean.
		super(SystemServiceLocal.class, SystemService.class);
	}

	/**
	 * @return SystemServices
	 */
	public static SystemServices getInstance()
	{
		return _instance;
	}

	/**
	 * Retrieve a single public system setting
	 * 
	 * @param session
	 * @param prefId
	 * @return
	 * @throws BaseTeamsException
	 */
	public PrefData retrievePublicSystemSetting(SecuritySession session, PrefDataId prefId)
			throws BaseTeamsException
	{
		// Unlike most methods here, this wrapper makes no bean call of its own and instead
		// delegates to retrieveSystemSettingsByPrefDataId in this class.
		log.trace(">>retrievePublicSystemSetting()");

		PrefData prefData = null;

		prefData = retrieveSystemSettingsByPrefDataId(prefId, session);

		// The lookup itself does not check visibility, so this check does. A setting whose
		// public-configuration flag is false is replaced by null, and callers only ever receive
		// settings marked public from this method.
		if (!prefData.getPublicSystemConfiguration())
		{
			prefData = null;
		}

		log.trace("<<retrievePublicSystemSetting()");
		return prefData;
	}

	/**
	 * Retrieves public system configuration
	 * 
	 * @return
	 * @throws BaseTeamsException
	 */
	@SuppressWarnings("unchecked")
	public Map<PrefDataId, PrefData> retrievePublicSystemConfiguration() throws BaseTeamsException
	{
		log.trace(">>retrievePublicSystemConfiguration()");

		Map<PrefDataId, PrefData> ret;
		// The bean method takes no arguments, but an empty array is still passed so every call
		// goes through the same executeEjbMethod signature.
		Object[] params = {};

		// executeEjbMethod returns Object, so the generic map type cannot be checked at run time;
		// the method-level SuppressWarnings covers this unchecked cast.
		ret = (Map<PrefDataId, PrefData>) super.executeEjbMethod("retrievePublicSystemConfiguration",
				params);

		log.trace("<<retrievePublicSystemConfiguration()");
		return ret;
	}

	/**
	 * retrieve system setting by prefdataid
	 * 
	 * @return the PrefData
	 * @throws BaseTeamsException
	 */
	public PrefData retrieveSystemSettingsByPrefDataId(PrefDataId prefId, SecuritySession session)
			throws BaseTeamsException
	{
		log.debug(">>>retrieveSystemSettingsByPrefDataId");

		// Order must stay prefId then session, matching the parameter order of
		// retrieveSystemSettingsByPrefDataId in both service interfaces.
		Object[] params = new Object[] { prefId, session };

		PrefData prefData = (PrefData) super
				.executeEjbMethod("retrieveSystemSettingsByPrefDataId", params);

		log.debug("<<<retrieveSystemSettingsByPrefDataId");
		return prefData;
	}

	/**
	 * Retrieves a map of system settings by component, component key.
	 * 
	 * @param componentKey
	 * @param key
	 * @param session
	 * @return map of system settings
	 * @throws BaseTeamsException
	 */
	@SuppressWarnings("unchecked")
	public Map<PrefDataId, PrefData> retrieveSystemSettingsUnderComponent(String componentKey, String key,
			SecuritySession session) throws BaseTeamsException
	{
		log.debug(">>>retrieveSystemSettingsUnderComponent");

		// componentKey is passed in the slot the interfaces call component, followed by key and
		// then session; swapping the two strings would query the wrong component.
		Object[] params = new Object[] { componentKey, key, session };

		Map<PrefDataId, PrefData> map = (Map<PrefDataId, PrefData>) super.executeEjbMethod(
				"retrieveSystemSettingsUnderComponent", params);

		log.debug("<<<retrieveSystemSettingsUnderComponent");
		return map;
	}

	/**
	 * Add or update a system setting
	 * 
	 * @param systemConfigurationData
	 * @param session
	 * @throws BaseTeamsException
	 */
	public void addOrUpdateSystemSetting(SystemConfigurationData systemConfigurationData,
			SecuritySession session) throws BaseTeamsException
	{
		log.debug(">>>addOrUpdateSystemSetting");
		Object[] params = new Object[] { systemConfigurationData, session };
		// The bean method is void, so whatever executeEjbMethod returns is discarded.
		super.executeEjbMethod("addOrUpdateSystemSetting", params);
		log.debug("<<<addOrUpdateSystemSetting");
	}

	/**
	 * retrieve cacheable system settings
	 * 
	 * @return the map of cacheable system settings
	 * @throws BaseTeamsException
	 */
	@SuppressWarnings("unchecked")
	public Map<PrefDataId, PrefData> retrieveCacheableSystemSettings(SecuritySession session)
			throws BaseTeamsException
	{
		log.debug(">>>retrieveCacheableSystemSettings");

		Object[] params = new Object[] { session };
		// The session is the only argument. The result is cast to a map keyed by preference
		// identifier, the same shape retrievePublicSystemConfiguration returns.
		Map<PrefDataId, PrefData> map = (Map<PrefDataId, PrefData>) super.executeEjbMethod(
				"retrieveCacheableSystemSettings", params);

		log.debug("<<<retrieveCacheableSystemSettings");
		return map;
	}

	/**
	 * Retrieves a list of announcements
	 * 
	 * @return
	 * @throws BaseTeamsException
	 */
	@SuppressWarnings("unchecked")
	public List<Announcement> retrieveAnnouncements() throws BaseTeamsException
	{
		log.trace(">>retrieveAnnouncements()");

		Object[] params = {};

		List<Announcement> announcementList = (List<Announcement>) super.executeEjbMethod(
				"retrieveAnnouncements", params);

		log.trace("<<retrieveAnnouncements()");
		return announcementList;
	}

	/**
	 * Retrieves administrator email address
	 * 
	 * @return Administrator email address
	 * @throws BaseTeamsException
	 */
	public String retrieveAdministratorEmailAddress() throws BaseTeamsException
	{
		log.trace(">>retrieveAdministratorEmailAddress()");

		Object[] params = {};

		// No session is passed, so the address is fetched without any caller identity.
		String emailAddress = (String) super.executeEjbMethod("retrieveAdministratorEmailAddress", params);

		log.trace("<<retrieveAdministratorEmailAddress()");
		return emailAddress;
	}

	/**
	 * Retrieves base url of server
	 * 
	 * @return
	 * @throws BaseTeamsException
	 */
	public String retrieveBaseServerUrl() throws BaseTeamsException
	{
		log.trace(">>retrieveBaseServerUrl()");

		Object[] params = {};

		String url = (String) super.executeEjbMethod("retrieveBaseServerUrl", params);

		log.trace("<<retrieveBaseServerUrl()");
		return url;
	}

	/**
	 * Retrieves password rules
	 * 
	 * @return
	 * @throws BaseTeamsException
	 */
	public PasswordRules retrievePasswordRules() throws BaseTeamsException
	{
		log.trace(">>retrievePasswordRules()");

		Object[] params = {};

		// Takes no partition name; retrievePasswordRulesForUserPartition below is the variant that
		// passes one.
		PasswordRules rules = (PasswordRules) super.executeEjbMethod("retrievePasswordRules", params);

		log.trace("<<retrievePasswordRules()");
		return rules;
	}

	/**
	 * Retrieves the password rules for a user partition
	 * 
	 * @param userPartitionName
	 * @return
	 * @throws BaseTeamsException
	 */
	public PasswordRules retrievePasswordRulesForUserPartition(String userPartitionName)
			throws BaseTeamsException
	{
		log.trace(">>retrievePasswordRulesForUserPartition()");

		// The partition name is the only argument; no session accompanies it.
		Object[] params = { userPartitionName };

		PasswordRules rules = (PasswordRules) super.executeEjbMethod(
				"retrievePasswordRulesForUserPartition", params);

		log.trace("<<retrievePasswordRulesForUserPartition()");
		return rules;
	}

	/**
	 * Method to return the login locale bundle for the given locale.
	 * 
	 * @param locale
	 * @return
	 * @throws BaseTeamsException
	 */
	public LocaleBundle getLoginLocaleBundleForLocale(String locale) throws BaseTeamsException
	{
		log.trace(">>getLoginLocaleBundleForLocale()");

		// Built locally by SystemServiceUtil rather than through the bean, so no session is
		// required. That makes it usable before a user has logged in.
		LocaleBundle localeBundle = SystemServiceUtil.getLoginLocaleBundleForLocale(locale);

		log.trace("<<getLoginLocaleBundleForLocale()");

		return localeBundle;
	}

	/**
	 * Returns a map from locale display name to locale token. Like the login bundle method, it
	 * reads it through SystemServiceUtil without any bean call.
	 */
	public Map<String, String> getLocaleDisplayNameToTokenMap() throws BaseTeamsException
	{
		log.trace(">>getLocaleDisplayNameToTokenMap()");

		Map<String, String> localeDisplayNameToTokeMap = SystemServiceUtil.getLocaleDisplayNameToTokenMap();

		log.trace("<<getLocaleDisplayNameToTokenMap()");

		return localeDisplayNameToTokeMap;
	}

	/**
	 * Method to return the locale bundle for the logged in user.
	 * 
	 * @param session
	 * @return
	 * @throws BaseTeamsException
	 */
	public LocaleBundle getLocaleBundleForUser(SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>getLocaleBundleForUser()");

		Object[] params = { session };

		// The session is the only argument, so the locale is chosen from the logged-in user rather
		// than from an explicit locale string as in getLoginLocaleBundleForLocale.
		LocaleBundle localeBundle = (LocaleBundle) super.executeEjbMethod("getLocaleBundleForUser",
				params);

		log.trace("<<getLocaleBundleForUser()");

		return localeBundle;
	}

	/**
	 * Method to return the english locale bundle.
	 * 
	 * @return
	 * @throws BaseTeamsException
	 */
	public LocaleBundle getEnglishLocaleBundle() throws BaseTeamsException
	{
		log.trace(">>getEnglishLocaleBundle()");

		// Loads the bundle locally by combining the fixed English locale constant with the
		// application locale file constant; no session or bean call is involved.
		LocaleBundle localeBundle = SystemServiceUtil.getLocaleBundle(SystemServiceConstants.ENGLISH_LOCALE,
				SystemServiceConstants.APPLICATION_LOCALE_FILE);

		log.trace("<<getEnglishLocaleBundle()");

		return localeBundle;
	}

	/**
	 * Clears system caches
	 * 
	 * @throws BaseTeamsException
	 */
	public void clearSystemCaches(SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>clearSystemCaches()");

		Object[] params = { session };

		// Requires a session, unlike the read-only lookups above that take no arguments. The call
		// returns nothing.
		super.executeEjbMethod("clearSystemCaches", params);

		log.trace("<<clearSystemCaches()");
	}

	/**
	 * retrieve system details
	 * 
	 * @return the map of system details
	 * @throws BaseTeamsException
	 */
	@SuppressWarnings("unchecked")
	public Map<String, String> retrieveSystemDetails() throws BaseTeamsException
	{
		log.debug(">>retrieveSystemDetails");
		Object[] params = new Object[] {};
		// Cast to a map of string keys to string values; the unchecked cast is covered by the
		// annotation on the method.
		Map<String, String> mapOfSystemProperties = (Map<String, String>) super.executeEjbMethod(
				"retrieveSystemDetails", params);
		log.debug("<<retrieveSystemDetails");
		return mapOfSystemProperties;
	}

	/**
	 * Is the database server a Unicode one
	 * 
	 * @return
	 * @throws BaseTeamsException
	 */
	public boolean retrieveIsUnicodeDatabase() throws BaseTeamsException
	{
		log.trace(">>retrieveIsUnicodeDatabase()");

		Object[] params = {};

		// The bean result arrives as a boxed Boolean and is unboxed when returned as the primitive
		// boolean.
		Boolean isUnicodeDatabase = (Boolean) super.executeEjbMethod("retrieveIsUnicodeDatabase", params);

		log.trace("<<retrieveIsUnicodeDatabase()");

		return isUnicodeDatabase;
	}

	public TeamsNumberIdentifier addSystemSettingConfigurationGroup(
			SystemSettingConfigurationGroup systemSettingConfigurationGroup, SecuritySession session)
			throws BaseTeamsException
	{
		log.debug(">>>addSystemSettingConfigurationGroup");
		Object[] params = new Object[] { systemSettingConfigurationGroup, session };
		// Returns the identifier of the newly stored group, as produced by the bean call.
		TeamsNumberIdentifier id = (TeamsNumberIdentifier) super.executeEjbMethod(
				"addSystemSettingConfigurationGroup", params);
		log.debug("<<<addSystemSettingConfigurationGroup");

		return id;
	}

	public void updateSystemSettingConfigurationGroup(
			SystemSettingConfigurationGroup systemSettingConfigurationGroup, SecuritySession session)
			throws BaseTeamsException
	{
		log.debug(">>>updateSystemSettingConfigurationGroup");
		Object[] params = new Object[] { systemSettingConfigurationGroup, session };
		// The group object is sent as a whole, and no identifier is returned, in contrast to the
		// add method above.
		super.executeEjbMethod("updateSystemSettingConfigurationGroup", params);
		log.debug("<<<updateSystemSettingConfigurationGroup");

	}

	@SuppressWarnings("unchecked")
	public List<SystemSettingConfigurationGroup> retrieveAllSystemSettingConfigurationGroups(
			SecuritySession session) throws BaseTeamsException
	{
		log.debug(">>>retrieveAllSystemSettingConfigurationGroups");
		Object[] params = new Object[] { session };
		// Cast to a list of groups; the unchecked generic cast is why this method carries its own
		// SuppressWarnings.
		List<SystemSettingConfigurationGroup> groupsList = (List<SystemSettingConfigurationGroup>) super
				.executeEjbMethod("retrieveAllSystemSettingConfigurationGroups", params);
		log.debug("<<<retrieveAllSystemSettingConfigurationGroups");

		return groupsList;
	}

	public SystemSettingConfigurationGroup retrieveSystemSettingConfigurationGroupById(
			TeamsNumberIdentifier groupId, SecuritySession session) throws BaseTeamsException
	{
		log.debug(">>>retrieveSystemSettingConfigurationGroupById");
		Object[] params = new Object[] { groupId, session };

		// The group identifier comes first and the session second, matching the interface's
		// parameter order.
		SystemSettingConfigurationGroup group = (SystemSettingConfigurationGroup) super.executeEjbMethod(
				"retrieveSystemSettingConfigurationGroupById", params);
		log.debug("<<<retrieveSystemSettingConfigurationGroupById");

		return group;
	}

	public TeamsNumberIdentifier addSystemSettingComponent(
			SystemSettingComponent systemSettingComponent, SecuritySession session)
			throws BaseTeamsException
	{
		log.debug(">>>addSystemSettingComponent");
		Object[] params = new Object[] { systemSettingComponent, session };
		// Like addSystemSettingConfigurationGroup, this returns the identifier of the new
		// component.
		TeamsNumberIdentifier id = (TeamsNumberIdentifier) super.executeEjbMethod(
				"addSystemSettingComponent", params);
		log.debug("<<<addSystemSettingComponent");

		return id;
	}

	public void deleteSystemSetting(TeamsNumberIdentifier componentId,
			List<SystemConfigurationData> systemConfigurationDataList, SecuritySession session)
			throws BaseTeamsException
	{
		log.trace(">>>deleteSystemSetting");
		// Three arguments in order: the component identifier, the list of settings, then the
		// session.
		Object[] params = new Object[] { componentId, systemConfigurationDataList, session };
		super.executeEjbMethod("deleteSystemSetting", params);
		log.trace("<<<deleteSystemSetting");
	}

	public void updateSystemSettingComponent(SystemSettingComponent systemSettingComponent,
			SecuritySession session) throws BaseTeamsException
	{
		log.debug(">>>updateSystemSettingComponent");
		Object[] params = new Object[] { systemSettingComponent, session };
		super.executeEjbMethod("updateSystemSettingComponent", params);
		log.debug("<<<updateSystemSettingComponent");
	}

	/**
	 * The Java method is spelled with a capital B in ByGroupId, but the bean method name passed
	 * below keeps the interface's lowercase spelling bygroupId. Renaming that string to match the
	 * wrapper would change which bean method is requested.
	 */
	@SuppressWarnings("unchecked")
	public List<SystemSettingComponent> retrieveSystemSettingComponentsByGroupId(
			TeamsNumberIdentifier groupId, SecuritySession session) throws BaseTeamsException
	{
		log.debug(">>>retrieveSystemSettingComponentsbyGroupId");
		Object[] params = new Object[] { groupId, session };
		// Cast to a list of components belonging to the given group.
		List<SystemSettingComponent> componentKeytoEntriesMapList = (List<SystemSettingComponent>) super
				.executeEjbMethod("retrieveSystemSettingComponentsbyGroupId", params);
		log.debug("<<<retrieveSystemSettingComponentsbyGroupId");
		return componentKeytoEntriesMapList;
	}

	public SystemSettingComponent retrieveSystemSettingsComponentById(TeamsNumberIdentifier componentId,
			SecuritySession session) throws BaseTeamsException
	{
		log.debug(">>>retrieveSystemSettingsComponentById");
		SystemSettingComponent component = null;
		Object[] params = new Object[] { componentId, session };
		// The local variable starts as null and is overwritten by the cast result; a null from the
		// bean call passes through unchanged.
		component = (SystemSettingComponent) super.executeEjbMethod("retrieveSystemSettingsComponentById",
				params);
		log.debug("<<<retrieveSystemSettingsComponentById");
		return component;
	}

	public void deleteSystemSettingsComponentById(TeamsNumberIdentifier componentId, SecuritySession session)
			throws BaseTeamsException
	{
		log.trace(">>>deleteSystemSettingsComponentById");
		Object[] params = new Object[] { componentId, session };
		// Targets one component by identifier; the group-level delete below takes a group
		// identifier instead.
		super.executeEjbMethod("deleteSystemSettingsComponentById", params);
		log.trace("<<<deleteSystemSettingsComponentById");
	}

	public void deleteSystemSettingsComponentGroupById(TeamsNumberIdentifier GroupId, SecuritySession session)
			throws BaseTeamsException
	{
		log.trace(">>>deleteSystemSettingsComponentGroupById");
		// The capitalised GroupId parameter is passed unchanged as the first argument, followed by
		// the session.
		Object[] params = new Object[] { GroupId, session };
		super.executeEjbMethod("deleteSystemSettingsComponentGroupById", params);
		log.trace("<<<deleteSystemSettingsComponentGroupById");
	}

	public SystemSettingsSearchResult searchSystemSettings(String searchString, SecuritySession session)
			throws BaseTeamsException
	{
		log.trace(">>>searchSystemSettings");
		SystemSettingsSearchResult systemSettingsSearchResult = null;
		Object[] params = new Object[] { searchString, session };
		// The search string and session are passed as given, and the bean's result is cast to the
		// search result type.
		systemSettingsSearchResult = (SystemSettingsSearchResult) super.executeEjbMethod(
				"searchSystemSettings", params);
		log.trace("<<<searchSystemSettings");
		return systemSettingsSearchResult;
	}
	
	/** This method locks OTMM server */
	public void lockOTMMServer(SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>lockOTMMServer");
		// The session is the only argument, and nothing is returned.
		Object[] params = { session};
		super.executeEjbMethod("lockOTMMServer", params);
		log.trace("<<lockOTMMServer");	
	}
	
	/** This method unlocks OTMM server */
	public void unLockOTMMServer(SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>unLockOTMMServer");
		// Uses the same one-argument shape as lockOTMMServer, but with the method name spelled
		// unLockOTMMServer, matching the interfaces.
		Object[] params = { session };
		super.executeEjbMethod("unLockOTMMServer", params);
		log.trace("<<unLockOTMMServer");	
	}


}
