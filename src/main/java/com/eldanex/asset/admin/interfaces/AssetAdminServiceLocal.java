/*
 * Local counterpart of AssetAdminService, extending TeamsSessionBeanLocal with the same seventeen
 * method signatures, so both views offer identical operations. AssetAdminServices passes both
 * interface classes to BaseServices and invokes the methods by name with positional argument
 * arrays, so a signature change here has a twin in AssetAdminService and in the facade's arrays.
 */
package com.eldanex.asset.admin.interfaces;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetDeleteCriteria;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.AssetUndeleteCriteria;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.asset.LockedAssetsCriteria;
import com.eldanex.asset.LockedAssetsSortOptions;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.security.SecuritySession;

import java.util.List;

public interface AssetAdminServiceLocal extends TeamsSessionBeanLocal {

    public Asset[] retrieveDeletedAssets(SecuritySession session) throws BaseTeamsException;

    public Asset[] retrieveAssetsCheckedOutByUser(SecuritySession session) throws BaseTeamsException;

    /**
     * The Long result is what the facade returns to its caller as the new collection id.
     */
    public Long createTransientAssets(AssetIdentifier[] assetIds, Long timeout, SecuritySession session) throws BaseTeamsException;

    public AssetIdentifier[] retrieveTransientAssets(Long collectionId, SecuritySession session) throws BaseTeamsException;

    public List<Asset> retrieveDeletedPagedAssets(AssetDeleteCriteria assetDeleteCriteria, SecuritySession session, Integer pageNumber, Integer pageSize)
            throws BaseTeamsException;

    public Integer retrieveDeletedAssetsCount(AssetDeleteCriteria assetDeleteCriteria, SecuritySession session) throws BaseTeamsException;

    public BulkAssetResult undeleteAllAssets(AssetUndeleteCriteria assetUndeleteCriteria, SecuritySession session) throws BaseTeamsException;

    public List<AssetIdentifier> retrieveDeletedAssetIds(SecuritySession session) throws BaseTeamsException;

    public List<Asset> retrievePagedLockedAssets(SecuritySession session, int pageNumber, int pageSize) throws BaseTeamsException;

    /**
     * Takes LockedAssetsCriteria even though it is named for sort options; only the current-user
     * variant uses LockedAssetsSortOptions.
     */
    public List<Asset> retrievePagedLockedAssetsBySortOptions(SecuritySession session, LockedAssetsCriteria lockedAssetsCriteria, int pageNumber, int pageSize)
            throws BaseTeamsException;

    public Integer retrieveLockedAssetsCount(SecuritySession session) throws BaseTeamsException;

    public Integer retrieveLockedAssetsCountByPrivilege(LockedAssetsCriteria lockAssetsCriteria, SecuritySession session) throws BaseTeamsException;

    /**
     * The session comes last here, after the page number and size, unlike the other paging
     * methods.
     */
    public List<Asset> retrievePagedLockedAssetsByCriteria(LockedAssetsCriteria lockAssetsCriteria, int pageNumber, int pageSize, SecuritySession session)
            throws BaseTeamsException;

    public List<Asset> retrieveCurrentUserPagedLockedAssets(SecuritySession session, int pageNumber, int pageSize) throws BaseTeamsException;

    public List<Asset> retrieveCurrentUserPagedLockedAssetsBySortOptions(SecuritySession session,
                                                                         LockedAssetsSortOptions lockedAssetsSortOptions,
                                                                         int pageNumber, int pageSize) throws BaseTeamsException;

    public Integer retrieveLockedAssetsCountByCriteria(LockedAssetsCriteria lockAssetsCriteria, SecuritySession session) throws BaseTeamsException;

    /**
     * The current-user counts take only the session, with no criteria.
     */
    public Integer retrieveCurrentUserLockedAssetsCount(SecuritySession session) throws BaseTeamsException;
}
