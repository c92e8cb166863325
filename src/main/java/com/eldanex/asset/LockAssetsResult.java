/*
 * Sorts the assets of a bulk lock call into three groups, each stored in a map under one of the
 * string constants. The groups are assets with no recorded exception, assets whose lock failed
 * because another user holds it or the lock criteria were not met, and assets whose lock failed
 * for missing permission, deletion or not being the latest version. The two-argument constructor
 * builds the map and fills it at once. The no-argument constructor leaves the map null until
 * setLockAssetsResultMap is called.
 */
package com.eldanex.asset;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.exception.LockException;
import com.eldanex.entity.lock.LockFailedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "LockAssetsResult")
public class LockAssetsResult {
	private Map<String, AssetIdentifierArray> lockAssetsResultMap;
	
	public static final String ASSETS_TO_LOCKED =  "ASSETSTOLOCK";
	public static final String LOCKED_ASSETS =  "LOCKEDASSETS";
	public static final String EXCEPTION_ASSETS =  "EXCEPTIONASSETS";
	
	public LockAssetsResult() {
		
	}
	
	public LockAssetsResult(BulkAssetResult bulkAssetResult,AssetIdentifierArray assetIds) {
		lockAssetsResultMap = new HashMap<String, AssetIdentifierArray>();
		getLockAssetsResults(bulkAssetResult,assetIds);
	}
	
	/**
	 * Walks assetIds in order and looks up each asset's exception in bulkAssetResult. An exception
	 * that is not a LockException, or a failure value not tested here, puts the asset in no group.
	 * For ids A, B and C, where B failed as LOCKED_BY_ANOTHER_USER and C as ENTITY_DELETED,
	 * LOCKEDASSETS holds A, ASSETSTOLOCK holds B and EXCEPTIONASSETS holds C. If bulkAssetResult
	 * is null, assetIds is never read and all three arrays are empty.
	 */
	private void getLockAssetsResults(BulkAssetResult bulkAssetResult,AssetIdentifierArray assetIds) {
		List<AssetIdentifier> exceptionAssets = new ArrayList<AssetIdentifier>();
		List<AssetIdentifier> assetsToLocked = new ArrayList<AssetIdentifier>();
		List<AssetIdentifier> lockedAssets = new ArrayList<AssetIdentifier>();

		if (bulkAssetResult != null) {
			for (AssetIdentifier assetIdentifier : assetIds.getAssetIdentifiers()) {
				BaseTeamsException baseTeamsException = bulkAssetResult.getExceptionForAssetId(assetIdentifier);								
				if (baseTeamsException != null) {					
					if (baseTeamsException instanceof LockException) {
						LockException lockException = (LockException) baseTeamsException;
						LockFailedData lockData = lockException.getLockFailedData();
						 // Another user's lock and unmet lock criteria both put the asset in the
						 // ASSETSTOLOCK group.
						 if (LockFailedData.LockFailureEnum.LOCKED_BY_ANOTHER_USER.equals(lockData.getFailure())) {
							assetsToLocked.add(assetIdentifier);
						} else   if (LockFailedData.LockFailureEnum.LOCK_CRITERIA_NOT_MET.equals(lockData.getFailure())) {
							assetsToLocked.add(assetIdentifier);
						} else if(LockFailedData.LockFailureEnum.USER_DOES_NOT_HAVE_PERMISSION.equals(lockData.getFailure())) {
							// Missing permission, a deleted entity and a non-latest version all
							// put the asset in EXCEPTIONASSETS.
							exceptionAssets.add(assetIdentifier);
						} else if(LockFailedData.LockFailureEnum.ENTITY_DELETED.equals(lockData.getFailure())) {
							exceptionAssets.add(assetIdentifier);
						} else  if(LockFailedData.LockFailureEnum.NOT_LATEST_VERSION.equals(lockData.getFailure())) {
							exceptionAssets.add(assetIdentifier);
						} 
					} 
				} else {
					// An id with no recorded exception goes to LOCKEDASSETS.
					lockedAssets.add(assetIdentifier);
				}
			}
		}
		
		AssetIdentifierArray assetsToLockedArray =  new  AssetIdentifierArray(); 
		assetsToLockedArray.setAssetIdentifiers(assetsToLocked .toArray( new AssetIdentifier[0]));
		
		AssetIdentifierArray lockedAssetArray =  new  AssetIdentifierArray(); 
		lockedAssetArray.setAssetIdentifiers(lockedAssets .toArray( new AssetIdentifier[0]));
		
		AssetIdentifierArray exceptionAssetArray =  new  AssetIdentifierArray(); 
		exceptionAssetArray.setAssetIdentifiers(exceptionAssets .toArray( new AssetIdentifier[0]));
		
		// All three keys are put on this path, so a caller finds an array under each, possibly an
		// empty one.
		lockAssetsResultMap.put(ASSETS_TO_LOCKED, assetsToLockedArray);
		lockAssetsResultMap.put(LOCKED_ASSETS, lockedAssetArray);
		lockAssetsResultMap.put(EXCEPTION_ASSETS, exceptionAssetArray);
	}

	public Map<String, AssetIdentifierArray> getLockAssetsResultMap() {
		return lockAssetsResultMap;
	}

	public void setLockAssetsResultMap(Map<String, AssetIdentifierArray> lockAssetsResultMap) {
		this.lockAssetsResultMap = lockAssetsResultMap;
	}
	
	
}
