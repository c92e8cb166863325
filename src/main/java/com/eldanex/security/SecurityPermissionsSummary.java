package com.eldanex.security;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * This class contains the summarized security permissions for a specified user
 * and asset. This is the only object that needs to be checked to determine if
 * access is either permitted or denied for the user for the specified asset.
 * The summary security permissions object represents the total summary of all of
 * the permissions the user is granted for all security policies.	If access
 * is denied in this object then the user cannot perform that particular type
 * of access.
 * In addition to the overall summary there is also a summary for each
 * security policy that applies to the asset. This information is provided to help
 * determine what security policy must be changed in order to grant a permission.
 *
 */
public class SecurityPermissionsSummary implements Serializable {

	private UserIdentifier userId = null;
	private AssetIdentifier assetId = null;
	private SecurityPermissions summaryPermissions = null;
	private Map securityPolicySummaryPermissions = null;
	/**
	 * Filled only through setSecurityPolicies. It stays null unless that is called.
	 */
	private com.eldanex.security.SecurityPolicy[] securityPolicies = null;

	/**
	 * The permissions and the per-policy map are stored as given, without copying. Later changes
	 * the caller makes to either one show through this summary. The map is expected to hold
	 * TeamsNumberIdentifier keys and SecurityPermissions values, because the accessors cast to
	 * those types.
	 */
	public SecurityPermissionsSummary(UserIdentifier userId, AssetIdentifier assetId,
		SecurityPermissions summaryPermissions, Map securityPolicySummaryPermissions ) {
		this.userId = userId;
		this.assetId = assetId;
		this.summaryPermissions = summaryPermissions;
		this.securityPolicySummaryPermissions = securityPolicySummaryPermissions;
	}	
	
	/**
	 * Returns the user identifier.
	 * @return the user identifier.
	 */
	public UserIdentifier getUserId() {
		return userId;
	}

	/**
	 * Returns the asset identifier.
	 * @return the asset identifier.
	 */
	public AssetIdentifier getAssetId() {
		return assetId;
	}
	
	/**
	 * The summary indicates what permissions are granted for the user. All of the
	 * permissions are returned in the class. The permission value indicate a combined
	 * summary of the security policies and ownership. However, what the summary
	 * cannot be used for is to indicate what must be changed to grant access. This is
	 * because access maybe denied in a particular security policy so in order for
	 * access to be granted a different policy must be found. Therefore when access
	 * is not granted for a permission a user will have to examine each individual
	 * security policy.
	 * @return Summary of all of the security policies for the permission where the user
	 * is either granted or denied access to the permission.
	 */
	public SecurityPermissions getSummaryPermissions() {
		return summaryPermissions;
	}

	/**
	 * Returns the requested security policy summary permissions.
	 * @param securityPolicyId The security policy id requested.
	 * @return The permissions for the specified security policy. If the
	 * security policy provided does not exist or does not apply for this user
	 * then null is returned.
	 */
	public SecurityPermissions getSecurityPolicySummaryPermissions(
		TeamsNumberIdentifier securityPolicyId) {
		// The lookup uses the map's own key matching on TeamsNumberIdentifier. A policy id that is
		// absent, or a null map, both return null rather than throwing.
		if (securityPolicySummaryPermissions == null)
			return null;
		else
			return (SecurityPermissions)securityPolicySummaryPermissions.get(securityPolicyId);
	}

	/**
	 * Returns all of the security policy permissions that apply for this user and asset.
	 * @return the list of {@link SecurityPermissions} that apply for this user and asset
	 */
	public SecurityPermissions[] getSecurityPolicySummaryPermissions() {
		// Only a null map gives null. An empty map gives a zero-length array. The order of the
		// entries follows the map's iteration order and is not tied to the policy ids.
		if (securityPolicySummaryPermissions == null)
			return null;
		Collection values = securityPolicySummaryPermissions.values();
		int size = values.size();
		SecurityPermissions[] permsArray = new SecurityPermissions[size];
		permsArray = (SecurityPermissions[]) values.toArray(permsArray);
		return permsArray;
	}

	/**
	 * Returns a list of the security policy identifiers that are represented by
	 * the security policy summary permissions.
	 * @return a list of the security policy identifiers that are
	 * represented by the security policy summary permissions.
	 */
	public TeamsNumberIdentifier[] getSummarySecurityPolicyIds() {
		// An empty map yields null here, not an empty array. The array accessor below returns a
		// zero-length array for the same map, so callers of this method must check for null in
		// both cases.
		if (securityPolicySummaryPermissions == null)
			return null;
		Set keySet = securityPolicySummaryPermissions.keySet();
		if (keySet.size() == 0)
			return null;
		TeamsNumberIdentifier[] policyIds = new TeamsNumberIdentifier[keySet.size()];
		policyIds = (TeamsNumberIdentifier[]) keySet.toArray(policyIds);
		return policyIds;
	}
	/**
	 * Returns the security policies that apply for this user and asset.
	 * @return the security policies that apply for this user and asset.
	 * This value could be null if no security policy objects are retained with this object.
	 */
	public SecurityPolicy[] getSecurityPolicies() {
		return securityPolicies;
	}

	/**
	 * Sets the security policy objects that apply for this user and asset.
	 * @param policies The security policies that apply for this user and asset.
	 */
	public void setSecurityPolicies(SecurityPolicy[] policies) {
		this.securityPolicies = policies;
	}


   /**
    * Returns the map held by this summary, not a copy. Null is returned if the constructor was
    * given null. Unlike the accessors above, this does not turn a null map into a null array.
    */
   public Map getSecurityPolicySummaryPermissionsAsMap() {
        return securityPolicySummaryPermissions;
    }





}
