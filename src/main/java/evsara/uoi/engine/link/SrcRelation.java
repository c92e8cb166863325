package evsara.uoi.engine.link;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Holds all the information related to a source relation. Contains
 * an array of related entries
 */
public class SrcRelation implements Serializable {
	/**
	 * The source item whose relations are listed, grouped by link type in relInfos.
	 */
	String srcValue;
	String srcType;
	RelInfo[] relInfos;

	public SrcRelation(String srcValue_, String srcType_, RelInfo[] relInfos_) {
		this.srcValue = srcValue_;
		this.srcType = srcType_;
		this.relInfos = relInfos_;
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
	
	/**
	 * The array is held by reference; later changes to it show up here and in toString.
	 */
	public void setRelInfo(RelInfo[] relInfos_) {
		this.relInfos = relInfos_;
	}
	
	public RelInfo[] getRelInfo() {
		return this.relInfos;
	}
	
	/**
	 * Return a nice formatted string for debugging
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}
}
