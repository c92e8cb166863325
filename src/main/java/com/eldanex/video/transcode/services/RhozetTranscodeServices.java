/*
 * Drives a remote transcoder through XML commands: it evaluates source files for metadata, queues
 * transcode jobs, polls job status, and, once a job is done, pulls the proxy video and keyframe
 * images out of the job's destinations and saves them on an asset. Each request is built as a
 * CarbonXml tree, turned into text with createXML and sent through CarbonHelper to the host and
 * port read from the VIDEO/TRANSCODE preferences. File paths are rewritten between the local
 * working area and the share path the transcoder sees, in both directions. The expected order is
 * submit, poll getTranscodeStatus, then retrieveVideoData or retrieveAndUpdateVideoData. The file
 * extension map is the only instance state; it is loaded once and reused.
 */
package com.eldanex.video.transcode.services;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.common.SystemProperty;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.content.FileExtension;
import com.eldanex.content.services.ContentServices;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.VideoConfig;
import com.eldanex.video.VideoData;
import com.eldanex.video.VideoKeyframe;
import com.eldanex.video.VideoTimecodeUtil;
import com.eldanex.video.VideoTranscodeHelper;
import com.eldanex.video.services.VideoServices;
import com.eldanex.video.transcode.helper.Audio;
import com.eldanex.video.transcode.helper.CarbonHelper;
import com.eldanex.video.transcode.helper.CarbonXml;
import com.eldanex.video.transcode.helper.Destination;
import com.eldanex.video.transcode.helper.DestinationData;
import com.eldanex.video.transcode.helper.Destinations;
import com.eldanex.video.transcode.helper.Job;
import com.eldanex.video.transcode.helper.JobCommand;
import com.eldanex.video.transcode.helper.JobEvaluateReply;
import com.eldanex.video.transcode.helper.JobEvaluateResult;
import com.eldanex.video.transcode.helper.JobInfo;
import com.eldanex.video.transcode.helper.JobQueryReply;
import com.eldanex.video.transcode.helper.JobStatusReply;
import com.eldanex.video.transcode.helper.Notification;
import com.eldanex.video.transcode.helper.PublicDescription;
import com.eldanex.video.transcode.helper.Reply;
import com.eldanex.video.transcode.helper.Source;
import com.eldanex.video.transcode.helper.Sources;
import com.eldanex.video.transcode.helper.TargetFiles;
import com.eldanex.video.transcode.helper.TranscodeStatus;
import com.eldanex.video.transcode.helper.TranscodeUtil;
import com.eldanex.video.transcode.helper.Video;
import com.eldanex.video.transcode.helper.VideoContent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.SAXException;

/**
 * Holds no connection; every call reads its host, port and path preferences afresh, so preference
 * changes take effect on the next request.
 */
public class RhozetTranscodeServices implements VideoTranscodeServices {

	// Transcoder will send metadata with the time field in MS *
	// RHOZET_TIME_CONVENTION_MHZ
	public static final int RHOZET_TIME_CONVENTION_MHZ = 27000;

	public static final Log log = LogFactory.getLog(RhozetTranscodeServices.class);
	/**
	 * Lazily filled by getFileExtenstions on first use and kept for the life of this instance;
	 * keys are looked up in lower case by getMimeType.
	 */
	protected Map<String, FileExtension> fileExtensions;

	public RhozetTranscodeServices() {
	}

	/**
	 * Sends a JobEvaluate request for the given files and turns the first evaluated source into
	 * VideoData with codec details and a start/end SMPTE range. When the reply has no result, no
	 * source or no public description, the error is logged and an empty VideoData is returned
	 * rather than an exception.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public VideoData extractVideoMetadataForTranscode(List<String> srcFileName, String transcoderId,
			SecuritySession session) throws Exception {

		log.info(">>extractVideoMetadataForTranscode started for the transcode job");
		CarbonXml root = new CarbonXml();
		Sources sources = new Sources();
		// Each source path has its local working-path prefix replaced by the repository share
		// path, so the transcoder receives a location it can open.
		String uncToRepo = Preferences.getPreference("VIDEO", "TRANSCODE", "UNC_REPOSITORY");
		String pathtoReplace = Preferences.getPreference("VIDEO", "TRANSCODE", "WORKING_PATH");
		log.info("UNC To Repo " + uncToRepo);
		for (String src : srcFileName) {
			// replaceOnce swaps only the first occurrence, so a working path that appears again
			// deeper in the name is left untouched.
			String absFileName = StringUtils.replaceOnce(src, pathtoReplace, uncToRepo);
			if (SystemProperty.isUnixEnv()) {
				// On Unix hosts the separators are flipped to backslashes, because the share path
				// handed to the transcoder is backslash-separated.
				absFileName = StringUtils.replace(absFileName, "/", "\\");
			}
			log.info("AbsFileName " + absFileName);
			log.info("Creating sources");
			log.info("Sources " + src);
			Source source = new Source(absFileName);
			sources.addsource(source);
		}
		root.setSources(sources);
		// The caller's transcoderId becomes the request GUID; the proxy methods pass the literal
		// "target" here.
		root.setGuid(transcoderId);
		root.setTaskType("JobEvaluate");
		String xmlString = root.createXML();
		log.trace("Sending xml " + xmlString);
		JobEvaluateReply reply = (JobEvaluateReply) CarbonHelper.sendCarbonCommand(getTranscodeHost(),
				getTranscodePort(), xmlString, "JobEvaluate");

		VideoData videoData = new VideoData();
		JobEvaluateResult result = reply.getJobEvaluateResult();

		if (result != null) {
			// Only the first source of the result is read, even when several files were evaluated.
			Source source = result.getSources().getSourceAt(0);
			if (source == null) {
				log.error("Rhozet could not extract metadata.");
			} else {

				PublicDescription pd = source.getPublicDescription();
				// A fixed rate of 27 is used to turn milliseconds into SMPTE frames; the frame
				// rate found in the codec data is not applied here.
				Float frameRate = 27.0F;

				if (pd != null) {
					Video video = pd.getVideo();
					Audio audio = pd.getAudio();
					videoData = TranscodeUtil.prepareVideoDataFromCodecs(audio, video, videoData);

					if (pd.getDuration() != null) {
						// Transcoder returns the time in MS * RHOZET_TIME_CONVENTION_MHZ.Hence dividing by
						// RHOZET_TIME_CONVENTION_MHZ.
						Long durationMsec = (Long) pd.getDuration() / RHOZET_TIME_CONVENTION_MHZ;
						String durationSmpte = VideoTimecodeUtil.convertMsecWithOffsetToSmpte(durationMsec, 0l, frameRate);
						String startSmpte = VideoTimecodeUtil.convertMsecWithOffsetToSmpte(0l, 0l, frameRate);
						videoData.setEndSmpte(durationSmpte);
						videoData.setStartSmpte(startSmpte);

					}
				} else {
					log.error("Public description is null");
				}
			}
		} else
			log.error("Job Evaluate Result is null");

		if (log.isDebugEnabled()) {
			reply.outputXml();
		}
		log.info("<<extractVideoMetadataForTranscode ended for the transcode job");
		return videoData;
	}

	/**
	 * Wraps the old argument list in a VideoConfig and delegates; no asset id or job instance id
	 * is set on that config.
	 */
	@Override
	@Deprecated
	public String submitVideoForTranscode(List<String> srcFileName, String transcoderId, String additionalProperties,
			SecuritySession session) throws SAXException, IOException, ParserConfigurationException,
			TransformerException, BaseTeamsException {

		VideoConfig videoConfig = new VideoConfig();
		videoConfig.setSrcFileNames(srcFileName);
		videoConfig.setAdditionalProperties(additionalProperties);
		videoConfig.setTranscodeJob(transcoderId);

		return submitVideoForTranscode(videoConfig, session);
	}

	/**
	 * Queues a transcode job: builds one source per file, a single destination whose GUID is
	 * looked up from the job name, and a web notification carrying the caller's login and job
	 * instance id. Returns the GUID the transcoder assigns to the queued job, which
	 * getTranscodeStatus and the retrieve methods later take as transcodeJobId.
	 */
	@Override
	public String submitVideoForTranscode(VideoConfig videoConfig, SecuritySession session)
			throws SAXException, IOException, ParserConfigurationException, TransformerException, BaseTeamsException {

		List<String> srcFileName = videoConfig.getSrcFileNames();
		String transcoderId = videoConfig.getTranscodeJob();
		String additionalProperties = videoConfig.getAdditionalProperties();

		CarbonXml root = new CarbonXml("1.2", "JobQueue");
		String[] additionalProps = null;
		String[] property = null;
		String targetPath = null;
		Sources sources = new Sources();
		String baseFileName = null;
		String uncToRepo = Preferences.getPreference("VIDEO", "TRANSCODE", "UNC_REPOSITORY");

		String pathtoReplace = Preferences.getPreference("VIDEO", "TRANSCODE", "WORKING_PATH");

		// If additional properties is present we are extracting TargetPath from it
		if (additionalProperties != null) {
			// additionalProperties is a semicolon-separated list of key=value pairs; only
			// TargetPath is used. Example: "TargetPath=\\share\out;Mode=x" sets targetPath to
			// "\\share\out". If TargetPath appears twice, the last one wins.
			additionalProps = StringUtils.split(additionalProperties, ";");
			for (String additionalProp : additionalProps) {
				property = StringUtils.split(additionalProp, "=");
				if (property[0].equals("TargetPath")) {
					targetPath = property[1];
				}
			}
		}

		for (String src : srcFileName) {
			String absFileName = StringUtils.replaceOnce(src, pathtoReplace, uncToRepo);
			if (SystemProperty.isUnixEnv()) {
				absFileName = StringUtils.replace(absFileName, "/", "\\");
			}
			Source source = new Source(absFileName);

			// The metadata lookup uses the asset id from the config, so it returns the same result
			// for every source in the loop.
			MetadataCollection[] collectionArray = VideoTranscodeHelper.getVideoMetadata(videoConfig.getAssetId(),
					session);
			String contentSubType = null;
			if (collectionArray != null && collectionArray.length > 0) {
				contentSubType = VideoTranscodeHelper.getContentSubType(collectionArray[0], session);
			}
			// A CLIP asset is transcoded only between its in and out points, and the output is
			// named after the clip; any other asset keeps the source file's base name.
			if (contentSubType != null && contentSubType.equals("CLIP")) {

				// When there are several collections, each pass overwrites the in/out points and
				// name, so the last collection's values are the ones sent.
				for (MetadataCollection collection : collectionArray) {
					Long startTime = VideoTranscodeHelper.getVideoStartMsec(collection, session);
					Long endTime = VideoTranscodeHelper.getVideoEndMsec(collection, session);

					// In & Out points are set in this(QWD) format.
					source.setInpointQWD(startTime * RHOZET_TIME_CONVENTION_MHZ);
					// Times are sent in the transcoder's unit of ms times 27000; for example, a
					// 5000 ms in-point becomes 135000000.
					source.setOutpointQWD(endTime * RHOZET_TIME_CONVENTION_MHZ);
					baseFileName = VideoTranscodeHelper.getClipName(collection, session);
					CharsetEncoder encoder = Charset.forName("ASCII").newEncoder();
					// A clip name that cannot be encoded as ASCII is replaced by the rename prefix
					// followed by the asset id, so the output file name stays ASCII.
					if (baseFileName != null
							&& !encoder.canEncode(baseFileName)) {
						baseFileName = TranscodeUtil.videoFileRenamePrefix + videoConfig.getAssetId().toString();
					}
				}
			} else {
				// baseFileName is reassigned for each source, so with several sources the
				// destination is named after the last one.
				baseFileName = FilenameUtils.getBaseName(src);
			}
			sources.addsource(source);
		}

		// Maps the job or profile name to a destination GUID through a preference keyed by that
		// name; if no such preference exists, the name itself is used.
		String targetGuid = retrieveGuidFromTargetName(transcoderId);
		Destinations destinations = new Destinations();
		Destination dest = new Destination(targetGuid);

		// Without a TargetPath the destination carries no explicit data, and the output location
		// is left to the destination's own settings.
		if (targetPath != null) {
			DestinationData destinationData = new DestinationData(targetPath, baseFileName);
			dest.setDestData(destinationData);
		}

		ArrayList<Destination> destList = new ArrayList<Destination>();
		destList.add(dest);
		destinations.setDestinations(destList);

		// Set the Task Type, Sources and destinations in the root
		root.setTaskType("JobQueue");
		root.setSources(sources);
		root.setDestinations(destinations);
		Notification webNotify = new Notification();
		webNotify.setUserLoginName(session.getLoginName());
		webNotify.setJobInstanceId(videoConfig.getJobInstanceId());
		root.setWebNotification(webNotify);
		String xmlString = root.createXML();
		Reply reply = CarbonHelper.sendCarbonCommand(getTranscodeHost(), getTranscodePort(), xmlString, "JobQueue");
		return reply.getGuid();
	}

	/**
	 * Sends a QueryInfo command for the job and copies its status, progress and timestamps into a
	 * TranscodeStatus. Returns null when the reply holds no job info.
	 */
	@Override
	public TranscodeStatus getTranscodeStatus(String transcodeJobId, SecuritySession session)
			throws Exception {

		if (log.isDebugEnabled()) {
			log.debug(">>getTranscodeStatus(" + transcodeJobId + ")");
		}
		CarbonXml root = new CarbonXml("1.2", "JobCommand");
		root.setTaskType("JobCommand");
		JobCommand jobCommand = new JobCommand(transcodeJobId, "QueryInfo");
		root.setJobCommand(jobCommand);
		String xmlString = root.createXML();
		TranscodeStatus transcodeStatus = null;
		JobStatusReply reply = CarbonHelper.sendStatusCommand(getTranscodeHost(), getTranscodePort(), xmlString);
		JobInfo jobInfo = reply.getJobInfo();
		if (jobInfo != null) {
			// Timestamps from the transcoder are expected in yyyy-MM-dd HH:mm:ss; text in any
			// other form makes parse throw ParseException out of this method.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			transcodeStatus = new TranscodeStatus();
			transcodeStatus.setJobId(transcodeJobId);
			transcodeStatus.setStatus(jobInfo.getStatus());
			transcodeStatus.setProcessComplete(jobInfo.getProgress());
			if (StringUtils.isNotEmpty(jobInfo.getCheckInTime())) {
				transcodeStatus.setSubmissionTime(new Date(sdf.parse(jobInfo.getCheckInTime()).getTime()));
			}
			if (StringUtils.isNotEmpty(jobInfo.getCompletedTime())) {
				transcodeStatus.setCompletedTime(new Date(sdf.parse(jobInfo.getCompletedTime()).getTime()));
			}
			if (StringUtils.isNotEmpty(jobInfo.getStartedTime())) {
				transcodeStatus.setStartedTime(new Date(sdf.parse(jobInfo.getStartedTime()).getTime()));
			}

			if (StringUtils.isNotEmpty(jobInfo.getStatus())) {
				// Only the exact status ERROR copies the error description into the result and
				// logs it; any other status leaves errorDetail unset.
				if ("ERROR".equals(jobInfo.getStatus())) {
					transcodeStatus.setErrorDetail(jobInfo.getErrorDesc());
					log.error("Transcode job '" + transcodeJobId + "' failed with error: " + jobInfo.getErrorDesc());
				}
			}

		}

		if (log.isDebugEnabled()) {
			reply.outputXml();
			log.debug("Job id: " + jobInfo.getGuid());
			log.debug("success: " + reply.isSuccess());
			log.debug("Job Name: " + jobInfo.getName());
			log.debug("Progress: " + jobInfo.getProgress());
			log.debug("Start time: " + jobInfo.getStartedTime());
			log.debug("Completed time: " + jobInfo.getCompletedTime());
		}

		if (log.isDebugEnabled()) {
			log.debug("<<getTranscodeStatus(" + transcodeJobId + ")");
		}
		return transcodeStatus;
	}

	/**
	 * Queries the finished job and evaluates the first target file of each destination as a proxy.
	 * Each pass replaces videoData, so the last destination's proxy is returned.
	 */
	@Override
	@Deprecated
	public VideoData retrieveProxy(String transcodeJobId, String assetId, SecuritySession session)
			throws Exception {

		if (log.isDebugEnabled()) {
			log.debug(">>retrieveProxy(" + transcodeJobId + ", secSession)");
		}
		VideoData videoData = null;
		CarbonXml cnps = new CarbonXml("1.4", "JobCommand");
		cnps.setJobCommand(new JobCommand(transcodeJobId, "Query"));
		String stringXml = cnps.createXML();
		JobQueryReply reply = (JobQueryReply) CarbonHelper.sendCarbonCommand(getTranscodeHost(), getTranscodePort(),
				stringXml, "JobCommand");

		Job job = reply.getJob();
		ArrayList<Destination> destinations = job.getDestinations().getDestinations();

		for (Destination destination : destinations) {
			String proxyFilePath = destination.getTargetFiles().getTargetFile(0);
			List<String> filesList = new ArrayList<String>();
			if (SystemProperty.isUnixEnv()) {
				// Reverses the path mapping: the transcoder reports share paths, and on Unix the
				// share prefix is swapped for the local relative working area so the file can be
				// read here.
				String unixRhozetPath = Preferences.getPreference("VIDEO", "TRANSCODE", "UNIX_VIDEO_WORKING_AREA_UNC");

				String pathtoReplace = Preferences.getPreference("VIDEO", "TRANSCODE",
						"UNIX_RELATIVE_VIDEO_WORKING_AREA");

				proxyFilePath = StringUtils.replaceOnce(proxyFilePath, unixRhozetPath, pathtoReplace);
				log.debug("Unix path" + proxyFilePath);
			}
			filesList.add(proxyFilePath);
			// The proxy is evaluated by the transcoder again through a JobEvaluate call, reusing
			// the same metadata path as a source file.
			videoData = extractVideoMetadataForTranscode(filesList, "target", session);
			if (videoData.getDigitalEssenceType() == null)
				videoData.setDigitalEssenceType("VIDEO");
			String fileName = new File(proxyFilePath).getName();
			videoData.setDigitalEssenceLocation(new File(proxyFilePath).getParent());
			if (fileName != null)
				videoData.setDigitalEssenceName(fileName);
			else
				videoData.setDigitalEssenceName(proxyFilePath);
			// The MIME type comes from the lower-cased extension looked up in the system's
			// extension map; an unknown extension leaves it null.
			videoData.setMimeType(getMimeType(FilenameUtils.getExtension(fileName), session));
		}

		if (log.isDebugEnabled()) {
			reply.outputXml();
			log.debug("<<retrieveProxy(" + transcodeJobId + ", secSession)");
		}
		return videoData;
	}

	/**
	 * Reads the keyframe images of every destination from disk, builds VideoKeyframe objects with
	 * thumbnails and timecodes, and saves them on the asset while it is locked. keyFrames is
	 * created anew for each destination, so the list saved is the one from the last destination.
	 */
	@Override
	@Deprecated
	public List<VideoKeyframe> retrieveKeyframes(String transcodeJobId, String assetId, SecuritySession session)
			throws Exception {

		if (log.isDebugEnabled()) {
			log.debug(">>retrieveKeyframes(" + transcodeJobId);
		}
		ArrayList<VideoKeyframe> keyFrames = null;
		CarbonXml cnps = new CarbonXml("1.4", "JobCommand");
		cnps.setJobCommand(new JobCommand(transcodeJobId, "Query"));
		String stringXml = cnps.createXML();
		JobQueryReply reply = (JobQueryReply) CarbonHelper.sendCarbonCommand(getTranscodeHost(), getTranscodePort(),
				stringXml, "JobCommand");

		Job job = reply.getJob();
		ArrayList<Destination> destinations = job.getDestinations().getDestinations();

		for (Destination destination : destinations) {

			keyFrames = new ArrayList<VideoKeyframe>();

			for (String filePath : destination.getTargetFiles().getTargetFiles()) {
				if (SystemProperty.isUnixEnv()) {
					String unixRhozetPath = Preferences.getPreference("VIDEO", "TRANSCODE",
							"UNIX_VIDEO_WORKING_AREA_UNC");

					String pathtoReplace = Preferences.getPreference("VIDEO", "TRANSCODE",
							"UNIX_RELATIVE_VIDEO_WORKING_AREA");

					filePath = StringUtils.replaceOnce(filePath, unixRhozetPath, pathtoReplace);
					log.debug("Unix path" + filePath);
				}
				File keyFrameFile = new File(filePath);

				if (keyFrameFile.exists()) {

					if (log.isDebugEnabled()) {
						log.debug("External file exists at path: " + keyFrameFile.getAbsolutePath());
					}

					VideoKeyframe kf = new VideoKeyframe();
					BufferedInputStream is = null;

					try {

						is = new BufferedInputStream(new FileInputStream(keyFrameFile));
						byte[] thumbnail = new byte[(int) keyFrameFile.length()];
						is.read(thumbnail);
						kf.setThumbnail(thumbnail);

						log.info(keyFrameFile.getName());
						String fileName = keyFrameFile.getName();
						// The 11 characters before a four-character extension hold the timecode.
						// Example: "clip_00_01_02_03.jpg" has length 20, so substring(5, 16) gives
						// "00_01_02_03", which becomes "00:01:02:03".
						String timeCode = fileName.substring((fileName.length() - 15), (fileName.length() - 4));
						timeCode = timeCode.replace("_", ":").replace(";", ":");

						if (log.isDebugEnabled()) {
							log.debug("Timecode: " + timeCode);
						}

						kf.setSmpteTimecode(timeCode);
						keyFrames.add(kf);

					} catch (Exception e) {
						// A file that cannot be read or parsed is logged and skipped, so one bad
						// image does not stop the other keyframes.
						log.error(e);
					} finally {
						if (is != null) {
							try {
								is.close();
							} catch (IOException ioe) {
								log.error("Unable to close the stream:" + ioe);
							}
						}
					}
				}
			}
		}
		try {
			// Locking and saving share one catch, so a save failure is also reported as a lock
			// failure. The unlock in finally runs even when the lock itself failed.
			AssetServices.getInstance().lockAsset(new AssetIdentifier(assetId), session);
			VideoServices.getInstance().saveVideoKeyframes(new AssetIdentifier(assetId), keyFrames,
					Integer.parseInt(getPrimaryKeyFrame()), session);
		} catch (Exception e) {
			throw new BaseTeamsException("message.error.video.asset.lock.failed",
					"Could not lock asset with asset Id " + assetId);
		} finally {
			AssetServices.getInstance().unlockAsset(new AssetIdentifier(assetId), session);
		}
		return keyFrames;
	}

	/**
	 * Falls back to port 1120 when the preference is missing or empty; a non-numeric value makes
	 * parseInt throw NumberFormatException.
	 */
	private int getTranscodePort() {
		int transcodePortDefault = 1120;
		String transcodePort = Preferences.getPreference("VIDEO", "TRANSCODE", "TRANSCODE_PORT");
		if (transcodePort != null && !transcodePort.equals("")) {
			transcodePortDefault = Integer.parseInt(transcodePort);
		} else {
			log.error("No preference found for TRANSCODE_PORT. Using the default port 1120");
		}
		return transcodePortDefault;
	}

	/**
	 * Collects the job's outputs, saves them on the asset, then sends a cleanup message for every
	 * file path gathered during the retrieval.
	 */
	@Override
	public void retrieveAndUpdateVideoData(String transcodeJobId, String assetId, VideoData videoMetadata,
			SecuritySession session) throws Exception {
		List<String> filesList = new ArrayList<String>();
		VideoContent videoContent = retrieveVideoData(transcodeJobId, assetId, filesList, session);
		// The caller's metadata replaces the asset metadata only when both frame dimensions are
		// non-zero; otherwise it stays null as retrieveVideoData set it, and the asset's metadata
		// is left as it was.
		if (videoMetadata.getFrameHeight() != 0 && videoMetadata.getFrameWidth() != 0) {
			videoContent.setAssetMetadata(videoMetadata);
		}

		updateVideoData(videoContent, session);
		VideoTranscodeHelper.sendCleanupSourceAndTranscodedDataMessage(filesList, transcodeJobId, session);
	}

	/**
	 * Public variant that throws away the list of touched files, so nothing is queued for cleanup.
	 */
	@Override
	public VideoContent retrieveVideoData(String transcodeJobId, String assetId, SecuritySession session)
			throws Exception {
		List<String> filesList = new ArrayList<String>();
		return retrieveVideoData(transcodeJobId, assetId, filesList, session);
	}

	/**
	 * Queries the finished job and sorts its destinations by position into proxies and keyframes,
	 * using the comma-separated PROXY_INDEX and KEYFRAME_INDEX preferences. Every file path met is
	 * appended to filesList, so the caller can clean them up afterwards.
	 */
	private VideoContent retrieveVideoData(String transcodeJobId, String assetId, List<String> filesList,
			SecuritySession session) throws Exception {

		log.info(">>retrieveVideoData started for the asset:" + assetId);
		if (log.isDebugEnabled()) {
			log.debug(">>retrieveVideoData(" + transcodeJobId + ", secSession)");
		}

		CarbonXml cnps = new CarbonXml("1.4", "JobCommand");
		cnps.setJobCommand(new JobCommand(transcodeJobId, "Query"));
		String stringXml = cnps.createXML();
		JobQueryReply reply = (JobQueryReply) CarbonHelper.sendCarbonCommand(getTranscodeHost(), getTranscodePort(),
				stringXml, "JobCommand");

		Job job = reply.getJob();
		ArrayList<Destination> destinations = job.getDestinations().getDestinations();

		// The original asset's name without its extension is handed to renameFiles as the base
		// name for the renamed outputs.
		Asset originalAsset = VideoTranscodeHelper.retrieveAsset(new AssetIdentifier(assetId), session);
		String originalAssetName = originalAsset.getName();
		originalAssetName = FilenameUtils.getBaseName(originalAssetName);
		int destinationCnt = destinations.size();
		// getting  proxy index from preferences
		String proxyIndex = Preferences.getPreference("RHOZET", "PROFILE", "PROXY_INDEX");
		// getting  keyframe index from preferences
		String keyFrameIndex = Preferences.getPreference("RHOZET", "PROFILE", "KEYFRAME_INDEX");

		// Throwing exception if the preferences are not configured correctly under [RHOZET\PROFILE] section of
		// TResource file.
		if ((proxyIndex == null || keyFrameIndex == null) && destinationCnt > 1)
			throw new BaseTeamsException("message.error.common.required-parameter-not-set",
					"The Preferences 'PROXY_INDEX' or 'KEYFRAME_INDEX' are not configured properly under [RHOZET\\PROFILE] section of TResource file. The proxy and keyframes could not be registered for the asset : "
							+ assetId);

		List<String> proxyIndices = new ArrayList<String>();
		List<String> keyFrameIndices = new ArrayList<String>();
		if (proxyIndex != null) {
			proxyIndices = Arrays.asList(proxyIndex.split(","));
		}
		if (keyFrameIndex != null) {
			keyFrameIndices = Arrays.asList(keyFrameIndex.split(","));
		}
		int destinationIndex = 0;
		VideoContent videoContent = new VideoContent(assetId);
		videoContent.setAssetMetadata(null);
		List<VideoData> videoProxies = videoContent.getVideoProxyData();
		int filesListIndex = 0;
		for (Destination destination : destinations) {

			String destIndex = String.valueOf(destinationIndex);
			// Example: PROXY_INDEX "0" and KEYFRAME_INDEX "1,2" make destination 0 a proxy and
			// destinations 1 and 2 keyframe sets. The proxy test comes first, so an index listed
			// in both counts as a proxy, and an index in neither is skipped.
			if (proxyIndices.contains(destIndex) || destinationCnt == 1) {
				// Records where retrieveProxy will append its proxy path, so that the entry can be
				// read back after renameFiles has had the list.
				filesListIndex = filesList.size();
				VideoData videoProxyData = retrieveProxy(destination, filesList, session);
				// rename the proxy and keyframe files and set the proxy file name on the video data
				TranscodeUtil.renameFiles(filesList, originalAssetName, assetId);
				if (videoProxyData != null) {
					String fileName = filesList.get(filesListIndex++);
					if (fileName != null)
						videoProxyData.setDigitalEssenceName(FilenameUtils.getName(fileName));
					else
						videoProxyData.setDigitalEssenceName(FilenameUtils.getPath(fileName));
					videoProxies.add(videoProxyData);
				}
			} else if (keyFrameIndices.contains(destIndex)) {
				List<VideoKeyframe> keyFrames = retrieveKeyframes(destination, filesList, session);
				if (keyFrames != null && keyFrames.size() > 0) {
					// Keyframes replace any set from an earlier destination rather than being
					// merged, so the last non-empty keyframe destination wins.
					videoContent.setKeyFrames(keyFrames);
				}
			}
			destinationIndex++;
		}
		// PRIMARY_KEYFRAME defaults to 0; a non-numeric value makes parseInt throw
		// NumberFormatException here.
		int primaryKeyFrameIndex = Integer.parseInt(getPrimaryKeyFrame());
		TranscodeUtil.setPrimaryKeyframeIndex(videoContent, primaryKeyFrameIndex);

		if (log.isDebugEnabled()) {
			reply.outputXml();
			log.debug("<<retrieveVideoData(" + transcodeJobId + ", secSession)");
		}
		log.info("<<retrieveVideoData completed for the asset:" + assetId);
		return videoContent;
	}

	/**
	 * Saves the whole video content under an asset lock. A BaseTeamsException from the save is
	 * wrapped with the asset id, and the unlock in finally runs whatever the outcome, including
	 * when the lock call itself threw.
	 */
	@Override
	public void updateVideoData(VideoContent content, SecuritySession session) throws Exception {
		String assetId = content.getAssetId();
		try {
			log.info(">>updateVideoData started for the asset:" + assetId);
			AssetServices.getInstance().lockAsset(new AssetIdentifier(assetId), session);
			try {
				VideoServices.getInstance().updateVideoData(content, session);
			} catch (BaseTeamsException bte) {
				throw new BaseTeamsException("Unable to Save Video Content",
						"Saving Video Content failed for the asset:" + assetId, bte);
			}
		} catch (BaseTeamsException bte) {
			throw bte;
		} finally {
			// Unlock asset
			AssetServices.getInstance().unlockAsset(new AssetIdentifier(assetId), session);
		}
		log.info("<<updateVideoData completed for the asset:" + assetId);
	}

	/**
	 * Saves a keyframe list under an asset lock, clamping the configured primary index into range.
	 * Example: PRIMARY_KEYFRAME 5 with three keyframes becomes 2; an empty list gives -1.
	 */
	public void saveVideoKeyFrames(String assetId, List<VideoKeyframe> keyframes, SecuritySession session)
			throws BaseTeamsException {
		try {
			AssetServices.getInstance().lockAsset(new AssetIdentifier(assetId), session);
			int primaryKeyFrameIndex = Integer.parseInt(getPrimaryKeyFrame());
			if (primaryKeyFrameIndex >= keyframes.size())
				primaryKeyFrameIndex = keyframes.size() - 1;
			VideoServices.getInstance().saveVideoKeyframes(new AssetIdentifier(assetId), keyframes,
					primaryKeyFrameIndex, session);
		} catch (Exception e) {
			throw new BaseTeamsException("message.error.video.asset.lock.failed",
					"Could not lock asset with asset Id " + assetId);
		} finally {
			AssetServices.getInstance().unlockAsset(new AssetIdentifier(assetId), session);
		}

	}

	@Override
	public String getFullVideoPath(String path, String fileName, String userId) {
		return VideoTranscodeHelper.getFullVideoPathHelper(path, fileName, userId);
	}

	/**
	 * Resolves the full path of the config's first source file. For a clip asset, the master
	 * asset's id is used for the ASCII rename.
	 */
	@Override
	public String getFullVideoPath(VideoConfig videoConfig, SecuritySession session) throws BaseTeamsException {

		String path = videoConfig.getFilePath();
		String userId = videoConfig.getUserId();
		String fileName = null;
		String assetId = videoConfig.getAssetId().toString();
		Asset asset = VideoTranscodeHelper.retrieveAsset(videoConfig.getAssetId(), session);
		if (VideoTranscodeHelper.isVideoClipAsset(asset))
			assetId = VideoTranscodeHelper.getMasterAssetIdentifierOfClipAsset(asset).toString();
		// get the file name from the config
		if (fileName == null)
			fileName = (String) videoConfig.getSrcFileNames().get(0);

		String fullVideoPath = VideoTranscodeHelper.getFullVideoPathHelper(path, fileName, userId);
		CharsetEncoder encoder = Charset.forName("ASCII").newEncoder();
		if (fullVideoPath == null && fileName != null && !encoder.canEncode(fileName)) {
			// a non-ASCII file name could not be resolved, so retry with a name built from the asset id
			fileName = TranscodeUtil.videoFileRenamePrefix + assetId + "." + FilenameUtils.getExtension(fileName);
			fullVideoPath = VideoTranscodeHelper.getFullVideoPathHelper(path, fileName, userId);
		}
		// The resolved path is passed through the ASCII rename step with the asset id, which may
		// be the master's.
		return TranscodeUtil.renameToAsciiFileName(assetId, fullVideoPath);
	}

	/**
	 * This function is used to retrieve the keyframes for a 
	 * given destination 
	 * @param destination The destination object for which 
	 * the keyframes are to be fetched
	 * @param filesList List of files that need to be cleaned
	 * at the end of the process
	 * @param session the SecuritySession
	 * @return a List of VideoKeyframes for this destination object
	 * @throws IOException While reading the files from disk if an error occurs
	 */
	private List<VideoKeyframe> retrieveKeyframes(Destination destination, List<String> filesList,
			SecuritySession session) throws IOException {
		List<VideoKeyframe> keyFrames = new ArrayList<VideoKeyframe>();
		TargetFiles targetFiles = destination.getTargetFiles();
		// Returns null rather than an empty list when the destination has no target files, so
		// callers must check for both.
		if (targetFiles == null || targetFiles.getTargetFiles().size() == 0) {
			return null;
		}
		ArrayList<String> targetFilePaths = targetFiles.getTargetFiles();
		for (String filePath : targetFilePaths) {
			if (SystemProperty.isUnixEnv()) {
				String unixRhozetPath = Preferences.getPreference("VIDEO", "TRANSCODE", "UNIX_VIDEO_WORKING_AREA_UNC");

				String pathtoReplace = Preferences.getPreference("VIDEO", "TRANSCODE",
						"UNIX_RELATIVE_VIDEO_WORKING_AREA");

				filePath = StringUtils.replaceOnce(filePath, unixRhozetPath, pathtoReplace);
				log.debug("Unix path" + filePath);
			}
			File keyFrameFile = new File(filePath);
			// Add the file to the filesList always - even if it does not exist
			filesList.add(filePath);
			if (keyFrameFile.exists()) {
				if (log.isDebugEnabled()) {
					log.debug("External file exists at path: " + keyFrameFile.getAbsolutePath());
				}
				VideoKeyframe kf = new VideoKeyframe();
				BufferedInputStream is = null;
				try {
					is = new BufferedInputStream(new FileInputStream(keyFrameFile));
					// The buffer is sized from the file length, and a single read fills it; the
					// result of read is not checked.
					byte[] thumbnail = new byte[(int) keyFrameFile.length()];
					is.read(thumbnail);
					kf.setThumbnail(thumbnail);
					log.info(keyFrameFile.getName());
					String fileName = keyFrameFile.getName();
					// The file name ends with the timecode (hh_mm_ss_ff) followed by
					// a four character extension; read those 11 characters
					String timeCode = fileName.substring(fileName.length() - 15, fileName.length() - 4);
					timeCode = timeCode.replace("_", ":").replace(";", ":"); // timecode is returned with an underscore
					// instead of colon/semicolon by Rhozet
					if (log.isDebugEnabled()) {
						log.debug("Timecode: " + timeCode);
					}
					kf.setSmpteTimecode(timeCode);
					keyFrames.add(kf);
				} catch (Exception e) {
					log.error(e);
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException ioe) {
							log.error("Unable to close the stream:" + ioe);
						}
					}
				}
			}
		}
		return keyFrames;
	}

	/**
	 * Retrieve the proxy and extracts the metadata of the proxy from the given destination 
	 * @param destination The destination details from the Rhozet Job Info
	 * @param fileList List of files that need to be cleaned at the end of the process
	 * @param session SecuritySession represents user
	 * @return VideoData with the digital element information and associated metadata. 
	 * Null when no proxies have been created for this destination  
	 * @throws Exception
	 */
	private VideoData retrieveProxy(Destination destination, List<String> fileList, SecuritySession session)
			throws Exception {
		// A destination without target files has no proxy, so null is returned and the caller
		// skips it.
		TargetFiles targetFiles = destination.getTargetFiles();
		if (targetFiles == null) {
			return null;
		}

		String proxyFilePath = targetFiles.getTargetFile(0);
		if (proxyFilePath != null) {
			List<String> filesList = new ArrayList<String>();
			if (SystemProperty.isUnixEnv()) {
				String unixRhozetPath = Preferences.getPreference("VIDEO", "TRANSCODE", "UNIX_VIDEO_WORKING_AREA_UNC");

				String pathtoReplace = Preferences.getPreference("VIDEO", "TRANSCODE",
						"UNIX_RELATIVE_VIDEO_WORKING_AREA");

				proxyFilePath = StringUtils.replaceOnce(proxyFilePath, unixRhozetPath, pathtoReplace);
				log.debug("Unix path" + proxyFilePath);
			}
			// Only the caller's fileList feeds cleanup; the local filesList exists just to pass
			// the one path to extractVideoMetadataForTranscode.
			fileList.add(proxyFilePath);
			File proxyFile = new File(proxyFilePath);
			if (!proxyFile.exists()) {
				// If the file is not found under its decoded name, the path's UTF-8 bytes are
				// re-read in the platform default charset; when a file exists under that name, it
				// is renamed to the expected name so the evaluation below can find it.
				String proxyFilePathInDefaultCharSet = new String(proxyFilePath.getBytes("utf8"));
				File proxyFileInDefaultCharSet = new File(proxyFilePathInDefaultCharSet);
				if (proxyFileInDefaultCharSet.exists()) {
					proxyFileInDefaultCharSet.renameTo(proxyFile);
				}
			}
			filesList.add(proxyFilePath);
			VideoData videoData = extractVideoMetadataForTranscode(filesList, "target", session);
			if (videoData.getDigitalEssenceType() == null)
				videoData.setDigitalEssenceType("VIDEO");
			String fileName = new File(proxyFilePath).getName();
			videoData.setDigitalEssenceLocation(new File(proxyFilePath).getParent());
			if (fileName != null)
				videoData.setDigitalEssenceName(fileName);
			else
				videoData.setDigitalEssenceName(proxyFilePath);
			videoData.setMimeType(getMimeType(FilenameUtils.getExtension(fileName), session));
			return videoData;
		} else {
			return null;
		}
	}

	/**
	 * Read on every call with no default; if the preference is missing, null is passed on as the
	 * host.
	 */
	private static String getTranscodeHost() {
		// Get the transcode host
		return Preferences.getPreference("VIDEO", "TRANSCODE", "TRANSCODE_HOST");
	}

	private String retrieveGuidFromTargetName(String target) {
		return Preferences.getPreference("VIDEO", "TRANSCODE", target, target);
	}

	/**
	 * Looks up the MIME type for an extension, lower-casing it first. fileExt must be non-null; an
	 * extension not in the map gives null.
	 */
	protected String getMimeType(String fileExt, SecuritySession secSession) throws BaseTeamsException {
		String mimeType = null;

		if (getFileExtenstions(secSession) != null) {
			FileExtension fe = getFileExtenstions(secSession).get(fileExt.toLowerCase());
			if (fe != null) {
				mimeType = fe.getMimeType();
			}
		}

		return mimeType;
	}

	/**
	 * Uses the content service to retrieve a map containing all the file extensions recognized by the system
	 * 
	 * @param secSession
	 *            The security session
	 * @return a map containing all the file extensions recognized by the system
	 * @throws BaseTeamsException
	 */
	protected Map<String, FileExtension> getFileExtenstions(SecuritySession secSession) throws BaseTeamsException {
		if (log.isDebugEnabled()) {
			log.debug(">>getFileExtenstions()");
		}
		// Loaded on first request and cached in the field; a null result is fetched again on the
		// next call.
		if (fileExtensions == null) {
			fileExtensions = ContentServices.getInstance().retrieveAllFileExtensions(secSession);
		}
		if (log.isDebugEnabled()) {
			log.debug("<<getFileExtenstions()");
		}
		return fileExtensions;
	}

	/**
	 * Returns the preference as text with default "0"; callers parse it as a zero-based index into
	 * the keyframe list.
	 */
	private static String getPrimaryKeyFrame() {
		return Preferences.getPreference("VIDEO", "TRANSCODE", "PRIMARY_KEYFRAME", "0");
	}
}
