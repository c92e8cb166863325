package com.eldanex.user.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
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
* UserService interface.
*/
public interface UserService extends TeamsSessionBean {

  /**
   * Retrieve all the user Departments
   */
  public UserDepartment[] retrieveUserDepartments(final SecuritySession securitySession) 
    throws BaseTeamsException;

  /**
   * Retrieve all users.
   */
  public List retrieveUsers(final UserCriteria userCriteria, final SecuritySession securitySession)
    throws BaseTeamsException;


  /**
   * retrieve count of all enabled users
   */
  public Integer retrieveEnabledUserCount(final SecuritySession securitySession)
    throws BaseTeamsException;


  /**
   * retrieve Map of <UserTypeId><UserTypeCount>
   */
  public Map<String, Integer> retrieveUserTypeToCountMap(final SecuritySession securitySession)
          throws BaseTeamsException;


  /**
  * Retrieves the administrators.
  */
  public List retrieveAdministrators(final AdministratorCriteria administratorCriteria, final SecuritySession securitySession)
    throws BaseTeamsException;


  /**
  * Creates a user.
  */
  public TeamsUser createUser(final TeamsUser user, final List userGroups, final Boolean enabled, final Boolean sendNotification, final String password, final SecuritySession securitySession)
    throws BaseTeamsException;


  /**
  * creates a user with Eldanex login credential
  */
  public TeamsUser createEldanexUser(final TeamsUser user,
                                     final List userGroups,
                                     final Boolean enabled,
                                     final Boolean sendNotification,
                                     final String password,
                                     final SecuritySession securitySession)
          throws BaseTeamsException;

  /**
  * updates a user with Eldanex login credential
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
  * Updates a user.
  */
  public TeamsUser updateUser(final TeamsUser user, final List userGroups, final Boolean enabled, final Boolean sendNotification, final String password, final SecuritySession securitySession)    
    throws BaseTeamsException;

  /**
   * Updates the basic information of a user.
   */
  public TeamsUser updateBasicUser(final UserIdentifier userIdentifier, final String loginName, final String firstName, final String lastName, final String emailAddress, final RoleIdentifier roleIdentifier, final SecuritySession securitySession) 
    throws BaseTeamsException;

  /**
   * Deletes a eldanex user.
   */
  public void deleteEldanexUser(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Delete a user.
   */
  public void deleteUser(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
  * Changes the user password.
  */
  public void changeUserPassword(final String loginName, final String oldPassword, final String newPassword, final SecuritySession securitySession)
    throws BaseTeamsException;


  /**
  * Updates the user's disabled flag.
  */
  public void updateUserDisabledFlag(final UserIdentifier userIdentifier, final Boolean disabled, final SecuritySession session)
    throws BaseTeamsException;

  /**
   * Copies the preferences of the source user to the target user.
   */
  public void copyUserPreferences(final UserIdentifier sourceUserIdentifier, final UserIdentifier targetUserIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;


  /**
   * Retrieve a list of teams users by user identifier
   */
  public TeamsUser[] retrieveTeamsUsers(final UserIdentifier[] userIdentifiers, final SecuritySession securitySession)
    throws BaseTeamsException;


  /**
   * adds a user candidate as an user group administrator
   */
  public void grantCandidateUserGroupAdministrator(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * revokes a user candidate as an user group administrator
   */
  public void revokeCandidateUserGroupAdministrator(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;



  /**
   * adds a user candidate as an security policy administrator
   */
  public void grantCandidateSecurityPolicyAdministrator(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * revokes a user candidate as an security policy administrator
   */
  public void revokeCandidateSecurityPolicyAdministrator(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException; 

  /**
   * retrives a user's user groups
   */
  public UserGroup[] retrieveUsersUserGroups(final UserIdentifier userIdentifier, final TeamsNumberIdentifier[] groupIds, final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * retrieves an administrator's user groups
   */
  public UserGroup[] retrieveAdministratorUserGroups(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * retrieves an administrator's security policies
   */
  public SecurityPolicy[] retrieveAdministratorSecurityPolicies(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * checks if user is a user group administrator candidate
   */
  public Boolean retrieveIsUserGroupCandidateAdministrator(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;  

  /**
   * checks if user is a security policy administrator candidate
   */
  public Boolean retrieveIsSecurityPolicyCandidateAdministrator(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;


  /**
   * retrieves user group administrator's users
   */
  public TeamsUser[] retrieveUserGroupAdministratorsUsers(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * retrieves all current client sessions
   */
  public ClientSession[] retrieveAllClientSessions(final SecuritySession securitySession)
    throws BaseTeamsException;


  /**
   * retrieves the user properties (name/val) pairs
   */
  public UserProperties retrieveUserProperties(final UserIdentifier userIdentifier, final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * Retrieve a list of teams users by user login name.
   */
  public TeamsUser[] retrieveTeamsUsersByLoginName(final String[] loginNames, final SecuritySession securitySession)
    throws BaseTeamsException;

  /**
   * reset user's password
   */
  public void resetUserPasswordByLoginName(String loginName) throws BaseTeamsException;
  /**
   * Resets by email address rather than login name; like the login-name variant it takes no
   * security session, so it can be called before the user has signed in.
   */
  public void resetUserPasswordByEmailAddress(String emailAddress) throws BaseTeamsException;

  /**
   * determines whether the user with the given loginName is from a synchronized user partition
   */
  public Boolean isUserFromSynchronizedUserPartition(String loginName, SecuritySession securitySession)
    throws BaseTeamsException;
	

  /**
   * retrieves the domain name of the user with the given loginName
   */
  public String retrieveDomainNameByLoginName(String loginName, SecuritySession securitySession)
    throws BaseTeamsException;


  /**
   * Retrieve list of users filtered by criteria (limited by startIndex and pagesize).
   */
  public List<TeamsUser> retrievePagedUsers(final UserCriteria userCriteria, final int startIndex, final int pageSize, final SecuritySession securitySession)
    throws BaseTeamsException;


  /**
   * Returns the count of users matching the given criteria
   */
  public Integer retrievePagedUsersCount(final UserCriteria userCriteria, final SecuritySession securitySession)
    throws BaseTeamsException;
	

	/**
	 * Retrieve list of users filtered by criteria (limited by startIndex and pagesize).
	 */
	public List<TeamsUser> retrieveUserList(final UserCriteria userCriteria, final int startIndex, final int pageSize, final SecuritySession securitySession) throws BaseTeamsException;
}
