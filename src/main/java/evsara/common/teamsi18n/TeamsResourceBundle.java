/*
 * Loads a named set of localized properties from a data directory and serves lookups from it
 * through the standard ResourceBundle interface. Every constructor funnels into the three-argument
 * one. It reads a default bundle from the base directory and, when present, a custom bundle from
 * its "custom" subdirectory, then keeps the custom bundle active with the default as its parent.
 * handleGetObject, getKeys, containsEntry and getValues all read the active bundle held in
 * m_currentBundle, while getTeamsBundle is a static factory mapping four fixed class names to new
 * subclass instances.
 */
package evsara.common.teamsi18n;

import com.eldanex.common.SystemProperty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The bundle based on java.util.ResourceBundle
 *  
 */
public abstract class TeamsResourceBundle extends java.util.ResourceBundle
{

    /**
     * Log
     */
    private static final org.apache.commons.logging.Log log = org.apache.commons.logging.LogFactory
            .getLog(TeamsResourceBundle.class);
    
    /**
     * Falls back to an empty string when no home is configured, so the data directory then starts
     * with the separator itself, for example "/data/i18n/" on a Unix-style system.
     */
    private static final String TEAMS_HOME = (SystemProperty.getTeamsHome() != null ? SystemProperty.getTeamsHome() : "");
    
    /**
     * The directory for properties file
     */
    public static final String DIR_TEAMS_I18N_DATA = TEAMS_HOME + File.separator + "data"
                + File.separator + "i18n" + File.separator;

    /**
     * The default bundle name for bundle without any name
     */
    private static final String DEFAULT_BUNDLE_NAME = "TextMsgBundle";

    /**
     * The locale instance
     */
    private Locale m_locale = Locale.getDefault();

    /**
     * The current property bundle
     */
    private TeamsPropertyResourceBundle m_currentBundle = null;

    /**
     * The empty constructor
     *  
     */
    protected TeamsResourceBundle()
    {
        // Chains down to the main constructor, so a subclass that gives no name reads
        // TextMsgBundle from the shared directory with the JVM default locale.
        this(DEFAULT_BUNDLE_NAME);
    }

    /**
     * The constructor with bundle name assigned
     * @param propertyFileName
     */
    protected TeamsResourceBundle(String propertyFileName)
    {
        this(propertyFileName, Locale.getDefault());
    }

    /**
     * The constructor with bundle name and locale assigned
     * @param propertyFileName
     * @param locale
     */
    protected TeamsResourceBundle(String propertyFileName, Locale locale)
    {
        // The shared directory ends with a separator, which the main constructor relies on when it
        // appends "custom".
        this(propertyFileName, locale, DIR_TEAMS_I18N_DATA);
    }

    /**
     * The constructor with bundle name and properties file directory assigned
     * @param propertyFileName
     * @param baseDirectory The properties file directory
     */
    protected TeamsResourceBundle(String propertyFileName, String baseDirectory)
    {
        this(propertyFileName, Locale.getDefault(), baseDirectory);
    }

    /**
     * The constructor with bundle name and properties file directory and locale assigned
     * @param propertyFileName
     * @param locale
     * @param baseDirectory
     */
    protected TeamsResourceBundle(String propertyFileName, Locale locale, String baseDirectory)
    {
        log.trace( ">>>TeamsResourceBundle." );

        this.setMyLocale(locale);
        TeamsPropertyResourceBundle xbundle = null;

        String bundleName = propertyFileName;
        String baseDir = baseDirectory;
        if (log.isTraceEnabled())
        {
            StringBuffer buff = new StringBuffer("Class Name [").append(this.getClass().getName())
                    .append("] Bundle Name [").append(bundleName).append("] Locale [").append(locale)
                    .append("] Base Directory [").append(baseDir).append("].");
            log.trace(buff.toString());
        }

        TeamsPropertyResourceBundle xcustom = null;
        TeamsPropertyResourceBundle xdefault = null;
        try
        {
            // The default must load first, because the catch block uses a still-null xdefault to
            // tell a missing default file from a missing custom file. Custom path example: base
            // "/opt/app/data/i18n/" gives "/opt/app/data/i18n/custom/".
            xdefault = TeamsPropertyResourceBundle.getBundle(bundleName, locale, baseDir);
            xcustom = TeamsPropertyResourceBundle.getBundle(bundleName, locale, baseDir + "custom"
                    + File.separator);
        }
        catch (FileNotFoundException xerr)
        {
            // A missing default file is fatal and surfaces as MissingResourceException, while a
            // missing custom file is swallowed and leaves xcustom null.
            if (xdefault == null)
            {
                StringBuffer buff = new StringBuffer("Could not locate properties file for Bundle Name [")
                        .append(bundleName).append("].");
                log.debug(buff.toString());
                throw new MissingResourceException("No properties file", "TeamsResourceBundle", bundleName);
            }
        }

        log.debug("Resource bundle file(s) are loaded.");
        if (xcustom == null)
        {
            StringBuffer buff = new StringBuffer(
                    "No custom property file found. Using only default property file [")
                    .append(xdefault.getFullPathForPropertiesFile()).append("].");
            log.debug(buff.toString());
            xbundle = xdefault;
        }
        else
        {
            StringBuffer buff = new StringBuffer("Found custom property file [")
                    .append(xcustom.getFullPathForPropertiesFile()).append(
                            "]. Setting default bundle [").append(
                            xdefault.getFullPathForPropertiesFile()).append("] as parent bundle.");
            log.debug(buff.toString());
            // The custom bundle becomes active and the default is attached as its parent bundle,
            // which getValues later reads for entries the custom file lacks.
            xcustom.setParentBundle(xdefault);
            xbundle = xcustom;
        }

        m_currentBundle = xbundle;
        log.trace( "<<<TeamsResourceBundle." );
    }

    /**
     * This is the factory method for creating a TeamsResourceBundle based on its className.
     * 
     * @param className The class name of the bundle to create.
     * @param locale The locale of the bundle.
     * @return The TeamsResourceBundle, or null if the class name is unknown.
     */
    public static synchronized ResourceBundle getTeamsBundle(String className, Locale locale)
    {
        log.trace( ">>>GetTeamsBundle." );
        if (log.isDebugEnabled())
        {
            StringBuffer buff = new StringBuffer(
                    "Loading resource bundle for class name [").append(className).append(
                    "] and locale [").append(locale).append("].");
            log.debug(buff.toString());
        }
        TeamsResourceBundle bundle = null;

        // Matching is by exact fully qualified class name, so className must be non-null. Each
        // call builds a new instance and so reloads its property files, and synchronized
        // serializes those loads. An unknown name is logged as an error and yields null rather
        // than an exception.
        if (className.equals("evsara.common.teamsi18n.TeamsDisplayTitleBundle"))
        {
            bundle = new TeamsDisplayTitleBundle(locale);
        }
        else if (className.equals("evsara.common.teamsi18n.TeamsStringMessageBundle"))
        {
            bundle = new TeamsStringMessageBundle(locale);
        }
        else if (className.equals("evsara.common.teamsi18n.TeamsDBMessageBundle"))
        {
            bundle = new TeamsDBMessageBundle(locale);
        }
        else if (className.equals("evsara.common.teamsi18n.TeamsImageBundle"))
        {
            bundle = new TeamsImageBundle(locale);
        }
        else
        {
            StringBuffer buff = new StringBuffer("No resource bundle was found for class name [")
                    .append(className).append("]. Returning null.");
            log.error(buff.toString());
        }

        log.trace( "<<<GetTeamsBundle." );
        return bundle;
    }

    /**
     * Get my locale
     * @return my locale
     */
    public Locale getMyLocale()
    {
        return m_locale;
    }

    /**
     * Set my locale
     * @param locale the locale
     */
    private void setMyLocale(Locale locale)
    {
        m_locale = locale;
    }

    /**
     * (non-Javadoc)
     * @see java.util.ResourceBundle#handleGetObject(java.lang.String)
     */
    protected Object handleGetObject(String key)
    {
        // Returning null here makes the standard ResourceBundle lookup treat the key as missing.
        if (m_currentBundle == null)
        {
            return null;
        }
        return m_currentBundle.handleGetObject(key);
    }

    /**
     * (non-Javadoc)
     * @see java.util.ResourceBundle#getKeys()
     */
    public synchronized java.util.Enumeration<String> getKeys()
    {
        // Returns null rather than an empty enumeration when no bundle is loaded.
        if (m_currentBundle == null)
        {
            return null;
        }
        return m_currentBundle.getKeys();
    }

    /**
     * (non-Javadoc)
     * @param key
     * @return boolean 
     */
    public boolean containsEntry(String key)
    {
        // Probes through getString, so a missing key throws MissingResourceException and maps to
        // false. A value that is not a String would instead make getString throw
        // ClassCastException, which is not caught here.
        try
        {
            getString(key);
            return true;
        }
        catch (MissingResourceException xe)
        {
            return false;
        }
    }

    /**
     * (non-Javadoc)
     * @return Vector
     */
    public java.util.Vector getValues()
    {
        // Collects every value of the active table first, repeats included, then adds parent
        // values whose key the active table lacks and which are not already collected. Example:
        // custom {a=X} and parent {a=Y, b=X, c=Z} yield [X, Z], because a is overridden, b's X is
        // a duplicate and c is new. Order follows Hashtable enumeration and is not fixed.
        Hashtable xcustomKeys = m_currentBundle.m_keys;
        Enumeration xenum = xcustomKeys.keys();
        Vector xvals = new Vector();
        while (xenum.hasMoreElements())
        {
            xvals.addElement(xcustomKeys.get(xenum.nextElement()));
        }
        TeamsPropertyResourceBundle xparent = (TeamsPropertyResourceBundle) m_currentBundle
                .getParentBundle();
        if (xparent != null)
        {
            Hashtable xkeys = xparent.m_keys;
            xenum = xkeys.keys();
            Object xnextKey = null;
            while (xenum.hasMoreElements())
            {
                xnextKey = xenum.nextElement();
                if (xcustomKeys.get(xnextKey) != null)
                {
                    continue;
                }
                else
                {
                    Object xval = xkeys.get(xnextKey);
                    // contains compares by equals and scans the whole list, so each parent value
                    // costs time linear in the values gathered so far.
                    if (!xvals.contains(xval))
                    {
                        xvals.addElement(xval);
                    }
                }
            }
        }

        return xvals;
    }
}
