package com.eldanex.asset;

import com.eldanex.asset.selection.SelectionContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssetUnlockCriteria implements Serializable {

	/**
	 * Chooses which input drives the unlock: ASSET_IDS reads assetIdList, SELECTION_CONTEXT reads
	 * selectionContext, ALL needs neither.
	 */
	public static enum UNLOCK_CRITIERIA {
		ALL,
		ASSET_IDS,
		SELECTION_CONTEXT
	};
	

    /**
     * Null until set; the accessors keep the lower-case getunlock_criteria and setunlock_criteria
     * names, which bean-based binding matches by name.
     */
    private UNLOCK_CRITIERIA unlock_criteria = null;
	private List<AssetIdentifier> assetIdList = new ArrayList<AssetIdentifier>();
	private SelectionContext selectionContext = null;
	/**
	 * False by default; the accessors are named isUnLock and setUnLock, so property binding sees
	 * that name rather than the field name.
	 */
	private boolean canUnlockAssetsLockedByOtherUsers = false;
	

	/**
	 * Gets the criteria used for unlocking assets.
	 * @return criteria {@link UNLOCK_CRITIERIA}
	 */
	public UNLOCK_CRITIERIA getunlock_criteria() {
		return unlock_criteria;
	}
	

	/**
	 * Sets criteria for unlocking assets.
	 * @see SelectionContext
	 * @see AssetIdentifier 
	 * @param {@link UNLOCK_CRITIERIA} criteria
	 */
	public void setunlock_criteria(UNLOCK_CRITIERIA criteria) {
		this.unlock_criteria = criteria;
	}
	

	/**
	 * Gets the list of asset identifier objects
	 * @return list asset id list
	 */
	public List<AssetIdentifier> getAssetIdList() {
		return assetIdList;
	}
	
	
	/**
	 * Sets a list of {@link AssetIdentifier} objects for unlocking assets.
	 * This method is applicable when unlocking criteria is set to {@link UNLOCK_CRITIERIA.ASSET_IDS}.
	 * @param assetIdList list of asset id objects
	 */
	public void setAssetIdList(List<AssetIdentifier> assetIdList) {
		this.assetIdList = assetIdList;
	}
	

	/**
	 * Gets a {@link SelectionContext} with selection criteria for assets to be unlocked.
	 * @return selectionContext
	 */
	public SelectionContext getSelectionContext() {
		return selectionContext;
	}
	

	/**
	 * Sets the {@link SelectionContext} object for selection criteria to be used for unlocking assets
	 * This method is applicable when unlocking criteria is set to {@link UNLOCK_CRITIERIA.SELECTION_CONTEXT} 
	 * Select all assets or assets based on query are represented by SelectionContext.
	 * @param selectionContext
	 */
	public void setSelectionContext(SelectionContext selectionContext) {
		this.selectionContext = selectionContext;
	}
	

	/**
	 * Checks whether you can unlock assets that have been locked by other users. 
	 * If set to true, you can unlock assets locked by other users if you have permission.
	 * If set to false, you cannot unlock assets locked by other users, 
	 * @return true or false
	 */
	public boolean isUnLockAssetsLockedByOtherUsers() {
		return canUnlockAssetsLockedByOtherUsers;
	}
	

	/**
	 * Sets the mode for allowing or disallowing unlocking of assets locked by other users.
	 * @param canUnlockAssetsLockedByOtherUsers set true to allow unlocking of assets locked by other users. In this case, assets locked by other users will be unlocked if you have permission.
	 *                                          false to disable unlock of assets locked by other users
	 */
	public void setUnLockAssetsLockedByOtherUsers(boolean canUnlockAssetsLockedByOtherUsers) {
		this.canUnlockAssetsLockedByOtherUsers = canUnlockAssetsLockedByOtherUsers;
	}
}
