/*
 * Holds a serializable pair of ints, aValue and bValue, both defaulting to zero. toString renders
 * every field by reflection in the shared CommonToStringStyle, so any field added later appears in
 * the output without further changes.
 */
package evsara.uoi.engine.link;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Defines an integer tuple type
 */
public class IntInt implements Serializable {
	int aValue;
	int bValue;
	
	public IntInt() {
		this.aValue = 0;
		this.bValue = 0;
	}
	
	public IntInt(int aValue_, int bValue_) {
		this.aValue = aValue_;
		this.bValue = bValue_;
	}
	
	public void setAValue(int aValue_) {
		this.aValue = aValue_;
	}
	
	public int getAValue() {
		return this.aValue;
	}
	
	public void setBValue(int bValue_) {
		this.bValue = bValue_;
	}
	
	public int getBValue() {
		return this.bValue;
	}
	
	public String toString() {
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}
}
