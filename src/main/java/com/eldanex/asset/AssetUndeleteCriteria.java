package com.eldanex.asset;

import com.eldanex.asset.selection.SelectionContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Identifies the criteria to be used for asset(s) or asset version(s) to be undeleted
 *@see AssetService
 */
public class AssetUndeleteCriteria implements Serializable
{
	
	/**
	 * Chooses which input drives the undelete: ASSET_IDS reads assetIdList, SELECTION_CONTEXT
	 * reads selectionContext, ALL needs neither.
	 */
	public static enum UNDELETE_CRITIERIA
	{
		ALL,
		ASSET_IDS,
		SELECTION_CONTEXT
	}
	
	/**
	 * Null until set, so the criteria has no default mode.
	 */
	private UNDELETE_CRITIERIA _criteria = null;
	/**
	 * Starts empty rather than null, but setAssetIdList can replace it with null or with a list
	 * the caller still holds.
	 */
	private List<AssetIdentifier> assetIdList = new ArrayList<AssetIdentifier>();
	private SelectionContext selectionContext = null;
	/**
	 * False by default, so only assets the caller deleted are undeleted unless this is turned on.
	 */
	private boolean undeleteAssetsDeletedByOtherUsers = false;
	
	/**
	 * Gets the criteria used for undelete assets
	 * @return criteria {@link UNDELETE_CRITIERIA}
	 */
	public UNDELETE_CRITIERIA getCriteria()
	{
		return _criteria;
	}

	/**
	 * Sets criteria for undeleting assets.
	 * @see SelectionContext
	 * @see AssetIdentifier 
	 * @param {@link UNDELETE_CRITIERIA} criteria
	 */
	public void setCriteria(UNDELETE_CRITIERIA criteria)
	{
		_criteria = criteria;
	}
	
	
	/**
	 * Gets the list of asset identifier objects
	 * @return list asset id list
	 */
	public List<AssetIdentifier> getAssetIdList()
	{
		return assetIdList;
	}
	
	/**
	 * Sets a list of {@link AssetIdentifier} objects for undeleting assets
	 * This method is applicable when undelete criteria is set to {@link UNDELETE_CRITIERIA.ASSET_IDS} 
	 * @param assetIdList list of asset id objects
	 */
	public void setAssetIdList(List<AssetIdentifier> assetIdList)
	{
		this.assetIdList = assetIdList;
	}
	
	/**
	 * Gets a {@link SelectionContext} with selection criteria for assets to undelete
	 * @return selectionContext
	 */
	public SelectionContext getSelectionContext()
	{
		return selectionContext;
	}
	
	/**
	 * Sets the {@link SelectionContext} object for selection criteria to be used for undeleting assets
	 * This method is applicable when undelete criteria is set to {@link UNDELETE_CRITIERIA.SELECTION_CONTEXT} 
	 * So, select all assets or assets based on query are represented by SelectionContext.
	 * @param selectionContext
	 */
	public void setSelectionContext(SelectionContext selectionContext)
	{
		this.selectionContext = selectionContext;
	}
	
	/**
	 * Checks whether you can undelete assets deleted by other users. 
	 * If set to true, you can undelete assets deleted by other users if you have permission.
	 * If set to false, you can not undelete any assets deleted by other users 
	 * @return true or false
	 */
	public boolean isUndeleteAssetsDeletedByOtherUsers()
	{
		return undeleteAssetsDeletedByOtherUsers;
	}
	
	/**
	 * Sets the mode for allowing or disallowing undelete of assets deleted by other users.
	 * @param undeleteAssetsDeletedByOtherUsers set 'true' to allow undelete of assets deleted by other users. In this case, assets deleted by other users will be undeleted if you have permission.
	 *                                          'false' to disable undelete of assets deleted by other users
	 */
	public void setUndeleteAssetsDeletedByOtherUsers(boolean undeleteAssetsDeletedByOtherUsers)
	{
		this.undeleteAssetsDeletedByOtherUsers = undeleteAssetsDeletedByOtherUsers;
	}

}
