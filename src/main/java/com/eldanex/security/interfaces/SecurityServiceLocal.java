/*
 * Declares the local user group contract, extending TeamsSessionBeanLocal and carrying every
 * SecurityService method with the same signature. On top of those it declares a second pair of add
 * and remove member calls, a group lookup by Otds group name, and a per-domain mapping read that
 * returns a String-to-String Map. Each method takes the SecuritySession last and declares
 * BaseTeamsException, so a change to a shared method has to be made in both interfaces.
 */
package com.eldanex.security.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserGroup;
import com.eldanex.user.UserIdentifier;

import java.util.List;
import java.util.Map;

/**
 * This is the local counterpart of SecurityService. It adds methods such as the Eldanex user and
 * mapping lookups that the remote interface lacks.
 */
public interface SecurityServiceLocal extends TeamsSessionBeanLocal{
	
	/**
	 * Lock is paired with unLockUserGroup below and addresses the group by the same
	 * TeamsNumberIdentifier.
	 */
	public void lockUserGroup(TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public void unLockUserGroup(TeamsNumberIdentifier iUserGroupIdentifier, Boolean iForceUnLock, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Takes and returns raw Lists, so callers must know the element types themselves.
	 */
	public List retrieveUserGroups(List iUserGroupIdentifiers, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public UserGroup retrieveSystemRootUserGroup(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public List retrieveRootUserGroups(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public List retrieveUserGroupChildGroups(TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	 
	public List retrieveUserGroupParentage(TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public UserGroup[] retrieveAllUserGroups(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public List retrieveUserGroupUsers(TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public List retrieveUserGroupAdministrators(TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * The parent id comes first and is separate from the UserGroup, and the result is the new
	 * group's identifier.
	 */
	public TeamsNumberIdentifier createUserGroup(TeamsNumberIdentifier iParentGroupId, UserGroup iUserGroup, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public void updateUserGroup(UserGroup iUserGroup, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public void deleteUserGroup( TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession ) throws BaseTeamsException;

	public void addUserGroupUsers(TeamsNumberIdentifier iUserGroupId, List iUserIds, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * Has the same parameters as addUserGroupUsers, so a swapped call still compiles and the
	 * compiler cannot tell the two apart.
	 */
	public void addEldanexUserGroupUsers(TeamsNumberIdentifier iUserGroupId, List iUserIds, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * Has the same parameter shape as addUserGroupUsers, with a group id and a raw List of user
	 * ids.
	 */
	public void removeUserGroupUsers(TeamsNumberIdentifier iUserGroupId, List iUserIds, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * This is local-only, paired with addEldanexUserGroupUsers.
	 */
	public void removeEldanexUserGroupUsers(TeamsNumberIdentifier iUserGroupId, List iUserIds, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * The list parameter is named for group ids, not user ids, unlike the member methods above.
	 */
	public void addUserGroupAdministrators(TeamsNumberIdentifier iAdminUserGroupId, List iUserGroupIds, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	public void removeUserGroupAdministrators(TeamsNumberIdentifier iAdminUserGroupId, List iUserGroupIds, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * Takes the group identifier as a String rather than a TeamsNumberIdentifier.
	 */
	public List retrieveUserGroupAdministratorGroupIds(String iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public UserGroup[] retrieveUserGroupsByName(String iName, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Looks groups up by an Otds group name and returns an array, even when one name could yield
	 * several groups.
	 */
	public UserGroup[] retrieveUserGroupsByOtdsGroupMapping(String iOtdsGroupName, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Returns a Map keyed and valued by String for one Otds domain, so the caller reads entries by
	 * String key.
	 */
	public Map<String, String> retrieveUserGroupsMappingInfoForDomain(String iOtdsDomain, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public List<UserGroup> retrieveUserGroupsFromOtdsWithFilter(String domain, int limit, SecuritySession iSecuritySession) throws BaseTeamsException;
	public List<String> retrieveConfiguredOtdsDomains(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public UserGroup[] retrieveUserGroupsByPath(String iPath, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Returns typed UserIdentifier values for an Otds group named by a String.
	 */
	public List<UserIdentifier> getUserIdsForOtdsGroup(String iOtdsGroupName, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public List<TeamsNumberIdentifier> retrievePreferenceTemplateUserGroups(TeamsNumberIdentifier preferenceTemplateId, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Takes the group ids as an array, while the matching retrieve method returns a List.
	 */
	public void updatePreferenceTemplateUserGroups(TeamsNumberIdentifier preferenceTemplateId, TeamsNumberIdentifier[] iUserGroupIds, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Returns a typed List<UserGroup>, unlike retrieveUserGroupChildGroups, which returns a raw
	 * List.
	 */
	public List<UserGroup> retrieveAllChildUserGroups(TeamsNumberIdentifier iUserGroupId, SecuritySession iSecuritySession) throws BaseTeamsException;
	
}
