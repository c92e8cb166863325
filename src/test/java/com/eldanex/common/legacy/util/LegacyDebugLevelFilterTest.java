package com.eldanex.common.legacy.util;

import static org.junit.Assert.assertEquals;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.Filter;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

/** With the default debug level 3, DEBUG and INFO events are denied and WARN and above pass on. */
public class LegacyDebugLevelFilterTest {

	private static int decide(Level level) {
		// Logger name and message do not matter; only the level decides.
		return new LegacyDebugLevelFilter().decide(new LoggingEvent("x", Logger.getLogger("x"), level, "m", null));
	}

	@Test
	public void filtersByTheDebugLevel() {
		assertEquals(3, LegacyDebugLevelFilter.TEAMS_DEBUG_LEVEL);
		assertEquals(Filter.DENY, decide(Level.DEBUG));
		assertEquals(Filter.DENY, decide(Level.INFO));
		// NEUTRAL, not ACCEPT: passing events go on to any later filters.
		assertEquals(Filter.NEUTRAL, decide(Level.WARN));
		assertEquals(Filter.NEUTRAL, decide(Level.ERROR));
	}
}
