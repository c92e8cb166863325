package com.eldanex.user.quicklist.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;
import com.eldanex.user.quicklist.QuickListSortCriteria;
import com.eldanex.user.quicklist.UserQuickList;
import com.eldanex.user.quicklist.UserQuickListUser;
import com.eldanex.user.quicklist.interfaces.UserQuickListService;
import com.eldanex.user.quicklist.interfaces.UserQuickListServiceLocal;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client-side facade over the quicklist service. Every method packs its arguments into an Object
 * array and calls executeEjbMethod with the method name. The name and the array order must match
 * the methods of UserQuickListService and UserQuickListServiceLocal.
 */
public class UserQuickListsServices extends BaseServices {
	private static final Log log = LogFactory.getLog(UserQuickListsServices.class);

	/**
	 * Created eagerly when the class loads, so getInstance always returns this same object.
	 */
	private static final UserQuickListsServices _instance = new UserQuickListsServices();
	
	/**
	 * Protected rather than private, so subclasses can still be built; callers outside the package
	 * use getInstance.
	 */
	protected UserQuickListsServices() {
		// Registers both the local and the remote interface with BaseServices, which picks one of
		// them when a method is executed.
		super(UserQuickListServiceLocal.class, UserQuickListService.class);
	}
	
	/**
	 * Returns a singleton instance of this class.
	 * @return An instance of this class.
	 */
	public final static UserQuickListsServices getInstance(){
		return _instance;
	}
	
	/**
	 * Creates a new <code>UserQuickList</code> in the datastore.
	 * @param _quickList The <code>UserQuickList</code> to create
	 * @param _session The current <code>SecuritySession</code>
	 * @return The identifier for the newly inserted <code>QuickList</code>
	 * @throws BaseTeamsException on error
	 */
	public TeamsIdentifier createQuickList(UserQuickList _quickList, SecuritySession _session) throws BaseTeamsException {
		log.debug(">>>createQuickList");
		// The argument order must match the parameter order of createQuickList in the service
		// interfaces.
		Object[] params = {_quickList, _session};
		
		TeamsIdentifier id = (TeamsIdentifier) super.executeEjbMethod("createQuickList", params);
		
		log.debug("<<<createQuickList");
		return id;
	}
	
	/**
	 * Retrieves <code>UserQuickList</code>s for a given user and module.
	 * @param _userToCheck The <code>User</code> to get quicklists for.
	 * @param _moduleIdToCheck The module ID to look for to determine if a quicklist
	 * <code>allowViewForModuleId</code> is assigned to.
	 * @param _includePublic Whether to include public quicklists
	 * @param _criteria The sort criteria
	 * @param _currentSession The active <code>SecuritySession</code>
	 * @return List of <code>UserQuickList</code> objects, and empty list if there 
	 * are none available.
	 * @throws BaseTeamsException on error
	 */
	public List<UserQuickList> getQuickLists(UserIdentifier _userToCheck, String _moduleIdToCheck, boolean _includePublic, QuickListSortCriteria _criteria, SecuritySession _currentSession) throws BaseTeamsException {
		log.debug(">>>getQuickLists");
		// The boolean _includePublic is autoboxed to Boolean to fit the Object array. Order
		// follows the interface signature.
		Object[] params = {_userToCheck, _moduleIdToCheck, _includePublic, _criteria, _currentSession};
		
		// Unchecked cast: the result comes back as Object, so the element type is not verified
		// here.
		List<UserQuickList> quickLists = (List<UserQuickList>) super.executeEjbMethod("getQuickLists", params);
		
		log.debug("<<<getQuickLists");
		return quickLists;
	}
	
	/**
	 * Returns an individual <code>UserQuickList</code> from the datastore.
	 * @param _quickListIdentifier The identifier of the quicklist to retrieve
	 * @param _session The <code>SecuritySession</code>
	 * @return An initialized <code>UserQuickList</code>
	 * @throws BaseTeamsException on error
	 */
	public UserQuickList retrieveQuickListById(TeamsIdentifier _quickListIdentifier, SecuritySession _session) throws BaseTeamsException {
		log.debug(">>>retrieveQuickListById");
		Object[] params = {_quickListIdentifier, _session};
		
		// Whatever executeEjbMethod returns is cast and passed on unchanged.
		UserQuickList quickList = (UserQuickList) super.executeEjbMethod("retrieveQuickListById", params);
		
		log.debug("<<<retrieveQuickListById");
		return quickList;
	}
	
	/**
	 * Updates a <code>UserQuickList</code>
	 * @param _quickList The <code>UserQuickList</code> to update
	 * @param _session The <code>SecuritySession</code>
	 * @throws BaseTeamsException on error
	 */
	public void updateQuickList(UserQuickList _quickList, SecuritySession _session) throws BaseTeamsException {
		log.debug(">>>updateQuickList");
		Object[] params = {_quickList, _session};
		
		// The return value is ignored because the interface method is void.
		super.executeEjbMethod("updateQuickList", params);
		
		log.debug("<<<updateQuickList");
	}
	
	/**
	 * Deletes a <code>UserQuickList</code> from the datastore.
	 * @param _quickListId The identifier of the <code>UserQuickList</code> to delete.
	 * @param _session The <code>SecuritySession</code>
	 * @throws BaseTeamsException on error
	 */
	public void deleteQuickList(TeamsIdentifier _quickListId, SecuritySession _session) throws BaseTeamsException {
		log.debug(">>>deleteQuickList");
		Object[] params = {_quickListId, _session};
		
		super.executeEjbMethod("deleteQuickList", params);
		
		log.debug("<<<deleteQuickList");
	}
	
	/**
	 * Adds users to a quicklist.
	 * @param _quickListId <code>UserQuickList</code> identifier
	 * @param _users List of users to add to the quicklist
	 * @param _session Current <code>SecuritySession</code>
	 * @throws BaseTeamsException on error
	 */
	public void addUsersToQuickList(TeamsIdentifier _quickListId, List<UserQuickListUser> _users, SecuritySession _session) throws BaseTeamsException {
		log.debug(">>>addUsersToQuickList");
		// The list is passed through as it is; empty lists and duplicates are left to the service.
		Object[] params = {_quickListId, _users, _session};
		
		super.executeEjbMethod("addUsersToQuickList", params);
		
		log.debug("<<<addUsersToQuickList");
	}
	
	/**
	 * Removes users from the specified quicklist.
	 * @param _quickListId <code>UserQuickList</code> identifier
	 * @param _users List of user identifier to remove from the quicklist
	 * @param _session Current <code>SecuritySession</code>
	 * @throws BaseTeamsException on error
	 */
	public void removeUsersFromQuickList(TeamsIdentifier _quickListId, List<UserIdentifier> _users, SecuritySession _session) throws BaseTeamsException {
		log.debug(">>>removeUsersFromQuickList");
		// Users are removed by UserIdentifier, not by full UserQuickListUser objects as in
		// addUsersToQuickList.
		Object[] params = {_quickListId, _users, _session};
		
		super.executeEjbMethod("removeUsersFromQuickList", params);
		
		log.debug("<<<removeUsersFromQuickList");
	}

	/**
	 * Saves one existing quicklist user association through the updateQuickListUser service
	 * method.
	 */
	public void updateQuickListUser(UserQuickListUser _user, SecuritySession _session) throws BaseTeamsException {
		log.debug(">>>updateQuickListUser");
		Object[] params = {_user, _session};
		
		super.executeEjbMethod("updateQuickListUser", params);
		
		log.debug("<<<updateQuickListUser");
	}
	
	/**
	 * Returns the user associations of one quicklist through the getQuickListUsers service method.
	 */
	public List<UserQuickListUser> getQuickListUsers(TeamsIdentifier _quickListId, SecuritySession _session) throws BaseTeamsException {
		log.debug(">>>getQuickListUsers");
		Object[] params = {_quickListId, _session};
		
		// Unchecked cast, as in getQuickLists: element types are not checked at this point.
		List<UserQuickListUser> users = (List<UserQuickListUser>) super.executeEjbMethod("getQuickListUsers", params);
		
		log.debug("<<<getQuickListUsers");
		return users;
	}
}
