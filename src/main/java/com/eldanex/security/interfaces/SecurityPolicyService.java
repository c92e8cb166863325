/*
 * Declares the remote contract for security policies: creating, updating, deleting, locking and
 * unlocking them, reading and writing their permissions by user group or by user, and managing the
 * users who administer each policy. Every method takes the caller's SecuritySession as its last
 * argument and declares BaseTeamsException, so each call can fail and must be handled. Policies
 * and groups are addressed by TeamsNumberIdentifier, users by UserIdentifier and assets by
 * AssetIdentifier. Several methods take raw List arguments, so the compiler does not check their
 * element types.
 */
package com.eldanex.security.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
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
 * Extends TeamsSessionBean, so implementations must also satisfy whatever that base interface
 * declares.
 */
public interface SecurityPolicyService extends TeamsSessionBean{
	
	/**
	 * Returns a TeamsNumberIdentifier, the same type that delete, lock, unlock and the permission
	 * lookups take to address a policy.
	 */
	public TeamsNumberIdentifier createSecurityPolicy( SecurityPolicy iSecurityPolicy, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	public void deleteSecurityPolicy( TeamsNumberIdentifier iSecurityPolicyIdentifier, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * Returns a TeamsNumberIdentifier just as createSecurityPolicy does, so callers get an
	 * identifier back from both create and update.
	 */
	public TeamsNumberIdentifier updateSecurityPolicy(SecurityPolicy iSecurityPolicy, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Takes only a raw List and the session, with no separate policy or group identifier, so
	 * nothing in the signature checks what the list holds.
	 */
	public void updateSecurityPolicyPermissions(List iSecurityPermissions, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public SecurityPolicy[] retrieveAllSecurityPolicies( SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * iPolicyIdentifiers is a raw List, while the result comes back as an array rather than a
	 * List.
	 */
	public SecurityPolicy[] retrieveSecurityPolicies(List iPolicyIdentifiers, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public SecurityPolicy[] retrieveAdministratorSecurityPolicies( UserIdentifier iUserIdentifier, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * Addresses one policy and one user group together and returns a single SecurityPermissions,
	 * whereas the by-user variant below returns an array.
	 */
	public SecurityPermissions retrieveSecurityPolicyPermissions(TeamsNumberIdentifier iSecurityPolicyIdentifier, TeamsNumberIdentifier iUserGroupIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Keyed by a UserIdentifier instead of a group identifier, and returns an array of
	 * SecurityPermissions rather than one.
	 */
	public SecurityPermissions[] retrieveSecurityPolicyPermissionsByUser(TeamsNumberIdentifier iSecurityPolicyIdentifier, UserIdentifier iUserIdentifier, SecuritySession iSecuritySession) throws BaseTeamsException ;
	
	/**
	 * Addresses a user and an asset pair instead of a policy identifier.
	 */
	public SecurityPermissionsSummary retrieveSecurityPermissionsSummary( UserIdentifier iUserIdentifier, AssetIdentifier iAssetIdentifier, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * The action is a free-form String, so a misspelled action is not caught at compile time.
	 */
	public UserGroup[] retrieveChildUserGroupsWithPermissionDifferences(TeamsNumberIdentifier iParentGroupIdentifier, TeamsNumberIdentifier iSecurityPolicyIdentifier, String iAction, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public void lockSecurityPolicy( TeamsNumberIdentifier iSecurityPolicyIdentifier, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * iForceUnLock is a boxed Boolean, so the signature accepts null as well as true and false.
	 */
	public void unLockSecurityPolicy( TeamsNumberIdentifier iSecurityPolicyIdentifier, Boolean iForceUnLock, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	// {======== [ADMINISTRATORS] ========
	
	public void addSecurityPolicyAdministrators( TeamsNumberIdentifier iSecurityPolicyId, List iUserIds, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * Mirrors addSecurityPolicyAdministrators, with the same policy id and a raw List of user ids.
	 */
	public void removeSecurityPolicyAdministrators( TeamsNumberIdentifier iSecurityPolicyId, List iUserIds, SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * Returns the administrators as TeamsUser objects, not as UserIdentifier values.
	 */
	public TeamsUser[] retrieveSecurityPolicyAdministrators(TeamsNumberIdentifier iSecurityPolicyId, SecuritySession iSecuritySession) throws BaseTeamsException;	

	/**
	 * Takes no policy identifier, only the session, so the result cannot vary by a policy
	 * argument.
	 */
	public TeamsUser[] retrieveSecurityPolicyCandidateAdministrators(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public SecurityPolicy[] retrieveMemberEditableSecurityPolicies( SecuritySession iSecuritySession ) throws BaseTeamsException;
	
	/**
	 * Returns a boxed Boolean, so unboxing the result directly throws NullPointerException if an
	 * implementation returns null.
	 */
	public Boolean canEditAssetMembership( AssetIdentifier iAssetId, SecuritySession iSecuritySession) throws BaseTeamsException;
	
    /**
     * Takes no asset argument, only the session.
     */
    public Boolean canEditSomeAssetMembership(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	// }======== [ADMINISTRATORS] ========
	
	public SecurityPolicy[] retrieveSecurityPoliciesByName(String iName, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Returns only identifiers, while retrieveAssetViewableSecurityPolicyList returns full
	 * SecurityPolicy objects for the same session.
	 */
	public List<TeamsNumberIdentifier> retrieveAssetViewableSecurityPolicyIdList(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	public List<SecurityPolicy> retrieveAssetViewableSecurityPolicyList(SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Returns a single SecurityPolicyPermissionsTreeNode that stands for the whole tree of one
	 * policy.
	 */
	public SecurityPolicyPermissionsTreeNode retrieveSecurityPolicyPermissionsTree(TeamsNumberIdentifier iSecurityPolicyId, SecuritySession iSecuritySession) throws BaseTeamsException;
	
	/**
	 * Maps each policy identifier to a Boolean for one permission type named by a String, so
	 * matching keys depends on the equals and hashCode of TeamsNumberIdentifier.
	 */
	public Map<TeamsNumberIdentifier, Boolean> retrievePermissionStatusMapByUser(List<TeamsNumberIdentifier> iSecurityPolicyIds, String iPermissionType, SecuritySession iSecuritySession) throws BaseTeamsException;
	
}
