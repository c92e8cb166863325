/*
 * Parses a Carbon QueryInfo reply through Reply's constructor, then scans the root element's
 * direct children for a JobInfo element and wraps it for the caller.
 */
package com.eldanex.video.transcode.helper;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * JobStatusReply represents the reply Carbon Coder sends for a job QueryInfo command.
 */
public class JobStatusReply extends Reply {
	private JobInfo jobInfo;

	public JobStatusReply(Reader xmlReader) throws SAXException, IOException,
			ParserConfigurationException {
		super(xmlReader);
		replyType = "JobStatusReply";
		// Only direct children are checked; with no JobInfo child getJobInfo returns null, and
		// with several the last one wins.
		for (Node child = rootElement.getFirstChild(); child != null;) {
			Node nextSibling = child.getNextSibling();
			if (child.getNodeName().equals(JobInfo.ELEMENT_NAME)) {
				jobInfo = new JobInfo((Element) child);
			}
			child = nextSibling;
		}
	}

	public JobInfo getJobInfo() {
		return jobInfo;
	}
}
