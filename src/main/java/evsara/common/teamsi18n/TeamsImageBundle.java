package evsara.common.teamsi18n;

import java.util.Locale;

/**
 * Resource Bundle for Images.
 */
public class TeamsImageBundle extends TeamsResourceBundle {
	/**
	 * constant for the property file name associated with the class of this
	 * bundle
	 */
	public static String PROPERTY_NAME = "ImageBundle";

	/**
	 * creates component bundle
	 */
	public TeamsImageBundle() {
		// Property file base name "ImageBundle" is used for both constructors.
		super(PROPERTY_NAME);

	}

	/**
	 * creates localized component bundle
	 */
	public TeamsImageBundle(Locale locale) {
		super(PROPERTY_NAME, locale);
	}
}
