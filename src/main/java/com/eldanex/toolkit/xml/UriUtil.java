package com.eldanex.toolkit.xml;

import evsara.imprt.parser.UniformResourceIdentifierEscapeSequence;

/**
 * URI helpers for the XML toolkit.
 */
public class UriUtil
{
	/**
	 * Decodes the %xx escape sequences of a URI; a malformed escape sequence is passed through
	 * untouched.
	 */
	public static String decode(String s)
	{
		// All decoding, including the malformed-sequence rule, is done by the parser class.
		return UniformResourceIdentifierEscapeSequence.decode(s);
	}
}
