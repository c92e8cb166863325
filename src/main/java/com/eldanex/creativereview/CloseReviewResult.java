package com.eldanex.creativereview;

import com.eldanex.asset.AssetIdentifier;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The results from a CloseCreativeReview API call.
 */

@Deprecated
@XmlRootElement(name = "CloseReviewResult")
public class CloseReviewResult implements Serializable
{
    /**
     * Pairs an asset with the reason it could not be processed. The no-arg constructor is there
     * for serialization and binding.
     */
    public static class FailedAsset implements Serializable
    {
        /**
         * The possible reasons for why we might not be able to process the asset.
         * 
         */
        public static enum FailureType
        {
            /**
             * Values with an _APPROVED suffix separate failures on the approved path from the same
             * failure on the rejected path. UNKNOWN is the catch-all.
             */
            NO_METAEDIT_PERM, NO_METAEDIT_PERM_APPROVED, UNABLE_TO_LOCK, UNABLE_TO_LOCK_APPROVED, NO_DELETE_PERM, CHECKED_OUT, IS_SEL_DEL, DB_ERROR, UNKNOWN
        }

        /**
         * Package-private, so classes in this package may set it without the setter.
         */
        AssetIdentifier assetId;
        FailureType reason;

        public FailedAsset()
        {
        }

        /**
         * Neither argument is checked, so either may be null.
         */
        public FailedAsset(AssetIdentifier assetId, FailureType reason)
        {
            this.assetId = assetId;
            this.reason = reason;
        }

        public AssetIdentifier getAssetId()
        {
            return assetId;
        }

        public void setAssetId(AssetIdentifier assetId)
        {
            this.assetId = assetId;
        }

        public FailureType getReason()
        {
            return reason;
        }

        public void setReason(FailureType reason)
        {
            this.reason = reason;
        }
    }

    public enum resultType
    {
        /**
         * PARTIAL_SUCCESS lets callers tell a mixed outcome apart from total failure.
         */
        RESULT_SUCCESSFUL, RESULT_PARTIAL_SUCCESS, RESULT_FAILURE
    };

    /**
     * Starts as success, so the result reads as successful unless something sets it otherwise.
     */
    private resultType resultForAssets = resultType.RESULT_SUCCESSFUL;

    /**
     * The list of assets that were processed for lifecycle status assignment.
     */
    List<AssetIdentifier> assignLifecycleStatusSuccessList;

    /**
     * The list of assets that could not be processed for lifecycle status assignment.
     */
    List<FailedAsset> assignLifecycleStatusFailedList;

    /**
     * The list of assets that were processed for deletion of rejected assets.
     */
    List<AssetIdentifier> deleteRejectedStatusSuccessList;

    /**
     * The list of assets that could not be processed for deletion of rejected assets.
     */
    List<FailedAsset> deleteRejectedFailedList;

    /**
     * @return The list of assets that were processed for lifecycle status assignment.
     */
    public List<AssetIdentifier> getAssignLifecycleStatusSuccessList()
    {
        // Returns the stored reference itself, or null if never set.
        return assignLifecycleStatusSuccessList;
    }

    /**
     * @param assignLifecycleStatusSuccessList
     *            The list of assets that were processed for lifecycle status assignment.
     */
    public void setAssignLifecycleStatusSuccessList(List<AssetIdentifier> assignLifecycleStatusSuccessList)
    {
        this.assignLifecycleStatusSuccessList = assignLifecycleStatusSuccessList;
    }

    /**
     * @return The list of assets that could not be processed for lifecycle assignment.
     */
    public List<FailedAsset> getAssignLifecycleStatusFailedList()
    {
        // Entries carry a FailureType that gives the reason for each asset.
        return assignLifecycleStatusFailedList;
    }

    /**
     * @param assignLifecycleStatusFailedList
     *            The list of assets that could not be processed for lifecycle assignment.
     */
    public void setAssignLifecycleStatusFailedList(List<FailedAsset> assignLifecycleStatusFailedList)
    {
        this.assignLifecycleStatusFailedList = assignLifecycleStatusFailedList;
    }

    /**
     * @return The list of assets that were processed for deletion of their rejected versions.
     */
    public List<AssetIdentifier> getDeleteRejectedStatusSuccessList()
    {
        // Null until set. The success and failure lists are kept separately.
        return deleteRejectedStatusSuccessList;
    }

    /**
     * @param deleteRejectedStatusSuccessList
     *            The list of assets that were processed for deletion of their rejected versions.
     */
    public void setDeleteRejectedStatusSuccessList(List<AssetIdentifier> deleteRejectedStatusSuccessList)
    {
        this.deleteRejectedStatusSuccessList = deleteRejectedStatusSuccessList;
    }

    /**
     * The list of assets could be not processed for deletion of their rejected versions.
     */
    public List<FailedAsset> getDeleteRejectedFailedList()
    {
        // The returned list is the stored reference, so changes to it show up in this result.
        return deleteRejectedFailedList;
    }

    /**
     * @param deleteRejectedFailedList
     *            The list of assets that could be not processed for deletion of their rejected versions.
     */
    public void setDeleteRejectedFailedList(List<FailedAsset> deleteRejectedFailedList)
    {
        this.deleteRejectedFailedList = deleteRejectedFailedList;
    }

    /**
     * @return An enumerated type that describes if CloseReView was successful, fully or partially.
     */
    public resultType getResultForAssets()
    {
        // Never null unless a caller passes null to the setter, because the field starts at
        // RESULT_SUCCESSFUL.
        return resultForAssets;
    }

    /**
     * @param resultForAssets
     *            An enumerated type that describes the results of the CloseReview call.
     */
    public void setResultForAssets(resultType resultForAssets)
    {
        this.resultForAssets = resultForAssets;
    }
}
