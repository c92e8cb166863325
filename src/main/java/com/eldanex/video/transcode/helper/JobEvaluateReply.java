/*
 * Parses a JobEvaluateReply document. The Reply superclass reads the XML from the Reader into
 * rootElement. The constructor then scans the root's direct children for a JobEvaluateResult
 * element and wraps it.
 */
package com.eldanex.video.transcode.helper;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * JobEvaluateReply represents the JobEvaluateReply sent back by Carbon Coder.
 */
public class JobEvaluateReply extends Reply {
	private JobEvaluateResult jobEvaluateResult;
	
	public JobEvaluateReply(Reader xmlReader) throws SAXException, IOException,
			ParserConfigurationException {
		super(xmlReader);
		// replyType is set only after super(...) returns, because Java requires the superclass
		// constructor to run first.
		replyType = "JobEvaluateReply";
        // Only element children are considered; whitespace text or comment nodes between
        // elements are skipped.
        for (Node child = rootElement.getFirstChild(); child != null;) {
        	Node nextSibling = child.getNextSibling();
        	if ( child instanceof Element && child.getNodeName().equals(JobEvaluateResult.ELEMENT_NAME) ) {
        		// If several JobEvaluateResult children appear, the last one wins, and if there
        		// are none the result stays null.
        		jobEvaluateResult = new JobEvaluateResult((Element) child);
        	}
            
            child = nextSibling;
        }
	}

	public JobEvaluateResult getJobEvaluateResult() {
		return jobEvaluateResult;
	}

	public void setJobEvaluateResult(JobEvaluateResult jobEvaluateResult) {
		this.jobEvaluateResult = jobEvaluateResult;
	}

}
