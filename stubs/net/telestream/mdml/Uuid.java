/*
 * Stand-in for the FlipFactory MDML message library (not on Maven Central): a small working
 * replacement holding only the members the project calls. Messages are plain XML, parsed and
 * serialised with the JDK DOM.
 */
package net.telestream.mdml;

import java.text.ParseException;
import java.util.UUID;

/** A UUID in the braced upper-case form, e.g. {DED3C9D7-7BF4-40CF-A3E6-473742A8757E}. */
public class Uuid {
	private final UUID uuid;

	/** A new random UUID. */
	public Uuid() {
		uuid = UUID.randomUUID();
	}

	/** Parses a UUID with or without braces. */
	public Uuid(String text) throws ParseException {
		if (text == null) {
			throw new ParseException("No UUID given", 0);
		}
		String s = text.trim();
		if (s.startsWith("{") && s.endsWith("}")) {
			s = s.substring(1, s.length() - 1);
		}
		try {
			if (s.length() != 36) {
				throw new IllegalArgumentException(s);
			}
			uuid = UUID.fromString(s);
		} catch (IllegalArgumentException e) {
			throw new ParseException("Invalid UUID: " + text, 0);
		}
	}

	@Override
	public String toString() {
		return "{" + uuid.toString().toUpperCase() + "}";
	}
}
