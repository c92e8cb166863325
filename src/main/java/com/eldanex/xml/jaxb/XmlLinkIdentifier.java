package com.eldanex.xml.jaxb;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.links.LinkIdentifier;

import javax.xml.bind.annotation.XmlElement;

/**
 * Serializable variant of the link identifier class.
 */
public class XmlLinkIdentifier {


	/**
	 * All three ids are marked required=true on their getters, so the schema treats them as
	 * mandatory.
	 */
	private String _sourceId;
	
	private String _destinationId;

	private String _linkTypeId;
	
	
	/**
	 * Constructor required by JAXB but not used.
	 */
	public XmlLinkIdentifier(){
		
	}
	
	
	/**
	 * Construct a new instance of XmlLinkIdentifier from the given
	 * LinkIdentifier.
	 * 
	 * @param linkId
	 */
	public XmlLinkIdentifier(LinkIdentifier linkId){
		// Source, destination and link type must all be non-null, or asString() throws a
		// NullPointerException here.
		setSourceId(linkId.getSourceId().asString());
		setDestinationId(linkId.getDestinationId().asString());
		setLinkTypeId(linkId.getLinkTypeId().asString());
	}


	/**
	 * Returns a new LinkIdentifier instance populated using the given
	 * XmlLinkIdentifier.
	 *  
	 * @param xmlId
	 * @return
	 */
	public static LinkIdentifier createLinkIdentifier(XmlLinkIdentifier xmlId) {
		// Each string is turned back into a TeamsIdentifier. The xmlId argument must not be null.
		return new LinkIdentifier(
				new TeamsIdentifier(xmlId.getSourceId()),
				new TeamsIdentifier(xmlId.getDestinationId()),
				new TeamsIdentifier(xmlId.getLinkTypeId()));
	}


	/**
	 * @return the _destinationId
	 */
	@XmlElement(required=true)
	public String getDestinationId() {
		return _destinationId;
	}


	/**
	 * @param destinationId the _destinationId to set
	 */
	public void setDestinationId(String destinationId) {
		this._destinationId = destinationId;
	}


	/**
	 * @return the _linkTypeId
	 */
	@XmlElement(required=true)
	public String getLinkTypeId() {
		return _linkTypeId;
	}


	/**
	 * @param linkTypeId the _linkTypeId to set
	 */
	public void setLinkTypeId(String linkTypeId) {
		this._linkTypeId = linkTypeId;
	}


	/**
	 * @return the _sourceId
	 */
	@XmlElement(required=true)
	public String getSourceId() {
		return _sourceId;
	}


	/**
	 * @param sourceId the _sourceId to set
	 */
	public void setSourceId(String sourceId) {
		this._sourceId = sourceId;
	}


}
