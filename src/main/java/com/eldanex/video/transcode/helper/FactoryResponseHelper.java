/*
 * Turns MDML response XML from the transcoder into application objects: a submitted job id, a
 * TranscodeStatus, proxy VideoData entries, keyframe thumbnails with closed-caption text tracks,
 * and master-file metadata. Every method is static, and the class holds only constants, so calls
 * share no state. getAllProxies reads its start and end timecodes from the first and last entries
 * of a keyframe list, such as the one getAllKeyframes returns. Both methods append every file path
 * they touch to a caller-supplied filesList. Files named in the XML are polled on disk with a
 * preference-driven retry count before they are read or reported.
 */
package com.eldanex.video.transcode.helper;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.SystemProperty;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.content.FileExtension;
import com.eldanex.video.VideoData;
import com.eldanex.video.VideoKeyframe;
import com.eldanex.video.VideoTextTrack;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.telestream.mdml.Action;
import net.telestream.mdml.Codec;
import net.telestream.mdml.Container;
import net.telestream.mdml.Content;
import net.telestream.mdml.Element;
import net.telestream.mdml.Failure;
import net.telestream.mdml.File;
import net.telestream.mdml.Label;
import net.telestream.mdml.Marker;
import net.telestream.mdml.MdmlException;
import net.telestream.mdml.Message;
import net.telestream.mdml.Parameter;
import net.telestream.mdml.Parcel;
import net.telestream.mdml.Session;
import net.telestream.mdml.Status;
import net.telestream.mdml.TimeValue;
import net.telestream.mdml.Track;
import net.telestream.mdml.Uuid;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper class for Flip Factory xml API
 */
public class FactoryResponseHelper {

	public static final Log log = LogFactory.getLog(FactoryResponseHelper.class);
    /**
     * extractKeyframes compares file names to this value ignoring case, while
     * extractStartSmpteFromKeyframe compares names exactly to KEYFRAME_VALUE.
     */
    public static final String KEYFRAME = "keyframe";
    public static final String TIMECODE = "timecode";
    /**
     * Duplicate files whose names end with this suffix are recorded in filesList but produce no
     * VideoData entry.
     */
    public static final String SUFFIX_ANCHOR = ".anchor";
    public static final String CLOSED_CAPTIONS_TRACK_NAME = "Closed Captions";
    public static final String KEYFRAME_VALUE = "Keyframe";
    public static final String SMPTE_SEPARATOR_DROPFRAME = ";";
    /**
     * Only a label with exactly this name is searched by getInputCharacteristic for frame, size
     * and sample-rate parameters.
     */
    public static final String INPUT_CHARACTERISTICS_LABEL = "Input Characteristics";
    public static final String PARAM_FRAME_RATE = "frameRate";
    public static final String PARAM_FRAME_WIDTH = "frameWidth";
    public static final String PARAM_FRAME_HEIGHT = "frameHeight";
    public static final String PARAM_SAMPLE_RATE = "sampleRate";
    public static final String PARAM_STORAGE_ATTRIBUTE_PREFIX = "storageAttribute";
    private static final String DEFAULT_STORAGE_STATUS = "Online";
    /**
     * Name of the track whose first child element's text carries the frame rate after its last
     * '@'.
     */
    public static final String TRACK_TIME_CODE_FRAMERATE = "Timecode";


    /**
	 * Parses the response from inital transcode submit request and retrieves the transcode job id.
	 * 
	 * @param xml 
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws MdmlException
	 */
	public static String getSubmitTranscodeJobId(String xml) throws UnsupportedEncodingException, MdmlException  {
		
		//first create the Message object from string
		Message transcodeMessage = new Message(xml);
		// get the transcode job id
		return transcodeMessage.getMessageID();
	}
	
	/**
	 * Parses the response of transcode job status and returns as TranscodeStatus object.
	 * 
	 * @param xml
	 * @param transcodeJobId
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws MdmlException
	 * @throws ParseException 
	 */
	public static TranscodeStatus getTranscodeJobStatus(String xml,String transcodeJobId) throws UnsupportedEncodingException, MdmlException, ParseException, BaseTeamsException  {
		
		// The status comes from the latest action, overridden by any recorded failure; submission
		// and start times come from the monitor and translate actions wherever they appear.
		Session[] sessions ;
		TranscodeStatus returnStatus = new TranscodeStatus();
		String transcodeStatus = null;
		int percent = 0;
		
		 // A null response marks ERROR up front, and with no failure this skips the action mapping
		 // below.
		 if(xml==null){
			 	transcodeStatus = "ERROR";
		 }
		 Status currentStatus = new Status(xml);
		 
		 // A failure forces ERROR and records its detail, yet still lets the action block run so a
		 // completion time can be captured.
		 Failure failure = currentStatus.getLatestFailure();
		 if(failure!=null){
			 transcodeStatus = "ERROR";
			 returnStatus.setErrorDetail(failure.getDetail());
				log.error("Transcode job '"+transcodeJobId+"' failed with error:"+failure.getDetail());
		 }
		
		try{
			 if(transcodeStatus==null || failure!=null){
				 // The type checks below are separate ifs, but one string can equal at most one of
				 // these distinct literals ignoring case, so at most one branch runs; an unknown
				 // type leaves the status unchanged.
				 Action action = currentStatus.getLatestAction();
				 String type = action.getType();
						 if (type.equalsIgnoreCase("complete")) {
							  transcodeStatus = (failure!=null?"ERROR":"COMPLETED");
						  	  String date = action.getAttribute("occured");
						  	  // The "occured" attribute is parsed with a two-digit year, 24-hour
						  	  // time and a zone name; a value in any other shape throws
						  	  // ParseException into the catch below.
						  	  SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss z");
						  	  returnStatus.setCompletedTime(new Date(sdf.parse(date).getTime()));
							  percent = 100;  
					    }
				        if (type.equalsIgnoreCase("monitor")){ 
				        	transcodeStatus = "QUEUED";
 					    } 
				        if (type.equalsIgnoreCase("localize")){
				        	transcodeStatus = "PREPARING";  
					    } 
				        // Progress is the integer average of all session percentages, e.g.
				        // sessions at 40 and 80 give 120 / 2 = 60; with no sessions it stays 0.
				        if (type.equalsIgnoreCase("translate")){ 
				        	 sessions = action.getSessions();
				        	 for(int i=0;i<sessions.length;i++){
				        		   percent +=sessions[i].percentage();  
				        	   }
				        	 if(sessions.length>0){
				        		 percent /=sessions.length;
				        	 }
				        	 transcodeStatus = "STARTED";  
				        } 
				        if (type.equalsIgnoreCase("deliver")){
				        	transcodeStatus = "DELIVERY"; 
					    } 
				        if (type.equalsIgnoreCase("notify")){
				        	transcodeStatus = "NOTIFY";  
					    } 
				}
			
		 // Reapplied because a "complete" action or any other branch may have overwritten ERROR.
		 if(failure!=null){
			 transcodeStatus = "ERROR";
		 }
		 // These lookups are by action type, independent of which action is latest, so earlier
		 // stages keep their timestamps.
		 Action monitorAction = currentStatus.getAction("monitor");
		 Action translateAction = currentStatus.getAction("translate");
		 
		 if(monitorAction!=null){
		 	String date = monitorAction.getAttribute("occured");
  	  		SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss z");
  	  		returnStatus.setSubmissionTime(new Date(sdf.parse(date).getTime()));
		 }
		 if(translateAction!=null){
			 	String date = translateAction.getAttribute("occured");
		  	  	SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss z");
		  	  	returnStatus.setStartedTime(new Date(sdf.parse(date).getTime()));
		 }
		 // percent is nonzero only after a complete or translate action; every other status
		 // reports 0.
		 returnStatus.setProcessComplete(percent);
		 returnStatus.setStatus(transcodeStatus);
		 returnStatus.setJobId(transcodeJobId);
		 return returnStatus;
		 
		}catch(ParseException e){
			log.error("Unable to parse date from transcode status XML, "+e);
			 returnStatus.setStatus(transcodeStatus);
			 returnStatus.setJobId(transcodeJobId);
			 return returnStatus;
		}
	}
	
	/**
	 * Parses the response and retrieves a list of all proxies. Using getFiles("duplicate") 
	 * returns a list of proxies/renditions. If neither proxy nor rendition then there will not be 
	 * any duplicates
	 *  
	 * @param assetId
	 * @param xml
	 * @param keyFrames
	 * @param fileExtensions
	 * @param filesList
	 * @return
	 * @throws BaseTeamsException
     */
	@SuppressWarnings("unchecked")
	public static List<VideoData> getAllProxies(String assetId,String xml, List<VideoKeyframe> keyFrames, Map<String, FileExtension> fileExtensions, List<String> filesList) throws BaseTeamsException   {
		// One VideoData per non-anchor duplicate file, with codec details, mime type and timecodes
		// filled in when available.
		VideoData videoData = null;
		List<VideoData> videoDataList = new ArrayList<VideoData>();
        String proxyFilePath;
		try{

			Message respMessage = new Message(xml);
			Parcel parcel = respMessage.getParcel();

			// A missing parcel returns an empty list silently, while missing contents are logged
			// as an error first.
			if (parcel == null) {
				return videoDataList;
			}
			Content[] contents = parcel.getContents();
			if (contents == null || contents.length == 0) {
				log.error("No proxy file is generated for the asset : ["
						+ assetId + " ]");
				return videoDataList;
			}
			String durationSmpte = null;
			String startTimeSmpte = null;
			String endTimeSmpte = null;
			// With an empty keyframe list both timecodes stay null, and every proxy skips the
			// timecode step below with a warning.
			if (keyFrames.size() > 0) {
				startTimeSmpte = keyFrames.get(0).getSmpteTimecode();
				endTimeSmpte = keyFrames.get(keyFrames.size() - 1).getSmpteTimecode();
			}

			for (Content content : contents) {
                // Only files tagged "duplicate" are proxies or renditions; original files are
                // ignored here.
                File[] files = content.getFiles("duplicate");
				for (File file : files) {
                    proxyFilePath = file.getPath();
                    // On Unix the first occurrence of the configured UNC working-area prefix is
                    // replaced by the relative prefix, e.g. "<unc>/job1/a.mov" becomes
                    // "<relative>/job1/a.mov"; if the prefix is absent, the path is unchanged.
                    if (SystemProperty.isUnixEnv()) {

                        String unixVideoWorkingPath = Preferences.getPreference("VIDEO", "TRANSCODE", "UNIX_VIDEO_WORKING_AREA_UNC");
                        String pathtoReplace = Preferences.getPreference("VIDEO", "TRANSCODE", "UNIX_RELATIVE_VIDEO_WORKING_AREA");
                        proxyFilePath = StringUtils.replaceOnce(proxyFilePath, unixVideoWorkingPath, pathtoReplace);
                        log.debug("Unix path" + proxyFilePath);
                    }
					// Each duplicate path, anchors included, is recorded before its existence is
					// checked, so a later failure still leaves earlier paths in filesList.
					filesList.add(proxyFilePath);
					if (!file.getName().endsWith(SUFFIX_ANCHOR)) {
						durationSmpte = file.getDuration();
                        videoData = new VideoData();
                        Container container = file.getContainer();
						videoData.setFileSize(file.getSize());
                        FactoryCodecDescription fcd = null;
                        // Only the first codec of the container feeds the audio and video details.
                        Codec[] codecs = container.getCodecs();
                        if (codecs != null && codecs.length > 0) {
                            fcd = new FactoryCodecDescription(codecs[0]);
                            videoData.setVideoCodec(codecs[0].getText());
                        }
						// fcd is only assigned when the container has at least one codec. With no
						// codecs, the codec details are left unset.
						if (fcd != null) {
						Audio audio = fcd.getAudio();
						Video video = fcd.getVideo();

						TranscodeUtil.prepareVideoDataFromCodecs(audio, video, videoData);
						}
                        java.io.File targetFile = new java.io.File(proxyFilePath);
						boolean isSuccess = false;
						// Checks the file up to the retry count (default 3), sleeping 5 seconds
						// after each miss, so three misses wait 15 seconds before throwing; an
						// interrupted sleep is ignored and the loop carries on.
						for (int count = 0; count < getTotalRetryCount(); count++) {
							if (targetFile.exists()) {
								isSuccess = true;
								break;
							} else {
								try {
									Thread.sleep(5000);
								} catch (InterruptedException ie) {
								}
							}
						}
						// Throwing here discards every VideoData built so far for this response.
						if (!isSuccess) {
							throw new BaseTeamsException("File Not Found",
									"Unable to find the proxy file at the location:" + proxyFilePath);
						}

                        // Name and parent folder come from the possibly rewritten path, not from
                        // the name in the XML.
                        String targetProxyName = targetFile.getName();
						videoData.setDigitalEssenceName(targetProxyName);
					    videoData.setDigitalEssenceLocation(targetFile.getParent());
					    //TODO: what do we do with Media Category types?
                        if (videoData.getDigitalEssenceType() == null){
                            videoData.setDigitalEssenceType("VIDEO");
                        }
						// The entry is added before its mime type and timecodes are set; the later
						// setters change the same object held in the list.
						videoDataList.add(videoData);

						if (fileExtensions != null) {
							// The lookup key is the lower-cased extension, e.g. "clip.MP4" looks
							// up "mp4"; with no match the mime type stays unset.
							FileExtension fe = fileExtensions.get(FilenameUtils.getExtension(targetProxyName).toLowerCase());
							if (fe != null) {
								videoData.setMimeType(fe.getMimeType());

							}
						}
						// endTimeSmpte from the last keyframe acts only as a non-null gate; each
						// proxy's end is recomputed as its start plus its own duration, and the
						// variable is overwritten per file.
						if (startTimeSmpte != null && endTimeSmpte != null) {
							double frameRateD = new Float(videoData.getFrameRate()).doubleValue();
							TimeValue tvDuration = new TimeValue(durationSmpte,	frameRateD);
							TimeValue tvStart = new TimeValue(startTimeSmpte, frameRateD);
							// Start and duration are converted to TimeValue times at the proxy's
							// frame rate, summed, and formatted back using the drop-frame style of
							// the start timecode.
							TimeValue tvEnd = new TimeValue(tvStart.getTime()
											+ tvDuration.getTime(), frameRateD, TranscodeUtil.isDropTimeFormat(startTimeSmpte));
							TimeValue tvDurationFormat = new TimeValue(
									tvDuration.getTime(), frameRateD, TranscodeUtil.isDropTimeFormat(startTimeSmpte));
							durationSmpte = tvDurationFormat.toTimeCode();
							endTimeSmpte = tvEnd.toTimeCode();
							videoData.setDurationSmpte(durationSmpte);
							videoData.setStartSmpte(startTimeSmpte);
							videoData.setEndSmpte(endTimeSmpte);
						} else {
							log.warn("Either or both of Start/End Timecodes are empty.  This was caused by an error generating the timecodes from the extraction of keyframes.  It is possible that no keyframes were created.");
						}
					}
				}

			}
		return videoDataList;
		}catch(MdmlException e){
			BaseTeamsException bte = new BaseTeamsException("MDML exception",
					"Unable to create Flip Factory Message Object from the given String",
					e);

			throw bte;
		}
	}
	
	/**
	 * Parses the response and retrives a list of keyframes.
	 * Using getFiles("keyframe") returns the list of all generated thumbnails.
	 * 
	 * @param assetId
	 * @param xml
     * @param frameRate
	 * @param filesList
     * @return
	 * @throws BaseTeamsException
	 * @throws IOException
     */
	@SuppressWarnings("unchecked")
	public static List<VideoKeyframe> getAllKeyframes(String assetId,String xml,
			float frameRate, List<String> filesList) throws BaseTeamsException, IOException {
		
		
		List<VideoKeyframe> keyFrames = new ArrayList<VideoKeyframe>(); 
		try{
			Message respMessage = new Message(xml);		  	
		    Parcel parcel = respMessage.getParcel();
		    
		    if(parcel==null){
		    	return keyFrames;
		    }
		    Content[] contents = parcel.getContents();
		    if(contents == null || contents.length == 0){
		    	log.info("No key frames are generated");
		    	return keyFrames;
		    }
		    
		  	
		    // keyFrames is reassigned for each content, so the returned list holds the last
		    // content's keyframes, while filesList collects paths from every content.
		    for (Content content : contents) 
		    {
		    	 try{
		    		 keyFrames=extractKeyframes(content.getFiles(),filesList);
		    	 }catch(IOException e){
		    			throw new BaseTeamsException("I/O Exception",
								"Unable to extract keyframes from flip factory response",
								e);
		    	 }
		  	}
			// All closed-caption tracks are attached to the first keyframe only; the array is null
			// when the message has no closed-captions track.
			if(keyFrames.size()>0){
				VideoTextTrack[] textTracks=getClosedCaptionsFromMessage(respMessage,frameRate,new AssetIdentifier(assetId));
				keyFrames.get(0).setVideoTextTracks(textTracks);
			}
		    	
		    return keyFrames;
		} catch(MdmlException e){
		    	BaseTeamsException bte = new BaseTeamsException("MDML exception",
						"Unable to create Flip Factory Message Object from the given String",e);
		    	throw bte;
		}
	}
	
	/**
	 * Walks the file tree depth-first: a file named "keyframe" in any case is read as a thumbnail
	 * leaf, and the children of any other file are searched, so keyframes come back in document
	 * order.
	 */
	@SuppressWarnings("unchecked")
	private static List<VideoKeyframe> extractKeyframes(
			File[] contentFiles, List<String> filesList) throws IOException {

		List<VideoKeyframe> keyFrames = new ArrayList<VideoKeyframe>();

	   for (int i = 0; i < contentFiles.length; i++) { 
		   if(contentFiles[i].getName().equalsIgnoreCase(KEYFRAME)){
			   String fullKeyframeFilePath = contentFiles[i].getPath();
			   // Same Unix prefix rewrite as for proxies, so recorded paths match the paths that
			   // are read.
			   if (SystemProperty.isUnixEnv()){
                   String unixVideoWorkingPath = Preferences.getPreference("VIDEO", "TRANSCODE", "UNIX_VIDEO_WORKING_AREA_UNC");
                   String pathtoReplace = Preferences.getPreference("VIDEO", "TRANSCODE", "UNIX_RELATIVE_VIDEO_WORKING_AREA");
                   fullKeyframeFilePath = StringUtils.replaceOnce(fullKeyframeFilePath,unixVideoWorkingPath, pathtoReplace);
                   log.debug("Unix path" + fullKeyframeFilePath);
               }
			   String smpteTimeCode = contentFiles[i].getAttribute(TIMECODE);
			   VideoKeyframe keyFrame = getVideoKeyframe(fullKeyframeFilePath,smpteTimeCode);
			   if(keyFrame!=null ){
				   keyFrames.add(keyFrame);
			   }
			   if (log.isDebugEnabled()) {
					log.debug("Adding Keyframe: " + fullKeyframeFilePath);
					log.debug("SMPTE Timecode for Keyframe: " + smpteTimeCode);
				}

			   // The path is recorded only after the read, so a missing file throws before its
			   // path reaches filesList.
			   filesList.add(fullKeyframeFilePath);

		   }else{
			   keyFrames.addAll(extractKeyframes(contentFiles[i].getFiles(),  filesList));
		   }
	  	}	
		return keyFrames;
		
	}	


	
	/**
	 * Polls for the file like the proxy loop, with count rising only on a miss; on success it
	 * reads the whole file into a byte array sized from its length and pairs it with the timecode.
	 */
	private static VideoKeyframe getVideoKeyframe(String fullKeyframeFilePath,String smpteTimeCode) throws IOException {
		VideoKeyframe keyFrame = null;
		java.io.File keyFrameFile = new java.io.File(fullKeyframeFilePath);
		 int count = 0;
		 boolean isSuccess = false;
		 while(count<getTotalRetryCount()){
			 if(!keyFrameFile.exists()){
					try {
						Thread.sleep(5000);
					} catch (InterruptedException ie) {
					}
					count++;
					continue;
			 }else if (log.isDebugEnabled()) {
					log.debug("External file exists at path: "
							+ keyFrameFile.getAbsolutePath());
			  }
			  keyFrame = new VideoKeyframe();
			  BufferedInputStream inputStream = new BufferedInputStream(
					new FileInputStream(keyFrameFile));
			  byte[] thumbnail = new byte[(int)keyFrameFile.length()];
			  inputStream.read(thumbnail);
			  keyFrame.setThumbnail(thumbnail);

				// A null timecode is logged but still stored on the keyframe.
				if (smpteTimeCode == null) {
					log.error("Start Time code is NULL for the key frame located at : "
							+ fullKeyframeFilePath);
				}
				keyFrame.setSmpteTimecode(smpteTimeCode);
				inputStream.close();
				isSuccess = true;
				break;
		}
		 // After the retry count is used up, a FileNotFoundException is thrown; getAllKeyframes
		 // wraps it in a BaseTeamsException.
		 if(!isSuccess){
			 throw new FileNotFoundException("Unable to find the keyframe file at the location:"+fullKeyframeFilePath);
		}

		return keyFrame;
	}
	
	/**
	 * Used to Extract Video Metadata Information from <b>Update</b> methods. During updates,
	 * duplicate files are usually different renditions, with their url locations 
	 * @param messageXML
	 * @param videoData
	 * @param defaultParams
	 * @return
	 * @throws MdmlException 
	 */
	public static VideoData extractVideoMetadata(String messageXML, VideoData videoData, VideoData defaultParams) throws MdmlException {
		// Requires a parcel with at least one content, because only the first content is read; the
		// master file is the first "original" file, or else the first duplicate.
		log.trace(">>saveVideoMetadata()");

		Message message = new Message(messageXML);

		Content[] contentFiles = message.getParcel().getContents();
		File[] originalFiles = contentFiles[0].getFiles("original");
		File[] duplicateFiles = contentFiles[0].getFiles("duplicate");

		String masterFileName = new String();
		long masterFileSize = 0;

		if (originalFiles != null && originalFiles.length > 0) {
			if (log.isDebugEnabled()) {
				log.debug("There were " + originalFiles.length + " original files.");
				for (int i = 0; i < originalFiles.length; i++) {
					log.debug("Looking at original file: "+i);
					printMetadataDebug(originalFiles[i], "updateVideoAssetMetadata");
				}
			}

			masterFileName = originalFiles[0].getName();
			masterFileSize = originalFiles[0].getSize();
		} else {
			// If there is no original, use the first duplicate
			log.debug("Looking at first duplicate file for master metadata...");
			if (log.isDebugEnabled()) {
				printMetadataDebug(duplicateFiles[0], "updateVideoAssetMetadata");
			}
			masterFileName = duplicateFiles[0].getName();
			masterFileSize = duplicateFiles[0].getSize();
		}
		videoData.setDigitalEssenceName(masterFileName);
		videoData.setFileSize(masterFileSize);

		//if flip factory preset encodes timecode
				String frameRateString=null;
				// Frame rate precedence: the Timecode track, then the Input Characteristics
				// frameRate parameter, then the default VideoData's rate turned into text.
				frameRateString = getFrameRateFromTracks(message,TRACK_TIME_CODE_FRAMERATE);

				if(frameRateString==null){
		// Set framerate from Preferences if JobMessage is missing params
					frameRateString = getInputCharacteristic(message,PARAM_FRAME_RATE);
			if(frameRateString==null){
				frameRateString=""+defaultParams.getFrameRate();
			}
				}
		float frameRate = 0.0f;
		try{
			// The default is also used when the chosen string is not a number, e.g. a track value
			// "n/a" falls back to defaultParams.
			frameRate = new Float(frameRateString).floatValue();
		} catch (NumberFormatException nfe){
			log.warn("NumberFormatException w/frame rate.  Using default of "+defaultParams.getFrameRate());
			frameRate = defaultParams.getFrameRate();
		}
		videoData.setFrameRate(frameRate);

		// Width, height and sample rate are set only when the parameter exists; a non-integer
		// value throws NumberFormatException to the caller.
		String frameWidth = getInputCharacteristic(message,PARAM_FRAME_WIDTH);
		if(frameWidth != null)
			videoData.setFrameWidth(Integer.valueOf(frameWidth));

		String frameHeight = getInputCharacteristic(message,PARAM_FRAME_HEIGHT);
		if(frameHeight != null)
			videoData.setFrameHeight(Integer.valueOf(frameHeight));

		String sampleRate = getInputCharacteristic(message,PARAM_SAMPLE_RATE);
		if(sampleRate != null)
			videoData.setAudioSampleRate(Integer.valueOf(sampleRate));

		// The standard is derived from the final frame rate, so it follows whichever source won
		// above.
		String videoStandard = TranscodeUtil.getVideoStandard(frameRate);
		videoData.setStandard(videoStandard);

		String jobUuid = message.getUuid();
		videoData.setVideoReferenceId(jobUuid);
		// the job UUID is replaced by a fixed reference id
		videoData.setVideoReferenceId("1");
		
		// Every extracted record is marked with the fixed storage status constant.
		videoData.setStorageStatus(DEFAULT_STORAGE_STATUS);

		log.trace("<<saveVideoMetadata()");
		return videoData;
	}
	
	/**
	 * Scans only the first content's labels, returns the value from the first Input
	 * Characteristics label holding the parameter, and returns null when none does.
	 */
	public static String getInputCharacteristic(Message message, String parameter){
		log.trace(">>getInputCharacteristic");

		String value = null;
		Content[] contents = message.getParcel().getContents();
		if(contents.length != 0)
		{
			Label[] label;
			label = contents[0].getLabels();

			for(int i=0; i<label.length; i++){
				try{
					String labelName = label[i].getName();
					if(labelName.equals(INPUT_CHARACTERISTICS_LABEL)){
						Parameter param = label[i].getParameter(parameter);
						if(param != null){
							value = param.getValue();
							log.debug("Input Characteristic Parameter: " + parameter + " has value: " + value);
							break;
						}
					}
				} catch (Exception e){

				}
			}
		}

		log.trace("<<getInputCharacteristic");
		return value;
	}
	
	/**
	 * Logs name, path and size of one file.
	 */
	private static void printMetadataDebug(File nextFile, String methodName){
		log.debug("EldanexNotification::"+methodName+" - \tName: "+nextFile.getName());
		log.debug("EldanexNotification::"+methodName+" - \tPath: "+nextFile.getPath());
		log.debug("EldanexNotification::"+methodName+" - \tSize: "+nextFile.getSize());
	}


	/**
	 * Builds one text track per marker of the first content's "Closed Captions" track, shifting
	 * marker times by the first Keyframe's start timecode; returns null when that track is absent.
	 */
	private static VideoTextTrack[] getClosedCaptionsFromMessage(Message message,float frameRate, AssetIdentifier assetId) throws BaseTeamsException, IOException {
		log.trace(">>getClosedCaptionsFromMessage()");
		VideoTextTrack[] videoTextTrack = null;
		
	    Content[] contents = message.getParcel().getContents();
	    if(contents!=null){
	    Track closedCaptionsTrack = getClosedCaptionsTracks(contents[0]);
	    if(closedCaptionsTrack!=null){
		log.debug("Closed Captions tracks for UUOID: "+closedCaptionsTrack.getUuid());
		
		Marker[] trackCaptionMarker = closedCaptionsTrack.getMarkers();
		// Track ids are the marker indexes 0 to n-1, with the asset id shared by all.
		videoTextTrack = new VideoTextTrack[trackCaptionMarker.length];
		// Add the start timecode in ms to each of the closed captioning timecodes to get an
		// absolute timecode.  The first set of timecodes produced by factory are relative
		// to the beginning of the clip, not relative to the full asset.
		String startSmpteTimeCode = extractStartSmpteFromKeyframe(contents[0].getFiles());
		
		log.debug("getClosedCaptionsFromMessage: startSmpteTimeCode: "+startSmpteTimeCode);
		// Marker times are converted at 10000 units per millisecond and then offset, e.g. a marker
		// at 50,000,000 units with a start of 1000 ms begins at 5000 + 1000 = 6000 ms.
		int startMsec = TranscodeUtil.convertSmpteToMsec(startSmpteTimeCode, frameRate);
		
	    for(int i = 0; i < trackCaptionMarker.length; i++)
	    {  
	    		videoTextTrack[i] = new VideoTextTrack();
	    		videoTextTrack[i].setAssetId(assetId);
	    		videoTextTrack[i].setId(new AssetIdentifier(""+i));
	    		videoTextTrack[i].setTrackType("text/plain");
	    		
	    		log.debug("Closed Captions track: "+trackCaptionMarker[i].getContentType());
	    		videoTextTrack[i].setTextData(trackCaptionMarker[i].getValue());
	    		log.debug("Closed Captions track: "+trackCaptionMarker[i].getValue());
	    		
	    		videoTextTrack[i].setMsecTimecodeStart(convertNsecToMsec(trackCaptionMarker[i].getTime())+startMsec);
	    		log.debug("getClosedCaptionsFromMessage: getMsecTimecodeStart: "+videoTextTrack[i].getMsecTimecodeStart());
	    		
	    		// The end is the offset start plus the converted marker duration, so it is never
	    		// before the start for a non-negative duration.
	    		videoTextTrack[i].setMsecTimecodeEnd(convertNsecToMsec(trackCaptionMarker[i].getDuration())+videoTextTrack[i].getMsecTimecodeStart());
	    		log.debug("getClosedCaptionsFromMessage: getMsecTimecodeEnd: "+videoTextTrack[i].getMsecTimecodeEnd());

	    		// The SMPTE forms add the raw marker units to the start timecode instead of
	    		// reusing the millisecond values, keeping the timecode's drop-frame style.
	    		videoTextTrack[i].setSmpteTimecodeStart(addnSecToSmpte(startSmpteTimeCode,new Long(trackCaptionMarker[i].getTime()),new Float(frameRate).doubleValue()));
	    		log.debug("getClosedCaptionsFromMessage: setSmpteTimecodeStart: "+videoTextTrack[i].getSmpteTimecodeStart());
	    		
	    		videoTextTrack[i].setSmpteTimecodeEnd(addnSecToSmpte(startSmpteTimeCode,new Long(trackCaptionMarker[i].getDuration()+trackCaptionMarker[i].getTime()),new Float(frameRate).doubleValue()));
	    		log.debug("getClosedCaptionsFromMessage: setSmpteTimecodeEnd: "+videoTextTrack[i].getSmpteTimecodeEnd());
	    }
	    }
	    }
		return videoTextTrack;

	}
	
	/**
	 * Returns the first track named "Closed Captions"; a track whose UUID fails to parse is
	 * skipped even if its name matches.
	 */
	private static Track getClosedCaptionsTracks(Content content){
		Track[] tracks = content.getTracks();
		for(int i =0;i<tracks.length;i++){
			try{
				Uuid tmpUuid = new Uuid(tracks[i].getUuid());  
				log.info("Track UUID: "+tmpUuid);
				log.info("Track name: "+tracks[i].getName());
				if(tracks[i].getName().equals(CLOSED_CAPTIONS_TRACK_NAME)){
					return tracks[i];
				}				
			}catch(ParseException e){

			}
		}	
    	    
		log.info("No Closed Captions are available for this video");

		return null;
	}

/**
 * Depth-first search for a file named exactly "Keyframe"; the first match returns its timecode
 * attribute, even if null, and the search returns null when no such file exists.
 */
private static String extractStartSmpteFromKeyframe(File[] contentFiles) throws IOException, BaseTeamsException {
	   log.debug("extractStartSmpteFromKeyframe :: Start");
	   String startSmpteTimeCode = null;
	   for (int i = 0; i < contentFiles.length; i++) { 
			
		   if(contentFiles[i].getName().equals(KEYFRAME_VALUE)){
				
				// get Keyframe File
			   String fullKeyframeFilePath = contentFiles[i].getPath();
			   
			   startSmpteTimeCode = contentFiles[i].getAttribute(TIMECODE);
			   
			   log.debug("extractStartSmpteFromKeyframe :: Keyframe: "+fullKeyframeFilePath);
			   log.debug("extractStartSmpteFromKeyframe::Start SMPTE Timecode for Keyframe: " + startSmpteTimeCode);

				return startSmpteTimeCode;
			}else{
				startSmpteTimeCode=extractStartSmpteFromKeyframe(contentFiles[i].getFiles());
				if(startSmpteTimeCode!=null){
					break;
				}
			}
		}
		return startSmpteTimeCode;
	}

	private static String getFrameRateFromTracks(Message message, String parameter){
		log.trace(">>getFrameRateFromTracks");

		String frameRate = null;
		Content[] contents = message.getParcel().getContents();
		if(contents!=null){
			Track[] tracks = contents[0].getTracks();
			for (int i =0; i < tracks.length; i++)
			{
				if(tracks[i].getName().equals(parameter))
				{
					Element[] timecodeElements = tracks[i].getChildElements();
					if( timecodeElements!=null && timecodeElements.length > 0  && timecodeElements[0] != null && timecodeElements[0].getText() != null)
					{
						String[] timecodeTokens = timecodeElements[0].getText().split("@");
						if(timecodeTokens != null && timecodeTokens.length >0)
							frameRate = timecodeTokens[timecodeTokens.length -1];
					}

				}

			}

		}

		return frameRate;
	}
	/**
	 * Integer division truncates to whole milliseconds, e.g. 25,000,000 units give 2500 and 9,999
	 * units give 0.
	 */
	public static int convertNsecToMsec(long nSecTime){
		long nanosecTimecodeLong = nSecTime;
		log.debug("EldanexAttachContentNotification::convertNsecToMsec - nanosecTimecodeLong "+nanosecTimecodeLong);

		// 10000 time units per millisecond
		long msTimecodeLong = nanosecTimecodeLong/10000;
		log.debug("EldanexAttachContentNotification::convertNsecToMsec - msTimecodeLong "+msTimecodeLong);
		int timeCodeMs = new Long(msTimecodeLong).intValue();
		log.debug("EldanexAttachContentNotification::convertNsecToMsec - timeCodeMs "+timeCodeMs);

		return timeCodeMs;
	}
	
	/**
	 * Converts the SMPTE string to TimeValue units at the frame rate, adds the offset, and formats
	 * the sum back with the input's drop-frame style.
	 */
	private static String addnSecToSmpte(String smtpeTime, Long nSecTime, double frameRate){

		long nanosecTimecodeLong = new TimeValue(smtpeTime,frameRate).getTime();
		log.debug("EldanexAttachContentNotification::addSmpteToMsec - nanosecTimecodeLong "+nanosecTimecodeLong);
		nanosecTimecodeLong+=nSecTime; 

		
		//SMPTE time with added relative nanosec offset is converted back to SMPTE
		return new TimeValue(nanosecTimecodeLong, frameRate, TranscodeUtil.isDropTimeFormat(smtpeTime)).toTimeCode();
	}
	
	/**
	 * Read on every loop check, defaulting to 3; a value of 0 or less makes any awaited file count
	 * as missing without any existence check.
	 */
	private static int getTotalRetryCount() {
		return Preferences.getIntPreference("VIDEO","TRANSCODE","RETRY_FAILURE_COUNT",3);

	}
}
