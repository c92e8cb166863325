package com.eldanex.video.transcode.helper;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * JobQueueReply represents the reply Carbon Coder sends for a queued job; its GUID is the id of
 * the new job.
 */
public class JobQueueReply extends Reply {

	public JobQueueReply(Reader xmlReader) throws SAXException, IOException,
			ParserConfigurationException {
		super(xmlReader);
		// Only labels the debug output of outputXml; the new job id comes from the inherited
		// getGuid.
		replyType = "JobQueueReply";
	}
}
