package com.eldanex.export;

import com.eldanex.asset.AssetIdentifier;

/**
 * Describes an association between a specific asset and a transformer
 */
public class AssetIdTransformerMap extends TransformerMap
{
    /**
     * Ties the transformer settings inherited from TransformerMap to one asset.
     */
    private AssetIdentifier assetId;

    /**
     * @return the assetId
     */
    public AssetIdentifier getAssetId()
    {
        return assetId;
    }

    /**
     * @param assetId the assetId to set
     */
    public void setAssetId(AssetIdentifier assetId)
    {
        this.assetId = assetId;
    }

}
