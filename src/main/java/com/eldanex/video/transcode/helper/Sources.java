/*
 * Groups Source entries under one Sources element with an optional total duration. Parsing
 * collects each child element whose name starts with Module. Writing numbers them Module_0,
 * Module_1 and so on in list order.
 */
package com.eldanex.video.transcode.helper;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Sources 
{
	public static final String ELEMENT_NAME = "Sources";
	
	private static final String ATTR_DURATION_QWD = "Duration.QWD";
	
	private Long durationQWD;			
	protected ArrayList<Source> sources = new ArrayList<Source>();
	
	public Sources()
	{
		
	}
	
	public Source getSourceAt(int index)
	{
		// Only the upper bound is checked: an index at or past the end returns null, while a
		// negative index reaches ArrayList.get, which throws IndexOutOfBoundsException.
		if(index < sources.size())
			return sources.get(index);
		
		return null;
	}
	
	public Sources(Element sourcesElement)
	{
		this();
		String durationQWDstr = sourcesElement.getAttribute(ATTR_DURATION_QWD);
		if (StringUtils.isNotEmpty(durationQWDstr) && StringUtils.isNumeric(durationQWDstr))
			this.durationQWD = Long.valueOf(durationQWDstr);
		
		Node nextElement;
		for (Node element = sourcesElement.getFirstChild(); element != null;) 
		{
			nextElement = element.getNextSibling();
			// The instanceof test keeps text and comment nodes out before the cast to Element.
			if(element instanceof Element && StringUtils.startsWith(element.getNodeName(), Source.ELEMENT_NAME))
			{
				sources.add(new Source((Element) element));
			}
			
			element = nextElement;
		}
	}
	
	public void addsource(Source source)
	{
		sources.add(source);
	}
	
	public Long getDurationQWD() {
		return durationQWD;
	}

	/**
	 * Returns the live list, so changes made through it appear in the next getXMLElement call.
	 */
	public ArrayList<Source> getSources() {
		return sources;
	}

	public Element getXMLElement(Document doc)
	{
		// With no sources the method returns null and the duration is not written either, so
		// callers must handle null.
		Element element = null;
		if(sources.size()>0)
		{
			element = doc.createElement(ELEMENT_NAME);
			
			if (durationQWD != null)
				element.setAttribute(ATTR_DURATION_QWD, String.valueOf(durationQWD));
			
			int i = 0;
			for (Source source : sources) 
			{
				element.appendChild(source.createXMLElement(doc, i));
				i++;
			}
		}
		
		return element;
	}

	public void setDurationQWD(Long durationQWD) {
		this.durationQWD = durationQWD;
	}

	public void setSources(ArrayList<Source> sources) {
		this.sources = sources;
	}
}
