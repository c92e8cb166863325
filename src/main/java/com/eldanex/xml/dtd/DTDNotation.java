/*
 * Renders a NOTATION declaration whose PUBLIC identifier wraps the notation name in a fixed prefix
 * and suffix.
 */
package com.eldanex.xml.dtd;

public class DTDNotation {
	
	public static final String TAG_NOTATION_START = "<!NOTATION";
	
	public static final String TAG_END = ">";

	public static final String IDENTIFIER_PUBLIC = "PUBLIC";
	
	public static final String PUBLIC_ID_START = "\"-//TEAMS//NOTATION";
	
	public static final String PUBLIC_ID_END = "//EN\"";
		
	private String name = null;
	
	public DTDNotation(String name){
		super();
		// Example: "image/png" is stored as "image_png", so toString gives <!NOTATION image_png
		// PUBLIC "-//TEAMS//NOTATION image_png//EN">; a null name throws here.
		this.name = name.replace('/', '_');		
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name.replace('/', '_');
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		
		StringBuilder notation = new StringBuilder();
		notation.append(TAG_NOTATION_START).append(" ").append(this.name).append(" ").append(IDENTIFIER_PUBLIC);
		notation.append(" ").append(PUBLIC_ID_START).append(" ").append(this.name).append(PUBLIC_ID_END).append(TAG_END);
		
		return notation.toString();
	}
			
}
