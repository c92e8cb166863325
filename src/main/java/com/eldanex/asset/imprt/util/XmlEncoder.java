package com.eldanex.asset.imprt.util;

import org.apache.commons.lang.StringUtils;

public class XmlEncoder {
	
	/**
	 * Returns "" for null. The & replacement must come first: "a<b" becomes "a&lt;b", and a later
	 * & pass would turn it into "a&amp;lt;b".
	 */
	public String encodeValue(String value) {
		
		String ret = (value == null) ? "" : value;
		
		ret = StringUtils.replace(ret, "&", "&amp;");
		ret = StringUtils.replace(ret, "'", "&apos;");
		ret = StringUtils.replace(ret, "\"", "&quot;");
		ret = StringUtils.replace(ret, "<", "&lt;");
		ret = StringUtils.replace(ret, ">", "&gt;");
		
		return ret;
	}
}
