package evsara.common.teamsi18n;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.FilenameConflictUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * a resource bundle read entirely from a local property file. It is assumed
 * that only textual data will abide in the file. Data such as serialized objects,
 * etc... will fail to load.
 */
public class TeamsPropertyResourceBundle extends ResourceBundle
{
        /**
         * Bundle built from a plain key=value file, cached per root directory, base name and
         * locale.
         */
        private static final Log log = LogFactory.getLog(TeamsPropertyResourceBundle.class);

        /**
         * Initial capacity of the key table only; the table grows past it as needed.
         */
        private static final int SIZE_OF_KEY_CACHE = 300;


        /**
         * a list of already created bundles to avoid re-reading the files.
         */
        private static Hashtable m_bundles = new Hashtable();


        /**
         * the caching of the elements to the keys
         */
        Hashtable m_keys = new Hashtable(SIZE_OF_KEY_CACHE);


        // class variables for creating the property bundle
        private String m_basePropertiesFileName = null; // e.g. environment
        private String m_fullPathForPropertiesFile = null; // e.g. c:/temp/environment_US.properties
        private Locale m_locale = Locale.getDefault();


        /**
         * Private so that bundles are created only through getBundle, which reuses entries from
         * the cache.
         */
        private TeamsPropertyResourceBundle(String _baseFileName, Locale _locale, String _rootDir)
                        throws java.io.FileNotFoundException
        {

                // A null root means the current working directory.
                if (_rootDir == null)
                        _rootDir = ".";

                // need the root directory to end in the file separator
                if (!_rootDir.endsWith(File.separator))
                        _rootDir = _rootDir + File.separator;

                // Order matters: locale and base name must be set before getPropertiesFileName
                // builds the path from them.
                setLocale(_locale);
                setBasePropertiesFileName(_baseFileName);
                setFullPathForPropertiesFile(getPropertiesFileName(_rootDir));

                // Read failures are only logged, so the bundle may be cached with no keys.
                readAllKeys();
                // A bundle is cached only when a file was found; otherwise the constructor throws
                // before this line.
                m_bundles.put(getHashKey(_baseFileName, _locale, _rootDir), this);
        }



        public static TeamsPropertyResourceBundle getBundle(String _baseFileName,
                        Locale _locale, String _rootDir) throws java.io.FileNotFoundException
        {
                // Check-then-create without locking; two threads may both build the bundle, and
                // the later one stays cached.
                TeamsPropertyResourceBundle xbundle = (TeamsPropertyResourceBundle) m_bundles
                                .get(getHashKey(_baseFileName, _locale, _rootDir));
                if (xbundle == null)
                        xbundle = new TeamsPropertyResourceBundle(_baseFileName, _locale, _rootDir);
                return xbundle;
        }


        @Override
        public String toString()
        {
                return m_fullPathForPropertiesFile + m_basePropertiesFileName + m_locale.getDisplayName();
        }



        private static String getHashKey(String _baseFileName, Locale _locale, String _rootDir)
        {
                // Country comes before language, e.g. "./::ImageBundleUSen". Because the root
                // directory is not normalized here, "." and "./" give separate cache entries.
                return _rootDir + "::" + _baseFileName + _locale.getCountry() + _locale.getLanguage();
        }


        protected void setLocale(Locale _locale)
        {
                m_locale = _locale;
        }



        protected Locale getMyLocale()
        {
                return m_locale;
        }



        protected void setBasePropertiesFileName(String _baseFileName)
        {
                m_basePropertiesFileName = _baseFileName;
        }



        protected String getBasePropertiesFileName()
        {
                return m_basePropertiesFileName;
        }


        protected void setFullPathForPropertiesFile(String _path)
        {
                m_fullPathForPropertiesFile = _path;
        }


        public String getFullPathForPropertiesFile()
        {
                return m_fullPathForPropertiesFile;
        }



        /**
         * returns an enumeration of all keys defined in this bundle. Keys defined in
         * parent bundles are not included.
         * 
         * @return all the keys for this bundle not including parent keys
         */
        @Override
        public Enumeration<String> getKeys()
        {
                // will only return the keys defined in this bundle

                return m_keys.keys();

        }


        @Override
        public Object handleGetObject(String key) throws MissingResourceException
        {
                if (log.isTraceEnabled())
                {
                        StringBuffer buff = new StringBuffer(">>>HandleGetObject. Key is [").append(
                                        key).append("].");
                        log.trace(buff.toString());
                }
                // Null keys are refused here, before trim() would fail on them.
                if (key == null)
                {
                        log.trace("<<<HandleGetObject. Key was null");
                        throw new MissingResourceException("NULL key cannot be looked up",
                                        "TeamsPropertyResourceBundle", key);
                }


                // values have already been trimmed of spaces in initial reading of file
                key = key.trim();
                // Keys are trimmed before the lookup, so " a " finds entry "a".
                if (m_keys.containsKey(key))
                {
                        if (log.isTraceEnabled())
                        {
                                Object obj = m_keys.get(key);
                                StringBuffer buff = new StringBuffer(
                                                "<<<HandleGetObject. Value from main bundle is [").append(
                                                obj.toString()).append("].");
                                log.trace(buff.toString());
                        }
                        return m_keys.get(key);
                }

                // look in parent bundle if there is one
                if (parent != null)
                {
                        if (log.isTraceEnabled())
                        {
                                // When tracing, the parent is searched twice, and a missing key
                                // there throws from this first lookup.
                                Object obj = parent.getString(key);
                                StringBuffer buff = new StringBuffer(
                                                "<<<HandleGetObject. Value from parent bundle is [").append(
                                                obj.toString()).append("].");
                                log.trace(buff.toString());
                        }
                        return parent.getString(key);
                }


                log.trace("<<<HandleGetObject. Key was not found in main or parent resource bundle.");
                StringBuffer buff = new StringBuffer("Key [").append(key).append("] not found in bundle [")
                                .append(getBasePropertiesFileName()).append("].");
                throw new MissingResourceException(buff.toString(), "TeamsPropertyResourceBundle", key);
        }



        /**
         * reads all the possible key-values from the properties file.
         */
        private void readAllKeys()
        {
                String key_value = null;
                BufferedReader br = null;
                
                try
                {
                		// The path is checked for traversal characters before it is opened. The
                		// reader is closed when reading ends.
                		br = new BufferedReader(new InputStreamReader(new FileInputStream( FilenameConflictUtils.verifyFilePathForDataTraversal
                                        (getFullPathForPropertiesFile()))));
                        String[] str = null;

                        // read properties file and insert into container
                        while ((key_value = br.readLine()) != null)
                        {

                                // Comment lines starting with '#' and blank lines are skipped. A
                                // later duplicate key overwrites an earlier one.
                                if (!key_value.trim().startsWith("#") && !key_value.trim().equals(""))
                                {
                                        str = getValues(key_value);
                                        m_keys.put(str[0], str[1]);
                                }
                        }


                }
             
                catch (FileNotFoundException ex)
                {
                        log.error("Properties file " + getBasePropertiesFileName() + " not found.");

                }
                catch (IOException exc)
                {
                        log.error("IO error reading properties file: " + getBasePropertiesFileName());
                }
                catch (BaseTeamsException e)
                {
                	log.error("BaseTeamsException the given path " + getFullPathForPropertiesFile()+" has path traversal characters in it.");
				}
                finally
                {
                        if (br != null)
                        {
                                try
                                {
                                        br.close();
                                }
                                catch (IOException exc)
                                {
                                        log.error("IO error closing properties file: " + getBasePropertiesFileName());
                                }
                        }
                }
        }


        // ************************************************************************
        // utility methods ***
        // ************************************************************************


        /**
         * returns the key and value pair.
         * 
         */
        private String[] getValues(String input)
        {
                String[] str = new String[2];
                int index;

                index = input.indexOf("=");

                if (index != -1)
                {
                        // Only the first '=' splits the line, so "a=b=c" gives key "a" and value
                        // "b=c". Line continuations and escapes are not handled.
                        str[0] = new String(input.substring(0, index).trim());

                        // if there's not value, this line will return an empty string.
                        str[1] = new String(input.substring(index + 1).trim());
                }
                else
                {
                        // unparsable line: stored as an empty key and value
                        str[0] = "";
                        // Every line without '=' overwrites the same empty-key entry.
                        str[1] = "";
                        log.debug("*** WARNING: TeamsPropertyResourceBundle: can't parse line: '" + input
                                        + "' in file '" + getFullPathForPropertiesFile() + "'");

                }

                return str;
        }



        /**
         * retrieves the file name of the properties file for the base name and locale of this
         * bundle. The name is built as base dir + base name + locale identifier + ".properties";
         * if that file does not exist, the locale parts are removed from the end one by one
         * until an existing file is found, e.g.
         * 
         * <code>
         * test_de_DE.properties
         * test_de.properties
         * test.properties
         * </code>
         * 
         * @throws FileNotFoundException if no matching file exists
         * 
         */

        public String getPropertiesFileName(String _baseDir) throws FileNotFoundException
        {
                // e.g. base "ImageBundle" and locale de_DE give
                // "<dir>ImageBundle_de_DE.properties".
                String propFile = _baseDir + getBasePropertiesFileName()
                                + getLocaleIdentifier(getMyLocale()) + ".properties";
                propFile = getClosestExistingPropertiesFileName(propFile);
                if (propFile == null)
                {
                        StringBuffer buff = new StringBuffer("No properties file called [").append(
                                        getBasePropertiesFileName()).append(".properties] in [").append(
                                        _baseDir).append("] for locale [").append(
                                        getMyLocale().getDisplayName()).append("].");
                        log.debug(buff.toString());
                        throw new FileNotFoundException(buff.toString());
                }
                return propFile;
        }



        /**
         * check to see if a properties file exists. if not, then
         * its last locale part is removed and the shorter name is checked, etc...
         * 
         * @return the name of the closest existing file, or null if none exists or
         * the path contains path traversal characters
         */
        private String getClosestExistingPropertiesFileName(String _fileName)
        {

                if (_fileName == null)
                        return null;
                do 
                {    
                	log.debug("Looking for properties file [" + _fileName + "].");
                	try 
                	{
        				// Used only to check the path; a rejected path ends the search with no
        				// result.
        				new File( FilenameConflictUtils.verifyFilePathForDataTraversal(_fileName));
        			} catch (BaseTeamsException e) 
        			{
    					log.error(e);
        				return null;
        			}
                    
                        if (new File(_fileName).exists())
                        {
                                log.debug("FOUND properties file [" + _fileName + "].");
                                return _fileName;
                        }
                        log.debug("No match for properties file [" + _fileName + "]");

                        // Returns null once no two-letter part is left to remove, which ends the
                        // loop.
                        _fileName = getTrimmedPropertiesFileName(_fileName);
                }
                while (_fileName != null);
                
                return _fileName;

        }



        /**
         * removes the last locale specific component from the properties file name
         * so that one can find the closest match. eg, myfile_en_US.properties will
         * be shortened to 
         * 
         * myfile_en.properties
         * 
         * @return the shortened filename or null
         *         if locale information cannot be removed
         */
        private String getTrimmedPropertiesFileName(String _fileName)
        {
                int xpos1 = _fileName.lastIndexOf(".properties");
                int xpos2 = _fileName.lastIndexOf("_");

                // looking for 3: this is: _xx.properties, a two-letter code
                if ((xpos1 - xpos2) == 3)
                { // cut the _xx before .properties
                        return _fileName.substring(0, xpos2) + _fileName.substring(xpos1);
                }

                return null;
        }




        /**
         * 
         * returns an identifier based on the language and country code of the locale in the following
         * format:
         * 
         * _nn_&lt;&lt;&gt;&gt;
         * where
         * nn = ISO 2-char language code
         * &lt;&lt;&gt;&gt; = ISO 2-char country code
         * 
         * each part is only added if it has at least 2 characters.
         * 
         */
        private static String getLocaleIdentifier(Locale _locale)
        {

                log.debug("TeamsPropertyResourceBundle: getting locale identifier for locale " + _locale);
                // _locale is dereferenced here, so a null locale fails before the null check
                // below.
                String xlang = _locale.getLanguage();
                String xcountry = _locale.getCountry();
                StringBuffer xid = new StringBuffer("");

                if (_locale != null)
                {

                        if (xlang != null)
                        {
                                // Language and country are added only if they have at least two
                                // characters, so this identifier can differ from
                                // TeamsI18n.getLocaleIdentifier for an empty country.
                                if (xlang.trim().length() >= 2)
                                {
                                        xid.append("_");
                                        xid.append(xlang);
                                }
                        }
                        if (xcountry != null)
                        {
                                if (xcountry.trim().length() >= 2)
                                {
                                        xid.append("_");
                                        xid.append(xcountry);
                                }
                        }
                }
                log.debug(
                                "TeamsPropertyResourceBundle: localeID is: "
                                                + xid.toString());
                return xid.toString();
        }





        /**
         * sets the parent bundle in a parent-child relationship
         */
        public void setParentBundle(ResourceBundle _bundle)
        {

                // is null-safe
                setParent(_bundle);
        }



        /**
         * gets the Parent bundle in a parent-child relationship
         * @return null if there is no parent
         */
        public ResourceBundle getParentBundle()
        {

                // will return null if no parent bundle has been set.
                return parent;
        }

}
