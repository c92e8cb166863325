package com.eldanex.xml.jaxb;

import com.eldanex.common.exception.BaseTeamsException;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * An Adapter for the BaseTeamsException so it can be serialized in an
 * XML schema. This only deals with fields that are strings, so no schema type
 * is needed.
 */
public class BaseTeamsExceptionAdapter extends XmlAdapter<XmlException,BaseTeamsException>{
	
	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public XmlException marshal(BaseTeamsException bte) throws Exception {
		if(bte==null)
			return null;
		return new XmlException(bte);
	}

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public BaseTeamsException unmarshal(XmlException xe) throws Exception {
		if(xe==null)
			return null;
		// Only the message id and debug message survive the round trip. The message, stack trace
		// and failed-unit ids are dropped.
		return new BaseTeamsException(xe.getMessageId(), xe.getDebugMessage());
	}
}
