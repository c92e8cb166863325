package com.eldanex.common.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.server.DamServer;

/** FilenameSanitizer replaces the characters of teams-home/data/config/FilenameChars.properties. */
public class FilenameSanitizerTest {

	@Test
	public void replacesAndDropsCharacters() {
		DamServer.reset();
		FilenameSanitizer s = FilenameSanitizer.getInstance();
		// Each listed character becomes _, while letters and dots are kept.
		assertEquals("a_b_c_d_.txt", s.sanitize("a/b:c*d?.txt"));
		// $ and ' are also replaced, while a plain space is kept.
		assertEquals("price_5 _x_", s.sanitize("price$5 'x'"));
		// Characters in the second argument are dropped entirely: the space vanishes instead of
		// becoming _.
		assertEquals("ab.txt", s.sanitize("a b.txt", " "));
		// null gives an empty string, not null.
		assertEquals("", s.sanitize(null));
		// the server stand-in does not report a Unicode database: characters above 0xFF go
		assertEquals("na\u00efve-_.txt", s.sanitize("na\u00efve-\u65e5.txt"));
	}
}
