/*
 * Mirrors MediaAnalysisService method for method under the TeamsSessionBeanLocal base, so the same
 * ten queue, job-detail and threshold operations are declared on both interfaces.
 * MediaAnalysisServices passes both interface classes to its base, so a method added or changed
 * here needs the matching change in MediaAnalysisService and in the delegating class.
 */
package com.weldero.mediaanalysis.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.security.SecuritySession;
import com.weldero.mediaanalysis.MediaAnalysisConfidenceThreshold;
import com.weldero.mediaanalysis.MediaAnalysisDetails;
import com.weldero.mediaanalysis.MediaAnalysisQueue;

import java.util.List;
import java.util.Map;

public interface MediaAnalysisServiceLocal extends TeamsSessionBeanLocal
{
	public void addAssetstoQueue(List<AssetIdentifier> assetIdList, SecuritySession session) throws BaseTeamsException;
	public void addAssettoQueue(AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException;
	public void updateAssetsinQueue(List<MediaAnalysisQueue> mAQueueList, SecuritySession session) throws BaseTeamsException;
	public void updateAssetinQueue(MediaAnalysisQueue queue, SecuritySession session) throws BaseTeamsException;
	public List<MediaAnalysisQueue> retrieveAssetsfromQueue(SecuritySession session) throws BaseTeamsException;
	/**
	 * Both lookups return a single MediaAnalysisQueue entry, whereas retrieveAssetsfromQueue
	 * returns the whole list; callers of these two get one entry or null, never a collection.
	 */
	public MediaAnalysisQueue retrieveAssetbyJobId(String jobId, SecuritySession session) throws BaseTeamsException;
	public MediaAnalysisQueue retrieveAssetbyAssetId(AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException;
	public void addorUpdateJobDetails(MediaAnalysisDetails jobDetails, SecuritySession session) throws BaseTeamsException;
	public void updateAllConfidenceThresholds(Map<String,Float> thresholdvals, SecuritySession session) throws BaseTeamsException;
	public List<MediaAnalysisConfidenceThreshold> retrieveAllConfidenceThresholds(SecuritySession session) throws BaseTeamsException;
}
