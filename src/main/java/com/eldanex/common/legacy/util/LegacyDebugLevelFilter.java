package com.eldanex.common.legacy.util;

import com.eldanex.common.SystemProperty;

import org.apache.log4j.Priority;
import org.apache.log4j.spi.Filter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * The LegacyDebugLevelFilter controls which log4j messages get logged,
 * based on the value that is configured for the debug level Teams system
 * property.
 * <p>
 * Note -  The value of the debug level is filtered by the various levels of DEBUG,
 * INFO, and WARN so that log messages are filtered better.  See decide() method for details.
 *
 */
public final class LegacyDebugLevelFilter extends Filter {

	// Set values for the debug levels for categorizing log levels.
	private static final int WARN_THRESHOLD = 1;
	/**
	 * A higher debug level lets fewer messages through: level 1 passes WARN, INFO and DEBUG,
	 * levels 2 and 3 pass INFO and DEBUG, and levels 4 and 5 pass only DEBUG.
	 */
	private static final int INFO_THRESHOLD = 3;
	private static final int DEBUG_THRESHOLD = 5;

	public static final int TEAMS_DEBUG_LEVEL;

	static {
		// Read once when the class loads; changing the system property later has no effect.
		String level = SystemProperty.getDebugLevel();
		int intLevel;
		try {
			// A value that does not parse becomes 9, which is above every threshold, so every
			// WARN, INFO and DEBUG event is denied.
			intLevel = Integer.parseInt( level );
		} catch( Exception e ) {
			// Report to stderr rather than through log4j
			e.printStackTrace();

			// invalid value: default to a high value for max messages
			intLevel = 9;
		}
		TEAMS_DEBUG_LEVEL = intLevel;
	}


	/** (non-Javadoc)
	 * @see org.apache.log4j.spi.Filter#decide(org.apache.log4j.spi.LoggingEvent)
	 *
	 *	Accept or deny the logging event based on the overall DEBUG level published by EldanexMD.
	 *  Accept or deny the logging event based on the category level of DEBUG, INFO, or WARN.
	 *
	 *  The EldanexMD publishes a general debug level (1-9).  This general debug level determines
	 *  which info to display for the various categories.
	 */
	public int decide(LoggingEvent logEvent) {
		// These are log4j Filter results: 0 is NEUTRAL, which leaves the decision to later
		// filters, and -1 is DENY.
		int okToLog = 0;
		int priority = logEvent.level.toInt();

		switch ( priority ) {
			case Priority.DEBUG_INT:
				if (TEAMS_DEBUG_LEVEL <= DEBUG_THRESHOLD) {
					// When the level is at or below the threshold the event is denied; nothing is
					// ever accepted outright.
					okToLog = -1;
				}
				break;
			case Priority.INFO_INT:
				if (TEAMS_DEBUG_LEVEL <= INFO_THRESHOLD) {
					okToLog = -1;
				}
				break;
			case Priority.WARN_INT:
				if (TEAMS_DEBUG_LEVEL <= WARN_THRESHOLD) {
					okToLog = -1;
				}
				break;
			// ERROR, FATAL and any other level stay neutral and are never filtered here.
			default:
				break;
		}
		return okToLog;
	}
}
