package com.eldanex.video.transcode.helper;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * JobQueryReply represents the reply Carbon Coder sends for a job Query command: the queried Job
 * with its sources and destinations.
 */
public class JobQueryReply extends Reply {
	/**
	 * Null when the reply has no Job child.
	 */
	private Job job;

	public JobQueryReply(Reader xmlReader) throws SAXException, IOException,
			ParserConfigurationException {
		super(xmlReader);
		replyType = "JobQueryReply";
		// The next sibling is fetched before handling the child. Only direct children of the root
		// are examined, and with several Job elements the last wins.
		for (Node child = rootElement.getFirstChild(); child != null;) {
			Node nextSibling = child.getNextSibling();
			if (child.getNodeName().equals(Job.ELEMENT_NAME)) {
				// Only element nodes carry the name Job; text nodes are named #text, so the cast
				// holds.
				job = new Job((Element) child);
			}
			child = nextSibling;
		}
	}

	public Job getJob() {
		return job;
	}
}
