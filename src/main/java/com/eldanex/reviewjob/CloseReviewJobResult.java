/*
 * Holds the outcome of closing a review job in four lists: assets that did and did not get the
 * lifecycle status, and rejected assets that were and were not deleted. Each failure pairs an
 * asset id with a FailureType. The overall resultType starts as RESULT_SUCCESSFUL and changes only
 * through setResultForAssets, never from the lists.
 */
package com.eldanex.reviewjob;

import com.eldanex.asset.AssetIdentifier;

import java.io.Serializable;
import java.util.List;

public class CloseReviewJobResult implements Serializable
{
	/*****
	 * Used to keep track of assets which failed either the assign lifecycle status or
	 * deletion of rejected output process.
	 */
	public static class FailedAsset implements Serializable
	{
		/**
		 * Explanation for the failure.
		 */
		public enum FailureType
		{
			NO_METAEDIT_PERM,
			NO_METAEDIT_PERM_APPROVED,
			UNABLE_TO_LOCK,
			UNABLE_TO_LOCK_APPROVED,
			NO_DELETE_PERM,
			CHECKED_OUT,
			IS_SEL_DEL,
			DB_ERROR,
			UNKNOWN;
		};
		
		/**
		 * These fields have no access modifier, so other code in com.eldanex.reviewjob can read
		 * and write them directly as well as through the getters and setters.
		 */
		AssetIdentifier assetId;
		FailureType reason;

		/**
		 * Leaves both the asset id and the reason null until the setters are called.
		 */
		public FailedAsset()
		{
			
		}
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
	
	/**
	 * Three outcomes, for a close that worked fully, partly or not at all.
	 */
	public enum resultType	{RESULT_SUCCESSFUL, RESULT_PARTIAL_SUCCESS, RESULT_FAILURE};
	
	/**
	 * Starts as a success even when failures are later put in the lists, so code that records a
	 * failure must also set this value.
	 */
	private resultType resultForAssets = resultType.RESULT_SUCCESSFUL;
		
	// These assets have been given the corresponding status (approved or rejected).
	List<AssetIdentifier> assignLifecycleStatusSuccessList;
	
	// These assets were NOT given the corresponding status.
	List<FailedAsset> assignLifecycleStatusFailedList;
	
	// These rejected assets were deleted correctly.
	List<AssetIdentifier> deleteRejectedStatusSuccessList;
	
	// These rejected assets were NOT deleted correctly.
	List<FailedAsset> deleteRejectedFailedList;
	
	/**
	 * All four lists stay null until set, because no getter creates one; a caller that adds to a
	 * list must first supply it through its setter.
	 */
	public CloseReviewJobResult() {}

	public List<AssetIdentifier> getAssignLifecycleStatusSuccessList() 
	{
		return assignLifecycleStatusSuccessList;
	}

	public void setAssignLifecycleStatusSuccessList(List<AssetIdentifier> assignLifecycleStatusSuccessList) 
	{
		this.assignLifecycleStatusSuccessList = assignLifecycleStatusSuccessList;
	}
	
	public List<FailedAsset> getAssignLifecycleStatusFailedList() 
	{
		return assignLifecycleStatusFailedList;
	}

	public void setAssignLifecycleStatusFailedList(List<FailedAsset> assignLifecycleStatusFailedList) 
	{
		this.assignLifecycleStatusFailedList = assignLifecycleStatusFailedList;
	}
	
	public List<AssetIdentifier> getDeleteRejectedStatusSuccessList() 
	{
		return deleteRejectedStatusSuccessList;
	}

	public void setDeleteRejectedStatusSuccessList(List<AssetIdentifier> deleteRejectedStatusSuccessList) 
	{
		this.deleteRejectedStatusSuccessList = deleteRejectedStatusSuccessList;
	}
	
	public List<FailedAsset> getDeleteRejectedFailedList() 
	{
		return deleteRejectedFailedList;
	}

	public void setDeleteRejectedFailedList(List<FailedAsset> deleteRejectedFailedList) 
	{
		this.deleteRejectedFailedList = deleteRejectedFailedList;
	}

	public resultType getResultForAssets()
	{
		return resultForAssets;
	}

	public void setResultForAssets(resultType resultForAssets)
	{
		this.resultForAssets = resultForAssets;
	}
	
	
}
