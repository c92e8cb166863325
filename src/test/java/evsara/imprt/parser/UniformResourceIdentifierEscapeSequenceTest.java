/*
 * Round-trips a string through encode and decode. It also checks that decode keeps, as literal
 * text, any percent sign that is not followed by two hex digits.
 */
package evsara.imprt.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Escaping and unescaping of URI text by the RFC 2396 character classes.
 */
public class UniformResourceIdentifierEscapeSequenceTest {

	@Test
	public void encodesAndDecodes() {
		String raw = "a b/c?d=e&f%g#h{i}\"\t~x";
		String encoded = UniformResourceIdentifierEscapeSequence.encode(raw);
		// Space, slash, question mark, equals, ampersand, percent, hash, braces, quote and tab
		// become uppercase %XX escapes. Letters and '~' stay as they are.
		assertEquals("a%20b%2Fc%3Fd%3De%26f%25g%23h%7Bi%7D%22%09~x", encoded);
		assertEquals(raw, UniformResourceIdentifierEscapeSequence.decode(encoded));
		assertEquals("safe-name_1.txt", UniformResourceIdentifierEscapeSequence.encode("safe-name_1.txt"));
	}

	@Test
	public void decodeKeepsMalformedEscapes() {
		assertEquals("100%zz", UniformResourceIdentifierEscapeSequence.decode("100%zz"));
		assertEquals("%4", UniformResourceIdentifierEscapeSequence.decode("%4"));
		assertEquals("end%", UniformResourceIdentifierEscapeSequence.decode("end%"));
		assertEquals("a b", UniformResourceIdentifierEscapeSequence.decode("a%20b"));
		// Hex digits are read in either case, so %4a decodes like %4A.
		assertEquals("J", UniformResourceIdentifierEscapeSequence.decode("%4a"));
	}
}
