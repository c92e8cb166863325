package com.eldanex.video.transcode.helper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.eldanex.video.VideoData;

/**
 * Reads the media facts of transcoded or source files into VideoData: name, folder and size of
 * each existing file, typed as VIDEO. Paths that are null or name no file are skipped, so the
 * result may be shorter than the list given, or empty.
 */
public class MediaInfoHelper {
	private static final Log log = LogFactory.getLog(MediaInfoHelper.class);

	public static List<VideoData> extractVideoMetadata(List<String> files) {
		log.trace(">>extractVideoMetadata()");
		List<VideoData> videoDataList = new ArrayList<VideoData>();
		if (files != null) {
			for (String path : files) {
				if (path == null) {
					continue;
				}
				File file = new File(path);
				if (!file.isFile()) {
					log.warn("Media file not found: " + path);
					continue;
				}
				VideoData videoData = new VideoData();
				videoData.setDigitalEssenceName(file.getName());
				videoData.setDigitalEssenceLocation(file.getParent());
				videoData.setFileSize(file.length());
				videoData.setDigitalEssenceType("VIDEO");
				videoDataList.add(videoData);
			}
		}
		log.trace("<<extractVideoMetadata()");
		return videoDataList;
	}
}
