/*
 * Declares the remote-facing contract for media analysis: placing assets on an analysis queue,
 * updating or fetching queue entries by job or asset identifier, recording job details, and
 * reading or replacing confidence thresholds. Each of the ten methods takes the caller's
 * SecuritySession and reports failure only through BaseTeamsException.
 */
package com.weldero.mediaanalysis.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.security.SecuritySession;
import com.weldero.mediaanalysis.MediaAnalysisConfidenceThreshold;
import com.weldero.mediaanalysis.MediaAnalysisDetails;
import com.weldero.mediaanalysis.MediaAnalysisQueue;

import java.util.List;
import java.util.Map;

public interface MediaAnalysisService extends TeamsSessionBean
{
	/**
	 * List form of addAssettoQueue; MediaAnalysisServices wraps the list without checking it, so
	 * an empty or null list reaches the implementing bean as given.
	 */
	public void addAssetstoQueue(List<AssetIdentifier> assetIdList, SecuritySession session) throws BaseTeamsException;
	public void addAssettoQueue(AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException;
	public void updateAssetsinQueue(List<MediaAnalysisQueue> mAQueueList, SecuritySession session) throws BaseTeamsException;
	public void updateAssetinQueue(MediaAnalysisQueue queue, SecuritySession session) throws BaseTeamsException;
	public List<MediaAnalysisQueue> retrieveAssetsfromQueue(SecuritySession session) throws BaseTeamsException;
	public MediaAnalysisQueue retrieveAssetbyJobId(String jobId, SecuritySession session) throws BaseTeamsException;
	public MediaAnalysisQueue retrieveAssetbyAssetId(AssetIdentifier assetId,SecuritySession session) throws BaseTeamsException;
	public void addorUpdateJobDetails(MediaAnalysisDetails jobDetails, SecuritySession session) throws BaseTeamsException;
	/**
	 * Thresholds go in keyed by String with Float values, while retrieveAllConfidenceThresholds
	 * hands them back as MediaAnalysisConfidenceThreshold objects rather than a map.
	 */
	public void updateAllConfidenceThresholds(Map<String,Float> thresholdvals, SecuritySession session) throws BaseTeamsException;
	public List<MediaAnalysisConfidenceThreshold> retrieveAllConfidenceThresholds(SecuritySession session) throws BaseTeamsException;
}
