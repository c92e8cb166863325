package com.eldanex.xml.jaxb;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * An XML adapter allowing stack traces to be serialized.
 */
public class StackTraceElementAdapter extends XmlAdapter<String, StackTraceElement[]> {

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public String marshal(StackTraceElement[] elements)
			throws Exception {
		// A null or empty trace marshals to null.
		if(elements==null || elements.length==0)
			return null;
		return elements.toString();
	}

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public StackTraceElement[] unmarshal(String toString) throws Exception {
		return new StackTraceElement[]{new StackTraceElement("unknown", "unknown", "unknown", 1)};		
	}


}
