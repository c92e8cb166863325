/*
 * Describes a serializable query for the links of one source, given by value and type, with a link
 * code and an integer operating mode. Every field has a getter and a setter.
 */
package evsara.uoi.engine.link;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Defines the request object to make to the Link Engine for querying
 * the links of an object
 */
public class SrcLinksRequest implements Serializable {

	protected String srcValue;
	protected String srcType;
	protected String linkCode;
	/**
	 * Stored as an int; SrcLinksReply has a field of the same name and type.
	 */
	protected int operMode;
	
	/**
	 * Takes the source value before its type, the reverse of LinkedItemsRequest, so callers
	 * building both kinds of request must order the arguments differently.
	 */
	public SrcLinksRequest(String srcValue_, String srcType_, String linkCode_, int operMode_) {
		this.srcValue = srcValue_;
		this.srcType = srcType_;
		this.linkCode = linkCode_;
		this.operMode = operMode_;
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
	
	public void setLinkCode(String linkCode_) {
		this.linkCode = linkCode_;
	}
	
	public String getLinkCode() {
		return this.linkCode;
	}
	
	public void setOperMode(int operMode_) {
		this.operMode = operMode_;
	}
	
	public int getOperMode() {
		return this.operMode;
	}
	
	/**
	 * Return a nice formatted string for debugging
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}
}
