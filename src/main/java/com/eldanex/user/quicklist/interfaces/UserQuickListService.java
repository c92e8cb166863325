package com.eldanex.user.quicklist.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;
import com.eldanex.user.quicklist.QuickListSortCriteria;
import com.eldanex.user.quicklist.UserQuickList;
import com.eldanex.user.quicklist.UserQuickListUser;

import java.util.List;

/**
 * Remote view of the quicklist service. Its methods match UserQuickListServiceLocal one for one,
 * and UserQuickListsServices calls each one by its name as a string. Renaming or reordering
 * parameters here means changing the local interface and that string call too.
 */
public interface UserQuickListService extends TeamsSessionBean {
	
	/**
	 * Creates a new <code>UserQuickList</code> in the datastore.
	 * @param _quickList The <code>UserQuickList</code> to create
	 * @param _session The current <code>SecuritySession</code>
	 * @return The identifier for the newly inserted <code>QuickList</code>
	 * @throws BaseTeamsException on error
	 */
	public TeamsIdentifier createQuickList(UserQuickList _quickList, SecuritySession _session) throws BaseTeamsException;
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
	public List<UserQuickList> getQuickLists(UserIdentifier _userToCheck, String _moduleIdToCheck, boolean _includePublic, QuickListSortCriteria _criteria, SecuritySession _currentSession) throws BaseTeamsException;
	
	/**
	 * Returns an individual <code>UserQuickList</code> from the datastore.
	 * @param _quickListIdentifier The identifier of the quicklist to retrieve
	 * @param _session The <code>SecuritySession</code>
	 * @return An initialized <code>UserQuickList</code>
	 * @throws BaseTeamsException on error
	 */
	public UserQuickList retrieveQuickListById(TeamsIdentifier _quickListIdentifier, SecuritySession _session) throws BaseTeamsException;
	
	/**
	 * Updates a <code>UserQuickList</code>
	 * @param _quickList The <code>UserQuickList</code> to update
	 * @param _session The <code>SecuritySession</code>
	 * @throws BaseTeamsException on error
	 */
	public void updateQuickList(UserQuickList _quickList, SecuritySession _session) throws BaseTeamsException;
	
	/**
	 * Deletes a <code>UserQuickList</code> from the datastore.
	 * @param _quickListId The identifier of the <code>UserQuickList</code> to delete.
	 * @param _session The <code>SecuritySession</code>
	 * @throws BaseTeamsException on error
	 */
	public void deleteQuickList(TeamsIdentifier _quickListId, SecuritySession _session) throws BaseTeamsException;
	
	/**
	 * Adds users to a quicklist.
	 * @param _identifier <code>UserQuickList</code> identifier
	 * @param _users List of users to add to the quicklist
	 * @param _session Current <code>SecuritySession</code>
	 * @throws BaseTeamsException on error
	 */
	public void addUsersToQuickList(TeamsIdentifier _identifier, List<UserQuickListUser> _users, SecuritySession _session) throws BaseTeamsException;
	
	/**
	 * Removes users from the specified quicklist.
	 * @param _identifier <code>UserQuickList</code> identifier
	 * @param _users List of user identifier to remove from the quicklist
	 * @param _session Current <code>SecuritySession</code>
	 * @throws BaseTeamsException on error
	 */
	public void removeUsersFromQuickList(TeamsIdentifier _identifier, List<UserIdentifier> _users, SecuritySession _session) throws BaseTeamsException;
	
	/**
	 * Saves changes to one existing user association of a quicklist. The association itself says
	 * which quicklist and user it belongs to, since no quicklist identifier is passed.
	 */
	public void updateQuickListUser(UserQuickListUser _userListUser, SecuritySession _session) throws BaseTeamsException;
	
	/**
	 * Retrieves user associations from the database for the provided
	 * <code>UserQuickList</code>
	 * 
	 * @param _userQuickListIdentifier The identifier whose users should be retrieved
	 * @param _session Current <code>SecuritySession</code>
	 * @return List of <code>UserQuickListUser</code> associations
	 * @throws BaseTeamsException on error
	 */
	public List<UserQuickListUser> getQuickListUsers(TeamsIdentifier _userQuickListIdentifier, SecuritySession _session) throws BaseTeamsException;
}
