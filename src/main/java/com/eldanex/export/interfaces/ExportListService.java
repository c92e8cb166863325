package com.eldanex.export.interfaces;

import com.eldanex.common.AssetContentType;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.export.ExportList;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;

import java.util.Collection;

/**
 * Remote view of the export list operations, mirrored method for method by ExportListServiceLocal.
 */
public interface ExportListService
    extends TeamsSessionBean
{
    /**
     * Create/update an export list
     * @param mExportList []
     * @param senderSsession []
     * @return identifier of the newly created or updated export list
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          if a system exception occurs
     */
    public TeamsNumberIdentifier saveExportList(ExportList mExportList, SecuritySession senderSsession)
        throws BaseTeamsException;

    /**
     * Retrieve a list of export lists by their identifiers
     * @param listIds       List of identifiers for which to retrieve the export lists
     * @param blnRetrieveItems If TRUE, retrieves a list of assets/versions etc
     *          that belong to the export list,
     *        If FALSE, does not retrieve list of assets
     * @param senderSession []
     * @return List of retrieved export lists and their associations
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          if a system exception occurs
     */
    public ExportList[] retrieveExportListById(TeamsNumberIdentifier[] listIds,
                                               Boolean blnRetrieveItems, SecuritySession senderSession)
        throws BaseTeamsException;

    /**
     * Retrieve a list of export lists owned by the user or his group
     * @param requestorUserId []
     * @param senderSession []
     * @return list of export lists
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          if a system exception occurs
     */
    public ExportList[] retrieveExportListByUser(UserIdentifier requestorUserId, SecuritySession senderSession)
        throws BaseTeamsException;

    /**
     * Locks an export list
     * @param lstId []
     * @param senderSession
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          if a system exception occurs
     */

    public void lockExportList(TeamsNumberIdentifier lstId, SecuritySession senderSession)
        throws BaseTeamsException;

    /**
     * Unlocks an export list
     * @param lstId []
     * @param senderSession []
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          if a system exception occurs
     */
    public void unlockExportList(TeamsNumberIdentifier lstId, SecuritySession senderSession)
        throws BaseTeamsException;

    /**
     * Delete an export list which belongs to the user or his group.
     * Fails if the list is in use, ie, locked
     * @param listId []
     * @param senderSession []
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          if a system exception occurs
     */
	public void deleteExportList(TeamsNumberIdentifier listId, SecuritySession senderSession)
        throws BaseTeamsException;

	/**
	 * Takes no list or user argument, so the result depends only on the session passed in.
	 */
	public Collection<AssetContentType> retrieveAllAssetContentTypes(SecuritySession senderSession)
		throws BaseTeamsException;
}
