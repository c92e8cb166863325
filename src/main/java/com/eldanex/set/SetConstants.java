/*
 * Names the set types SET and PDL, both as string codes and as an enum, plus the single element
 * type, whose string code is "UOI".
 */
package com.eldanex.set;

@Deprecated
public class SetConstants {
	
	public static final String SET_TYPE__SET = "SET";
	public static final String SET_TYPE__PDL = "PDL";
	
    public static final String ELEMENT_TYPE__ASSET = "UOI";

    public enum SetType {
		SET, PDL
	}

	public enum SET_ELEMENT_TYPE {
		UOI
	}
	
}
