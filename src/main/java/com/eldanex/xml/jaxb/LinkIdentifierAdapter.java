/*
 * Maps LinkIdentifier to XmlLinkIdentifier, which holds source, destination and link type ids as
 * strings, and rebuilds it through the factory method.
 */
package com.eldanex.xml.jaxb;

import com.eldanex.links.LinkIdentifier;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * An XmlAdapter for LinkIdentifier classes.
 */
public class LinkIdentifierAdapter extends XmlAdapter<XmlLinkIdentifier,LinkIdentifier> {


    
	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public XmlLinkIdentifier marshal(LinkIdentifier linkId) throws Exception {
		// No null check in either direction, so a null argument is dereferenced by the
		// XmlLinkIdentifier code.
		return new XmlLinkIdentifier(linkId);
	}

	/* (non-Javadoc)
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public LinkIdentifier unmarshal(XmlLinkIdentifier xmlId) throws Exception {
		return XmlLinkIdentifier.createLinkIdentifier(xmlId);
	}


}
