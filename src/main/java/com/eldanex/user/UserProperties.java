package com.eldanex.user;

import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.UserGroup;

import java.io.Serializable;

/**
 * Class to group properties of a user
 */
public class UserProperties implements Serializable
{
	private TeamsUser teamsUser;
	/**
	 * Arrays are stored and returned as given, not copied, so a caller that changes an element
	 * changes this object.
	 */
	private UserGroup[] userGroups;
	/**
	 * Flag for whether the user may be made a user group administrator; kept separate from
	 * userGroupsAdministered, which lists the groups already administered.
	 */
	private boolean candidateUserGroupAdmin;
	private boolean candidateSecurityPolicyAdmin;
	private UserGroup[] userGroupsAdministered;
	/**
	 * Holds the security policies this user administers, next to the candidateSecurityPolicyAdmin
	 * flag.
	 */
	private SecurityPolicy[] securityPoliciesAdministered;

	/**
	 * @return the candidateSecurityPolicyAdmin
	 */
	public boolean isCandidateSecurityPolicyAdmin() {
		return candidateSecurityPolicyAdmin;
	}

	/**
	 * @param candidateSecurityPolicyAdmin the candidateSecurityPolicyAdmin to set
	 */
	public void setCandidateSecurityPolicyAdmin(boolean candidateSecurityPolicyAdmin) {
		this.candidateSecurityPolicyAdmin = candidateSecurityPolicyAdmin;
	}

	/**
	 * @return the candidateUserGroupAdmin
	 */
	public boolean isCandidateUserGroupAdmin() {
		return candidateUserGroupAdmin;
	}

	/**
	 * @param candidateUserGroupAdmin the candidateUserGroupAdmin to set
	 */
	public void setCandidateUserGroupAdmin(boolean candidateUserGroupAdmin) {
		this.candidateUserGroupAdmin = candidateUserGroupAdmin;
	}

	/**
	 * @return the securityPoliciesAdministered
	 */
	public SecurityPolicy[] getSecurityPoliciesAdministered() {
		return securityPoliciesAdministered;
	}

	/**
	 * @param securityPoliciesAdministered the securityPoliciesAdministered to set
	 */
	public void setSecurityPoliciesAdministered(
			SecurityPolicy[] securityPoliciesAdministered) {
		this.securityPoliciesAdministered = securityPoliciesAdministered;
	}

	/**
	 * Gets the teamsUser
	 * @return teamsUser
	 */
	public TeamsUser getTeamsUser() {
		return teamsUser;
	}

	/**
	 * Sets the teamsUser
	 * @param teamsUser
	 */
	public void setTeamsUser(TeamsUser teamsUser) {
		this.teamsUser = teamsUser;
	}

	/**
	 * Gets the userGroup
	 * @return userGroup
	 */
	public UserGroup[] getUserGroups() {
		return userGroups;
	}

	/**
	 * Sets the userGroup
	 * @param userGroup
	 */
	public void setUserGroups(UserGroup[] userGroup) {
		this.userGroups = userGroup;
	}

	/**
	 * @return the userGroupsAdministered
	 */
	public UserGroup[] getUserGroupsAdministered() {
		return userGroupsAdministered;
	}

	/**
	 * @param userGroupsAdministered the userGroupsAdministered to set
	 */
	public void setUserGroupsAdministered(UserGroup[] userGroupsAdministered) {
		this.userGroupsAdministered = userGroupsAdministered;
	}
}
