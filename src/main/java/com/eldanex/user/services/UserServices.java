/*
 * Gives callers typed Java methods for user administration: creating, updating and deleting users,
 * changing and resetting passwords, granting and revoking candidate-administrator roles, and
 * looking up users, departments, sessions, counts and pages. Every public method follows one
 * pattern. It packs its arguments into an Object array in a fixed order, passes that array to the
 * inherited executeEjbMethod with a string constant naming the operation, and casts the Object
 * result to its declared return type. Some methods also reshape input, turning group-id arrays
 * into Lists and boxing booleans, and some turn a returned List into an array.
 */
package com.eldanex.user.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.role.RoleIdentifier;
import com.eldanex.security.AdministratorCriteria;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.UserCriteria;
import com.eldanex.security.UserGroup;
import com.eldanex.user.ClientSession;
import com.eldanex.user.ParticipantData;
import com.eldanex.user.TeamsUser;
import com.eldanex.user.UserDepartment;
import com.eldanex.user.UserIdentifier;
import com.eldanex.user.UserProperties;
import com.eldanex.user.interfaces.UserService;
import com.eldanex.user.interfaces.UserServiceLocal;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every method reaches its operation through the inherited executeEjbMethod. No method here
 * catches BaseTeamsException, so any exception it raises passes straight to the caller.
 */
public class UserServices extends BaseServices {

	/**
	 * Most methods log entry with >>> and exit with <<<. If executeEjbMethod throws, the exit line
	 * is never written.
	 */
	private static Log log = LogFactory.getLog(UserServices.class);
	/**
	 * Built once when the class is initialised. It is package-private, so code in
	 * com.eldanex.user.services can read it directly as well as through getInstance.
	 */
	final static UserServices _instance = new UserServices();

	/**
	 * Each constant is the operation name handed to executeEjbMethod. The string value is what
	 * gets sent, not the constant's name, so renaming a constant changes nothing but editing its
	 * text changes which operation runs.
	 */
	private final static String CREATE_USER = "createUser";
	private final static String CREATE_ELDANEX_USER = "createEldanexUser";
	private final static String UPDATE_USER = "updateUser";
	private final static String UPDATE_ELDANEX_USER = "updateEldanexUser";
	/**
	 * Used by the seven-argument updateUser, so that overload and the TeamsUser overload send
	 * different operation names.
	 */
	private final static String UPDATE_BASIC_USER = "updateBasicUser";
	private final static String CHANGE_USER_PASSWORD = "changeUserPassword";
	private final static String COPY_USER_PREFERENCES = "copyUserPreferences";
	
	private final static String RETRIEVE_TEAMS_USER = "retrieveTeamsUser";
	private final static String RETRIEVE_TEAMS_USERS = "retrieveTeamsUsers";
	
	private final static String RETRIEVE_USER_DEPTS = "retrieveUserDepartments";
	/**
	 * Sent by retrieveCandidateAdministrators; the text has no word Candidate in it.
	 */
	private final static String RETRIEVE_ADMINISTRATORS = "retrieveAdministrators";
	private final static String RETRIEVE_USERS = "retrieveUsers";
	private final static String RETRIEVE_ENABLED_USER_COUNT = "retrieveEnabledUserCount";
	private final static String RETRIEVE_USER_TYPE_TO_COUNT_MAP = "retrieveUserTypeToCountMap";
	private final static String GRANT_CANDIDATE_USER_GROUP_ADMINISTRATOR = "grantCandidateUserGroupAdministrator";
	private final static String REVOKE_CANDIDATE_USER_GROUP_ADMINISTRATOR = "revokeCandidateUserGroupAdministrator";
	private final static String GRANT_CANDIDATE_SECURITY_POLICY_ADMINISTRATOR = "grantCandidateSecurityPolicyAdministrator";
	private final static String REVOKE_CANDIDATE_SECURITY_POLICY_ADMINISTRATOR = "revokeCandidateSecurityPolicyAdministrator";
	/**
	 * Shared by both retrieveUsersUserGroups overloads. The two-argument form fills the group-id
	 * slot with null.
	 */
	private final static String RETRIEVE_USERS_USER_GROUP = "retrieveUsersUserGroups";
	private final static String RETRIEVE_IS_USER_GROUP_CAND_ADMIN = "retrieveIsUserGroupCandidateAdministrator";
	private final static String RETRIEVE_IS_SEC_POLICY_CAND_ADMIN = "retrieveIsSecurityPolicyCandidateAdministrator";
	private final static String RETRIEVE_USER_GROUP_ADMIN_USERS = "retrieveUserGroupAdministratorsUsers";
	private final static String RETRIEVE_USER_PROPERTIES = "retrieveUserProperties";
	private final static String RETRIEVE_ALL_CLIENT_SESSIONS = "retrieveAllClientSessions";
	private final static String DELETE_USER = "deleteUser";
	private final static String DELETE_ELDANEX_USER = "deleteEldanexUser";
	private final static String RETRIEVE_TEAMS_USERS_BY_LOGIN_NAME = "retrieveTeamsUsersByLoginName";
	private final static String RESET_USER_PASSWORD_BY_LOGIN_NAME = "resetUserPasswordByLoginName";
	private final static String RESET_USER_PASSWORD_BY_EMAIL_ADDRESS = "resetUserPasswordByEmailAddress";
	/**
	 * The value matches the public method isUserFromSynchronizedUserPartition rather than this
	 * constant's own name.
	 */
	private final static String DOES_USER_BELONGS_TO_SYNC_USER_PARTITION = "isUserFromSynchronizedUserPartition";
	private final static String GET_DOMAIN_NAME_BY_LOGIN_NAME = "retrieveDomainNameByLoginName";
	
	private final static String RETRIEVE_PAGED_USERS = "retrievePagedUsers";
	private final static String RETRIEVE_PAGED_USERS_COUNT = "retrievePagedUsersCount";
	private final static String RETRIEVE_USER_LIST = "retrieveUserList";

	
	/**
	 * Private, so _instance is the only object of this class. The two interface classes go to the
	 * BaseServices constructor.
	 */
	private UserServices() {
		super(UserServiceLocal.class, UserService.class);
	}
	
	/**
	 * Returns the same object on every call. This class declares no instance fields of its own, so
	 * one instance serves all callers.
	 */
	public static final UserServices getInstance() {
		return _instance;
	}
	
	
	
	/**
	 * The array from the operation is returned unchanged, and a null result reaches the caller as
	 * null.
	 */
	public UserDepartment[] retrieveUserDepartments(SecuritySession session) throws BaseTeamsException {
		log.debug(">>>RetrieveUserDepartments");
		Object[] params = new Object[] {session};
		UserDepartment[] depts = (UserDepartment[]) super.executeEjbMethod(RETRIEVE_USER_DEPTS, params);
		log.debug("<<<RetrieveUserDepartments");
		return depts;
	}

	/**
	 * Wraps the single id in a one-element array and reuses retrieveTeamsUsers, so single and
	 * batch lookups go to the same operation. For id U, the call sends {[U], session} and returns
	 * element 0 of the result. A null result array gives null.
	 */
	public TeamsUser retrieveTeamsUser(UserIdentifier userId, SecuritySession session) throws BaseTeamsException {
		log.debug("retrieveTeamsUser");

		UserIdentifier[] ids = { userId };
		TeamsUser[] teamsUsers = retrieveTeamsUsers(ids, session);

		if (teamsUsers != null)
			return teamsUsers[0];
		else
			return null;
	}
	
	/**
	 * The operation returns a List, which is copied into a TeamsUser array of the same size. A
	 * null List returns null and an empty List returns an empty array, so callers see these two
	 * cases differently.
	 */
	public TeamsUser[] retrieveUsers(UserCriteria criteria, SecuritySession session) throws BaseTeamsException {
		log.debug(">>>RetrieveUsers");
		Object[] params = new Object[] {criteria, session};
		List userList = (List) super.executeEjbMethod(RETRIEVE_USERS, params);
		if (userList == null) {
			log.debug("<<<RetrieveUsers. Null return.");
			return null;
		}
		
		// Because the array is sized to the list, toArray(T[]) fills this array instead of
		// allocating a new one. Any element that is not a TeamsUser causes an ArrayStoreException.
		TeamsUser[] userArray = new TeamsUser[userList.size()];
		userArray = (TeamsUser[]) userList.toArray(userArray);
		log.debug("<<<RetrieveUsers");
		return userArray;
	}

	/**
	 * The result is cast straight to Integer with no null check, so a null result is returned as
	 * null.
	 */
	public Integer retrieveEnabledUserCount(SecuritySession session) throws BaseTeamsException {
		log.debug(">>>retrieveEnabledUserCount");
		Object[] params = new Object[] {session};
		Integer enabledUserCount = (Integer) super.executeEjbMethod(RETRIEVE_ENABLED_USER_COUNT, params);
		log.debug("<<<RetrieveUsers");
		return enabledUserCount;
	}
	
	public Map<String, Integer>  retrieveUserTypeToCountMap(SecuritySession session) throws BaseTeamsException{
		log.debug(">>retrieveUserTypeToCountMap");
		Object[] params = new Object[] {session};
		// This generic cast is unchecked at runtime. A wrongly typed key or value would only fail
		// with ClassCastException later, where a caller reads it.
		Map<String, Integer> userCount = (Map<String, Integer>) super.executeEjbMethod(RETRIEVE_USER_TYPE_TO_COUNT_MAP, params);
		log.debug("<<retrieveUserTypeToCountMap");
		return userCount;
		
	}
	/**
	 * Uses the same List-to-array copy as retrieveUsers, but sends AdministratorCriteria under the
	 * retrieveAdministrators operation name.
	 */
	public TeamsUser[] retrieveCandidateAdministrators(AdministratorCriteria criteria, SecuritySession session) throws BaseTeamsException {
		log.debug(">>>RetrieveCandidateAdministrators");
		
		Object[] params = new Object[] {criteria, session};
		List userList = (List) super.executeEjbMethod(RETRIEVE_ADMINISTRATORS, params);
		if (userList == null) {
			log.debug("<<<RetrieveCandidateAdministrators. Null return.");
			return null;
		}
		TeamsUser[] userArray = new TeamsUser[userList.size()];
		userArray = (TeamsUser[]) userList.toArray(userArray);
		log.debug("<<<RetrieveCandidateAdministrators.");
		return userArray;
	}
	
	public TeamsUser createUser(String loginName, String password, String firstName, String lastName, RoleIdentifier roleId, SecuritySession session) throws BaseTeamsException {
		// Passes a null domain name to the seven-argument form.
		return createUser(loginName, password, firstName, lastName, roleId, null, session);
	}
	
	/**
	 * Builds a new TeamsUser from plain fields, then goes through the general createUser with no
	 * user groups, both candidate-administrator flags false and no preference template.
	 */
	public TeamsUser createUser(String loginName, String password, String firstName, String lastName, RoleIdentifier roleId, String domainName, SecuritySession session) throws BaseTeamsException {
		log.debug("createUser");
		TeamsUser user = new TeamsUser();
		
		ParticipantData participant = new ParticipantData();
		participant.setFirstName(firstName);
		participant.setLastName(lastName);
				
		user.setLoginName(loginName);	
		
		// roleId must be non-null because getTeamsNumberId is called on it. The role's number id
		// becomes the user's group id.
		user.setGroupId(roleId.getTeamsNumberId());
		user.setParticipant(participant);				
		// The user id is set to the login name, so for login admin1 both fields read admin1.
		user.setUserId(loginName);

		user.setPassword(password);
		user.setDomainName(domainName);

		return createUser(user, null, false, false, null, session);
	}
	
	/**
	 * Arrays.asList turns the optional group-id array into a fixed-size List view backed by the
	 * caller's array. A null array stays null, so null means no list at all rather than an empty
	 * one.
	 */
	public TeamsUser createUser(TeamsUser user, TeamsNumberIdentifier[] userGroupIds, boolean isCandidateUserGroupAdministrator, boolean isCandidateSecurityPolicyAdministrator, String preferenceTemplate, SecuritySession session) throws BaseTeamsException {
		log.debug("createUser");
		List userGroupIdList = null;
		if(userGroupIds != null) {
			userGroupIdList = Arrays.asList(userGroupIds);
		}

		// The order is user, group-id list, user-group flag, security-policy flag, template,
		// session. Swapping the two Boolean entries would still compile but would send each flag
		// in the other's place.
		Object[] params = new Object[] {user, userGroupIdList, new Boolean(isCandidateUserGroupAdministrator), new Boolean(isCandidateSecurityPolicyAdministrator), preferenceTemplate, session};		
		return (TeamsUser) super.executeEjbMethod(CREATE_USER, params);
	}
	
    /**
     * Unlike createUser, this method is synchronized on the shared singleton, so concurrent
     * createEldanexUser calls in this JVM run one at a time. Other methods on the instance are not
     * blocked by it.
     */
    public synchronized TeamsUser createEldanexUser(TeamsUser user,
            TeamsNumberIdentifier[] userGroupIds,
            boolean isCandidateUserGroupAdministrator,
            boolean isCandidateSecurityPolicyAdministrator,
            String preferenceTemplate,
            SecuritySession session)
            throws BaseTeamsException {
    	log.debug("createEldanexUser");
    	
        // Uses the same array-to-List and boxing steps as createUser. Only the operation name
        // differs, so both send identical six-element arrays.
        List userGroupIdList = null;
        
        if (userGroupIds != null) {
            userGroupIdList = Arrays.asList(userGroupIds);
        }

        Object[] params = new Object[] { user, userGroupIdList, 
            new Boolean(isCandidateUserGroupAdministrator), 
            new Boolean(isCandidateSecurityPolicyAdministrator), 
            preferenceTemplate, session };

        return (TeamsUser) super.executeEjbMethod(CREATE_ELDANEX_USER, params);
    }

	/**
	 * Sends the raw fields as a seven-element array under updateBasicUser instead of building a
	 * TeamsUser the way the create overload does. roleId is passed as the object itself, not its
	 * number id.
	 */
	public TeamsUser updateUser(UserIdentifier userId, String loginName, String password, String firstName, String lastName, RoleIdentifier roleId, SecuritySession session) throws BaseTeamsException {
		log.debug("updateUser");
		Object[] params = new Object[] {userId, loginName, password, firstName, lastName, roleId, session};
		return (TeamsUser) super.executeEjbMethod(UPDATE_BASIC_USER, params);
	}
	
    public TeamsUser updateEldanexUser(TeamsUser user,
            TeamsNumberIdentifier[] userGroupIds,
            boolean isCandidateUserGroupAdministrator,
            boolean isCandidateSecurityPolicyAdministrator,
            String preferenceTemplate, boolean restrictedUpdate,
            SecuritySession session) throws BaseTeamsException {
    	
    	log.debug("updateEldanexUser");
        // A null group-id array stays null; a non-null one becomes a List view over the caller's
        // array.
        List userGroupIdList = null;

        if (userGroupIds != null) {
            userGroupIdList = Arrays.asList(userGroupIds);
        }

        // restrictedUpdate comes after preferenceTemplate and before session; this seven-element
        // order is specific to updateEldanexUser.
        Object[] params = new Object[] { user, userGroupIdList, 
            new Boolean(isCandidateUserGroupAdministrator),
            new Boolean(isCandidateSecurityPolicyAdministrator), 
            preferenceTemplate, 
            new Boolean(restrictedUpdate),
            session };

        return (TeamsUser) super.executeEjbMethod(UPDATE_ELDANEX_USER,
                params);
    }
	
	/**
	 * Uses the same six-element layout as createUser and sends it as updateUser. Unlike
	 * updateEldanexUser, it has no restrictedUpdate slot.
	 */
	public TeamsUser updateUser(TeamsUser user, TeamsNumberIdentifier[] userGroupIds, boolean isCandidateUserGroupAdministrator, boolean isCandidateSecurityPolicyAdministrator, String preferenceTemplate, SecuritySession session) throws BaseTeamsException {
		log.debug("updateUser");
		List userGroupIdList = null;
		if(userGroupIds != null) {
			userGroupIdList = Arrays.asList(userGroupIds);
		}
		Object[] params = new Object[] {user, userGroupIdList, new Boolean(isCandidateUserGroupAdministrator), new Boolean(isCandidateSecurityPolicyAdministrator), preferenceTemplate, session};
		return (TeamsUser) super.executeEjbMethod(UPDATE_USER, params);
	}
	
	/**
	 * The log text reads DeleteUserInternal, but the call goes to deleteEldanexUser, not
	 * deleteUser.
	 */
	public void deleteEldanexUser(UserIdentifier userId, SecuritySession session) throws BaseTeamsException {
		log.debug(">>>DeleteUserInternal");
		Object[] params = new Object[] {userId, session};
		// Any value the operation returns is discarded, so the caller learns of failure only
		// through an exception.
		super.executeEjbMethod(DELETE_ELDANEX_USER, params);
		log.debug("<<<DeleteUserInternal");
	}	

    /**
     * Sends the same two-element array as deleteEldanexUser but under the deleteUser operation;
     * the two methods differ only in that name.
     */
    public void deleteUser(UserIdentifier userId, SecuritySession session)
            throws BaseTeamsException {
        log.debug(">>>DeleteUser");
        Object[] params = new Object[] { userId, session };
        super.executeEjbMethod(DELETE_USER, params);

        log.debug("<<<DeleteUser");
    }	
	
	
	/**
	 * Identifies the user by login name rather than UserIdentifier. The old password goes before
	 * the new one, and both are placed in the array as given.
	 */
	public void changeUserPassword(String loginName, String oldPassword, String newPassword, SecuritySession session) throws BaseTeamsException {
		log.debug("changeUserPassword");
		Object[] params = new Object[] {loginName, oldPassword, newPassword, session};
		super.executeEjbMethod(CHANGE_USER_PASSWORD, params);		
	}
	
	/**
	 * The source id goes before the target id. Both have the same type, so a swap would compile
	 * without any warning.
	 */
	public void copyUserPreferences(UserIdentifier sourceUserId, UserIdentifier targetUserId, SecuritySession session) throws BaseTeamsException {
		log.debug("copyUserPreferences");
		Object[] params = new Object[] {sourceUserId, targetUserId, session};
		super.executeEjbMethod(COPY_USER_PREFERENCES, params);
	}
	
	/**
	 * Sends the id array itself, not a List like the create and update methods do, and returns the
	 * operation's array unchanged. retrieveTeamsUser relies on this.
	 */
	public TeamsUser[] retrieveTeamsUsers(UserIdentifier[] users, SecuritySession session) throws BaseTeamsException {
		log.debug("retrieveTeamsUsers");
		Object[] params = new Object[] {users, session};	
		return (TeamsUser[]) super.executeEjbMethod(RETRIEVE_TEAMS_USERS, params);		
	}

	/**
	 * All four grant and revoke methods share the {user, session} layout and differ only in the
	 * operation name. None of them returns a result.
	 */
	public void grantCandidateUserGroupAdministrator(UserIdentifier user, SecuritySession session) throws BaseTeamsException {
		log.debug("grantCandidateUserGroupAdministrator");
		Object[] params = new Object[] { user, session };
		super.executeEjbMethod(GRANT_CANDIDATE_USER_GROUP_ADMINISTRATOR, params);
	}
	
	
	public void revokeCandidateUserGroupAdministrator(UserIdentifier user, SecuritySession session) throws BaseTeamsException {
		log.debug("revokeCandidateUserGroupAdministrator");
		Object[] params = new Object[] { user, session };
		super.executeEjbMethod(REVOKE_CANDIDATE_USER_GROUP_ADMINISTRATOR, params);		
	}
	
	
	public void grantCandidateSecurityPolicyAdministrator(UserIdentifier user, SecuritySession session) throws BaseTeamsException {
		log.debug("grantCandidateSecurityPolicyAdministrator");
		Object[] params = new Object[] { user, session };
		super.executeEjbMethod(GRANT_CANDIDATE_SECURITY_POLICY_ADMINISTRATOR, params);		
	}
	
	public void revokeCandidateSecurityPolicyAdministrator(UserIdentifier user, SecuritySession session) throws BaseTeamsException {
		log.debug("revokeCandidateSecurityPolicyAdministrator");
		Object[] params = new Object[] { user, session };
		super.executeEjbMethod(REVOKE_CANDIDATE_SECURITY_POLICY_ADMINISTRATOR, params);		
	}
	
	
	/**
	 * Passes null for the group-id filter. The three-element layout matches the overload below, so
	 * both reach one operation.
	 */
	public UserGroup[] retrieveUsersUserGroups(UserIdentifier user, SecuritySession session) throws BaseTeamsException {
		log.debug("retrieveUsersUserGroups");
		Object[] params = new Object[] {user, null, session};
		return (UserGroup[]) super.executeEjbMethod(RETRIEVE_USERS_USER_GROUP, params);		
	}
	
	public UserGroup[] retrieveUsersUserGroups(UserIdentifier user, TeamsNumberIdentifier[] userGroupIds, SecuritySession session) throws BaseTeamsException {
		log.debug("retrieveUsersUserGroups");
		// The group-id array is sent as an array here, not converted to a List.
		Object[] params = new Object[] {user, userGroupIds, session};
		return (UserGroup[]) super.executeEjbMethod(RETRIEVE_USERS_USER_GROUP, params);		
	}
	
	public boolean retrieveIsUserGroupCandidateAdministrator(UserIdentifier user, SecuritySession session) throws BaseTeamsException {
		log.debug("retrieveIsUserGroupCandidateAdministrator");
		Object[] params = new Object[] {user, session};
		// The result is unboxed, so the operation must return a non-null Boolean; null would throw
		// NullPointerException here.
		return ((Boolean) super.executeEjbMethod(RETRIEVE_IS_USER_GROUP_CAND_ADMIN, params)).booleanValue();
	}
	
	public boolean retrieveIsSecurityPolicyCandidateAdministrator(UserIdentifier user, SecuritySession session) throws BaseTeamsException {
		log.debug("retrieveIsSecurityPolicyCandidateAdministrator");
		Object[] params = new Object[] {user, session};
		// The same unboxing rule applies: a null result throws NullPointerException.
		return ((Boolean) super.executeEjbMethod(RETRIEVE_IS_SEC_POLICY_CAND_ADMIN, params)).booleanValue();
	}
	
	/**
     * get all users for which the passed user is Admin of.
	 */
	public TeamsUser[] retrieveUserGroupAdministratorsUsers(UserIdentifier user, SecuritySession session) throws BaseTeamsException {
		log.debug(">>>RetrieveUserGroupAdministratorsUsers");
		Object[] params = new Object[] {user, session};
		// Unlike retrieveUsers, the result is cast straight to an array, so there is no List
		// conversion and no null branch.
		TeamsUser[] users = (TeamsUser[]) super.executeEjbMethod(RETRIEVE_USER_GROUP_ADMIN_USERS, params);
		log.debug("<<<RetrieveUserGroupAdministratorsUsers");
		return users;
	}
	
	public ClientSession[] retrieveAllClientSessions(SecuritySession session) throws BaseTeamsException {
		log.debug(">>>RetrieveAllClientSessions");
		Object[] params = new Object[] {session};
		// Sends only the session and returns the array exactly as the operation produced it.
		ClientSession[] clients = (ClientSession[]) super.executeEjbMethod(RETRIEVE_ALL_CLIENT_SESSIONS, params);
		log.debug("<<<RetrieveAllClientSessions");
		return clients;
	}

	
	public UserProperties retrieveUserProperties(UserIdentifier user, SecuritySession session) throws BaseTeamsException {
		log.debug(">>>retrieveUserProperties");
		Object[] params = new Object[] {user, session};
		// A null result is returned as null; no default UserProperties is built.
		UserProperties props = (UserProperties) super.executeEjbMethod(RETRIEVE_USER_PROPERTIES, params);
		log.debug("<<<retrieveUserProperties");
		return props;
	}
	
    public TeamsUser[] retrieveTeamsUsersByLoginName(String[] loginNames,
            SecuritySession session) throws BaseTeamsException {
        log.debug(">>>retrieveTeamsUsersByLoginName");
        // The login names go as a String array, and the result array is returned without checks.
        Object[] params = new Object[] { loginNames, session };
        TeamsUser[] users = (TeamsUser[]) super.executeEjbMethod(
                RETRIEVE_TEAMS_USERS_BY_LOGIN_NAME, params);

        log.debug("<<<retrieveTeamsUsersByLoginName");
        return users;
    }

	public void resetUserPasswordByLoginName(String loginName) throws BaseTeamsException
	{
		log.debug(">>>resetUserPassword");
        // No SecuritySession is sent, so the array has one element. Both reset methods log
        // resetUserPassword, so the log does not show which lookup was used.
        Object[] params = new Object[] { loginName};
        super.executeEjbMethod(RESET_USER_PASSWORD_BY_LOGIN_NAME, params);
        log.debug("<<<resetUserPassword");
        return;
		
	}

	public void resetUserPasswordByEmailAddress(String emailAddress) throws BaseTeamsException
	{
		log.debug(">>>resetUserPassword");
        // Uses the same one-element layout, keyed by e-mail address instead of login name.
        Object[] params = new Object[] { emailAddress};
        super.executeEjbMethod(RESET_USER_PASSWORD_BY_EMAIL_ADDRESS, params);
        log.debug("<<<resetUserPassword");
        return;
		
	}
	
	public Boolean isUserFromSynchronizedUserPartition(String loginName, SecuritySession session)
	throws BaseTeamsException
	{
		 log.debug(">>>isUserFromSynchronizedUserPartition");
		 Object[] params = new Object[] { loginName, session };
	     // Kept as a boxed Boolean, so a null result reaches the caller.
	     // retrieveIsUserGroupCandidateAdministrator, by contrast, unboxes.
	     Boolean isSyncUserPartition = (Boolean) super.executeEjbMethod(DOES_USER_BELONGS_TO_SYNC_USER_PARTITION, params);
	     log.debug("<<<isUserFromSynchronizedUserPartition");
	     return isSyncUserPartition;
	}
	
	public String retrieveDomainNameByLoginName(String loginName, SecuritySession session)
	throws BaseTeamsException 
	{
		 log.debug(">>>retrieveDomainNameByLoginName");
		 Object[] params = new Object[] { loginName, session };
	     // Cast straight to String; null passes through.
	     String userDomain = (String) super.executeEjbMethod(GET_DOMAIN_NAME_BY_LOGIN_NAME, params);
	     log.debug("<<<retrieveDomainNameByLoginName");
	     return userDomain;
	}

    public TeamsUser[] retrievePagedUsers(UserCriteria criteria, int pageNumber, int pageSize, SecuritySession session) 
		throws BaseTeamsException {
		log.debug(">>>retrievePagedUsers " + pageNumber + " pageSize " + pageSize);
		// pageNumber and pageSize are autoboxed to Integer inside the array. For page 3 with size
		// 25, the array is {criteria, 3, 25, session}; how pages are numbered is left to the
		// operation.
		Object[] params = new Object[] { criteria, pageNumber, pageSize, session };
		@SuppressWarnings("unchecked")
		List<TeamsUser> userList = (List<TeamsUser>) super.executeEjbMethod(RETRIEVE_PAGED_USERS, params);
		// A null List gives null, as in retrieveUsers. The log message on this path reads
		// RetrieveUsers.
		if (userList == null) {
			log.debug("<<<RetrieveUsers. Null return.");
			return null;
		}

		TeamsUser[] userArray = new TeamsUser[userList.size()];
		// The typed List needs no cast on toArray, unlike retrieveUsers.
		userArray = userList.toArray(userArray);
		log.debug("<<<retrievePagedUsers");
		return userArray;
	}
    
    public List<TeamsUser> retrieveUserList(UserCriteria criteria, int offset, int limit, SecuritySession session) 
    		throws BaseTeamsException {
    	log.debug(">>>retrieveUserList: offset " + offset + ", limit " + limit);
		
		// offset and limit are boxed like the paging arguments above. The List is returned as
		// received, with no array conversion and no null check.
		Object[] params = new Object[] { criteria, offset, limit, session };
		@SuppressWarnings("unchecked")
		List<TeamsUser> userList = (List<TeamsUser>) super.executeEjbMethod(RETRIEVE_USER_LIST, params);
		
		log.debug("<<<retrieveUserList");
		return userList;
		
	}
	
	public Integer retrievePagedUsersCount(UserCriteria criteria, SecuritySession session) 
	    		throws BaseTeamsException {
	    	// Entry is logged at trace level, while both exit messages use debug.
	    	log.trace(">>>retrievePagedUsersCount");
			
			Object[] params = new Object[] { criteria, session };
			Integer count = (Integer) super.executeEjbMethod(RETRIEVE_PAGED_USERS_COUNT, params);
			// This check only chooses a different log message. Both branches return the value
			// received, null included.
			if (count == null) {
				log.debug("<<<retrievePagedUsersCount. Null return.");
				return null;
			}

			log.debug("<<<retrievePagedUsersCount = " + count);
			return count;
		}
    
}
