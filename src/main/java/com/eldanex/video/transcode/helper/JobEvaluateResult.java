/*
 * Wraps a JobEvaluateResult element, building Sources and Destinations objects from its direct
 * children with those names; a missing child leaves the matching field null.
 */
package com.eldanex.video.transcode.helper;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JobEvaluateResult {
	public static final String ELEMENT_NAME = "JobEvaluateResult";
	
	private Sources sources;
	private Destinations destinations;

	public JobEvaluateResult(Element jerElement) {
		//read xml element to this object
		for (Node child = jerElement.getFirstChild(); child != null;) {
        	Node nextSibling = child.getNextSibling();
        	
        	// There is no instanceof check, so the cast relies on any node named Sources or
        	// Destinations being an Element; text nodes are named #text and never match, and a
        	// repeated child overwrites the earlier one.
        	if ( child.getNodeName().equals("Sources") ) {
        		sources = new Sources((Element) child);
        	}
        	else if ( child.getNodeName().equals("Destinations") ) {
        		destinations = new Destinations((Element) child);
        	}
        	
            child = nextSibling;
        }
	}

	public Sources getSources() {
		return sources;
	}

	public void setSources(Sources sources) {
		this.sources = sources;
	}

	public Destinations getDestinations() {
		return destinations;
	}

	public void setDestinations(Destinations destinations) {
		this.destinations = destinations;
	}

	
}
