/*
 * Gathers the files an FFmpeg transcode job leaves in its target directory and submits jobs to
 * FFmpeg servers. Keyframe images are found by the extension named after '-f image2' in the
 * request. They are read into VideoKeyframe objects whose SMPTE timecodes step from the asset's
 * start by the '-r' interval. getAllProxies finds the proxy by the job's output file name, reads
 * its metadata with MediaInfoHelper and rebuilds its timecodes from the content's keyframes, so
 * keyframes must already be set on the content. submitJobToFFMpeg sends the job as JAXB XML over a
 * socket and reads back an XML reply that ends in an EOF line.
 */
package com.eldanex.video.transcode.helper;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.content.FileExtension;
import com.eldanex.video.VideoData;
import com.eldanex.video.VideoKeyframe;
import com.eldanex.video.VideoTranscodeJob;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import net.telestream.mdml.TimeValue;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FFMpegTranscodeHelper {
	private static final Log log = LogFactory.getLog( FFMpegTranscodeHelper.class );
	
	/**
	 * Appends the absolute path of each matching file to the caller's filesList, and
	 * extractKeyframes later sorts that list in place. Returns an empty list when there is no
	 * target path, no '-f image2' option or no matching file. Any failure, such as a null request
	 * parameter string, is wrapped in BaseTeamsException.
	 */
	public static List<VideoKeyframe> getAllKeyframes(VideoContent videoContent, VideoTranscodeJob job, List<String> filesList)
			throws Exception {

		List<VideoKeyframe> keyFrames = new ArrayList<VideoKeyframe>();
		String jobId = job.getJobId();
		try {
			TranscodeJobRequest jobRequest = job.getJobRequest();
			String requestParams = jobRequest.getRequestParameters();
			String targetPath = jobRequest.getTargetPath();
			
			if (targetPath != null) {
				log.debug("Retrieving file paths of generated keyframes for transcode job:" + jobId);
				
				int imageFilterIndex = requestParams.indexOf("-f image2");
				
				if(imageFilterIndex != -1) {
					String requestAfterImageFilter = requestParams.substring(requestParams.indexOf("-f image2"));
					// Takes the token right after 'image2'. For example, '-f image2 frame%04d.jpg'
					// splits into '-f', 'image2', 'frame%04d.jpg', which gives the extension
					// 'jpg'. Tokens must be separated by single spaces, because a double space
					// yields an empty token.
					String keyframeFileNameFormat = requestAfterImageFilter.split(" ")[2];
					String kfExtension = FilenameUtils.getExtension(keyframeFileNameFormat);

					File targetPathDir = new File(targetPath);
					// Get the list of files inside the dir
					log.debug("Retrieving keyframe files with extension:" + kfExtension + " from the location:" + targetPathDir.getAbsolutePath());
					FileNameExtensionFilter filter = new FileNameExtensionFilter(kfExtension);
					// listFiles returns null when the path is not a readable directory, and the
					// check below treats that like finding no files.
					File[] keyframeFiles = targetPathDir.listFiles(filter);

					if (keyframeFiles != null && keyframeFiles.length > 0) {
						for (File kf : keyframeFiles) {
							filesList.add(kf.getAbsolutePath());
						}
						// Every entry in filesList is turned into a keyframe, including any that
						// the caller placed there beforehand.
						keyFrames = extractKeyframes(videoContent, job, filesList);
					}
				}
			} 
		} catch (Exception e) {
			throw new BaseTeamsException("Unable to retrieve Keyframes",
					"Unable to retrieve keyframes for the transcode job:" + jobId,
					e);
		}
		return keyFrames;
	}
	
	private static List<VideoKeyframe> extractKeyframes(VideoContent videoContent, VideoTranscodeJob job, List<String> filesList)
			throws IOException {

		List<VideoKeyframe> keyFrames = new ArrayList<VideoKeyframe>();
		if (filesList != null && !filesList.isEmpty()) {
			// A plain string sort puts numbered frames in order only if the numbers are
			// zero-padded: 'f10' sorts before 'f2'.
			Collections.sort(filesList);
			
			List<File> kFrames = new ArrayList<File>();
			for (String file : filesList) {
				log.debug("Keyframe path:" + file);
				kFrames.add(new File(file));		
			}
			
			// With two or more files, the second file in sorted order is dropped. The first file
			// gets the asset's start timecode, and each later one is one interval after the
			// keyframe before it.
			if(kFrames.size() > 1)
				kFrames.remove(1);
			VideoKeyframe previousKeyframe = null;
			String transcodeRequestParams = job.getJobRequest().getRequestParameters();
			// The interval is read from the token after the first '-r', using the part after the
			// slash. For example, '-r 1/10' gives 10 seconds between frames. A value without a
			// slash is used whole, and a non-integer value throws NumberFormatException.
			String requestAfterImageFilter = transcodeRequestParams.substring(transcodeRequestParams.indexOf("-r"));
			String kfDuration = requestAfterImageFilter.split(" ")[1];
			kfDuration = kfDuration.substring(kfDuration.indexOf('/') + 1);
			int keyframeInterval = Integer.valueOf(kfDuration);
			log.trace("Keyframes are generated at an interval of :" + keyframeInterval);
			// The interval in seconds becomes a timecode with zero frames, so 10 gives
			// '00:00:10:00'.
			String keyframeIntervalTimecode = getTimecodeFromDuration(keyframeInterval, videoContent.getAssetMetadata().getFrameRate());
			for (int i = 0; i < kFrames.size(); i++) {
				String smpteTimeCode = null;
				
				if(i == 0)
					smpteTimeCode = videoContent.getAssetMetadata().getStartSmpte();
				else
					smpteTimeCode = calculateTimeCodeForKeyframe(previousKeyframe.getSmpteTimecode(), keyframeIntervalTimecode, videoContent.getAssetMetadata().getFrameRate());
				
				String fullKeyframeFilePath = kFrames.get(i).getAbsolutePath();
				
				VideoKeyframe keyFrame = getVideoKeyframe(fullKeyframeFilePath, smpteTimeCode);
				
				if(keyFrame != null) {
					previousKeyframe = keyFrame;
					keyFrames.add(keyFrame);
				}
					
				if (log.isDebugEnabled()) {
					log.debug("Adding Keyframe: " + fullKeyframeFilePath);
					log.debug("SMPTE Timecode for Keyframe: "
							+ smpteTimeCode);
				}
			}
		}
		return keyFrames;
	}
	
	/**
	 * Splits a count of seconds into hours, minutes and seconds, pads each to at least two digits
	 * and always uses '00' frames. For 3725: 3725 % 3600 = 125 and 3725 / 3600 = 1 hour; 125 % 60
	 * = 5 seconds and 125 / 60 = 2 minutes. That gives '01:02:05:00', or '01:02:05;00' when the
	 * rate maps to NTSC_DROP.
	 */
	private static String getTimecodeFromDuration(int keyframeInterval, float frameRate) {
		int minute = 60;
		int hour = 60 * minute;
		
		int minutes = keyframeInterval % hour;
		int hours = keyframeInterval / hour;
		int seconds = minutes % minute;
		minutes = minutes / minute;
		
		String hoursValue = String.valueOf(hours);
		String minutesValue = String.valueOf(minutes);
		String secondsValue = String.valueOf(seconds);
		
		String videoStandard = TranscodeUtil.getVideoStandard(frameRate);
		boolean isDropFrame = videoStandard.equalsIgnoreCase("NTSC_DROP");
		String timeCodeDelimiter = isDropFrame ? ";" : ":";
		
		StringBuffer timecode = new StringBuffer();
		
		timecode = hoursValue.length() == 1 ? timecode.append("0").append(hoursValue) : timecode.append(hoursValue);
		timecode.append(":");
		timecode = minutesValue.length() == 1 ? timecode.append("0").append(minutesValue) : timecode.append(minutesValue);
		timecode.append(":");
		timecode = secondsValue.length() == 1 ? timecode.append("0").append(secondsValue) : timecode.append(secondsValue);
		timecode.append(timeCodeDelimiter).append("00");
		
		return timecode.toString();
	}
	
	/**
	 * Reads both timecodes at the given frame rate, adds their times, and formats the sum as
	 * drop-frame only when the rate maps to NTSC_DROP.
	 */
	private static String calculateTimeCodeForKeyframe(
			String timecodeOfPreviousKeyframe, String keyframeIntervalTimecode, float frameRate) {
		String videoStandard = TranscodeUtil.getVideoStandard(frameRate);
		boolean isDropFrame = videoStandard.equalsIgnoreCase("NTSC_DROP");
		
		TimeValue tvStart = new TimeValue(timecodeOfPreviousKeyframe, frameRate);
		TimeValue tvKeyframeInterval = new TimeValue(
										keyframeIntervalTimecode, frameRate);
		
		TimeValue tvEnd = new TimeValue(tvStart.getTime() + tvKeyframeInterval.getTime(),
										frameRate, isDropFrame);
		
		return tvEnd.toTimeCode();
	}
	
	/**
	 * A missing file throws FileNotFoundException rather than returning null. Otherwise the file's
	 * bytes become the thumbnail and the timecode is attached. A null timecode is logged but still
	 * stored.
	 */
	private static VideoKeyframe getVideoKeyframe(
			String fullKeyframeFilePath, String smpteTimeCode) throws IOException {
		VideoKeyframe kf = null;

		log.trace("Path for keyframe:" + fullKeyframeFilePath);

		File keyFrameFile = new File(fullKeyframeFilePath);

		if (!keyFrameFile.exists()) {
			throw new FileNotFoundException
				("Unable to find the keyframe file at the location:" + fullKeyframeFilePath);
		}

		if (keyFrameFile.exists()) {

			if (log.isDebugEnabled()) {
				log.debug("External file exists at path: "
						+ keyFrameFile.getAbsolutePath());
			}

			kf = new VideoKeyframe();

			BufferedInputStream is = new BufferedInputStream(
					new FileInputStream(keyFrameFile));
			byte[] thumbnail = new byte[ (int) keyFrameFile.length() ];
			is.read(thumbnail);
			kf.setThumbnail(thumbnail);

			if (smpteTimeCode == null)
			{
				log.error("Start Time code is NULL for the key frame located at : " + fullKeyframeFilePath);
			}
			kf.setSmpteTimecode(smpteTimeCode);

			is.close();
		}
		return kf;
	}

	/**
	 * Fails if videoContent has no keyframe list. The found path is added to proxyFilesList even
	 * when no file matched and it is null. Every path already in that list goes to
	 * MediaInfoHelper, but only the first result is used. When nothing comes back, a new empty
	 * VideoData takes its place.
	 */
	public static List<VideoData> getAllProxies(VideoContent videoContent, VideoTranscodeJob job, Map<String, FileExtension> fileExts, List<String> proxyFilesList) throws Exception {
		List<VideoData> proxyData = new ArrayList<VideoData>();
		String jobId = job.getJobId();
		List<VideoKeyframe> keyFrames = videoContent.getKeyFrames();
		try {
			VideoData vProxy = new VideoData();
			String targetPath = job.getJobRequest().getTargetPath();
			log.trace("TargetPath:" + targetPath);
			String proxyFilePath = null;
			
			String startTimeSmpte = null;
			String endTimeSmpte = null;
			
			TranscodeJobRequest jobRequest = job.getJobRequest();
			String requestParams = jobRequest.getRequestParameters();
			String[] params = requestParams.split(" ");
			// The proxy extension comes from the last space-separated token of the request, so
			// '... out.mp4' gives 'mp4'.
			String proxyFileNameFormat = params[params.length - 1];
			
			//The proxy file is located by the 'OutputFileName' attribute of the transcode job,
			//the request parameters only provide its extension
			String targetProxyName = job.getJobRequest().getOutputFileName();
						
			String extension = FilenameUtils.getExtension(proxyFileNameFormat);

			FileNameExtensionFilter filter = new FileNameExtensionFilter(extension);
			File targetPathLocation = new File(targetPath);
			log.trace("Retrieving proxy file with extension:" + extension + " in the location:" + targetPathLocation.getAbsolutePath());

			
			File[] files = targetPathLocation.listFiles(filter);
			if (files != null) 
				log.trace("Count of proxy files found:" + files.length);

			if (keyFrames.size() > 0) 
			{
				startTimeSmpte = keyFrames.get(0).getSmpteTimecode();
				endTimeSmpte = keyFrames.get(keyFrames.size() - 1).getSmpteTimecode();
			}
				
			// Base names must match exactly, so an output name of 'clip' matches 'clip.mp4'. The
			// first match wins.
			if (files != null && StringUtils.isNotBlank(targetProxyName)) {
				log.trace("Searching for a file with base name:" + targetProxyName);
				for (File f : files) {
					if (FilenameUtils.getBaseName(f.getName()).equals(targetProxyName)) {
						proxyFilePath = f.getAbsolutePath();
						log.trace("Absolute path of the generated proxy file:" + proxyFilePath);
						break;
					}
				}
			}

			proxyFilesList.add(proxyFilePath);
			log.trace(">>Extracting metadata for proxy asset for the transcode job:" + jobId);
			
						
			String useMediaInfo = Preferences.getPreference("VIDEO", 
					"TRANSCODE", "USE_MEDIA_INFO", true);
			
			useMediaInfo = (StringUtils.isBlank(useMediaInfo))?"TRUE":useMediaInfo;
			List<VideoData> videoProxyList = MediaInfoHelper.extractVideoMetadata(proxyFilesList);
         	if(videoProxyList != null && !videoProxyList.isEmpty()){
         	vProxy = videoProxyList.get(0);
        }

			log.trace("<<Extracting metadata for proxy asset for the transcode job:" + jobId);
			proxyData.add(vProxy);

			String durationSmpte = vProxy.getDurationSmpte();
			vProxy.setDigitalEssenceLocation(targetPath);

			//Set the digital essence type in case it is null
			if(vProxy.getDigitalEssenceType() == null)
				vProxy.setDigitalEssenceType("VIDEO");
			
			if(fileExts != null) {
				// Lookup keys are lower-cased extensions of the essence name, so 'CLIP.MOV' looks
				// up 'mov'. The MIME type is left unchanged when there is no entry.
				FileExtension fe = fileExts.get(FilenameUtils.getExtension(vProxy.getDigitalEssenceName()).toLowerCase());
				
				if(fe != null)
					vProxy.setMimeType(fe.getMimeType());
			}
			
			if (keyFrames.size() > 0)
			{
				if (startTimeSmpte != null && endTimeSmpte != null)
				{
					// The last keyframe's timecode only confirms that one was set. The end written
					// here is the first keyframe's timecode plus the MediaInfo duration. Both end
					// and duration are formatted drop or non-drop to match the separators of the
					// start timecode.
					double frameRateD = new Float(vProxy.getFrameRate()).doubleValue();
					TimeValue tvDuration = new TimeValue(durationSmpte, frameRateD);
					TimeValue tvStart = new TimeValue(startTimeSmpte, frameRateD);
					TimeValue tvEnd = new TimeValue(tvStart.getTime() + tvDuration.getTime(),
							  frameRateD, TranscodeUtil.isDropTimeFormat(startTimeSmpte));
					//Normalize the timevalue that gets populated - so that we populate
					//the correct duration. If we do not do this - the SMPTE value gets
					//set to the MediaInfo value which can be a different standard than
					//what we set ourselves (e.g. drop/non-drop)
					TimeValue tvDurationFormat = new TimeValue(tvDuration.getTime(),
							  frameRateD, TranscodeUtil.isDropTimeFormat(startTimeSmpte));
					durationSmpte = tvDurationFormat.toTimeCode();
					endTimeSmpte = tvEnd.toTimeCode();
	
					vProxy.setDurationSmpte(durationSmpte);
					vProxy.setStartSmpte(startTimeSmpte);
					vProxy.setEndSmpte(endTimeSmpte);
				}
				else
				{
					//Could not determine the start/end timecodes, so the metadata
					//from MediaInfo is returned as is.
					log.warn("Either or both of Start/End Timecodes are empty.  This was caused by an error generating the timecodes from the extraction of keyframes.  " +
							"It is possible that no keyframes were created.");
				}
			}
		} catch (Exception e) {
			throw e;
		}
		
		return proxyData;
	}

	/**
	 * Accepts a name whose extension after the last dot equals the target exactly, with case
	 * counting. So 'jpg' does not match 'IMG.JPG', and an empty target matches names with no
	 * extension.
	 */
	static class FileNameExtensionFilter implements FilenameFilter {
		
		private String targetExtension;
		
		FileNameExtensionFilter(String extension) {
			this.targetExtension = extension;
		}
		
		public boolean accept(File dir, String name) {
			boolean accept = false;
			String targetFileExtenstion = FilenameUtils.getExtension(name);
			
			if (targetFileExtenstion.equals(targetExtension)) {
				accept = true;
			}
			return accept;
		}
	}
	
	/**
	 * ffMpegServers is a comma-separated list of host:port pairs, such as 'h1:9000,h2:9000'.
	 * Servers are tried in list order, and the whole list up to five times, stopping at the first
	 * server whose reply parses into a job. If every attempt fails, null is returned. An entry
	 * with no port or a non-numeric port throws out of the method, because it is parsed outside
	 * the try.
	 */
	public static VideoTranscodeJob submitJobToFFMpeg(String ffMpegServers, VideoTranscodeJob job, Class Type)
	{
		log.debug("<<<submitJobToFFMpeg");
		Socket ffMpegServer = null;
		PrintWriter outToServer = null;
		BufferedReader inFromServer = null;

		StringBuffer videoTranscodeJobXml = new StringBuffer();

		VideoTranscodeJob videoTranscodeJob = null;
		String[] transcodeServersList = ffMpegServers.split(",");
		
		for(int i=1; i <= 5; i++) {		
			if(videoTranscodeJob == null) {
				for(String transcodeServer : transcodeServersList) {
					if(videoTranscodeJob != null) {
						break;
					}
					String[] transcodeDetails = transcodeServer.split(":");	
					String ffMpegHost = transcodeDetails[0];
					int ffMpegPort = Integer.parseInt(transcodeDetails[1]);	
					
					try {
						ffMpegServer = new Socket(ffMpegHost, ffMpegPort);
						if (log.isDebugEnabled()) log.debug("Socket created to FFMpeg Server: "+ffMpegHost+":"+ffMpegPort);
						// The writer flushes on each println, so the request and the closing 'EOF'
						// line, which marks its end for the server, go out before the reply is
						// read.
						outToServer = new PrintWriter(ffMpegServer.getOutputStream(), true);
						inFromServer = new BufferedReader(new InputStreamReader(ffMpegServer.getInputStream()));
						String xmlString = marshall(job, VideoTranscodeJob.class);
						outToServer.println(xmlString);
						outToServer.println("EOF");
						
						log.debug("VideoTranscodeJob request sent successfully to FFMpegserver");
					} 
					catch (UnknownHostException e) {
						log.error(e.getMessage());
						log.error(e);
						releaseResources(ffMpegServer, outToServer, inFromServer);
						// A connection or marshalling failure closes whatever was opened and moves
						// on to the next server without waiting for a reply.
						continue;
						}
					catch (IOException e) {
		           	 	log.error(e.getMessage());
		           	 	log.error(e);
		           	 	releaseResources(ffMpegServer, outToServer, inFromServer);
		           	 	continue;
		            }
					catch (JAXBException e) {
			           	 log.error(e.getMessage());
						 log.error(e);
						 releaseResources(ffMpegServer, outToServer, inFromServer);
						 continue;
			        }
					//wait for the response from the server
					try 
					{
						String line = inFromServer.readLine();
						// If the stream closes before "EOF", line is null and this throws, which
						// leads to trying the next server below.
						while(!line.equals("EOF")) 
						{
							// This buffer is shared across every attempt and is cleared after a
							// failed read or parse.
							videoTranscodeJobXml.append(line);
							line = inFromServer.readLine();
						}
						// A reply that holds only 'EOF' unmarshals to null, so the next server is
						// tried in that case too.
						videoTranscodeJob = (VideoTranscodeJob)unmarshall(videoTranscodeJobXml.toString(), VideoTranscodeJob.class);
					}
					catch (Exception e)
					{
						log.error("An error occured while reading the response" + e);
						// Any read or parse failure leaves the job null, so the next server is tried.
						videoTranscodeJobXml.setLength(0);
						videoTranscodeJob = null;
					}
					// The connection is closed after every exchange, whether or not the reply
					// parsed.
					releaseResources(ffMpegServer, outToServer, inFromServer);
				}
			}	
		} 
		log.debug(">>>submitJobToFFMpeg");
		return videoTranscodeJob;
	}
	
	
	/**
	 * Closes the socket, then the reader, then the writer. Each failure is logged, and it does not
	 * stop the later closes.
	 */
	private static void releaseResources(Socket ffMpegServer, PrintWriter out, BufferedReader in) {
		
		if(ffMpegServer != null) {
			try {
				ffMpegServer.close();
			} catch (IOException e) {
				log.error("unable to closec socket connection" + e);
			}
		}
		 if (in != null) {
	            try {
	                in.close();
	            } catch (IOException ioe) {
	                log.error( "Unable to close the stream:"  + ioe);
	            }
	        }
		 
		 if (out != null) {
	            try {
	                out.close();
	            } catch (Exception ioe) {
	                log.error( "Unable to close the stream:"  + ioe);
	            }
	        }
	}
	/*
	 * Converts the object passed to string
	 */
	public static String marshall(Object obj, Class type) throws JAXBException, IOException {
		// A new JAXBContext is built on every call. Output is indented, and because a StringWriter
		// receives characters, the UTF-16 setting only changes the encoding named in the XML
		// declaration.
		log.debug("<<<marshal");

		JAXBContext jaxbContext = JAXBContext.newInstance(type);
		Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

		jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		jaxbMarshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-16");

		StringWriter sw = new StringWriter();
		jaxbMarshaller.marshal(obj, sw);
		String marshalledString = sw.toString();
		log.debug("marshalledString is .." + marshalledString);
		sw.close();
		
		log.debug(">>>marshal");
		return marshalledString;
	}
	
	/*
	 * Converts string to object
	 */
	public static Object unmarshall(String source, Class type) throws JAXBException, IOException {
		log.debug("<<<unmarshall");
		Object obj = null;

		// A blank source returns null without building a context, and submitJobToFFMpeg treats
		// that as a failed reply.
		if(StringUtils.isBlank(source))
			return null;

		JAXBContext context = JAXBContext.newInstance(type);
		Unmarshaller unmarshaller = context.createUnmarshaller();

		Reader reader = new StringReader(source);
		obj = unmarshaller.unmarshal(reader);
		reader.close();
		
		log.debug(">>>unmarshall");
		return obj;
	}
}
