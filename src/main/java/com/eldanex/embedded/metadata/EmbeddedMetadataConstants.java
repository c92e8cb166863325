/*
 * String keys, separators and READ/WRITE mode names for embedded metadata, plus a table that maps
 * regular-expression patterns to escape replacements.
 */
package com.eldanex.embedded.metadata;

import java.util.LinkedHashMap;
import java.util.Map;

public class EmbeddedMetadataConstants {
	
	public static final String FIELD_ID = "FIELD_ID";
	public static final String IDENTIFIER = "IDENTIFIER";
	public static final String EMBEDDED_METADATA = "EMBEDDED_METADATA";
	public static final String GROUP_NAME = "GROUP_NAME";
	public static final String EMBEDDED_MAPPINGS = "EMBEDDED_MAPPINGS";
	public static final String EMBEDDED_MAPPINGS_BY_TAG_MODE = "EMBEDDED_MAPPINGS_BY_TAG_MODE";
	public static final String STRUCTURED_TAG_SEPERATOR = " ";
	public static final String DATA_SEPERATOR = "_";
	public static final String READ_MODE = "READ";
	public static final String WRITE_MODE = "WRITE";
	

	/**
	 * Keys are regular-expression patterns, for example "\\{" matches a literal brace, and values
	 * are replacement text. LinkedHashMap keeps the pipe entry first, so pipes added by later
	 * replacements are not escaped again when entries are applied in iteration order.
	 */
	public static final Map<String, String> ESCAPE_CHARACTERS;
	static {
			ESCAPE_CHARACTERS = new LinkedHashMap<String, String>();
			ESCAPE_CHARACTERS.put("\\|", "||");
    		ESCAPE_CHARACTERS.put("\\{", "|{");
	        ESCAPE_CHARACTERS.put(",", "|,");
	        ESCAPE_CHARACTERS.put("\\}", "|}");
	        ESCAPE_CHARACTERS.put("\\[", "|[");
	        ESCAPE_CHARACTERS.put("\\]", "|]");
	        ESCAPE_CHARACTERS.put("\\n", "|\\\\n");
	        // Carriage returns get the same replacement as newlines.
	        ESCAPE_CHARACTERS.put("\\r", "|\\\\n");
		}

}
