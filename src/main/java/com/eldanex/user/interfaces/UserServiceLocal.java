/*
 * Declares user-administration operations: looking up users, departments, administrators, client
 * sessions and properties; creating, updating, disabling and deleting users; changing and
 * resetting passwords; and granting or revoking administrator candidacy for user groups and
 * security policies. Its method names and parameter types match UserService in this package. Every
 * method declares BaseTeamsException. Every method except the two password resets takes a
 * SecuritySession as its last parameter. The paged retrievals and retrievePagedUsersCount all take
 * a UserCriteria, so a caller can count with the same criteria it pages with.
 */
package com.eldanex.user.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.role.RoleIdentifier;
import com.eldanex.security.AdministratorCriteria;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserCriteria;
import com.eldanex.security.UserGroup;
import com.eldanex.user.ClientSession;
import com.eldanex.user.TeamsUser;
import com.eldanex.user.UserDepartment;
import com.eldanex.user.UserIdentifier;
import com.eldanex.user.UserProperties;

import java.util.List;
import java.util.Map;

/**
 * Local interface of the user service.
 */
public interface UserServiceLocal extends TeamsSessionBeanLocal {

  /**
   * Takes no filter argument, only the session, and returns an array rather than a List.
   */
  public UserDepartment[] retrieveUserDepartments(final SecuritySession securitySession) throws BaseTeamsException;

  /**
   * Returns a raw List, so this signature does not fix the element type and callers must cast each
   * element; retrievePagedUsers, by contrast, is typed List<TeamsUser>.
   */
  public List retrieveUsers(final UserCriteria userCriteria,
                            final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Returns a boxed Integer rather than int, so the signature itself allows null.
   */
  public Integer retrieveEnabledUserCount(final SecuritySession securitySession)
          throws BaseTeamsException;

  /**
   * Keys are String and values are boxed Integer counts; no criteria argument narrows which users
   * are counted.
   */
  public Map<String, Integer> retrieveUserTypeToCountMap(final SecuritySession securitySession)
          throws BaseTeamsException;


  /**
   * Filters by AdministratorCriteria instead of UserCriteria, and like retrieveUsers returns a raw
   * List.
   */
  public List retrieveAdministrators(final AdministratorCriteria administratorCriteria,
                                     final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * enabled and sendNotification are Boolean objects, not primitives, so null can be passed;
   * userGroups is a raw List whose element type is not fixed here.
   */
  public TeamsUser createUser(final TeamsUser user,
                              final List userGroups,
                              final Boolean enabled,
                              final Boolean sendNotification,
                              final String password,
                              final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Same parameters as createUser, but the user gets an Eldanex login credential.
   */
  public TeamsUser createEldanexUser(final TeamsUser user,
                                     final List userGroups,
                                     final Boolean enabled,
                                     final Boolean sendNotification,
                                     final String password,
                                     final SecuritySession securitySession)
          throws BaseTeamsException;

  /**
   * Takes a resetPassword flag on top of the createEldanexUser parameters.
   */
  public TeamsUser updateEldanexUser(final TeamsUser user,
                                     final List userGroups,
                                     final Boolean enabled,
                                     final Boolean sendNotification,
                                     final String password,
                                     final Boolean resetPassword,
                                     final SecuritySession securitySession)
          throws BaseTeamsException;

  /**
   * Same parameter list as createUser; unlike updateEldanexUser it has no resetPassword flag.
   */
  public TeamsUser updateUser(final TeamsUser user,
                              final List userGroups,
                              final Boolean enabled,
                              final Boolean sendNotification,
                              final String password,
                              final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Identifies the user by UserIdentifier and takes separate field values plus a RoleIdentifier
   * instead of a whole TeamsUser, with no user-group list or password.
   */
  public TeamsUser updateBasicUser(final UserIdentifier userIdentifier,
                                   final String loginName,
                                   final String firstName,
                                   final String lastName,
                                   final String emailAddress,
                                   final RoleIdentifier roleIdentifier,
                                   final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Returns void, so a failure can reach the caller only as a BaseTeamsException.
   */
  public void deleteEldanexUser(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Same parameters as deleteEldanexUser; the signatures alone do not tell the two apart.
   */
  public void deleteUser(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Keyed by login name rather than UserIdentifier, and takes the old password together with the
   * new one.
   */
  public void changeUserPassword(final String loginName,
                                 final String oldPassword,
                                 final String newPassword,
                                 final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * disabled is a Boolean object, so a null argument is possible; createUser and updateUser take
   * an enabled flag instead.
   */
  public void updateUserDisabledFlag(final UserIdentifier userIdentifier,
                                     final Boolean disabled,
                                     final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Argument order matters: the first identifier is the source and the second is the target.
   */
  public void copyUserPreferences(final UserIdentifier sourceUserIdentifier,
                                  final UserIdentifier targetUserIdentifier,
                                  final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Takes an array of identifiers and returns an array, so several users are looked up in one
   * call.
   */
  public TeamsUser[] retrieveTeamsUsers(final UserIdentifier[] userIdentifiers,
                                        final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Takes one identifier and the session and returns nothing, as do the three grant and revoke
   * calls that follow.
   */
  public void grantCandidateUserGroupAdministrator(final UserIdentifier userIdentifier,
                                                   final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Counterpart of the grant call above, with identical parameters.
   */
  public void revokeCandidateUserGroupAdministrator(final UserIdentifier userIdentifier,
                                                    final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Same shape as the user-group grant, but for security policy administration.
   */
  public void grantCandidateSecurityPolicyAdministrator(final UserIdentifier userIdentifier,
                                                        final SecuritySession securitySession)
    throws BaseTeamsException;

  public void revokeCandidateSecurityPolicyAdministrator(final UserIdentifier userIdentifier,
                                                         final SecuritySession securitySession)
    throws BaseTeamsException;



  /**
   * Unlike the other per-user lookups, also takes an array of TeamsNumberIdentifier group ids.
   */
  public UserGroup[] retrieveUsersUserGroups(final UserIdentifier userIdentifier,
                                             final TeamsNumberIdentifier[] groupIds,
                                             final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Returns the same UserGroup array type as retrieveUsersUserGroups, but takes no group id array.
   */
  public UserGroup[] retrieveAdministratorUserGroups(final UserIdentifier userIdentifier,
                                                     final SecuritySession securitySession)
    throws BaseTeamsException;

  public SecurityPolicy[] retrieveAdministratorSecurityPolicies(final UserIdentifier userIdentifier,
                                                                final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Returns a boxed Boolean, so the signature allows null as well as true and false.
   */
  public Boolean retrieveIsUserGroupCandidateAdministrator(final UserIdentifier userIdentifier,
                                                           final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Security policy counterpart of the check above, with the same parameters.
   */
  public Boolean retrieveIsSecurityPolicyCandidateAdministrator(final UserIdentifier userIdentifier,
                                                                final SecuritySession securitySession)
    throws BaseTeamsException;

  public TeamsUser[] retrieveUserGroupAdministratorsUsers(final UserIdentifier userIdentifier,
                                                          final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Takes no user or criteria argument, only the session.
   */
  public ClientSession[] retrieveAllClientSessions(final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Returns a single UserProperties object for one user rather than an array.
   */
  public UserProperties retrieveUserProperties(final UserIdentifier userIdentifier,
                                               final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Retrieve a list of teams users by user login name.
   */
  public TeamsUser[] retrieveTeamsUsersByLoginName(final String[] loginNames,
                                        final SecuritySession securitySession)
    throws BaseTeamsException;

    /**
   * reset user's password
   */
  public void resetUserPasswordByLoginName(String loginName) throws BaseTeamsException;
  /**
   * Keyed by email address instead of login name; like the login-name reset, it takes no
   * SecuritySession.
   */
  public void resetUserPasswordByEmailAddress(String emailAddress) throws BaseTeamsException;

  /**
   * Keyed by login name rather than UserIdentifier, and returns a boxed Boolean.
   */
  public Boolean isUserFromSynchronizedUserPartition(final String loginName,
                                                final SecuritySession securitySession)
    throws BaseTeamsException;
	
  /**
   * Also keyed by login name; the domain name comes back as a String.
   */
  public String retrieveDomainNameByLoginName(final String loginName,
                                                final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * startIndex and pageSize are primitive ints, so they cannot be null; retrieveUserList below
   * takes exactly the same parameters.
   */
  public List<TeamsUser> retrievePagedUsers(final UserCriteria userCriteria, final int startIndex, final int pageSize,
                              final SecuritySession securitySession) 
    throws BaseTeamsException;

  /**
   * Takes the same UserCriteria without paging arguments; for example, a count of 45 with pageSize
   * 20 gives three pages, since 45 / 20 rounds up to 3.
   */
  public Integer retrievePagedUsersCount(final UserCriteria userCriteria, final SecuritySession securitySession)
    throws BaseTeamsException;

/**
 * Retrieve list of users filtered by criteria (limited by startIndex and pagesize).
 */				
   public List<TeamsUser> retrieveUserList(final UserCriteria userCriteria, final int startIndex, final int pageSize, final SecuritySession securitySession) 
    throws BaseTeamsException;				
}
