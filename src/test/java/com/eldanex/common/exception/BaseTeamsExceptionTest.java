/*
 * Checks where messages come from. A known key gives its bundle text, English here even when
 * French is asked, and a null key gives the unknown-error text. An unknown key falls back to the
 * debug text, then to the cause's message, then to the unknown-error text.
 */
package com.eldanex.common.exception;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** Messages of BaseTeamsException come from the MessageResources bundle, else from the debug text or cause. */
public class BaseTeamsExceptionTest {

	@Test
	public void localisedMessages() {
		assertEquals("The messages could not be sent.",
				new BaseTeamsException("message.error.message.send-messages-failed", "debug").getLocalizedMessage(Locale.FRENCH));
		assertEquals("An unknown error occurred.", new BaseTeamsException((String) null, "debug").getMessage());
		assertEquals("debug text", new BaseTeamsException("no.such.key", "debug text").getMessage());
		assertEquals("cause text", new BaseTeamsException("no.such.key", null, new IllegalStateException("cause text")).getMessage());
		assertEquals("An unknown error occurred.", new BaseTeamsException("no.such.key", null).getMessage());
	}
}
