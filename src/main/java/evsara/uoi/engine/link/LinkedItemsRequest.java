/*
 * Describes a serializable linked-items request. It names a source by type and value and adds a
 * level count, an array of link type codes, an integer request type and a string request id. Every
 * field except numLevels has both a getter and a setter.
 */
package evsara.uoi.engine.link;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Contains all the information to make a Linked Items request
 * to the Link engine
 */
public class LinkedItemsRequest implements Serializable {

	protected String requestId;
	protected String srcType;
	protected String srcValue;
	/**
	 * Has a getter but no setter, so it is fixed once the request is constructed.
	 */
	protected int numLevels;
	/**
	 * The array is stored and returned by reference, so later changes to the caller's array show
	 * through here.
	 */
	protected String[] linkTypes;
	protected int requestType;
		
	/**
	 * Takes the source type before its value, the reverse of SrcLinksRequest's constructor order,
	 * so swapped arguments would still compile.
	 */
	public LinkedItemsRequest(String requestId_, String srcType_, String srcValue_, int numLevels_, String[] linkTypes_, int requestType_) {
		this.requestId = requestId_;
		this.srcValue = srcValue_;
		this.srcType = srcType_;
		this.numLevels = numLevels_;
		this.linkTypes = linkTypes_;
		this.requestType = requestType_;
	}

	public void setRequestId(String requestId_) {
		this.requestId = requestId_;
	}

	public String getRequestId() {
		return this.requestId;
	}
	
	public void setSrcValue(String srcValue_) {
		this.srcValue = srcValue_;
	}
	
	public String getSrcValue() {
		return this.srcValue;
	}
	
	public void setSrcType(String srcType_) {
		this.srcType = srcType_;
	}
	
	public String getSrcType() {
		return this.srcType;
	}

	public int getNumLevels() {
		return this.numLevels;
	}

	public void setLinkTypes(String[] linkTypes_) {
		this.linkTypes = linkTypes_;
	}

	public String[] getLinkTypes() {
		return this.linkTypes;
	}
	
	public void setRequestType(int requestType_) {
		this.requestType = requestType_;
	}
	
	public int getRequestType() {
		return this.requestType;
	}

	/**
	 * Return a nice formatted string for debugging
	 */
	public String toString() {
		// The reflection output includes the link type array and every protected field.
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}
}
