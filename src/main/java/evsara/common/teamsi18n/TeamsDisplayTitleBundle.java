/*
 * Resource bundle fixed to the property name TitleBundle, passed to TeamsResourceBundle together
 * with the locale when one is given.
 */
package evsara.common.teamsi18n;

import java.util.Locale;

/**
 * TeamsDisplayTitleBundle. 
 *
 */
public class TeamsDisplayTitleBundle extends TeamsResourceBundle {
	public static String PROPERTY_NAME ="TitleBundle";
	
	public TeamsDisplayTitleBundle() {
		super(PROPERTY_NAME);
	}

	public TeamsDisplayTitleBundle(Locale locale) {
		super(PROPERTY_NAME,locale);
	}
}
