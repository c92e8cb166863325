package com.eldanex.video.transcode.helper;

import net.telestream.mdml.Codec;

import org.w3c.dom.Element;

/**
 * The audio and video parts of a FlipFactory codec description. Either part is null when the
 * codec has no audio-codec or video-codec element.
 */
public class FactoryCodecDescription {
	private static final String AUDIO_CODEC = "audio-codec";

	private Audio audio;
	private Video video;

	public FactoryCodecDescription(Codec codec) {
		Element codecElement = TranscodeUtil.getDomElementFromXML(codec.serialize());
		// A null parsed element is treated like a missing audio-codec element and leaves audio
		// null.
		if (codecElement != null && codecElement.getElementsByTagName(AUDIO_CODEC).getLength() > 0) {
			audio = new Audio(codec);
		}
		// Video is read from the codec itself, whether or not the parse above succeeded.
		video = Video.getVideo(codec);
	}

	public Audio getAudio() {
		return audio;
	}

	public Video getVideo() {
		return video;
	}
}
