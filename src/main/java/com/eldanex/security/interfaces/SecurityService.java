/*
 * Declares the remote contract for user groups: locking them, reading the group hierarchy,
 * creating, updating and deleting groups, managing group members and administrator groups,
 * searching by name or path, and linking groups to preference templates. Every method takes the
 * caller's SecuritySession last and declares BaseTeamsException. Many reads return a raw List, so
 * callers cast the elements themselves. A few methods read groups and user ids by Otds domain or
 * Otds group name.
 */
package com.eldanex.security.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserGroup;
import com.eldanex.user.UserIdentifier;

import java.util.List;

/**
 * Extends TeamsSessionBean, so implementations must also satisfy whatever that base interface
 * declares.
 */
public interface SecurityService extends TeamsSessionBean{

	public void lockUserGroup(TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * iForceUnLock is a boxed Boolean, so the signature accepts null as well as true and false.
	 */
	public void unLockUserGroup(TeamsNumberIdentifier iUserGroupIdentifier, Boolean iForceUnLock, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Both the argument and the result are raw Lists, so neither element type is checked by the
	 * compiler.
	 */
	public List retrieveUserGroups(List iUserGroupIdentifiers, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public UserGroup retrieveSystemRootUserGroup(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Returns a raw List, unlike retrieveSystemRootUserGroup, which returns a single UserGroup.
	 */
	public List retrieveRootUserGroups(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public List retrieveUserGroupChildGroups(TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Returns a raw List for one group id, and the signature does not fix the element type or
	 * order.
	 */
	public List retrieveUserGroupParentage(TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public UserGroup[] retrieveAllUserGroups(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public List retrieveUserGroupUsers(TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public List retrieveUserGroupAdministrators(TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Takes the parent id separately from the UserGroup and returns the new group's
	 * TeamsNumberIdentifier.
	 */
	public TeamsNumberIdentifier createUserGroup(TeamsNumberIdentifier iParentGroupId, UserGroup iUserGroup, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public void updateUserGroup(UserGroup iUserGroup, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public void deleteUserGroup( TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession ) throws BaseTeamsException;

	public void addUserGroupUsers(TeamsNumberIdentifier iUserGroupId, List iUserIds, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	public void removeUserGroupUsers(TeamsNumberIdentifier iUserGroupId, List iUserIds, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * The first id names the administrating group, and the list parameter is named for group ids,
	 * not the user ids that addUserGroupUsers takes.
	 */
	public void addUserGroupAdministrators(TeamsNumberIdentifier iAdminUserGroupId, List iUserGroupIds, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	public void removeUserGroupAdministrators(TeamsNumberIdentifier iAdminUserGroupId, List iUserGroupIds, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * Takes the group identifier as a String, unlike the other group methods, which take
	 * TeamsNumberIdentifier.
	 */
	public List retrieveUserGroupAdministratorGroupIds(String iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public UserGroup[] retrieveUserGroupsByName(String iName, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * limit is a primitive int, so it cannot be null, and the result is a typed List<UserGroup>.
	 */
	public List<UserGroup> retrieveUserGroupsFromOtdsWithFilter(String domain, int limit, SecuritySession iSecuritySession) throws BaseTeamsException;
	public List<String> retrieveConfiguredOtdsDomains(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public UserGroup[] retrieveUserGroupsByPath(String iPath, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Returns typed UserIdentifier values for an Otds group named by a String.
	 */
	public List<UserIdentifier> getUserIdsForOtdsGroup(String iOtdsGroupName, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public List<TeamsNumberIdentifier> retrievePreferenceTemplateUserGroups(TeamsNumberIdentifier preferenceTemplateId, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Takes the group ids as an array, while retrievePreferenceTemplateUserGroups returns them as
	 * a List for the same template id.
	 */
	public void updatePreferenceTemplateUserGroups(TeamsNumberIdentifier preferenceTemplateId, TeamsNumberIdentifier[] iUserGroupIds, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Returns a typed List<UserGroup>, unlike retrieveUserGroupChildGroups, which returns a raw
	 * List.
	 */
	public List<UserGroup> retrieveAllChildUserGroups(TeamsNumberIdentifier iUserGroupId, SecuritySession iSecuritySession) throws BaseTeamsException;
	
}
