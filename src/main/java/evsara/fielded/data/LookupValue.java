package evsara.fielded.data;

import java.io.Serializable;

import evsara.common.common.Data;

/**
 * A lookup value, made of a code and a name.
 */
public class LookupValue implements Data, Serializable
{
	/**
	 * Both values may be null, and toString then prints them as "null".
	 */
	String code_ = null ;
	String name_ = null ;
	
	public LookupValue( String code, String name ) {
		code_ = code ;
		name_ = name ;
	}
	
	public String toString() {
		return "code: " + code_ + ", name: " + name_ ;
	}
	public String getName() {
		return name_ ;
	}
	public String getCode() {
		return code_ ;
	}
	
}
