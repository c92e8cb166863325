/*
 * Parses a PublicDescription element into typed fields: a duration, a video bitrate, and Video and
 * Audio objects built from matching child elements. Values flow only inward; no method writes them
 * back to XML.
 */
package com.eldanex.video.transcode.helper;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PublicDescription 
{
	public static final String ELEMENT_NAME = "PublicDescription";
	
	private static final String ATTR_DURATION_QWD = "Duration.QWD";
	private static final String ATTR_RZMETA_VIDEO_BITRATE_KBPS = "RZMETA_VideoBitrate_kbps";
	
	private Long duration;
	private Integer videoBitrate;
	
	private Video video;
	private Audio audio;

	public PublicDescription(Element pubDescElement)
	{
		// getAttribute returns "" for a missing attribute, and the commons-lang isNumeric accepts
		// "", which Long.valueOf rejects, so the isNotEmpty check is needed. Only plain digits
		// pass, so "-5" or "1.5" leaves the field null.
		String durStr = pubDescElement.getAttribute(ATTR_DURATION_QWD);
		if(StringUtils.isNotEmpty(durStr) && StringUtils.isNumeric(durStr))
			this.duration = Long.valueOf(durStr);
		
		String brStr = pubDescElement.getAttribute(ATTR_RZMETA_VIDEO_BITRATE_KBPS);
		if(StringUtils.isNotEmpty(brStr) && StringUtils.isNumeric(brStr))
			this.videoBitrate = Integer.valueOf(brStr);
		
		Node nextElement;
		for (Node element = pubDescElement.getFirstChild(); element != null;) 
		{
			// Children are matched by node name, so text or comment nodes between them are skipped.
			nextElement = element.getNextSibling();
			if(element.getNodeName().equals("Video"))
			{
				// When several Video or Audio children are present, the last one read wins.
				video = new Video((Element) element);
			}
			else if(element.getNodeName().equals("Audio"))
			{
				audio = new Audio((Element) element);
			}
			
			element = nextElement;
		}
		
	}

	public Long getDuration() {
		return duration;
	}

	public void setDuration(Long duration) {
		this.duration = duration;
	}

	public Integer getVideoBitrate() {
		return videoBitrate;
	}

	public void setVideoBitrate(Integer videoBitrate) {
		this.videoBitrate = videoBitrate;
	}

	public Video getVideo() {
		return video;
	}

	public void setVideo(Video video) {
		this.video = video;
	}

	public Audio getAudio() {
		return audio;
	}

	public void setAudio(Audio audio) {
		this.audio = audio;
	}
	
}
