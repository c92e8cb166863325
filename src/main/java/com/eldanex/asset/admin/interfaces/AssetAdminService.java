/*
 * Remote business interface for asset administration: deleted assets can be listed, counted and
 * restored, assets can be grouped into a transient collection with a timeout, and locked or
 * checked-out assets can be paged and counted. Most paged methods have a matching count method
 * that takes the same filter, so callers can size their pages. Every method takes the caller's
 * SecuritySession and declares BaseTeamsException.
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
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.security.SecuritySession;

import java.util.List;

/**
 * Extends TeamsSessionBean; AssetAdminServiceLocal declares the same seventeen methods with the
 * same signatures.
 */
public interface AssetAdminService extends TeamsSessionBean {

    public Asset[] retrieveDeletedAssets(SecuritySession session) throws BaseTeamsException;

    public Asset[] retrieveAssetsCheckedOutByUser(SecuritySession session) throws BaseTeamsException;

    /**
     * Returns a Long that AssetAdminServices hands back as a collection id, the same type that
     * retrieveTransientAssets takes; the timeout is passed through as given.
     */
    public Long createTransientAssets(AssetIdentifier[] assetIds, Long timeout, SecuritySession session) throws BaseTeamsException;

    public AssetIdentifier[] retrieveTransientAssets(Long collectionId, SecuritySession session) throws BaseTeamsException;

    /**
     * Here the page arguments are boxed Integer values, while the locked-asset paging methods take
     * primitive int, which cannot be null.
     */
    public List<Asset> retrieveDeletedPagedAssets(AssetDeleteCriteria assetDeleteCriteria, SecuritySession session, Integer pageNumber, Integer pageSize)
            throws BaseTeamsException;

    public Integer retrieveDeletedAssetsCount(AssetDeleteCriteria assetDeleteCriteria, SecuritySession session) throws BaseTeamsException;

    public BulkAssetResult undeleteAllAssets(AssetUndeleteCriteria assetUndeleteCriteria, SecuritySession session) throws BaseTeamsException;

    public List<AssetIdentifier> retrieveDeletedAssetIds(SecuritySession session) throws BaseTeamsException;

    public List<Asset> retrievePagedLockedAssets(SecuritySession session, int pageNumber, int pageSize) throws BaseTeamsException;

    //this returns the locked assets using sort options
    public List<Asset> retrievePagedLockedAssetsBySortOptions(SecuritySession session, LockedAssetsCriteria lockedAssetsCriteria, int pageNumber,
                                                             int pageSize) throws BaseTeamsException;

    public Integer retrieveLockedAssetsCount(SecuritySession session) throws BaseTeamsException;

    /**
     * Takes the criteria first and the session last, the reverse of the paging methods around it.
     */
    public Integer retrieveLockedAssetsCountByPrivilege(LockedAssetsCriteria lockAssetsCriteria, SecuritySession session)
            throws BaseTeamsException;

    /**
     * The current-user sort variant below takes LockedAssetsSortOptions, while the all-users sort
     * variant above takes LockedAssetsCriteria.
     */
    public List<Asset> retrieveCurrentUserPagedLockedAssets(SecuritySession session, int pageNumber, int pageSize) throws BaseTeamsException;
   //this retrieves the user's locked assets using sort options
    public List<Asset> retrieveCurrentUserPagedLockedAssetsBySortOptions(SecuritySession session, LockedAssetsSortOptions lockedAssetsSortOptions,
                                                                        int pageNumber, int pageSize)throws BaseTeamsException;
    /**
     * Unlike most methods here, the session comes last, after the page number and size;
     * AssetAdminServices builds its argument array in this same order.
     */
    public List<Asset> retrievePagedLockedAssetsByCriteria(LockedAssetsCriteria lockAssetsCriteria, int pageNumber, int pageSize, SecuritySession session)
            throws BaseTeamsException;

    public Integer retrieveLockedAssetsCountByCriteria(LockedAssetsCriteria lockAssetsCriteria, SecuritySession session) throws BaseTeamsException;

    public Integer retrieveCurrentUserLockedAssetsCount(SecuritySession session) throws BaseTeamsException;
}
