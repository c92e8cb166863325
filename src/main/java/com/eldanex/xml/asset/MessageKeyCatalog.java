package com.eldanex.xml.asset;

/**
 * MessageKeyCatalog defines a set of constant
 * keys for XML asset error messages.
 * 
 *
 */
public final class MessageKeyCatalog {
	
	/**
	 * These are message lookup keys, not message text, so changing a value breaks the lookup that
	 * uses it.
	 */
	public static final String MESSAGE_ERROR_INVALID_XML_KEY = "message.error.xml.asset.invalid-xml";

	public static final String MESSAGE_ERROR_XML_IO_ERROR_KEY = "message.error.xml.asset.xml-io-error";
	
	public static final String MESSAGE_ERROR_UNSUPPORTED_PARSER_KEY = "message.error.xml.asset.unsupported-parser";
	
}
