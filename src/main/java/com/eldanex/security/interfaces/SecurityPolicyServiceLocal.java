/*
 * Declares the local view of the security policy contract, with the same methods and signatures as
 * SecurityPolicyService but extending TeamsSessionBeanLocal instead of TeamsSessionBean. The two
 * interfaces have to be changed together, because a method added to only one of them is reachable
 * only through that view. As in the remote form, each method takes the SecuritySession last and
 * declares BaseTeamsException.
 */
package com.eldanex.security.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecurityPermissions;
import com.eldanex.security.SecurityPermissionsSummary;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecurityPolicyPermissionsTreeNode;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserGroup;
import com.eldanex.user.TeamsUser;
import com.eldanex.user.UserIdentifier;

import java.util.List;
import java.util.Map;

/**
 * Extends TeamsSessionBeanLocal, so implementations must also satisfy whatever that base interface
 * declares.
 */
public interface SecurityPolicyServiceLocal extends TeamsSessionBeanLocal{

	/**
	 * The returned TeamsNumberIdentifier is the key that the delete, lock and lookup methods here
	 * take.
	 */
	public TeamsNumberIdentifier createSecurityPolicy( SecurityPolicy iSecurityPolicy, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	public void deleteSecurityPolicy( TeamsNumberIdentifier iSecurityPolicyIdentifier, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	public TeamsNumberIdentifier updateSecurityPolicy(SecurityPolicy iSecurityPolicy, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * The permissions arrive as a raw List with no policy argument, so the element type is not
	 * checked at compile time.
	 */
	public void updateSecurityPolicyPermissions(List iSecurityPermissions, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public SecurityPolicy[] retrieveAllSecurityPolicies( SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	public SecurityPolicy[] retrieveSecurityPolicies(List iPolicyIdentifiers, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public SecurityPolicy[] retrieveAdministratorSecurityPolicies( UserIdentifier iUserIdentifier, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	public SecurityPermissions retrieveSecurityPolicyPermissions(TeamsNumberIdentifier iSecurityPolicyIdentifier, TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public SecurityPermissions[] retrieveSecurityPolicyPermissionsByUser(TeamsNumberIdentifier iSecurityPolicyIdentifier, UserIdentifier iUserIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException ;
	
	public SecurityPermissionsSummary retrieveSecurityPermissionsSummary( UserIdentifier iUserIdentifier, AssetIdentifier iAssetIdentifier, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * iAction is a String, so any value compiles and checking it falls to the implementation.
	 */
	public UserGroup[] retrieveChildUserGroupsWithPermissionDifferences(TeamsNumberIdentifier iParentGroupIdentifier, TeamsNumberIdentifier iSecurityPolicyIdentifier, String iAction, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public void lockSecurityPolicy( TeamsNumberIdentifier iSecurityPolicyIdentifier, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * The boxed iForceUnLock parameter lets callers pass null as well as true or false.
	 */
	public void unLockSecurityPolicy( TeamsNumberIdentifier iSecurityPolicyIdentifier, Boolean iForceUnLock, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	
	// {======== [ADMINISTRATORS] ========
	
	public void addSecurityPolicyAdministrators( TeamsNumberIdentifier iSecurityPolicyId, List iUserIds, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * Takes the same policy id and raw List of user ids as the add method above.
	 */
	public void removeSecurityPolicyAdministrators( TeamsNumberIdentifier iSecurityPolicyId, List iUserIds, SecuritySession iSecuritySession ) throws BaseTeamsException;	
	
	public TeamsUser[] retrieveSecurityPolicyAdministrators( TeamsNumberIdentifier iSecurityPolicyId, SecuritySession iSecuritySession) throws BaseTeamsException;
		
	public TeamsUser[] retrieveSecurityPolicyCandidateAdministrators( SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public SecurityPolicy[] retrieveMemberEditableSecurityPolicies( SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * Returns a boxed Boolean, so callers unboxing it directly throw NullPointerException on a
	 * null result.
	 */
	public Boolean canEditAssetMembership( AssetIdentifier iAssetId, SecuritySession iSecuritySession) throws BaseTeamsException;
	
    public Boolean canEditSomeAssetMembership(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	// }======== [ADMINISTRATORS] ========	
	
	public SecurityPolicy[] retrieveSecurityPoliciesByName(String iName, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Returns identifiers only, while the list variant below returns SecurityPolicy objects.
	 */
	public List<TeamsNumberIdentifier> retrieveAssetViewableSecurityPolicyIdList(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public List<SecurityPolicy> retrieveAssetViewableSecurityPolicyList(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public SecurityPolicyPermissionsTreeNode retrieveSecurityPolicyPermissionsTree(TeamsNumberIdentifier iSecurityPolicyId, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Results are keyed by TeamsNumberIdentifier, so lookups rely on its equals and hashCode.
	 */
	public Map<TeamsNumberIdentifier, Boolean> retrievePermissionStatusMapByUser(List<TeamsNumberIdentifier> iSecurityPolicyIds, String iPermissionType, SecuritySession iSecuritySession) throws BaseTeamsException;
	
}
