package com.eldanex.xml.dtd;

import java.util.Iterator;
import java.util.List;

import org.jdom.Attribute;

/**
 * Represents a DTD attribute. The attribute may be of any {@code type} e.g. CDATA. See the Attribute
 * class in the JDOM API for more information. The DTDAttribute has a number of fields to accommodate the
 * terse syntax supported by a DTD.
 */
public class DTDAttribute extends Attribute {
	
	public static final String DEFAULT_TYPE_REQUIRED = "#REQUIRED";
	
	public static final String DEFAULT_TYPE_IMPLIED = "#IMPLIED";
	
	public static final String DEFAULT_TYPE_FIXED = "#FIXED";
	
	/**
	 * An empty default type writes only the quoted default value, with no keyword before it.
	 */
	public static final String DEFAULT_TYPE_VALUE_ONLY = "";

	private String defaultType = DEFAULT_TYPE_IMPLIED;
	
	private List<String> enumList = null;
	
	private String defaultValue = null;
	
	/**
	 * @param name
	 * @param type
	 * @param defaultType
	 */
	public DTDAttribute(String name, int type, String defaultType) {
		// Name and type are assigned as fields directly, so JDOM's setters and their name checks
		// are not run.
		super();
		this.name = name;
		this.type = type;
		this.defaultType = defaultType;
	}
	
	/**
	 * @param name
	 * @param type
	 * @param defaultType
	 * @param defaultValue
	 */
	public DTDAttribute(String name, int type, String defaultType, String defaultValue) {
		super();
		this.name = name;
		this.type = type;
		this.defaultType = defaultType;
		this.defaultValue = defaultValue;
	}
	
	/**
	 * @param name
	 * @param type
	 * @param defaultType
	 * @param defaultValue
	 * @param enumList
	 */
	public DTDAttribute(String name, int type, String defaultType, String defaultValue, List<String> enumList) {
		super();
		this.name = name;
		this.type = type;
		this.defaultType = defaultType;
		this.defaultValue = defaultValue;
		this.enumList = enumList;
	}
	
	public String getDefaultType() {
		return defaultType;
	}

	public void setDefaultType(String defaultType) {
		this.defaultType = defaultType;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		
		// The output is the name, then the type or enumerated choices, then the default keyword,
		// then the quoted value. For example, "size" with CDATA, #FIXED and value "1" gives size
		// CDATA #FIXED "1".
		StringBuilder attribute = new StringBuilder();
		attribute.append(this.name).append(" ");
		
		// An enumerated type whose list is null or empty falls back to the type keyword, which is
		// written as -ENUMERATED-.
		if ((type == Attribute.ENUMERATED_TYPE) &&
		    (enumList != null) &&
		    (!enumList.isEmpty())) {
		    
			// substitute the enum list in place of a defined attribute type when the 
			// underlying attribute is an enumeration
		    attribute.append(" (");
			
			for (Iterator it = enumList.iterator(); it.hasNext(); ) {
			    String enumVal = (String)it.next();
			    attribute.append(enumVal);
			    if (it.hasNext()) {
			        attribute.append("|");
			    }
			}
			attribute.append(") ");
		}
		else {	
		    attribute.append(getTypeString()).append(" ");
		}
		
		// Any other default type string, including the empty one, adds no keyword.
		if ((DTDAttribute.DEFAULT_TYPE_REQUIRED.equals(defaultType)) ||
				(DTDAttribute.DEFAULT_TYPE_IMPLIED.equals(defaultType)) ||
				(DTDAttribute.DEFAULT_TYPE_FIXED.equals(defaultType))) {
			attribute.append(defaultType);
		}
		
		// #FIXED writes both the keyword and the value. A null defaultValue is appended as the
		// text null.
		if ((DTDAttribute.DEFAULT_TYPE_VALUE_ONLY.equals(defaultType)) ||
				(DTDAttribute.DEFAULT_TYPE_FIXED.equals(defaultType))) {
			attribute.append(" \"").append(defaultValue).append("\"");			
		}
		
		return attribute.toString();
	}
	
	/**
	 * Maps the JDOM attribute type constant to its DTD keyword. Unknown constants give
	 * -UNDECLARED-.
	 */
	private String getTypeString(){
		
		String typeString = null;
		
		switch(type){
			case ID_TYPE:
				typeString = "ID";
			    break;
			case IDREF_TYPE:
				typeString = "IDREF";
			    break;
			case IDREFS_TYPE:
				typeString = "IDREFS";
			    break;
			case ENTITY_TYPE:
				typeString = "ENTITY";
			    break;
			case ENTITIES_TYPE:
				typeString = "ENTITIES";
			    break;
			case NMTOKEN_TYPE:
				typeString = "NMTOKEN";
			    break;
			case NMTOKENS_TYPE:
				typeString = "NMTOKENS";
			    break;
			case CDATA_TYPE:
				typeString = "CDATA";
			    break;
			case NOTATION_TYPE:
				typeString = "NOTATION";
			    break;
			    
			case ENUMERATED_TYPE:
			    typeString = "-ENUMERATED-";
			    break;
			
			default:
			    typeString = "-UNDECLARED-";
		}
		
		return typeString;
	}
	
	public List<String> getEnumList() {
		return enumList;
	}

	public void setEnumList(List<String> enumList) {
		this.enumList = enumList;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

}
