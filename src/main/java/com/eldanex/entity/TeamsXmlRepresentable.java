package com.eldanex.entity;

/**
 * An object whose state can be represented as an XML string, generated
 * when the method {@link #toTeamsXml()} is invoked.
 */
public interface TeamsXmlRepresentable {

	/**
	 * Generate and return the XML string of the state of this object.
	 */
	String toTeamsXml();
	
}
