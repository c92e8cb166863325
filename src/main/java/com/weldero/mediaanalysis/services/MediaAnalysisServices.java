/*
 * Gives callers a plain Java entry point to the media analysis service bean: each method packs its
 * arguments into an Object array in declared order, hands it with the method's name to
 * executeEjbMethod from BaseServices, and casts whatever comes back. No method checks or changes
 * its arguments, so nulls and empty lists go through unchanged and any BaseTeamsException from the
 * call propagates. Trace logs bracket each call; an exception skips the closing trace line.
 */
package com.weldero.mediaanalysis.services;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.security.SecuritySession;
import com.weldero.mediaanalysis.MediaAnalysisConfidenceThreshold;
import com.weldero.mediaanalysis.MediaAnalysisDetails;
import com.weldero.mediaanalysis.MediaAnalysisQueue;
import com.weldero.mediaanalysis.interfaces.MediaAnalysisService;
import com.weldero.mediaanalysis.interfaces.MediaAnalysisServiceLocal;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MediaAnalysisServices extends BaseServices
{
	/**
	 * Holds a reference to the logger for the class.
	 */
	private static final Log	log			= LogFactory.getLog(MediaAnalysisServices.class);

	/**
	 * Built eagerly during class initialisation, so getInstance never returns null and needs no
	 * locking.
	 */
	private static final MediaAnalysisServices instance = new MediaAnalysisServices();

	public MediaAnalysisServices()
	{
		// Registers both the local and the remote interface with BaseServices, the same pair whose
		// ten methods this class mirrors.
		super(MediaAnalysisServiceLocal.class, MediaAnalysisService.class);
	}

	/**
	 * Returns the singleton instance of this class.
	 */

	public static MediaAnalysisServices getInstance()
	{
		return instance;
	}

	public void addAssetstoQueue(List<AssetIdentifier> assetIdList, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>>addAssetstoQueue()");
		// Element order must follow the interface parameter order (asset list, then session), and
		// the string passed next is the exact interface method name; every method here keeps that
		// pairing, so keep both in step when a signature changes.
		Object[] params = new Object[] { assetIdList, session };
		super.executeEjbMethod("addAssetstoQueue", params);
		log.trace("<<<addAssetstoQueue()");
	}

	public void addAssettoQueue(AssetIdentifier assetId, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>>addAssettoQueue()");
		Object[] params = new Object[] { assetId, session };
		super.executeEjbMethod("addAssettoQueue", params);
		log.trace("<<<addAssettoQueue()");
	}

	public void updateAssetsinQueue(List<MediaAnalysisQueue> mAQueueList, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>>updateAssetsinQueue()");
		Object[] params = new Object[] { mAQueueList, session };
		super.executeEjbMethod("updateAssetsinQueue", params);
		log.trace("<<<updateAssetsinQueue()");
	}

	public void updateAssetinQueue(MediaAnalysisQueue queue, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>>updateAssetinQueue()");
		Object[] params = new Object[] { queue, session };
		super.executeEjbMethod("updateAssetinQueue", params);
		log.trace("<<<updateAssetinQueue()");
	}

	@SuppressWarnings("unchecked")
	public List<MediaAnalysisQueue> retrieveAssetsfromQueue(SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>>retrieveAssetsfromQueue()");
		Object[] params = new Object[] { session };
		// The cast is unchecked because of erasure: a returned List holding other element types
		// passes here and fails only when an element is read as MediaAnalysisQueue; a null result
		// is simply returned as null.
		List<MediaAnalysisQueue> mAQueueList = (List<MediaAnalysisQueue>) super.executeEjbMethod("retrieveAssetsfromQueue", params);
		log.trace("<<<retrieveAssetsfromQueue()");
		return mAQueueList;
	}

	public MediaAnalysisQueue retrieveAssetbyJobId(String jobId, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>>retrieveAssetbyJobId()");
		Object[] params = new Object[] { jobId, session };
		// A plain cast: a non-null result of another type throws ClassCastException here, while
		// null passes through to the caller.
		MediaAnalysisQueue mAQueue = (MediaAnalysisQueue) super.executeEjbMethod("retrieveAssetbyJobId", params);
		log.trace("<<<retrieveAssetbyJobId()");
		return mAQueue;
	}

	public MediaAnalysisQueue retrieveAssetbyAssetId(AssetIdentifier assetId,SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>>retrieveAssetbyAssetId()");
		Object[] params = new Object[] { assetId, session };
		MediaAnalysisQueue mAQueue = (MediaAnalysisQueue) super.executeEjbMethod("retrieveAssetbyAssetId", params);
		log.trace("<<<retrieveAssetbyAssetId()");
		return mAQueue;
	}

	public void addorUpdateJobDetails(MediaAnalysisDetails jobDetails, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>>addorUpdateJobDetails()");
		Object[] params = new Object[] { jobDetails, session };
		super.executeEjbMethod("addorUpdateJobDetails", params);
		log.trace("<<<addorUpdateJobDetails()");
	}

	public void updateAllConfidenceThresholds(Map<String,Float> thresholdvals, SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>>updateAllConfidenceThresholds()");
		// The map is passed as given; nothing in this method checks its keys or Float values.
		Object[] params = new Object[] { thresholdvals, session };
		super.executeEjbMethod("updateAllConfidenceThresholds", params);
		log.trace("<<<updateAllConfidenceThresholds()");
	}

	@SuppressWarnings("unchecked")
	public List<MediaAnalysisConfidenceThreshold> retrieveAllConfidenceThresholds(SecuritySession session) throws BaseTeamsException
	{
		log.trace(">>>retrieveAllConfidenceThresholds()");
		Object[] params = new Object[] { session };
		// Same erasure caveat as retrieveAssetsfromQueue: elements are only checked when read as
		// MediaAnalysisConfidenceThreshold.
		List<MediaAnalysisConfidenceThreshold> thresholdList = (List<MediaAnalysisConfidenceThreshold>) super.executeEjbMethod("retrieveAllConfidenceThresholds", params);
		log.trace("<<<retrieveAllConfidenceThresholds()");
		return thresholdList;
	}
}
