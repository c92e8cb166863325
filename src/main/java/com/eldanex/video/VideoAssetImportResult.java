/*
 * Wraps another AssetImportResult and forwards the import job id and successful asset id map
 * accessors to it, so these reads and writes use the wrapped object's values rather than any state
 * this instance inherits.
 */
package com.eldanex.video;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.imprt.AssetImportResult;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.util.Map;

public class VideoAssetImportResult extends AssetImportResult
{
    
    /**
     * Set only by the constructor; if it is null, each overridden accessor throws
     * NullPointerException.
     */
    private AssetImportResult _assetImportResult = null;
    
    public VideoAssetImportResult(AssetImportResult assetImportResult)
    {
        _assetImportResult = assetImportResult;
    }
    
    @Override
    public TeamsNumberIdentifier getImportJobId()
    {
        return _assetImportResult.getImportJobId();
    }
    
    @Override
    public void setImportJobId(TeamsNumberIdentifier importJobId)
    {
        // Writes through to the wrapped result, so holders of the original object see the new job
        // id too.
        _assetImportResult.setImportJobId(importJobId);
    }
    
    @Override
    public Map<String, AssetIdentifier> getSuccessfulAssetIdMap()
    {
        return _assetImportResult.getSuccessfulAssetIdMap();
    }
    
    @Override
    public void setSuccessfulAssetIdMap(
        Map<String, AssetIdentifier> successfulAssetIdMap)
    {
        _assetImportResult.setSuccessfulAssetIdMap(successfulAssetIdMap);
    }

}
