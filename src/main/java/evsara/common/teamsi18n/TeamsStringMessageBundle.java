package evsara.common.teamsi18n;

import java.util.Locale;

/**
 * The Bundle TeamsI18nBundle class for string message.
 *  
 */
public class TeamsStringMessageBundle extends TeamsResourceBundle
{

    /**
     * The property file name
     */
    public static String PROPERTY_NAME = "TextMsgBundle";

    /**
     * This is the constructor for the TeamsStringMessageBundle class. This constructor uses the
     * default locale of the JVM.
     *  
     */
    public TeamsStringMessageBundle()
    {
        super(PROPERTY_NAME);
    }

    /**
     * This is the constructor for the TeamsStringMessageBundle class.
     * 
     * @param locale The locale of the bundle
     *  
     */
    public TeamsStringMessageBundle(Locale locale)
    {
        super(PROPERTY_NAME, locale);
    }

}
