/*
 * Holds the filter for a locked-asset lookup. The criteria mode picks which one of asset ids, lock
 * owner or asset name must be present, and validate checks that value. The class also carries
 * whether the caller may see assets locked by other users, plus optional sort options. Its enums
 * give each sortable column a property-style name and map the two sort directions to numeric
 * codes.
 */
package com.eldanex.asset;

import com.eldanex.common.exception.BaseTeamsException;

import java.io.Serializable;
import java.util.List;

/**
 * This class has various criteria fields to identify locked assets
 * by asset ids, lock owner or asset name.
 * It is used while retrieving locked assets.
 *
 */
public class LockedAssetsCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Sets only the mode. The value that the mode selects must still be set before validate
	 * passes.
	 */
	public LockedAssetsCriteria(CRITERIA_MODE criteriaMode) {
		this.criteriaMode = criteriaMode;
	}

	public LockedAssetsCriteria() {
		
	}
	
	public static enum CRITERIA_MODE {
		ASSET_IDS,
		LOCK_OWNER,
		ASSET_NAME
	}
	/**
	 * Each constant carries a name returned by getName, for example CONTENT_LOCK_DATE gives
	 * contentLockDate.
	 */
	public static enum SORT_COLUMN {
		NAME("name"),
		CONTENT_LOCK_OWNER("contentLockOwner"),
		CONTENT_LOCK_DATE("contentLockDate"),
		METADATA_LOCK_OWNER("metadataLockOwner"),
		METADATA_LOCK_DATE("metadataLockDate"),
		ID("id");
		
		private String name;
		
		 private SORT_COLUMN(String name) {
			this.name = name;
		} 
		 public String getName() {
			return name;
		}
	}
	/**
	 * ASC carries 0 and DESC carries 1, read through getSortOrder.
	 */
	public static enum SORT_ORDER {

		ASC(0),
		DESC(1);	 

		private int sortOrder;

		private SORT_ORDER(int sortOrder) {
			this.sortOrder = sortOrder;
		}
		public int getSortOrder() {
			return sortOrder;
		}
	}
	
	private String lockOwner = null;
	private List<AssetIdentifier> assetIds = null;
	
	private String assetName = null;
	private CRITERIA_MODE criteriaMode = null;
	private boolean allowedToViewAssetsLockedByOtherUsers = false;	
	
	private LockedAssetsSortOptions lockedAssetsSortOptions;
	
	public String getLockOwner() {
		return lockOwner;
	}
	public void setLockOwner(String lockOwner) {
		this.lockOwner = lockOwner;
	}
	
	public String getAssetName() {
		return assetName;
	}
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}
	
	public List<AssetIdentifier> getAssetIds() {
		return assetIds;
	}

	public void setAssetIds(List<AssetIdentifier> assetIds) {
		this.assetIds = assetIds;
	}

	/**
	 * Checks only the value that criteriaMode selects. ASSET_IDS needs a non-null, non-empty list,
	 * while LOCK_OWNER and ASSET_NAME need only non-null strings, so an empty string passes. A
	 * null mode passes with no check. Every failure throws BaseTeamsException with the same
	 * message key and a different text.
	 */
	public void validate() throws BaseTeamsException {
		if (this.criteriaMode == CRITERIA_MODE.ASSET_IDS) {
			if (this.assetIds == null || this.assetIds.size() == 0) {
				throw new BaseTeamsException("message.error.locked.assets.criteria.value","Asset ids cannot be null or empty");
			}
		} else if (this.criteriaMode == CRITERIA_MODE.LOCK_OWNER) {
			if (this.lockOwner == null) {
				throw new BaseTeamsException("message.error.locked.assets.criteria.value","Lock owner cannot be null");
			}
		} else if (this.criteriaMode == CRITERIA_MODE.ASSET_NAME) {
			if (this.assetName == null) {
				throw new BaseTeamsException("message.error.locked.assets.criteria.value","Asset Name cannot be null");
			}
		}
	}
	
	public CRITERIA_MODE getCriteriaMode() {
		return criteriaMode;
	}
	public void setCriteriaMode(CRITERIA_MODE criteriaMode) {
		this.criteriaMode = criteriaMode;
	}
	
	public boolean isAllowedToViewOtherUserLockedAssets() {
		return allowedToViewAssetsLockedByOtherUsers;
	}
	
	public void setAllowedToViewOtherUserLockedAssets(boolean allowedToViewAssetsLockedByOtherUsers) {
		this.allowedToViewAssetsLockedByOtherUsers = allowedToViewAssetsLockedByOtherUsers;
	}
	
	public LockedAssetsSortOptions getLockedAssetsSortOptions() {
		return this.lockedAssetsSortOptions;
	}
	
	/**
	 * Updates an existing sort options object in place, so anyone holding the object returned by
	 * getLockedAssetsSortOptions sees the new values. Only when none exists does it create one.
	 */
	public void setLockedAssetsSortOptions(String sortBy, int sortOrder) {
		if (this.lockedAssetsSortOptions == null) {
			this.lockedAssetsSortOptions = new LockedAssetsSortOptions(sortBy, sortOrder);
		} else {
			this.lockedAssetsSortOptions.setSortBy(sortBy);
			this.lockedAssetsSortOptions.setSortOrder(sortOrder);
		}
	}
	
	/**
	 * Replaces the object outright. Passing null clears it, so the next string/int call creates a
	 * fresh object.
	 */
	public void setLockedAssetsSortOptions(LockedAssetsSortOptions lockedAssetsSortOptions) {
		this.lockedAssetsSortOptions = lockedAssetsSortOptions;
	}
	
	
	
}
