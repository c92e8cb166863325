package com.eldanex.video.transcode.helper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MediaBox;
import org.mp4parser.boxes.iso14496.part12.MovieBox;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.boxes.iso14496.part12.SampleTableBox;
import org.mp4parser.boxes.iso14496.part12.TimeToSampleBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.mp4parser.boxes.sampleentry.AbstractSampleEntry;
import org.mp4parser.boxes.sampleentry.AudioSampleEntry;
import org.mp4parser.boxes.sampleentry.VisualSampleEntry;

import com.eldanex.video.VideoData;
import com.eldanex.video.VideoTimecodeUtil;

/**
 * Reads the media facts of source or transcoded files into VideoData, one per existing file (paths
 * that are null or name no file are skipped, so the result may be shorter than the list, or
 * empty). Every file gives its name, folder and size; MP4/QuickTime files also give duration
 * (as SMPTE start, end and duration), frame rate, frame size, aspect ratio, bit rate and the
 * video and audio codecs with the audio sample rate and size.
 */
public class MediaInfoHelper {
	private static final Log log = LogFactory.getLog(MediaInfoHelper.class);

	public static List<VideoData> extractVideoMetadata(List<String> files) {
		log.trace(">>extractVideoMetadata()");
		List<VideoData> videoDataList = new ArrayList<VideoData>();
		// A null list gives an empty result rather than an exception.
		if (files != null) {
			for (String path : files) {
				if (path == null) {
					continue;
				}
				File file = new File(path);
				// Directories fail isFile too and are skipped with the warning.
				if (!file.isFile()) {
					log.warn("Media file not found: " + path);
					continue;
				}
				VideoData videoData = new VideoData();
				videoData.setDigitalEssenceName(file.getName());
				videoData.setDigitalEssenceLocation(file.getParent());
				videoData.setFileSize(file.length());
				// VIDEO is the default. readIsoMedia switches it to AUDIO only for files with
				// sound tracks and no video track.
				videoData.setDigitalEssenceType("VIDEO");
				// readIsoMedia catches its own failures, so an unreadable file still yields its
				// name, folder and size.
				readIsoMedia(file, videoData);
				videoDataList.add(videoData);
			}
		}
		log.trace("<<extractVideoMetadata()");
		return videoDataList;
	}

	/**
	 * Fills videoData from the movie and track headers of an ISO base media file; other files are
	 * left with their file facts.
	 */
	private static void readIsoMedia(File file, VideoData videoData) {
		IsoFile isoFile = null;
		try {
			isoFile = new IsoFile(file);
			MovieBox movie = isoFile.getMovieBox();
			if (movie == null || movie.getMovieHeaderBox() == null) {
				log.debug("Not an ISO media file: " + file);
				return;
			}
			MovieHeaderBox header = movie.getMovieHeaderBox();
			// Movie duration is in timescale units, for example 900000 units at 600 per second
			// give 1500000 ms. A zero timescale gives 0 instead of dividing by zero.
			long durationMsec = header.getTimescale() > 0 ? header.getDuration() * 1000 / header.getTimescale() : 0;
			int videoTracks = 0;
			int audioTracks = 0;
			for (TrackBox track : movie.getBoxes(TrackBox.class)) {
				MediaBox media = track.getMediaBox();
				SampleTableBox samples = track.getSampleTableBox();
				// Tracks lacking a handler or sample description are skipped and counted in
				// neither total.
				if (media == null || media.getHandlerBox() == null || samples == null
						|| samples.getSampleDescriptionBox() == null) {
					continue;
				}
				AbstractSampleEntry entry = samples.getSampleDescriptionBox().getSampleEntry();
				String handler = media.getHandlerBox().getHandlerType();
				// With several tracks of one kind, the last track's values win.
				if ("vide".equals(handler) && entry instanceof VisualSampleEntry) {
					VisualSampleEntry visual = (VisualSampleEntry) entry;
					videoTracks++;
					videoData.setVideoCodec(visual.getType());
					videoData.setFrameWidth(visual.getWidth());
					videoData.setFrameHeight(visual.getHeight());
					// For example, 1920x1080 has gcd 120 and gives 16:9. The gcd is 0 only when
					// both sizes are 0, which leaves the ratio unset.
					int gcd = gcd(visual.getWidth(), visual.getHeight());
					if (gcd > 0) {
						videoData.setAspectRatio(visual.getWidth() / gcd + ":" + visual.getHeight() / gcd);
					}
					// Frame rate uses the track's own media timescale, not the movie timescale.
					videoData.setFrameRate(frameRate(samples.getTimeToSampleBox(), media.getMediaHeaderBox().getTimescale()));
				} else if ("soun".equals(handler) && entry instanceof AudioSampleEntry) {
					AudioSampleEntry audio = (AudioSampleEntry) entry;
					audioTracks++;
					videoData.setAudioCodec(audio.getType());
					// The cast drops any fraction, so 44100.0 becomes 44100.
					videoData.setAudioSampleRate((int) audio.getSampleRate());
					videoData.setAudioSampleSize(audio.getSampleSize());
				}
			}
			videoData.setNumVideoTracks(videoTracks);
			videoData.setNumAudioTracks(audioTracks);
			// Counts are stored first, so an early failure below still leaves them set.
			if (videoTracks == 0 && audioTracks > 0) {
				videoData.setDigitalEssenceType("AUDIO");
			}
			if (durationMsec > 0) {
				// This is the average over the whole file, container included: 10000000 bytes over
				// 20000 ms give 4000000 bits per second. It is skipped when the duration is
				// unknown.
				videoData.setBitRate((int) (file.length() * 8 * 1000 / durationMsec));
			}
			// 25 fps is assumed for the timecodes when no video frame rate was found, as in
			// audio-only files.
			float frameRate = videoData.getFrameRate() > 0 ? videoData.getFrameRate() : 25f;
			videoData.setStartSmpte(VideoTimecodeUtil.convertMsecWithOffsetToSmpte(0L, 0L, frameRate));
			videoData.setDurationSmpte(VideoTimecodeUtil.convertMsecWithOffsetToSmpte(durationMsec, 0L, frameRate));
			// Start is always zero here, so end equals duration.
			videoData.setEndSmpte(videoData.getDurationSmpte());
		} catch (Exception e) {
			log.warn("Unable to read media facts of " + file + ": " + e);
		} finally {
			// The file is closed on every path, including the early return for non-ISO files.
			if (isoFile != null) {
				try {
					isoFile.close();
				} catch (Exception e) {
					log.debug(e);
				}
			}
		}
	}

	/** Samples per second from the time-to-sample table; 29.97 style rates keep two decimals. */
	private static float frameRate(TimeToSampleBox timeToSample, long timescale) {
		// Without a table or with a non-positive timescale the rate is 0, which the caller treats
		// as unknown.
		if (timeToSample == null || timescale <= 0) {
			return 0f;
		}
		long count = 0;
		long ticks = 0;
		for (TimeToSampleBox.Entry e : timeToSample.getEntries()) {
			count += e.getCount();
			ticks += e.getCount() * e.getDelta();
		}
		// For example, 250 samples of delta 1001 at timescale 30000 give 750000000 / 250250,
		// rounded to 2997, which is 29.97.
		return ticks > 0 ? Math.round(count * timescale * 100.0 / ticks) / 100f : 0f;
	}

	private static int gcd(int a, int b) {
		// gcd(a, 0) is a, so one zero side returns the other.
		return b == 0 ? a : gcd(b, a % b);
	}
}
