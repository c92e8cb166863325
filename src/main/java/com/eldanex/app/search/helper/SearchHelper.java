package com.eldanex.app.search.helper;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.search.Search;
import com.eldanex.search.services.AssetSearchServices;
import com.eldanex.security.SecuritySession;

/**
 * This is a simple helper class for simplifying saved search operations.
 */
public class SearchHelper {
	
	/**
	 * This method renames a root level saved search.  It takes as a parameter the search object to be renamed,
	 * the new name of the search and the current security session of the user
	 * whose search is being modified.
	 * 
	 */
	public static void renameSearch(Search search, String newName, SecuritySession securitySession) throws BaseTeamsException {
		// Each call locks by id, changes the search, saves it and then unlocks. If the update
		// throws, the unlock is skipped and the search stays locked.
		AssetSearchServices.getInstance().lockSavedSearch(search.getId(), securitySession);
		search.setName(newName);
		AssetSearchServices.getInstance().updateSavedSearch(search, securitySession);
		AssetSearchServices.getInstance().unlockSavedSearch(search.getId(), securitySession);
	}

	/**
	 * This method deletes a root level saved search.  It takes as a parameter the search object to be deleted and the current security 
	 * session of the user whose search is being modified.
	 * 
	 */
	public static void deleteSearch(Search search, SecuritySession securitySession) throws BaseTeamsException {
		// Locks before deleting and then unlocks the same id after it has been deleted; an
		// exception from the delete leaves the lock in place.
		AssetSearchServices.getInstance().lockSavedSearch(search.getId(), securitySession);
		AssetSearchServices.getInstance().deleteSavedSearch(search.getId(), securitySession);
		AssetSearchServices.getInstance().unlockSavedSearch(search.getId(), securitySession);
	}

}
