/*
 * Resource bundle fixed to the property name CodedMsgBundle, passed to TeamsResourceBundle
 * together with the locale when one is given.
 */
package evsara.common.teamsi18n;

import java.util.Locale;

/**
 * TeamsCodedMessageBundle. 
 *
 */
public class TeamsCodedMessageBundle extends TeamsResourceBundle {
	public static String PROPERTY_NAME ="CodedMsgBundle";
	
	public TeamsCodedMessageBundle() {
		super(PROPERTY_NAME);
	}

	public TeamsCodedMessageBundle(Locale locale) {
		super(PROPERTY_NAME,locale);
	}
}
