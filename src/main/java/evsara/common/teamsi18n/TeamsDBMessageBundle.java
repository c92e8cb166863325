/*
 * Resource bundle fixed to the property name DBMsgBundle, passed to TeamsResourceBundle together
 * with the locale when one is given.
 */
package evsara.common.teamsi18n;

import java.util.Locale;

/**
 * TeamsDBMessageBundle. 
 *
 */
public class TeamsDBMessageBundle extends TeamsResourceBundle {
	public static String PROPERTY_NAME ="DBMsgBundle";
	
	public TeamsDBMessageBundle() {
		super(PROPERTY_NAME);
	}

	public TeamsDBMessageBundle(Locale locale) {
		super(PROPERTY_NAME,locale);
	}
}
