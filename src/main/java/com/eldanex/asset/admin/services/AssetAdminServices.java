/*
 * Client-side facade that turns plain Java calls into calls on the asset administration session
 * bean. One eagerly created instance is reached through getInstance. Each method packs its
 * arguments into an Object array in the order the interface method declares them, passes that
 * array with the method's name to BaseServices.executeEjbMethod, casts the returned Object to the
 * declared type, and wraps the call in trace entry and exit logs. The class holds no mutable
 * state, since all its fields are static final.
 */
package com.eldanex.asset.admin.services;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetDeleteCriteria;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.AssetUndeleteCriteria;
import com.eldanex.asset.BulkAssetResult;
import com.eldanex.asset.LockedAssetsCriteria;
import com.eldanex.asset.LockedAssetsSortOptions;
import com.eldanex.asset.admin.interfaces.AssetAdminService;
import com.eldanex.asset.admin.interfaces.AssetAdminServiceLocal;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.security.SecuritySession;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class AssetAdminServices extends BaseServices
{
    private static final Log log = LogFactory.getLog(AssetAdminServices.class);
    /**
     * Created when the class is initialized, so every getInstance call returns this one object.
     */
    private static final AssetAdminServices _instance = new AssetAdminServices();
    /**
     * Each constant is the exact name of a method declared on both interfaces and is passed to
     * executeEjbMethod with the argument array; the compiler cannot catch a misspelt string.
     */
    private static final String RETRIEVE_DELETED_ASSETS_METHOD = "retrieveDeletedAssets";
    private static final String RETRIEVE_CHECKED_OUT_ASSETS_METHOD = "retrieveAssetsCheckedOutByUser";
    private static final String CREATE_TRANSIENT_ASSETS_METHOD = "createTransientAssets";
    private static final String RETRIEVE_TRANSIENT_ASSETS_METHOD = "retrieveTransientAssets";
    private static final String RETRIEVE_DELETED_PAGED_ASSETS_METHOD = "retrieveDeletedPagedAssets";
    private static final String RETRIEVE_DELETED_ASSETS_COUNT_METHOD = "retrieveDeletedAssetsCount";
    private static final String UN_DELETE_ALL_ASSETS_METHOD = "undeleteAllAssets";
    private static final String RETRIEVE_DELETED_ASSET_IDS_METHOD = "retrieveDeletedAssetIds";
    private static final String RETRIEVE_PAGED_LOCKED_ASSETS_METHOD = "retrievePagedLockedAssets";
    private static final String RETRIEVE_LOCKED_ASSETS_COUNT_METHOD = "retrieveLockedAssetsCount";
    private static final String RETRIEVE_LOCKED_ASSETS_COUNT_BY_PRIVILEGE_METHOD = "retrieveLockedAssetsCountByPrivilege";
    private static final String RETRIEVE_CURRENT_USER_PAGED_LOCKED_ASSETS_METHOD = "retrieveCurrentUserPagedLockedAssets";
    private static final String RETRIEVE_CURRENT_USER_LOCKED_ASSETS_COUNT_METHOD = "retrieveCurrentUserLockedAssetsCount";

    private static final String RETRIEVE_PAGED_LOCKED_ASSETS_BY_CRITERIA_METHOD = "retrievePagedLockedAssetsByCriteria";
    private static final String RETRIEVE_LOCKED_ASSETS_COUNT_BY_CRITERIA_METHOD = "retrieveLockedAssetsCountByCriteria";

    /**
     * These constant names put the sort-options suffix after METHOD, but their string values still
     * match the interface method names exactly.
     */
    private static final String RETRIEVE_PAGED_LOCKED_ASSETS_METHOD_BY_SORT_OPTIONS = "retrievePagedLockedAssetsBySortOptions";
    private static final String RETRIEVE_CURRENT_USER_PAGED_LOCKED_ASSETS_METHOD_BY_SORT_OPTIONS = "retrieveCurrentUserPagedLockedAssetsBySortOptions";

    /**
     * Private, so _instance is the only object; the super call passes the local interface first
     * and then the remote one.
     */
    private AssetAdminServices()
    {
        super(AssetAdminServiceLocal.class, AssetAdminService.class);
    }

    public static final AssetAdminServices getInstance()
    {
        return _instance;
    }

    public Asset[] retrieveAssetsCheckedOutByUser(SecuritySession session)throws BaseTeamsException
    {
        log.trace(">>retrieveAssetsCheckedOutByUser()");
        // The array mirrors the interface parameter list position by position; here it holds only
        // the session.
        Object[] params = new Object[]{session};
        // The cast throws ClassCastException if the call returns anything but an Asset array,
        // while a null result passes through unchanged.
        Asset[] assets =  (Asset[]) super.executeEjbMethod(RETRIEVE_CHECKED_OUT_ASSETS_METHOD, params);
        log.trace("<<retrieveAssetsCheckedOutByUser()");
        return assets;
    }

    public Asset[] retrieveDeletedAssets(SecuritySession session)throws BaseTeamsException
    {
        log.trace(">>retrieveDeletedAssets()");
        Object[] params = new Object[]{session};
        Asset[] assets =  (Asset[]) super.executeEjbMethod(RETRIEVE_DELETED_ASSETS_METHOD, params);
        log.trace("<<retrieveDeletedAssets()");
        return assets;
    }

    public Long createTransientAssets(AssetIdentifier[] assetIds, Long timeout, SecuritySession session) throws BaseTeamsException {
        log.trace(">>>CreateTransientAssets");
        // The order is ids, timeout, session, matching createTransientAssets on the interfaces.
        Object[] params = {assetIds, timeout, session};
        // The Long is returned as the id of the new collection, the type retrieveTransientAssets
        // takes as its collectionId argument.
        Long collectionId = (Long) super.executeEjbMethod(CREATE_TRANSIENT_ASSETS_METHOD, params);
        log.trace("<<<CreateTransientAssets");
        return collectionId;
    }

    public AssetIdentifier[] retrieveTransientAssets(Long collectionId, SecuritySession session) throws BaseTeamsException {
        log.trace(">>>RetrieveTransientAssets");

        // The collection id comes first, then the session, as in the interface signature.
        Object[] params = {collectionId, session};
        AssetIdentifier[] assetIds = (AssetIdentifier[]) super.executeEjbMethod(RETRIEVE_TRANSIENT_ASSETS_METHOD, params);

        log.trace("<<<RetrieveTransientAssets");
        return assetIds;
    }


    public List<Asset> retrieveDeletedPagedAssets(AssetDeleteCriteria assetDeleteCriteria, SecuritySession session, Integer pageNumber, Integer pageSize) throws BaseTeamsException
    {
        log.trace(">>retrieveDeletedPagedAssets()");
        // pageNumber and pageSize stay boxed Integer values, so a null is passed on as it is.
        Object[] params = new Object[]{assetDeleteCriteria, session, pageNumber, pageSize};
        List<Asset> assets = (List<Asset>) super.executeEjbMethod(RETRIEVE_DELETED_PAGED_ASSETS_METHOD, params);
        // The message string, including assets.size(), is built before trace is called whatever
        // the log level, so this line needs a non-null list.
        log.trace("<<retrieveDeletedPagedAssets() assets "+assets.size());
        return assets;
    }

    public Integer retrieveDeletedAssetsCount(AssetDeleteCriteria assetDeleteCriteria, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>retrieveDeletedAssetsCount()");
        Object[] params = new Object[]{assetDeleteCriteria, session};
        Integer count = (Integer) super.executeEjbMethod(RETRIEVE_DELETED_ASSETS_COUNT_METHOD, params);
        log.trace("<<retrieveDeletedAssetsCount() count " + count);
        return count;
    }

    public BulkAssetResult undeleteAllAssets(AssetUndeleteCriteria assetUndeleteCriteria, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>undeleteAllAssets()");
        Object[] params = new Object[]{assetUndeleteCriteria, session};
        // The bulk result object is returned exactly as the call gives it; nothing here inspects
        // it.
        BulkAssetResult bulkAssetResult = (BulkAssetResult) super.executeEjbMethod(UN_DELETE_ALL_ASSETS_METHOD, params);
        log.trace("<<undeleteAllAssets()");
        return bulkAssetResult;
    }

    public List<AssetIdentifier> retrieveDeletedAssetIds(SecuritySession session)throws BaseTeamsException
    {
        log.trace(">>retrieveDeletedAssetIds()");
        Object[] params = new Object[]{session};
        // An unchecked cast: generic types are erased, so a list holding some other element type
        // is not detected here but only where an element is used.
        List<AssetIdentifier> assetids =  (List<AssetIdentifier>) super.executeEjbMethod(RETRIEVE_DELETED_ASSET_IDS_METHOD, params);
        log.trace("<<retrieveDeletedAssetIds()");
        return assetids;
    }

    public List<Asset> retrievePagedLockedAssets(SecuritySession session, int pageNumber, int pageSize) throws BaseTeamsException
    {
        log.trace(">>retrievePagedLockedAssets()");
        // The int page arguments are autoboxed to Integer when stored in the Object array.
        Object[] params = new Object[]{session, pageNumber, pageSize};
        List<Asset> assets =  (List<Asset>) super.executeEjbMethod(RETRIEVE_PAGED_LOCKED_ASSETS_METHOD, params);
        log.trace("<<retrievePagedLockedAssets()");
        return assets;
    }
    //this returns the locked assets using sort options
    public List<Asset> retrievePagedLockedAssetsBySortOptions(SecuritySession session,
                                                             LockedAssetsCriteria lockedAssetsCriteria,
                                                             int pageNumber,
                                                             int pageSize) throws BaseTeamsException
    {
        log.trace(">>retrievePagedLockedAssetsBySortOptioons()");
        // The session comes first and then the criteria, matching the interface, even though the
        // type is LockedAssetsCriteria rather than LockedAssetsSortOptions.
        Object[] params = new Object[]{session,lockedAssetsCriteria,pageNumber,pageSize};
        List<Asset> assets =  (List<Asset>) super.executeEjbMethod(RETRIEVE_PAGED_LOCKED_ASSETS_METHOD_BY_SORT_OPTIONS, params);
        log.trace("<<retrievePagedLockedAssetsBySortOptions()");
        return assets;
    }

    public Integer retrieveLockedAssetsCount(SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>retrieveLockedAssetsCount()");
        Object[] params = new Object[]{session};
        // The count is kept as an Integer and never unboxed, so a null from the call reaches the
        // caller without a NullPointerException here.
        Integer count =  (Integer) super.executeEjbMethod(RETRIEVE_LOCKED_ASSETS_COUNT_METHOD, params);
        log.trace("<<retrieveLockedAssetsCount()");
        return count;
    }

    public Integer retrieveLockedAssetsCountByPrivilege(LockedAssetsCriteria lockAssetsCriteria, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>retrieveLockedAssetsCountByPrivilege()");
        // The criteria comes before the session, mirroring the interface order for this count.
        Object[] params = new Object[]{lockAssetsCriteria, session};
        Integer count =  (Integer) super.executeEjbMethod(RETRIEVE_LOCKED_ASSETS_COUNT_BY_PRIVILEGE_METHOD, params);
        log.trace("<<retrieveLockedAssetsCountByPrivilege()");
        return count;
    }

    public List<Asset> retrieveCurrentUserPagedLockedAssets(SecuritySession session, int pageNumber, int pageSize) throws BaseTeamsException
    {
        log.trace(">>retrieveCurrentUserPagedLockedAssets()");
        Object[] params = new Object[]{session, pageNumber, pageSize};
        // Same argument layout as retrievePagedLockedAssets; only the method name differs.
        List<Asset> assets =  (List<Asset>) super.executeEjbMethod(RETRIEVE_CURRENT_USER_PAGED_LOCKED_ASSETS_METHOD, params);
        log.trace("<<retrieveCurrentUserPagedLockedAssets()");
        return assets;
    }


    public List<Asset> retrieveCurrentUserPagedLockedAssetsBySortOptions(SecuritySession session, LockedAssetsSortOptions lockedAssetsSortOptions,
                                                                                        int pageNumber, int pageSize) throws BaseTeamsException
    {
        log.trace(">>retrieveCurrentUserPagedLockedAssetsBySortOptions()");
        // Passes LockedAssetsSortOptions, unlike the all-users sort variant, which passes
        // LockedAssetsCriteria.
        Object[] params = new Object[]{session, lockedAssetsSortOptions, pageNumber, pageSize};
        List<Asset> assets =  (List<Asset>) super.executeEjbMethod(RETRIEVE_CURRENT_USER_PAGED_LOCKED_ASSETS_METHOD_BY_SORT_OPTIONS, params);
        log.trace("<<retrieveCurrentUserPagedLockedAssetsBySortOptions()");
        return assets;
    }

    public List<Asset> retrievePagedLockedAssetsByCriteria(LockedAssetsCriteria lockAssetsCriteria,
                                                           int pageNumber, int pageSize,SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>retrievePagedLockedAssetsByCriteria()");
        // The session is the last element, following this method's signature; moving it would
        // misalign the positional arguments.
        Object[] params = new Object[]{lockAssetsCriteria, pageNumber, pageSize, session};
        List<Asset> assets =  (List<Asset>) super.executeEjbMethod(RETRIEVE_PAGED_LOCKED_ASSETS_BY_CRITERIA_METHOD, params);
        log.trace("<<retrievePagedLockedAssetsByCriteria()");
        return assets;
    }

    public Integer retrieveLockedAssetsCountByCriteria(LockedAssetsCriteria lockAssetsCriteria, SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>retrieveLockedAssetsCountByCriteria()");
        // The same criteria-then-session order as the paged criteria method uses, minus the paging
        // values.
        Object[] params = new Object[]{lockAssetsCriteria, session};
        Integer count =  (Integer) super.executeEjbMethod(RETRIEVE_LOCKED_ASSETS_COUNT_BY_CRITERIA_METHOD, params);
        log.trace("<<retrieveLockedAssetsCountByCriteria()");
        return count;
    }

    public Integer retrieveCurrentUserLockedAssetsCount(SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>retrieveCurrentUserLockedAssetsCount()");
        Object[] params = new Object[]{session};
        // Only the session is sent, with no criteria or paging values.
        Integer count =  (Integer) super.executeEjbMethod(RETRIEVE_CURRENT_USER_LOCKED_ASSETS_COUNT_METHOD, params);
        log.trace("<<retrieveCurrentUserLockedAssetsCount()");
        return count;
    }

}
