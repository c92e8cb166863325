package com.eldanex.xml.jaxb;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * An adapter for Exception objects.
 */
public class ExceptionAdapter extends XmlAdapter<XmlException,Exception> {
	
	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public XmlException marshal(Exception e) throws Exception {
		if(e==null)
			return null;
		return new XmlException(e);
	}

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public Exception unmarshal(XmlException xe) throws Exception {
		// The result is always a plain Exception, whatever the original type was. A non-null debug
		// message is preferred over the plain message.
		if(xe==null)
			return null;
		
		// Carry the stack trace as the message of the cause. We can't rebuild
		// the stack in this manner.
		if(xe.getDebugMessage()!=null)
			return new Exception(xe.getDebugMessage(), new Exception(xe.getStackTraceString()));
		else return new Exception(xe.getMessage(), new Exception(xe.getStackTraceString()));
	}

}
