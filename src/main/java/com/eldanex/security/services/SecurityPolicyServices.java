package com.eldanex.security.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecurityPermissions;
import com.eldanex.security.SecurityPermissionsSummary;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecurityPolicyPermissionsTreeNode;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserGroup;
import com.eldanex.security.interfaces.SecurityPolicyService;
import com.eldanex.security.interfaces.SecurityPolicyServiceLocal;
import com.eldanex.user.TeamsUser;
import com.eldanex.user.UserIdentifier;
import com.eldanex.user.services.UserServices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client-side facade for security policy operations. Each public method packs its arguments into
 * an Object[] and hands them to executeEjbMethod under a method name constant. The order of each
 * params array has to match the argument order of the remote method with that name.
 */
public class SecurityPolicyServices extends BaseServices {

	/**
	 * Shared logger for all instances. All tracing here is at debug level except the unknown-login
	 * warning.
	 */
	private static Log log = LogFactory.getLog(SecurityPolicyServices.class);

	/**
	 * A single shared instance is created when the class loads. The constructor is protected, so
	 * callers are expected to go through getInstance.
	 */
	static final SecurityPolicyServices _instance = new SecurityPolicyServices();

	/**
	 * These values are the remote method names that executeEjbMethod looks up. They must match
	 * those methods exactly, including case, as in "unLockSecurityPolicy". The constant names do
	 * not always match their values: RETRIEVE_PERMISSIONS_STATUS_MAP_USER holds
	 * "retrievePermissionStatusMapByUser".
	 */
	private static final String CREATE_SECURITY_POLICY = "createSecurityPolicy";
	private static final String UPDATE_SECURITY_POLICY = "updateSecurityPolicy";
	private static final String DELETE_SECURITY_POLICY = "deleteSecurityPolicy";
	private static final String UPDATE_SECURITY_POLICY_PERMISSIONS = "updateSecurityPolicyPermissions";
	private static final String RETRIEVE_ALL_SECURITY_POLICIES = "retrieveAllSecurityPolicies";
	private static final String RETRIEVE_SECURITY_POLICIES = "retrieveSecurityPolicies";
	private static final String RETRIEVE_SECURITY_POLICY_PERMISSIONS = "retrieveSecurityPolicyPermissions";
	private static final String RETRIEVE_CHILD_USER_GROUPS_WITH_PERMISSION_DIFFERENCES = "retrieveChildUserGroupsWithPermissionDifferences";
	private static final String LOCK_SECURITY_POLICY = "lockSecurityPolicy";
	private static final String UNLOCK_SECURITY_POLICY = "unLockSecurityPolicy";
	private static final String ADD_SECURITY_POLICY_ADMINISTRATORS = "addSecurityPolicyAdministrators";
	private static final String REMOVE_SECURITY_POLICY_ADMINISTRATORS = "removeSecurityPolicyAdministrators";
	private static final String RETRIEVE_SECURITY_POLICY_ADMINISTRATORS = "retrieveSecurityPolicyAdministrators";
	private static final String RETRIEVE_SECURITY_POLICY_CANDIDATE_ADMINISTRATORS = "retrieveSecurityPolicyCandidateAdministrators";
	private static final String RETRIEVE_MEMBER_EDITABLE_SECURITY_POLICIES = "retrieveMemberEditableSecurityPolicies";
	private static final String RETRIEVE_SECURITY_POLICY_PERMISSIONS_BY_USER = "retrieveSecurityPolicyPermissionsByUser";
	private static final String RETRIEVE_ADMINISTRATOR_SECURITY_POLICIES = "retrieveAdministratorSecurityPolicies";
	private static final String CAN_EDIT_SOME_ASSET_MEMBERSHIP = "canEditSomeAssetMembership";
	private static final String RETRIEVE_SECURITY_POLICIES_BY_NAME = "retrieveSecurityPoliciesByName";
	private static final String RETRIEVE_SECURITY_PERMISSIONS_SUMMARY = "retrieveSecurityPermissionsSummary";
	private static final String RETRIEVE_ASSET_VIEWABLE_SECURITY_POLICY_ID_LIST = "retrieveAssetViewableSecurityPolicyIdList";
	private static final String RETRIEVE_ASSET_VIEWABLE_SECURITY_POLICY_LIST = "retrieveAssetViewableSecurityPolicyList";
	private static final String RETRIEVE_SECURITY_POLICY_PERMISSIONS_TREE = "retrieveSecurityPolicyPermissionsTree";
	private static final String RETRIEVE_PERMISSIONS_STATUS_MAP_USER = "retrievePermissionStatusMapByUser";
	

	protected SecurityPolicyServices() {
		// Hands the local and remote interface classes to BaseServices, which uses them to reach
		// the remote methods named below.
		super(SecurityPolicyServiceLocal.class, SecurityPolicyService.class);
	}

	public final static SecurityPolicyServices getInstance() {
		return _instance;
	}

	/**
	 * Creates a new SecurityPolicy object from the specified parameter values
	 * and returns the unique identifier of the object.
	 * 
	 * @param name
	 *            string specifying the name of the security policy
	 * @param description
	 *            string describing the security policy
	 * @param administrators
	 *            array of TeamsUser objects representing the administrators of
	 *            this security policy
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 * @return a TeamsNumberIdentifier for the newly created security policy
	 * 
	 */
	public TeamsNumberIdentifier createSecurityPolicy(String name,
			String description, TeamsUser[] administrators,
			SecuritySession session) throws BaseTeamsException {
		// The policy is built without an id. The create call supplies one and returns it.
		SecurityPolicy securityPolicy = new SecurityPolicy();
		securityPolicy.setName(name);
		securityPolicy.setDescription(description);
		securityPolicy.setAdministrators(administrators);

		// Delegates so both overloads share one remote call and the same logging.
		return createSecurityPolicy(securityPolicy, session);

	}

	/**
	 * Creates a new security policy from the specified SecurityPolicy object
	 * and returns the unique identifier of the new security policy.
	 * 
	 * @param newSecurityPolicy
	 *            a SecurityPolicy object
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 * @return a TeamsNumberIdentifier for the newly created security policy
	 * 
	 */

	public TeamsNumberIdentifier createSecurityPolicy(
			SecurityPolicy newSecurityPolicy, SecuritySession session)
			throws BaseTeamsException {
		// The ">>>" and "<<<" debug markers bracket each remote call. If the call throws, no exit
		// marker is logged.
		log.debug(">>>CreateSecurityPolicy");

		Object[] params = { newSecurityPolicy, session };

		// The result is cast to TeamsNumberIdentifier. A different return type from the remote
		// call throws ClassCastException here.
		TeamsNumberIdentifier returnId = (TeamsNumberIdentifier) super.executeEjbMethod(
				CREATE_SECURITY_POLICY, params);

		log.debug("<<<CreateSecurityPolicy");

		return returnId;
	}

	/**
	 * Modifies the specified security policy. The new attribute values are
	 * specified as parameters.
	 * 
	 * @param securityPolicyId
	 *            the TeamsNumberIdentifier of the security policy that is to
	 *            be modified
	 * @param newName
	 *            a string representing the security policy name
	 * @param newDescription
	 *            a string describing the security policy
	 * @param newAdministrators
	 *            array of TeamsUser objects representing the new security
	 *            policy administrators
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public void updateSecurityPolicy(TeamsNumberIdentifier securityPolicyId,
			String newName, String newDescription,
			TeamsUser[] newAdministrators, SecuritySession session)
			throws BaseTeamsException {
		// The id selects which policy is changed. The other three values are set from the
		// arguments as given, and any null among them is passed on as it is.
		SecurityPolicy securityPolicy = new SecurityPolicy();
		securityPolicy.setId(securityPolicyId);
		securityPolicy.setName(newName);
		securityPolicy.setDescription(newDescription);
		securityPolicy.setAdministrators(newAdministrators);

		// Delegates so both overloads share one remote call and the same logging.
		updateSecurityPolicy(securityPolicy, session);
	}

	/**
	 * Modifies an existing security policy using the attribute values of the
	 * specified SecurityPolicy object.
	 * 
	 * @param securityPolicyToUpdate
	 *            a SecurityPolicy object whose attribute values represent the
	 *            new values to assign to the target security policy
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public void updateSecurityPolicy(SecurityPolicy securityPolicyToUpdate,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>UpdateSecurityPolicy");

		Object[] params = { securityPolicyToUpdate, session };

		super.executeEjbMethod(UPDATE_SECURITY_POLICY, params);

		log.debug("<<<UpdateSecurityPolicy");
	}

	/**
	 * Deletes the security policy represented by the specified unique
	 * identifier.
	 * 
	 * @param securityPolicyId
	 *            the TeamsNumberIdentifier of the security policy to delete
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public void deleteSecurityPolicy(TeamsNumberIdentifier securityPolicyId,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>DeleteSecurityPolicy");

		Object[] params = { securityPolicyId, session };

		super.executeEjbMethod(DELETE_SECURITY_POLICY, params);

		log.debug("<<<DeleteSecurityPolicy");
	}

	/**
	 * Modifies the security policy permissions of a user group. Delegates to
	 * the array variant of this method.
	 * 
	 * @param securityPermissions
	 *            a SecurityPermissions object specifying the security policy
	 *            permissions to assign
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public void updateSecurityPolicyPermissions(
			SecurityPermissions securityPermissions, SecuritySession session)
			throws BaseTeamsException {
		List securityPermissionsList = new ArrayList();
		securityPermissionsList.add(securityPermissions);

		// Wraps the single SecurityPermissions in a one-element array so the array variant's
		// validation and list conversion apply.
		SecurityPermissions[] permsArray = new SecurityPermissions[] { securityPermissions };
		updateSecurityPolicyPermissions(permsArray, session);
	}

	/**
	 * Modifies the security policy permissions of user groups.
	 * 
	 * @param securityPermissions
	 *            an array of SecurityPermissions objects specifying the
	 *            security policy permissions to assign to each user group;
	 *            must be neither <code>null</code> nor empty
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public void updateSecurityPolicyPermissions(
			SecurityPermissions[] securityPermissions, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>UpdateSecurityPolicyPermissions");

		// This check runs before Arrays.asList so that a null or zero-length array fails with a
		// BaseTeamsException naming the parameter. Without it, a null array would fail inside
		// Arrays.asList, and an empty list would be sent to the remote call.
		assertArrayParameterNotNullAndNotEmpty("permissions", securityPermissions);

		// The remote method receives a List rather than an array. Arrays.asList gives a fixed-size
		// view backed by the same array, so it is not a copy.
		List securityPermissionsList = Arrays.asList(securityPermissions);

		Object[] params = { securityPermissionsList, session };

		// Nothing is returned. Failures surface only as a BaseTeamsException from the remote call.
		super.executeEjbMethod(UPDATE_SECURITY_POLICY_PERMISSIONS, params);

		log.debug("<<<UpdateSecurityPolicyPermissions");
	}

	/**
	 * Retrieves all the SecurityPolicy objects that are defined in the system.
	 * 
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 * @return an array of SecurityPolicy objects
	 * 
	 */
	public SecurityPolicy[] retrieveAllSecurityPolicies(SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>RetrieveAllSecurityPolicies");

		Object[] params = { session };

		// Whatever the remote call returns is passed to the caller without a null check.
		SecurityPolicy[] securityPolicies = (SecurityPolicy[]) super.executeEjbMethod(
				RETRIEVE_ALL_SECURITY_POLICIES, params);

		log.debug("<<<RetrieveAllSecurityPolicies");

		return securityPolicies;
	}

	/**
	 * Retrieves the SecurityPolicy object represented by the specified unique
	 * identifier.
	 * 
	 * @param securityPolicyId
	 *            the TeamsNumberIdentifier of the SecurityPolicy object to
	 *            retrieve
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 * @return the SecurityPolicy object whose unique identifier is
	 *         <code>securityPolicyId</code>, or <code>null</code> if none was
	 *         returned
	 * 
	 */
	public SecurityPolicy retrieveSecurityPolicy(
			TeamsNumberIdentifier securityPolicyId, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>RetrieveSecurityPolicy");

		SecurityPolicy[] result = null;
		// Wraps the single id so the lookup can reuse the batch method and its non-empty check. A
		// null id still forms a one-element array and passes that check.
		TeamsNumberIdentifier[] securityPolicyIds = new TeamsNumberIdentifier[] { securityPolicyId };
		result = this.retrieveSecurityPolicies(securityPolicyIds, session);

		// A null or empty result is turned into null rather than an exception. If the batch call
		// returns more than one policy, only the first is returned.
		if (result == null || result.length == 0) {
			log.debug("<<<RetrieveSecurityPolicy. Null return.");
			return null;
		} else {
			log.debug("<<<RetrieveSecurityPolicy. Not null return.");
			return result[0];
		}
	}

	/**
	 * Fetch the specified SecurityPolicy objects.
	 * 
	 * @param securityPolicyIds
	 *            TeamsNumberIdentifiers for the SecurityPolicy objects to
	 *            fetch; must be neither <code>null</code> nor empty
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 * @return an array of SecurityPolicy objects.
	 */
	public SecurityPolicy[] retrieveSecurityPolicies(
			TeamsNumberIdentifier[] securityPolicyIds, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>RetrieveSecurityPolicies");

		// Rejects a null or empty id array before any remote call is made.
		assertArrayParameterNotNullAndNotEmpty("securityPolicyIds", securityPolicyIds);

		List securityPolicyIdList = Arrays.asList(securityPolicyIds);

		Object[] params = { securityPolicyIdList, session };

		// Returned as-is. retrieveSecurityPolicy relies on this array possibly being null or
		// empty.
		SecurityPolicy[] securityPolicies = (SecurityPolicy[]) super.executeEjbMethod(
				RETRIEVE_SECURITY_POLICIES, params);

		log.debug("<<<RetrieveSecurityPolicies");

		return securityPolicies;
	}

	/**
	 * Fetches the SecurityPolicy objects with the specified security policy
	 * name.
	 * 
	 * @param securityPolicyName
	 *            a string representing the name of the SecurityPolicy to
	 *            retrieve
	 * 
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 * @return an array of SecurityPolicy objects
	 * 
	 */
	public SecurityPolicy[] retrieveSecurityPoliciesByName(
			String securityPolicyName, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>RetrieveSecurityPoliciesByName");

		Object[] params = { securityPolicyName, session };

		// The name is passed unchecked, and several policies may share it, hence the array result.
		SecurityPolicy[] securityPolicies = (SecurityPolicy[]) super.executeEjbMethod(
				RETRIEVE_SECURITY_POLICIES_BY_NAME, params);

		log.debug("<<<RetrieveSecurityPoliciesByName");

		return securityPolicies;
	}

	/**
	 * Retrieves the security policies administered by the specified user.
	 * 
	 * @param userId
	 *            Unique Identifier of the user
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 * @return an array of SecurityPolicy objects
	 * 
	 */
	public SecurityPolicy[] retrieveSecurityPoliciesAdministeredByUser(
			UserIdentifier userId, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>RetrieveAdministratorSecurityPolicies");

		Object[] params = { userId, session };

		// Returned as-is, with no null check on the result.
		SecurityPolicy[] returnArray = (SecurityPolicy[]) super.executeEjbMethod(
				RETRIEVE_ADMINISTRATOR_SECURITY_POLICIES, params);

		log.debug("<<<RetrieveAdministratorSecurityPolicies");

		return returnArray;
	}

	/**
	 * Retrieves the permissions of the specified user group relative to the
	 * specified security policy.
	 * 
	 * @param securityPolicyId
	 *            Unique Identifier of the security policy
	 * @param userGroupId
	 *            Unique Identifier of the user group
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public SecurityPermissions retrieveSecurityPolicyPermissions(
			TeamsNumberIdentifier securityPolicyId,
			TeamsNumberIdentifier userGroupId, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>RetrieveSecurityPolicyPermissions");

		Object[] params = { securityPolicyId, userGroupId, session };

		// Cast directly. A null result from the remote call is returned as null.
		SecurityPermissions returnValue = (SecurityPermissions) super.executeEjbMethod(
				RETRIEVE_SECURITY_POLICY_PERMISSIONS, params);

		log.debug("<<<RetrieveSecurityPolicyPermissions");

		return returnValue;
	}

	/**
	 * Retrieves the permissions relative to the specified security policy that
	 * are granted or denied to the specified user.
	 * 
	 * @param securityPolicyId
	 *            Unique Identifier of the security policy
	 * @param userId
	 *            Unique Identifier of the user
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 * @return an array of SecurityPermissions objects
	 * 
	 */
	public SecurityPermissions[] retrieveSecurityPolicyPermissionsByUser(
			TeamsNumberIdentifier securityPolicyId, UserIdentifier userId,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>RetrieveSecurityPolicyPermissionsByUser");

		Object[] params = { securityPolicyId, userId, session };

		// Returned as-is. There may be several entries for one user.
		SecurityPermissions[] returnArray = (SecurityPermissions[]) super.executeEjbMethod(
				RETRIEVE_SECURITY_POLICY_PERMISSIONS_BY_USER, params);

		log.debug("<<<RetrieveSecurityPolicyPermissionsByUser");

		return returnArray;
	}

	/**
	 * Retrieves a summary of the permissions of the specified user relative to
	 * the specified asset.
	 * 
	 * @param userId
	 *            Unique Identifier of the user for which to retrieve
	 *            permissions
	 * @param assetId
	 *            Unique Identifier of the asset
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public SecurityPermissionsSummary retrieveSecurityPermissionsSummary(
			UserIdentifier userId, AssetIdentifier assetId,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>RetrieveSecurityPermissionsSummary");

		Object[] params = { userId, assetId, session };

		// The id-based overload, which the login-name overload delegates to after resolving the
		// user.
		SecurityPermissionsSummary returnValue = (SecurityPermissionsSummary) super.executeEjbMethod(
				RETRIEVE_SECURITY_PERMISSIONS_SUMMARY, params);

		log.debug("<<<RetrieveSecurityPermissionsSummary");

		return returnValue;
	}
	
	
	/**
	 * Retrieves a summary of the permissions of the user with the specified
	 * login name relative to the specified asset.
	 * 
	 * @param loginName
	 *            the loginName of the user for which to retrieve permissions
	 * @param assetId
	 *            Unique Identifier of the asset
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * @return the permission summary of the user for the asset, or <code>null</code>
	 *         if no user with the login name was found
	 * @throws BaseTeamsException
	 */
	public SecurityPermissionsSummary retrieveSecurityPermissionsSummary(String loginName, AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException {
        // Resolves the login name to a user first. Only the first user returned is used, so if
        // several users matched, the rest would be ignored.
        String[] loginNames = { loginName};
        TeamsUser[] users = UserServices.getInstance().retrieveTeamsUsersByLoginName(loginNames,
                session);
        // An unknown login name is logged at warn level and yields null. No exception is thrown
        // and no permissions call is made.
        if (users == null || users.length == 0) {
            log.warn("Specified loginName does not exist.");
            return null;
        }
        // The id of the first matched user picks the summary.
        UserIdentifier userId = users[0].getUserId();
        return retrieveSecurityPermissionsSummary(userId, assetId, session);
	}
	

	
	/**
	 * Retrieves the child user groups of the specified user group whose
	 * specified permission differs within the specified security policy.
	 * 
	 * @param securityPolicyId
	 *            Unique Identifier of the security policy
	 * @param userGroupId
	 *            Unique Identifier of the user group
	 * @param permissionName
	 *            name of the permission to check
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public UserGroup[] retrieveChildUserGroupsWithPermissionDifferences(
			TeamsNumberIdentifier securityPolicyId,
			TeamsNumberIdentifier userGroupId, String permissionName,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>RetrieveChildUserGroupsWithPermissionDifferences");

		Object[] params = { securityPolicyId, userGroupId, permissionName, session };

		// permissionName is sent as the third argument, between the group id and the session.
		UserGroup[] returnArray = (UserGroup[]) super.executeEjbMethod(
				RETRIEVE_CHILD_USER_GROUPS_WITH_PERMISSION_DIFFERENCES, params);

		log.debug("<<<RetrieveChildUserGroupsWithPermissionDifferences");

		return returnArray;
	}

	/**
	 * Locks the specified security policy.
	 * 
	 * @param securityPolicyId
	 *            Unique Identifier of the security policy
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public void lockSecurityPolicy(TeamsNumberIdentifier securityPolicyId,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>LockSecurityPolicy");

		Object[] params = { securityPolicyId, session };

		// Failures from the remote call propagate as BaseTeamsException.
		super.executeEjbMethod(LOCK_SECURITY_POLICY, params);

		log.debug("<<<LockSecurityPolicy");
	}

	/**
	 * Unlocks the specified security policy.
	 * 
	 * @param securityPolicyId
	 *            Unique Identifier of the security policy to unlock
	 * @param failSilently
	 *            true to specify that the unlock should not fail, false
	 *            otherwise
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public void unlockSecurityPolicy(TeamsNumberIdentifier securityPolicyId,
			Boolean failSilently, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>UnLockSecurityPolicy");

		// failSilently is a Boolean object because it travels inside the Object[] params. A null
		// value is passed through unchanged.
		Object[] params = { securityPolicyId, failSilently, session };

		super.executeEjbMethod(UNLOCK_SECURITY_POLICY, params);

		log.debug("<<<UnLockSecurityPolicy");
	}

	/**
	 * Unlocks the specified security policy.
	 * 
	 * <p>
	 * This method is equivalent to calling unlockSecurityPolicy(securityPolicyId,
	 * Boolean.FALSE, session).
	 * 
	 * @param securityPolicyId
	 *            Unique Identifier of the security policy to unlock
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public void unlockSecurityPolicy(TeamsNumberIdentifier securityPolicyId,
			SecuritySession session) throws BaseTeamsException {
		// The entry and exit markers here wrap the inner method's markers with the same text, so
		// one call logs each marker twice.
		log.debug(">>>UnLockSecurityPolicy");

		// Defaults failSilently to FALSE, so a failing unlock reaches the caller as an exception.
		Boolean failSilently = Boolean.FALSE;
		unlockSecurityPolicy(securityPolicyId, failSilently, session);

		log.debug("<<<UnLockSecurityPolicy");
	}
	
	/**
	 * Adds a user as an administrator for the specified security policy.
	 * 
	 * @param securityPolicyId
	 *            the Unique Identifier of the security policy to which to add
	 *            administrators
	 * @param userId  Unique Identifier of the user to add		
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public void addSecurityPolicyAdministrator(TeamsNumberIdentifier securityPolicyId, UserIdentifier userId, SecuritySession session) throws BaseTeamsException {
		// Wraps the single id so the call goes through the array method and its check. A null
		// userId still forms a one-element array and passes it.
		UserIdentifier[] userIds = new UserIdentifier[] {userId};
		addSecurityPolicyAdministrators(securityPolicyId, userIds, session);
	}
	
	/**
	 * Adds an array of users as administrators for the specified security policy.
	 * 
	 * @param securityPolicyId
	 *            the Unique Identifier of the security policy to which to add
	 *            administrators
	 * @param userIds  Unique Identifiers of the users to add; must be neither
	 *            <code>null</code> nor empty
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public void addSecurityPolicyAdministrators(
			TeamsNumberIdentifier securityPolicyId, UserIdentifier[] userIds,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>AddSecurityPolicyAdministrators");

		// Rejects a null or empty id array before the remote call. Null elements inside the array
		// are not checked.
		assertArrayParameterNotNullAndNotEmpty("userIds", userIds);

		List userIdList = Arrays.asList(userIds);

		Object[] params = { securityPolicyId, userIdList, session };

		super.executeEjbMethod(ADD_SECURITY_POLICY_ADMINISTRATORS, params);

		log.debug("<<<AddSecurityPolicyAdministrators");
	}
	
	/**
	 * Adds an array of users as administrators for the specified security policy. 
	 * This is just a convenience method to allow users to use users' TeamsUser objects. 
	 * This method creates the respective user Ids array and the call will be delegated 
	 * to the addSecurityPolicyAdministrators(TeamsNumberIdentifier, UserIdentifier[], SecuritySession) method.
	 * 
	 * @param securityPolicyId
	 *            the Unique Identifier of the security policy to which to add
	 *            administrators
	 * @param users  users to add		
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public void addSecurityPolicyAdministrators(TeamsNumberIdentifier securityPolicyId,
			TeamsUser[] users, SecuritySession session) throws BaseTeamsException {
		// The users array is dereferenced here before any validation. A null array or a null
		// element throws NullPointerException. An empty array gives an empty id array, which the
		// delegated method rejects with a BaseTeamsException.
		UserIdentifier[] userIds = new UserIdentifier[users.length];
		for(int i= 0; i < users.length; i++) {
			TeamsUser user = users[i];
			userIds[i] = user.getUserId();
		}
		addSecurityPolicyAdministrators(securityPolicyId, userIds, session);
	}

	/**
	 * Removes a user from the list of administrators for the specified security policy.
	 * 
	 * @param securityPolicyId  Unique Identifier of the security policy to be edited
	 * @param userId  Unique Identifier of the user to remove
	 * @param session   a valid SecuritySession object for the current user
	 * 
	 */
	public void removeSecurityPolicyAdministrator(
			TeamsNumberIdentifier securityPolicyId, UserIdentifier userId,
			SecuritySession session) throws BaseTeamsException {

		List users = new ArrayList();
		users.add(userId);
		// Wraps the single id so the call goes through the array method. A null userId still
		// passes the non-empty check.
		UserIdentifier[] userIds = new UserIdentifier[] {userId};
		removeSecurityPolicyAdministrators(securityPolicyId, userIds, session);
	}
	
	/**
	 * Removes an array of users from the list of administrators for the specified security policy.
	 * 
	 * @param securityPolicyId  Unique Identifier of the security policy to be edited
	 * @param userIds Unique Identifiers of the users to be removed; must be neither
	 *            <code>null</code> nor empty
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public void removeSecurityPolicyAdministrators(
			TeamsNumberIdentifier securityPolicyId, UserIdentifier[] userIds,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>RemoveSecurityPolicyAdministrators");

		// Same guard as for adding administrators. Null elements are not checked.
		assertArrayParameterNotNullAndNotEmpty("userIds", userIds);

		List userIdList = Arrays.asList(userIds);

		Object[] params = { securityPolicyId, userIdList, session };

		super.executeEjbMethod(REMOVE_SECURITY_POLICY_ADMINISTRATORS, params);

		log.debug("<<<RemoveSecurityPolicyAdministrators");
	}

	/**
	 * Removes an array of users from the list of administrators for the specified security policy. 
	 * This is just a convenience method to allow users to use TeamsUser objects. 
	 * This method creates the respective user Ids array first and the call will be 
	 * delegated to the removeSecurityPolicyAdministrators(TeamsNumberIdentifier, UserIdentifier[], SecuritySession) method.
	 * 
	 * @param securityPolicyId   Unique Identifier of the security policy to be edited
	 * @param users  users to remove
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public void removeSecurityPolicyAdministrators(
			TeamsNumberIdentifier securityPolicyId, TeamsUser[] users,
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>RemoveSecurityPolicyAdministrators");
		
		// Same conversion as the add variant. A null array or element throws NullPointerException,
		// and an empty array is rejected by the delegated method.
		UserIdentifier[] userIds = new UserIdentifier[users.length];
		
		for(int i= 0; i < users.length; i++) {
			TeamsUser user = users[i];
			userIds[i] = user.getUserId();	
		}
		
		removeSecurityPolicyAdministrators(securityPolicyId, userIds, session);
		
		log.debug("<<<RemoveSecurityPolicyAdministrators");
	}

	/**
	 * Retrieves the users that are administrators for the specified security
	 * policy.
	 * 
	 * @param securityPolicyId  Unique Identifier of the security policy for which to retrieve administrators
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 * @return an array of TeamsUser objects for the security policy
	 *         administrators
	 * 
	 */
	public TeamsUser[] retrieveSecurityPolicyAdministrators(
			TeamsNumberIdentifier securityPolicyId, SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>RetrieveSecurityPolicyAdministrators");

		Object[] params = { securityPolicyId, session };

		// Returned as-is, with no null check on the result.
		TeamsUser[] usersArray = (TeamsUser[]) super.executeEjbMethod(
				RETRIEVE_SECURITY_POLICY_ADMINISTRATORS, params);

		log.debug("<<<RetrieveSecurityPolicyAdministrators");

		return usersArray;
	}

	/**
	 * Retrieves the users that are eligible to be administrators for a
	 * security policy.
	 * 
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 * @return an array of TeamsUser objects for the users that are eligible to
	 *         be security policy administrators
	 * 
	 */
	public TeamsUser[] retrieveSecurityPolicyCandidateAdministrators(
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>RetrieveSecurityPolicyCandidateAdministrators");

		Object[] params = { session };

		// The session is the only argument, so eligibility is decided by the remote call.
		TeamsUser[] usersArray = (TeamsUser[]) super.executeEjbMethod(
				RETRIEVE_SECURITY_POLICY_CANDIDATE_ADMINISTRATORS, params);

		log.debug("<<<RetrieveSecurityPolicyCandidateAdministrators");

		return usersArray;
	}

	/**
	 * Retrieves the security policies whose asset membership the user
	 * represented by the current session may edit.
	 * 
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 * @return an array of SecurityPolicy objects
	 */
	public SecurityPolicy[] retrieveMemberEditableSecurityPolicies(
			SecuritySession session) throws BaseTeamsException {
		log.debug(">>>RetrieveMemberEditableSecurityPolicies");

		Object[] params = { session };

		// The session is the only argument. The result depends on the user behind that session.
		SecurityPolicy[] securityPolicies = (SecurityPolicy[]) super.executeEjbMethod(
				RETRIEVE_MEMBER_EDITABLE_SECURITY_POLICIES, params);

		log.debug("<<<RetrieveMemberEditableSecurityPolicies");

		return securityPolicies;
	}

	/**
	 * Returns <code>true</code> if the user represented by the specified
	 * session may edit the asset membership of some security policy;
	 * <code>false</code> otherwise. System administrators always get
	 * <code>true</code>.
	 * 
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * 
	 */
	public boolean canEditSomeAssetMembership(SecuritySession session)
			throws BaseTeamsException {
		log.debug(">>>CanEditSomeAssetMembership");

		// System administrators are answered locally with true. No remote call is made for them.
		if (session.isSystemAdministrator()) {
			log.debug("Returning true as user is administrator (role 1).");
			return true;
		}

		Object[] params = { session };

		// The remote method is expected to return a Boolean, which is unboxed on return.
		Boolean returnValue = (Boolean) super.executeEjbMethod(
				CAN_EDIT_SOME_ASSET_MEMBERSHIP, params);

		log.debug("<<<CanEditSomeAssetMembership");

		return returnValue.booleanValue();
	}
	
	
	public List<TeamsNumberIdentifier> retrieveAssetViewableSecurityPolicyIdList(SecuritySession session) throws BaseTeamsException {
		// Debug markers bracket the remote call, as in the methods above.
		log.debug(">>>RetrieveAssetViewableSecurityPolicyIdList");
		
		Object[] params = {session};

		// The cast to a generic List is unchecked. Element types are not verified here, so a wrong
		// element type only fails where an element is used.
		List<TeamsNumberIdentifier> result = (List<TeamsNumberIdentifier>) super.executeEjbMethod(RETRIEVE_ASSET_VIEWABLE_SECURITY_POLICY_ID_LIST, params);

		log.debug("<<<RetrieveAssetViewableSecurityPolicyIdList");

		return result;
	}
	
	/**
	 * Same pattern as the id-list variant, but returns the policy objects.
	 */
	public List<SecurityPolicy> retrieveAssetViewableSecurityPolicyList(SecuritySession session) throws BaseTeamsException {
		log.debug(">>>RetrieveAssetViewableSecurityPolicyList");
		
		Object[] params = {session};

		// Unchecked cast, as above. Element types are not checked at this point.
		List<SecurityPolicy> result = (List<SecurityPolicy>) super.executeEjbMethod(RETRIEVE_ASSET_VIEWABLE_SECURITY_POLICY_LIST, params);

		log.debug("<<<RetrieveAssetViewableSecurityPolicyList");

		return result;
	}

	/**
	 * Shared guard for array parameters. It throws a BaseTeamsException with the key
	 * "message.error.default" and a message naming the parameter when the array is null or has
	 * length zero.
	 */
	private void assertArrayParameterNotNullAndNotEmpty(String paramName,
			Object[] param) throws BaseTeamsException {
		if (param == null || param.length == 0) {
			throw new BaseTeamsException("message.error.default", "Parameter "
					+ paramName
					+ " is invalid. Must be not null and not empty.");
		}
	}
	
	/**
	 * Retrieves a tree structure representing the permissions of the specified security policy.
	 * 
	 * @param securityPolicyId
	 *            Unique Identifier of the security policy for which to retrieve permissions
	 * @param session
	 *            a valid SecuritySession object for the current user
	 * @return the root node of the tree structure.
	 */
	public SecurityPolicyPermissionsTreeNode retrieveSecurityPolicyPermissionsTree(TeamsNumberIdentifier securityPolicyId, SecuritySession session) throws BaseTeamsException {
		
		 // Debug markers bracket the remote call.
		 log.debug(">>>retrieveSecurityPolicyPermissionsTree");
		 
		 Object[] params = new Object[] {securityPolicyId, session};
		 
		 // Returns only the root node. The rest of the tree is reached through that node.
		 SecurityPolicyPermissionsTreeNode rootNode = (SecurityPolicyPermissionsTreeNode) super.executeEjbMethod(
				 RETRIEVE_SECURITY_POLICY_PERMISSIONS_TREE, params);		
		 
		 log.debug("<<<retrieveSecurityPolicyPermissionsTree");
		 return rootNode;
	}
	
	public Map<TeamsNumberIdentifier, Boolean> retrievePermissionStatusMapByUser(List<TeamsNumberIdentifier> secPolicyIdList, String POLICY_PERM, SecuritySession session) throws BaseTeamsException {
		 // Debug markers bracket the remote call.
		 log.debug(">>>retrievePermissionStatusMapByUser");
		 
		 // POLICY_PERM is passed through unchanged as the second remote argument, between the id
		 // list and the session. The id list is not checked for null or empty before the call.
		 Object[] params = new Object[] {secPolicyIdList, POLICY_PERM, session};
		 
		 // Unchecked cast to a Map keyed by policy id. Key and value types are not checked here.
		 Map<TeamsNumberIdentifier, Boolean> permStatusMap = (Map<TeamsNumberIdentifier, Boolean>) super.executeEjbMethod(
				 RETRIEVE_PERMISSIONS_STATUS_MAP_USER, params);		
		 
		 log.debug("<<<retrievePermissionStatusMapByUser");
		 return permStatusMap;
	}
	
}
