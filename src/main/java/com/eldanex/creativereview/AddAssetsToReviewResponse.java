package com.eldanex.creativereview;

import com.eldanex.asset.AssetIdentifier;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * AddAssetsToReviewReponse contains the list of assets that were successfully added to the review and the assets that failed.
 */
@Deprecated
@XmlRootElement(name = "AddAssetsToReviewResponse")
public class AddAssetsToReviewResponse
{
    /**
     * Left null until set, so readers must allow for a null list as well as an empty one.
     */
    private List<AssetIdentifier> successFullAssetIds;
    /**
     * Also null until set. It is filled independently of the success list.
     */
    private List<AssetIdentifier> failedAssetIds;

    public List<AssetIdentifier> getSuccessFullAssetIds()
    {
        return successFullAssetIds;
    }

    public void setSuccessFullAssetIds(List<AssetIdentifier> successFullAssetIds)
    {
        this.successFullAssetIds = successFullAssetIds;
    }

    public List<AssetIdentifier> getFailedAssetIds()
    {
        return failedAssetIds;
    }

    public void setFailedAssetIds(List<AssetIdentifier> failedAssetIds)
    {
        this.failedAssetIds = failedAssetIds;
    }
}
