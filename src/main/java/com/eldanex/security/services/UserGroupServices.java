/*
 * Client-side facade that turns typed user-group calls into named operations handed to the
 * inherited executeEjbMethod, with the constructor passing SecurityServiceLocal and
 * SecurityService to the base class. Each public method packs its arguments into an Object[] in a
 * fixed order, usually ending with the SecuritySession, and passes one of the string constants as
 * the operation name. It then casts the returned Object to the shape it expects. Lists are copied
 * into typed arrays with null passed back as null, while array, map and generic-list results are
 * returned straight after the cast. Membership and administrator changes funnel through private
 * String[] overloads, so the public overloads first reject null or empty arrays and turn each user
 * or identifier into its string form; the class keeps no mutable state beyond the shared instance
 * and logger.
 */
package com.eldanex.security.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserGroup;
import com.eldanex.security.interfaces.SecurityService;
import com.eldanex.security.interfaces.SecurityServiceLocal;
import com.eldanex.user.TeamsUser;
import com.eldanex.user.UserIdentifier;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stateless apart from static fields, so one shared instance can serve every caller.
 */
public class UserGroupServices extends BaseServices {
    /**
     * Shared logger used only for the debug entry and exit traces marked with >>> and <<<.
     */
    private static Log log = LogFactory.getLog(UserGroupServices.class);
    /**
     * Created once during class initialization; the private constructor leaves getInstance as the
     * only route to an instance.
     */
    private static final UserGroupServices _instance = new UserGroupServices();
    /**
     * Operation names given as the first argument to executeEjbMethod; the string value, not the
     * constant's name, is what is passed, so editing a value changes which operation a method asks
     * for.
     */
    private static final String LOCK_USER_GROUP = "lockUserGroup";
    private static final String UN_LOCK_USER_GROUP = "unLockUserGroup";
    private static final String RETRIEVE_USER_GROUPS = "retrieveUserGroups";
    private static final String RETRIEVE_SYSTEM_ROOT_USER_GROUP = "retrieveSystemRootUserGroup";
    private static final String RETRIEVE_ROOT_USER_GROUPS = "retrieveRootUserGroups";
    private static final String RETRIEVE_USER_GROUP_CHILD_GROUPS = "retrieveUserGroupChildGroups";
    private static final String RETRIEVE_USER_GROUP_PARENTAGE = "retrieveUserGroupParentage";
    private static final String RETRIEVE_USER_GROUP_USERS = "retrieveUserGroupUsers";
    private static final String RETRIEVE_USER_GROUP_ADMINISTRATORS = "retrieveUserGroupAdministrators";
    private static final String CREATE_USER_GROUP = "createUserGroup";
    private static final String UPDATE_USER_GROUP = "updateUserGroup";
    private static final String DELETE_USER_GROUP = "deleteUserGroup";
    private static final String ADD_USER_GROUP_USERS = "addUserGroupUsers";
    private static final String ADD_ELDANEX_USER_GROUP_USERS = "addEldanexUserGroupUsers";
    private static final String REMOVE_USER_GROUP_USERS = "removeUserGroupUsers";
    private static final String REMOVE_ELDANEX_USER_GROUP_USERS = "removeEldanexUserGroupUsers";
    private static final String ADD_USER_GROUP_ADMINISTRATORS = "addUserGroupAdministrators";
    private static final String REMOVE_USER_GROUP_ADMINISTRATORS = "removeUserGroupAdministrators";
    private static final String RETRIEVE_USER_GROUP_ADMINISTRATOR_GROUP_IDS = "retrieveUserGroupAdministratorGroupIds";
    private static final String RETRIEVE_ALL_USER_GROUPS = "retrieveAllUserGroups";
    private static final String RETRIEVE_USER_GROUPS_BY_NAME = "retrieveUserGroupsByName";
    private static final String RETRIEVE_USER_GROUPS_BY_PATH = "retrieveUserGroupsByPath";
    /**
     * The value here differs from the constant's name; only the value is passed to
     * executeEjbMethod.
     */
    private static final String RETRIEVE_USER_GROUPS_BY_OTDS_MAPPING = "retrieveUserGroupsByOtdsGroupMapping";
    private static final String RETRIEVE_USER_GROUPS_FROM_OTDS_WITH_FILTER = "retrieveUserGroupsFromOtdsWithFilter";
    private static final String RETRIEVE_CONFIGURED_OTDS_DOMAINS = "retrieveConfiguredOtdsDomains";
    private static final String RETRIEVE_GROUPS_MAPPING_FOR_DOMAIN = "retrieveUserGroupsMappingInfoForDomain";
    /**
     * Used by getUserIdsForOtdsGroup; the value, not the constant name, selects the operation.
     */
    private static final String RETRIEVE_ELDANEX_USERS_OTDS_GROUP = "getUserIdsForOtdsGroup";
    private static final String 	RETRIEVE_PREFERENCE_TEMPLATE_USER_GROUPS = "retrievePreferenceTemplateUserGroups";
    private static final String 	UPDATE_PREFERENCE_TEMPLATE_USER_GROUPS = "updatePreferenceTemplateUserGroups";
    private static final String RETRIEVE_ALL_CHILD_USER_GROUPS = "retrieveAllChildUserGroups";

    private UserGroupServices() {
        // Hands the local and remote interface classes to BaseServices, which every
        // executeEjbMethod call in this class relies on.
        super(SecurityServiceLocal.class, SecurityService.class);
    }

    /**
     * Returns the instance built at class initialization, so this method needs no lazy creation or
     * locking.
     */
    public static final UserGroupServices getInstance() {
        return _instance;
    }

    public void lockUserGroup(TeamsNumberIdentifier userGroupId,
                              SecuritySession session) throws BaseTeamsException {
        log.debug(">>>lockUserGroup");
        // Argument order is group id, then session; every call in this class passes the session
        // last.
        Object[] params = new Object[]{userGroupId, session};
        super.executeEjbMethod(LOCK_USER_GROUP, params);
        log.debug("<<<lockUserGroup");
    }

    /**
     * Public unlock always passes Boolean.FALSE as the flag to the private overload, so callers
     * cannot set it.
     */
    public void unlockUserGroup(TeamsNumberIdentifier userGroupId,
                                SecuritySession session) throws BaseTeamsException {
        log.debug(">>>UnlockUserGroup");
        // Both overloads log the same markers, so one public call leaves two nested >>>/<<< pairs
        // in the debug trace.
        unlockUserGroup(userGroupId, Boolean.FALSE, session);
        log.debug("<<<UnlockUserGroup");
    }

    private void unlockUserGroup(TeamsNumberIdentifier userGroupId,
                                 Boolean failSilently, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>UnlockUserGroup");
        // The flag sits between the id and the session, giving a three-element argument array for
        // this operation.
        Object[] params = new Object[]{userGroupId, failSilently, session};
        super.executeEjbMethod(UN_LOCK_USER_GROUP, params);
        log.debug("<<<UnlockUserGroup");
    }

    /**
     * Single-group lookup built on the batch retrieveUserGroups call rather than an operation of
     * its own.
     */
    public UserGroup retrieveUserGroup(TeamsNumberIdentifier userGroupId,
                                       SecuritySession session) throws BaseTeamsException {
        log.debug(">>>RetrieveUserGroup");
        // A one-element array always passes the not-empty check, even when userGroupId is null, so
        // a null id still reaches the call.
        TeamsNumberIdentifier[] groupIds = new TeamsNumberIdentifier[]{userGroupId};
        UserGroup[] userGroups = retrieveUserGroups(groupIds, session);

        // A null or empty result gives null; if the call returns, say, two groups, only the one at
        // index 0 is returned.
        if ((userGroups == null) || (userGroups.length == 0)) {
            return null;
        }
        log.debug("<<<RetrieveUserGroup");
        return userGroups[0];
    }

    public UserGroup[] retrieveUserGroups(TeamsNumberIdentifier[] userGroupIds,
                                          SecuritySession session) throws BaseTeamsException {
        log.debug(">>>RetrieveUserGroups");
        // Runs before any remote call, so a null or zero-length id array fails with
        // BaseTeamsException and nothing is sent.
        assertArrayParameterNotNullAndNotEmpty("userGroupIds", userGroupIds);
        // Arrays.asList wraps the caller's array in a fixed-size view without copying it, and that
        // view is what gets sent.
        List groupIds = Arrays.asList(userGroupIds);
        Object[] params = new Object[]{groupIds, session};
        List groupList = (List) super.executeEjbMethod(RETRIEVE_USER_GROUPS,
                params);

        // Null is passed through as null, while an empty list becomes a zero-length array, so
        // callers must handle both cases.
        if (groupList == null) {
            log.debug("<<<RetrieveUserGroups. Null return.");
            return null;
        }
        // Presizing the array lets toArray fill and return it; for a list of 3 groups the result
        // has length 3 in list order.
        UserGroup[] groupArray = new UserGroup[groupList.size()];
        // An element that is not a UserGroup makes toArray throw ArrayStoreException, so the
        // operation must return only UserGroup objects.
        groupArray = (UserGroup[]) groupList.toArray(groupArray);
        log.debug("<<<RetrieveUserGroups");
        return groupArray;
    }

    public UserGroup retrieveSystemRootUserGroup(SecuritySession session)
            throws BaseTeamsException {
        // Logs a single line instead of the entry/exit pair the other methods use.
        log.debug("retrieveSystemRootUserGroup");
        Object[] params = new Object[]{session};
        // The result is cast and returned without a null check, so whatever the call yields, null
        // included, reaches the caller.
        return (UserGroup) super.executeEjbMethod(RETRIEVE_SYSTEM_ROOT_USER_GROUP,
                params);
    }

    public UserGroup[] retrieveRootUserGroups(SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>RetrieveRootUserGroups");
        Object[] params = new Object[]{session};
        // Same list-to-array conversion as retrieveUserGroups; null stays null and an empty list
        // becomes an empty array.
        List userGroupList = (List) super.executeEjbMethod(RETRIEVE_ROOT_USER_GROUPS,
                params);

        if (userGroupList == null) {
            return null;
        }
        UserGroup[] userGroupArray = new UserGroup[userGroupList.size()];
        userGroupArray = (UserGroup[]) userGroupList.toArray(userGroupArray);
        log.debug("<<<RetrieveRootUserGroups");
        return userGroupArray;
    }

    public UserGroup[] retrieveUserGroupChildern(
            TeamsNumberIdentifier parentUserGroupId, SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>RetrieveUserGroupChildern");
        // The parent id is forwarded without any check, so a null id goes to the call unchanged.
        Object[] params = new Object[]{parentUserGroupId, session};
        List groups = (List) super.executeEjbMethod(
                RETRIEVE_USER_GROUP_CHILD_GROUPS, params);

        if (groups == null) {
            log.debug("<<<RetrieveUserGroupChildern. Returns null.");
            return null;
        }
        UserGroup[] groupArray = new UserGroup[groups.size()];
        groupArray = (UserGroup[]) groups.toArray(groupArray);
        log.debug("<<<RetrieveUserGroupChildern");
        return groupArray;
    }

    public UserGroup[] retrieveUserGroupParentage(
            TeamsNumberIdentifier userGroupId, SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>RetrieveUserGroupParentage");
        // Returns the groups in the order the returned list holds them; this method neither sorts
        // nor filters.
        Object[] params = new Object[]{userGroupId, session};
        List groupList = (List) super.executeEjbMethod(RETRIEVE_USER_GROUP_PARENTAGE,
                params);

        if (groupList == null) {
            log.debug("<<<RetrieveUserGroupParentage. Null return.");
            return null;
        }
        UserGroup[] groupArray = new UserGroup[groupList.size()];
        groupArray = (UserGroup[]) groupList.toArray(groupArray);
        log.debug("<<<RetrieveUserGroupParentage");
        return groupArray;
    }

    public UserGroup[] retrieveAllUserGroups(SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>RetrieveAllUserGroups");
        Object[] params = new Object[]{session};
        // Cast straight to UserGroup[] rather than converted from a List, so this operation must
        // produce an array or a ClassCastException follows.
        UserGroup[] groups = (UserGroup[]) (UserGroup[]) super.executeEjbMethod(
                RETRIEVE_ALL_USER_GROUPS, params);
        log.debug("<<<RetrieveAllUserGroups");
        return groups;
    }

    public TeamsUser[] retrieveUsersAssignedToUserGroup(
            TeamsNumberIdentifier userGroupId, SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>RetrieveUsersAssignedToUserGroup");
        Object[] params = new Object[]{userGroupId, session};
        // Same pattern as the group lookups, but the elements must be TeamsUser, or toArray throws
        // ArrayStoreException.
        List users = (List) super.executeEjbMethod(RETRIEVE_USER_GROUP_USERS,
                params);

        if (users == null) {
            log.debug("<<<RetrieveUsersAssignedToUserGroup. Null return.");
            return null;
        }
        TeamsUser[] userArray = new TeamsUser[users.size()];
        userArray = (TeamsUser[]) users.toArray(userArray);
        log.debug("<<<RetrieveUsersAssignedToUserGroup");
        return userArray;
    }

    public TeamsUser[] retrieveUserGroupAdministrators(
            TeamsNumberIdentifier userGroupId, SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>RetrieveUserGroupAdministrators");
        Object[] params = new Object[]{userGroupId, session};
        List userList = (List) super.executeEjbMethod(
                RETRIEVE_USER_GROUP_ADMINISTRATORS, params);

        // Returns before the exit trace, so a null result shows only the entry line in the log.
        if (userList == null) {
            return null;
        }
        // Presized array filled by toArray, with list order kept.
        TeamsUser[] userArray = new TeamsUser[userList.size()];
        userArray = (TeamsUser[]) userList.toArray(userArray);
        log.debug("<<<RetrieveUserGroupAdministrators");
        return userArray;
    }

    public TeamsNumberIdentifier createUserGroup(
            TeamsNumberIdentifier parentUserGroupId, UserGroup userGroup,
            SecuritySession session) throws BaseTeamsException {
        log.debug(">>>createUserGroup");
        // The parent id comes first and the new group object second; the call's result is cast to
        // TeamsNumberIdentifier and returned as the new group's id.
        Object[] params = new Object[]{parentUserGroupId, userGroup, session};
        TeamsNumberIdentifier tnId = (TeamsNumberIdentifier) super.executeEjbMethod(
                CREATE_USER_GROUP, params);
        log.debug("<<<createUserGroup");
        return tnId;
    }

    public void updateUserGroup(UserGroup userGroup, SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>updateUserGroup");
        // Sends the whole UserGroup object; no id is passed apart from what the object carries.
        Object[] params = new Object[]{userGroup, session};
        super.executeEjbMethod(UPDATE_USER_GROUP, params);
        log.debug("<<<updateUserGroup");
    }

    public void deleteUserGroup(TeamsNumberIdentifier userGroupId,
                                SecuritySession session) throws BaseTeamsException {
        log.debug(">>>deleteUserGroup");
        // Only the id and session are sent; nothing here checks for child groups or members first.
        Object[] params = new Object[]{userGroupId, session};
        super.executeEjbMethod(DELETE_USER_GROUP, params);
        log.debug("<<<deleteUserGroup");
    }

    /**
     * Private String[] funnel shared by the public add overloads; it does no validation of its
     * own, so every public caller must assert first.
     */
    private void addUserGroupUsers(TeamsNumberIdentifier userGroupId,
                                   String[] userIds, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>AddUserGroupUsers");
        // The ids go out as a fixed-size List view of the array, in the same order as the array.
        List idList = Arrays.asList(userIds);
        Object[] params = new Object[]{userGroupId, idList, session};
        super.executeEjbMethod(ADD_USER_GROUP_USERS, params);
        log.debug("<<<AddUserGroupUsers");
    }

    public void addUserGroupUsers(TeamsNumberIdentifier userGroupId,
                                  TeamsUser[] users, SecuritySession session) throws BaseTeamsException {
        // Rejects a null or empty array before any conversion, so no partial work happens.
        assertArrayParameterNotNullAndNotEmpty("users", users);
        String[] userIds = new String[users.length];
        // Converts each user to its id string; a null element or a null getUserId() throws
        // NullPointerException before anything is sent. Two users become a String[2] in the same
        // order.
        for (int i = 0; i < users.length; ++i) {
            TeamsUser user = users[i];
            userIds[i] = user.getUserId().asString();
        }
        addUserGroupUsers(userGroupId, userIds, session);
    }

    public void addUserGroupUsers(TeamsNumberIdentifier userGroupId,
                                  UserIdentifier[] userIds, SecuritySession session)
            throws BaseTeamsException {
        // Same up-front check as the TeamsUser overload, under the parameter name userIds.
        assertArrayParameterNotNullAndNotEmpty("userIds", userIds);
        String[] userIdArray = new String[userIds.length];
        for (int i = 0; i < userIds.length; ++i) {
            UserIdentifier userId = userIds[i];
            // Calls asString on each identifier, so any null element throws NullPointerException
            // here.
            userIdArray[i] = userId.asString();
        }
        addUserGroupUsers(userGroupId, userIdArray, session);
    }

    public void addUserGroupUser(TeamsNumberIdentifier userGroupId,
                                 UserIdentifier userId, SecuritySession session)
            throws BaseTeamsException {
        // Wrapping in a one-element array passes the not-empty check even for a null userId; a
        // {null} array then fails at asString with NullPointerException.
        UserIdentifier[] userIds = {userId};
        addUserGroupUsers(userGroupId, userIds, session);
    }

    /**
     * Public String[] variant with its own operation name and no assertion: an empty array is sent
     * as an empty list, and a null array makes Arrays.asList throw NullPointerException.
     */
    public void addEldanexUserGroupUsers(TeamsNumberIdentifier userGroupId,
                                         String[] userIds, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>AddEldanexUserGroupUsers");
        List idList = Arrays.asList(userIds);
        Object[] params = new Object[]{userGroupId, idList, session};
        super.executeEjbMethod(ADD_ELDANEX_USER_GROUP_USERS, params);
        log.debug("<<<AddEldanexUserGroupUsers");
    }

    /**
     * Private funnel for the remove overloads; like the add funnel, it relies on its callers for
     * validation.
     */
    private void removeUserGroupUsers(TeamsNumberIdentifier userGroupId,
                                      String[] userIds, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>RemoveUserGroupUsers");
        List ids = Arrays.asList(userIds);
        Object[] params = new Object[]{userGroupId, ids, session};
        super.executeEjbMethod(REMOVE_USER_GROUP_USERS, params);
        log.debug("<<<RemoveUserGroupUsers");
    }

    public void removeUserGroupUsers(TeamsNumberIdentifier userGroupId,
                                     UserIdentifier[] userIds, SecuritySession session)
            throws BaseTeamsException {
        // Checks that the array is non-null and non-empty; duplicate identifiers are neither
        // detected nor removed before sending.
        assertArrayParameterNotNullAndNotEmpty("userIds", userIds);
        String[] userIdArray = new String[userIds.length];
        for (int i = 0; i < userIds.length; ++i) {
            UserIdentifier userId = userIds[i];
            userIdArray[i] = userId.asString();
        }
        removeUserGroupUsers(userGroupId, userIdArray, session);
    }

    public void removeUserGroupUsers(TeamsNumberIdentifier userGroupId,
                                     TeamsUser[] users, SecuritySession session) throws BaseTeamsException {
        // TeamsUser counterpart to the identifier overload; both end in the same private funnel
        // with the same string form.
        assertArrayParameterNotNullAndNotEmpty("users", users);
        String[] userIdArray = new String[users.length];
        for (int i = 0; i < users.length; ++i) {
            TeamsUser user = users[i];
            userIdArray[i] = user.getUserId().asString();
        }
        removeUserGroupUsers(userGroupId, userIdArray, session);
    }

    public void removeUserGroupUser(TeamsNumberIdentifier userGroupId,
                                    UserIdentifier userId, SecuritySession session)
            throws BaseTeamsException {
        // One-element wrapper; a null userId passes the assertion but fails with
        // NullPointerException inside the conversion loop.
        UserIdentifier[] userIds = {userId};
        removeUserGroupUsers(userGroupId, userIds, session);
    }

    /**
     * Unvalidated String[] variant with its own operation name; empty arrays are sent as empty
     * lists, and a null array throws NullPointerException in Arrays.asList.
     */
    public void removeEldanexUserGroupUsers(TeamsNumberIdentifier userGroupId,
                                            String[] userIds, SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>RemoveEldanexUserGroupUsers");
        List idList = Arrays.asList(userIds);
        Object[] params = new Object[]{userGroupId, idList, session};
        super.executeEjbMethod(REMOVE_ELDANEX_USER_GROUP_USERS, params);
        log.debug("<<<RemoveEldanexUserGroupUsers");
    }

    /**
     * Private funnel for administrator additions; it shares the id-list argument layout with the
     * membership funnels.
     */
    private void addUserGroupAdministrators(TeamsNumberIdentifier userGroupId,
                                            String[] userIds, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>AddUserGroupAdministrators");
        List userIdList = Arrays.asList(userIds);
        Object[] params = new Object[]{userGroupId, userIdList, session};
        super.executeEjbMethod(ADD_USER_GROUP_ADMINISTRATORS, params);
        log.debug("<<<AddUserGroupAdministrators");
    }

    public void addUserGroupAdministrators(TeamsNumberIdentifier userGroupId,
                                           TeamsUser[] users, SecuritySession session) throws BaseTeamsException {
        // Validation and conversion match addUserGroupUsers, but the call goes through the
        // administrators operation.
        assertArrayParameterNotNullAndNotEmpty("users", users);
        String[] userIds = new String[users.length];
        for (int i = 0; i < users.length; ++i) {
            TeamsUser user = users[i];
            userIds[i] = user.getUserId().asString();
        }
        addUserGroupAdministrators(userGroupId, userIds, session);
    }

    public void addUserGroupAdministrators(TeamsNumberIdentifier userGroupId,
                                           UserIdentifier[] userIds, SecuritySession session)
            throws BaseTeamsException {
        // Identifier-based administrator add; each identifier must be non-null because asString is
        // called on every element.
        assertArrayParameterNotNullAndNotEmpty("userIds", userIds);
        String[] userIdArray = new String[userIds.length];
        for (int i = 0; i < userIds.length; ++i) {
            UserIdentifier userId = userIds[i];
            userIdArray[i] = userId.asString();
        }
        addUserGroupAdministrators(userGroupId, userIdArray, session);
    }

    public void addUserGroupAdministrator(TeamsNumberIdentifier userGroupId,
                                          UserIdentifier userId, SecuritySession session)
            throws BaseTeamsException {
        // Single-administrator convenience; the same null handling as addUserGroupUser applies.
        UserIdentifier[] userIds = {userId};
        addUserGroupAdministrators(userGroupId, userIds, session);
    }

    /**
     * Private funnel for administrator removal, fed only by the three public overloads below.
     */
    private void removeUserGroupAdministrators(TeamsNumberIdentifier userGroupId,
                                               String[] userIds, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>RemoveUserGroupAdministrators");
        List ids = Arrays.asList(userIds);
        Object[] params = new Object[]{userGroupId, ids, session};
        super.executeEjbMethod(REMOVE_USER_GROUP_ADMINISTRATORS, params);
        log.debug("<<<RemoveUserGroupAdministrators");
    }

    public void removeUserGroupAdministrators(TeamsNumberIdentifier userGroupId,
                                              UserIdentifier[] userIds, SecuritySession session)
            throws BaseTeamsException {
        // Rejects a null or empty array before conversion, so no remote call is made on bad input.
        assertArrayParameterNotNullAndNotEmpty("userIds", userIds);
        String[] userIdArray = new String[userIds.length];
        for (int i = 0; i < userIds.length; ++i) {
            UserIdentifier userId = userIds[i];
            userIdArray[i] = userId.asString();
        }
        removeUserGroupAdministrators(userGroupId, userIdArray, session);
    }

    public void removeUserGroupAdministrators(TeamsNumberIdentifier userGroupId,
                                              TeamsUser[] users, SecuritySession session) throws BaseTeamsException {
        // TeamsUser overload; each user's getUserId() must be non-null, or a NullPointerException
        // ends the call before anything is sent.
        assertArrayParameterNotNullAndNotEmpty("users", users);
        String[] userIdArray = new String[users.length];
        for (int i = 0; i < users.length; ++i) {
            TeamsUser user = users[i];
            userIdArray[i] = user.getUserId().asString();
        }
        removeUserGroupAdministrators(userGroupId, userIdArray, session);
    }

    public void removeUserGroupAdministrator(TeamsNumberIdentifier userGroupId,
                                             UserIdentifier userId, SecuritySession session)
            throws BaseTeamsException {
        // Wraps one identifier; a null identifier passes the array check but fails in asString.
        UserIdentifier[] userIds = {userId};
        removeUserGroupAdministrators(userGroupId, userIds, session);
    }

    public TeamsNumberIdentifier[] retrieveUserGroupsAdministeredByUser(
            UserIdentifier userId, SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>RetrieveUserGroupsAdministeredByUser");
        // The identifier is sent as its string, so a null userId throws NullPointerException
        // before the call, unlike most methods here, which forward nulls.
        Object[] params = new Object[]{userId.asString(), session};
        List ids = (List) super.executeEjbMethod(
                RETRIEVE_USER_GROUP_ADMINISTRATOR_GROUP_IDS, params);

        // Keeps null and empty apart: null comes back as null, an empty list as a new zero-length
        // array, anything else as a copied array.
        if (ids == null) {
            log.debug(
                    "<<<RetrieveUserGroupsAdministeredByUser. Null returned.");
            return null;
        }
        if (ids.isEmpty()) {
            log.debug(
                    "<<<RetrieveUserGroupsAdministeredByUser. Empty array returned.");
            return new TeamsNumberIdentifier[0];
        }

        // Presized array filled by toArray; every element must be a TeamsNumberIdentifier, or
        // ArrayStoreException is thrown.
        TeamsNumberIdentifier[] idArray = new TeamsNumberIdentifier[ids.size()];
        idArray = (TeamsNumberIdentifier[]) (TeamsNumberIdentifier[]) ids.toArray(idArray);
        log.debug(
                "<<<RetrieveUserGroupsAdministeredByUser. Non-empty array returned.");
        return idArray;
    }

    public UserGroup[] retrieveUserGroupsByName(String userGroupName,
                                                SecuritySession session) throws BaseTeamsException {
        log.debug(">>>RetrieveUserGroupsByName");

        // The name is forwarded as given, with no null or blank check.
        Object[] params = new Object[]{userGroupName, session};
        // Cast straight to UserGroup[], so this operation must return an array, not a List.
        UserGroup[] array = (UserGroup[]) (UserGroup[]) super.executeEjbMethod(
                RETRIEVE_USER_GROUPS_BY_NAME, params);
        log.debug("<<<RetrieveUserGroupsByName");
        return array;
    }

    public UserGroup[] retrieveUserGroupsByOtdsGroupMapping(String otdsGroupMapping,
                                                SecuritySession session) throws BaseTeamsException {
        log.debug(">>>retrieveUserGroupsByOtdsMapping");

        // The mapping string is forwarded unchanged; the result is cast to UserGroup[] without a
        // null check.
        Object[] params = new Object[]{otdsGroupMapping, session};
        UserGroup[] userGrps = (UserGroup[]) super.executeEjbMethod(
                RETRIEVE_USER_GROUPS_BY_OTDS_MAPPING, params);
        log.debug("<<<retrieveUserGroupsByOtdsMapping");
        return userGrps;
    }

    public List<UserGroup> retrieveUserGroupsFromOtdsWithFilter(String filter, int filterCount, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>retrieveUserGroupsFromOtdsWithFilter");

        // filterCount is autoboxed to Integer so it fits in the Object[] argument array.
        Object[] params = new Object[]{filter, filterCount, session};
        // Unchecked generic cast: only the List type is checked here, and a wrong element type
        // surfaces later, when a caller reads an element.
        List<UserGroup> userGrps = (List<UserGroup>) super.executeEjbMethod(
                RETRIEVE_USER_GROUPS_FROM_OTDS_WITH_FILTER, params);
        log.debug("<<<retrieveUserGroupsFromOtdsWithFilter");
        return userGrps;
    }

    public List<String> retrieveConfiguredOtdsDomains(SecuritySession session) throws BaseTeamsException {
        log.debug(">>>retrieveConfiguredOtdsDomains");

        Object[] params = new Object[]{session};
        // Returned unchanged, so the caller gets the list the call produced, null included.
        List<String> domainsConfigured = (List<String>) super.executeEjbMethod(
                RETRIEVE_CONFIGURED_OTDS_DOMAINS, params);
        log.debug("<<<retrieveConfiguredOtdsDomains");
        return domainsConfigured;
    }

    public Map<String, String> retrieveUserGroupsMappingInfoForDomain(String domain, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>retrieveUserGroupsMappingInfoForDomain");

        Object[] params = new Object[]{domain, session};
        // Unchecked cast to Map<String, String>; key and value types are not verified until used.
        Map<String, String> groupsByOtdsMapping = (Map<String, String>) super.executeEjbMethod(
                RETRIEVE_GROUPS_MAPPING_FOR_DOMAIN, params);
        log.debug("<<<retrieveUserGroupsMappingInfoForDomain");
        return groupsByOtdsMapping;
    }

    public List<UserIdentifier> getUserIdsForOtdsGroup(String userGroupId,
                                                       SecuritySession session) throws BaseTeamsException {
        // The id is a String here rather than a TeamsNumberIdentifier, and it is written into the
        // entry trace.
        log.debug(">>>getUserIdsForOtdsGroup " + userGroupId);
        Object[] params = new Object[]{userGroupId,session};
        // Unchecked cast; the list is returned as produced, with no conversion to an array.
        List<UserIdentifier> userIds = (List<UserIdentifier>) super.executeEjbMethod(
                RETRIEVE_ELDANEX_USERS_OTDS_GROUP, params);
        log.debug("<<getUserIdsForOtdsGroup ");
        return userIds;
    }

    public UserGroup[] retrieveUserGroupsByPath(String userGroupPath,
                                                SecuritySession session) throws BaseTeamsException {
        log.debug(">>>RetrieveUserGroupsByName");
        // The path string is forwarded unchanged; the result must be a UserGroup[] for the cast to
        // succeed.
        Object[] params = new Object[]{userGroupPath, session};
        UserGroup[] array = (UserGroup[]) (UserGroup[]) super.executeEjbMethod(
                RETRIEVE_USER_GROUPS_BY_PATH, params);
        log.debug("<<<RetrieveUserGroupsByName");
        return array;
    }

    /**
     * Shared guard for the public array overloads; it throws instead of returning a flag, so
     * callers just call it and continue.
     */
    private void assertArrayParameterNotNullAndNotEmpty(String paramName,
                                                        Object[] param) throws BaseTeamsException {
        if ((param == null) || (param.length == 0)) {
            // For a null users array the message reads "Parameter users is invalid. Must be not
            // null and not empty.", with message.error.default as the key.
            throw new BaseTeamsException("message.error.default",
                    "Parameter "
                            + paramName
                            + " is invalid. Must be not null and not empty.");
        }
    }

    public List<TeamsNumberIdentifier> retrievePreferenceTemplateUserGroups(TeamsNumberIdentifier preferenceTemplateId, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>retrievePreferenceTemplateUserGroups");
        // The template id is forwarded without a check; the result is an unchecked List of group
        // ids, returned unchanged.
        Object[] params = new Object[]{preferenceTemplateId, session};
        List<TeamsNumberIdentifier> userGroupIds = (List<TeamsNumberIdentifier>) super.executeEjbMethod(RETRIEVE_PREFERENCE_TEMPLATE_USER_GROUPS, params);
        log.debug("<<<retrievePreferenceTemplateUserGroups");
        return userGroupIds;
    }

    public void updatePreferenceTemplateUserGroups(TeamsNumberIdentifier preferenceTemplateId, TeamsNumberIdentifier[] userGroupIds, SecuritySession session) throws BaseTeamsException {
        log.debug(">>>updatePreferenceTemplateUserGroups");
        // The id array is passed as an array, not wrapped in a List as the membership methods do,
        // and it is not checked for null or emptiness.
        Object[] params = new Object[]{preferenceTemplateId, userGroupIds, session};
        super.executeEjbMethod(UPDATE_PREFERENCE_TEMPLATE_USER_GROUPS, params);
        log.debug("<<<updatePreferenceTemplateUserGroups");
    }

    public List<UserGroup> retrieveAllChildUserGroups(
            TeamsNumberIdentifier parentUserGroupId,
            SecuritySession session) throws BaseTeamsException {
        log.debug(">>>retrieveAllChildUserGroups");
        // Returns the generic List as produced, unlike retrieveUserGroupChildern, which copies its
        // result into an array.
        Object[] params = new Object[]{parentUserGroupId, session};
        List<UserGroup> subGroups = (List<UserGroup>) super.executeEjbMethod(RETRIEVE_ALL_CHILD_USER_GROUPS, params);
        log.debug("<<<retrieveAllChildUserGroups");
        return subGroups;
    }
}
