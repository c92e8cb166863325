/*
 * Keeps an ordered list of Destination objects. The list starts empty or is built from the child
 * elements of a DOM element whose node names begin with "Module". The list can be turned back into
 * a 'Destinations' element, and each entry is written with its zero-based position passed to
 * Destination.
 */
package com.eldanex.video.transcode.helper;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *<p>Represents a destination element i.e. a list of 'Destination' elements. </p>
 */
public class Destinations {
	public static final String ELEMENT_NAME    = "Destinations";
	
	private ArrayList<Destination> destinations;
	
	
	
	public Destinations() {
		this.destinations = new ArrayList<Destination>();
	}
	
	public Destinations(Element sourcesElement) {
		this();
		// Child nodes that are not Elements, such as whitespace text between children, are
		// skipped.
		Node childElement = sourcesElement.getFirstChild();
		
		while(childElement != null) {
			Node next = childElement.getNextSibling();
			
			if (childElement instanceof Element && StringUtils.startsWith(childElement.getNodeName(), "Module"))
				this.destinations.add(new Destination((Element) childElement));

	        childElement = next;
		}
	}

	/**
	 * Returns null rather than an empty element when the list is empty, so a caller must check the
	 * result before appending it.
	 */
	public Element getXMLElement(Document doc) {
		Element element = null;
		
		if(this.destinations.size() > 0) {
			element = doc.createElement(ELEMENT_NAME);
			int i = 0;
			
			for(Destination destination:this.destinations) { 
				element.appendChild(destination.getXMLElement(doc, i));
				i ++;
			}
		}
		
		return element;
		
	}

	/**
	 * Returns the live list, not a copy, so the caller's changes alter what getXMLElement writes.
	 */
	public ArrayList<Destination> getDestinations() {
		return destinations;
	}

	public void setDestinations(ArrayList<Destination> destinations) {
		this.destinations = destinations;
	}
}
