package com.eldanex.video.transcode.services;

import com.eldanex.security.SecuritySession;
import com.eldanex.video.VideoConfig;
import com.eldanex.video.VideoData;
import com.eldanex.video.VideoKeyframe;
import com.eldanex.video.transcode.helper.TranscodeStatus;
import com.eldanex.video.transcode.helper.VideoContent;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Service contract for video transcode and video data calls; every method that takes a
 * SecuritySession runs its work as that session's user.
 */
public interface VideoTranscodeServices {
	/**
	 * Interface fields are implicitly public static final, so this one logger is shared by every
	 * implementation of the interface.
	 */
	static Log log = LogFactory.getLog(VideoTranscodeServices.class);

	/**
	 * Return a key/value pair metadata object of the video asset.
	 * 
	 * @param assetIds
	 *            List of asset ids
	 * @param path
	 *            the path of the asset
	 * @param session
	 *            SecuritySession
	 * @return VideoData
	 * @throws Exception
	 */
	public VideoData extractVideoMetadataForTranscode(List<String> assetIds,
			String path, SecuritySession session)
			throws Exception;

	/**
	 * Allow client to submit the list of assets to process for proxy
	 * generation.
	 * 
	 * @param assetIds
	 *            List of assetIds to submit for transcode
	 * @param path
	 *            The path of the folder
	 * @param profileName
	 *            The name of the transcode profile
	 * @param session
	 *            SecuritySession
	 * @return The job id of transcode job
	 * @throws Exception
	 */
	@Deprecated
	public String submitVideoForTranscode(List<String> assetIds, String path,
			String profileName, SecuritySession session)
			throws Exception;
	
	/**
	 * Same submission as the list-based overload, with the assets, folder and profile carried in
	 * one VideoConfig; the returned job id is the value to pass to getTranscodeStatus.
	 */
	public String submitVideoForTranscode(VideoConfig videoConfig, SecuritySession session)
			throws Exception;

	/**
	 * Poll the jobId to retrieve the status of transcode job. The jobId value
	 * is the value returned by the
	 * <code>'submitVideoForTranscode'</code> API.
	 * 
	 * @param jobId
	 *            The unique transcode job id
	 * @param session
	 *            SecuritySession
	 * @return The status of the transcode job
	 * @throws Exception
	 */
	public TranscodeStatus getTranscodeStatus(String jobId,
			SecuritySession session) throws Exception;

	/**
	 * Retrieve a key/value pair metadata object of the video asset.
	 * 
	 * @param assetId
	 *            The unique value that identify the asset.
	 * @param path
	 *            The path of the folder of asset exist.
	 * @param session
	 *            SecuritySession
	 * @return The proxy data object of video asset
	 * @throws Exception
	 * 
	 * @deprecated Use api {@code #retrieveVideoData(String assetId, String path, SecuritySession session)}
	 */
	@Deprecated
	public VideoData retrieveProxy(String assetId, String path,
			SecuritySession session) throws Exception;

	/**
	 * Retrieve the keyframes of the video asset.
	 * 
	 * @param assetId
	 *            The unique value to identify the asset
	 * @param path
	 *            The path of the folder of asset exist.
	 * @param session
	 *            SecuritySession
	 * @return List of VideoKeyframe
	 * @throws Exception
	 * 
	 * @deprecated Use api {@code #retrieveVideoData(String assetId, String path, SecuritySession session)}
	 */
	@Deprecated
	public List<VideoKeyframe> retrieveKeyframes(String assetId, String path,
			SecuritySession session) throws Exception;
	/**
	 * Retrieve the video data of the asset and update it with the given
	 * video data.
	 * 
	 * @param assetId
	 * @param folderPath
	 * @param videoData
	 * @param session
	 * @throws Exception
	 */
	public void retrieveAndUpdateVideoData(String assetId, String folderPath, VideoData videoData, SecuritySession session) throws Exception; 
	
	/**
	 * Get all original videos, keyframes and proxy list with metadata
	 * of the asset.
	 * 
	 * @param assetId
	 * @param folderPath
	 * @param session
	 * @return the video content metadata
	 * @throws Exception
	 */
	public VideoContent retrieveVideoData(String assetId, String folderPath, SecuritySession session) throws Exception; 

	/**
	 * Update the video content.
	 * 
	 * @param content
	 *            The video content which may include original video, keyframe, and proxy meta data
	 * @param session
	 *            SecuritySession
	 * @throws Exception
	 */
	public void updateVideoData(VideoContent content, SecuritySession session) throws Exception;

	/**
	 * Get the full path of the original video, keyframe or proxy.
	 * 
	 * @param assetId
	 * @param videoFolderPath
	 * @param videoFilename
	 * @deprecated Use api {@code #getFullVideoPath(VideoConfig videoConfig, SecuritySession session)}
	 * @return the full video path
	 */
	@Deprecated
	public String getFullVideoPath(String assetId, String videoFolderPath, String videoFilename);

	/**
	 * Get the full path of the original video, keyframe or proxy. 
	 * 
	 * @param videoConfig
	 * @param session
	 * @return the full video path
	 * @throws Exception
	 */
	public String getFullVideoPath(VideoConfig videoConfig, SecuritySession session) throws Exception;
}
