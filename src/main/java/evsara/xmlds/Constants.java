/*
 * Holds shared constants for the XML document store: integer operation codes, a cache size, a DTD
 * public identifier and string keys, plus a working directory loaded lazily from preferences.
 * getWorkingDirectory is synchronized, so concurrent first calls read the preference only once,
 * and the value stays in a static field for all later calls.
 */
package evsara.xmlds;

import com.eldanex.common.prefs.PreferenceException;
import com.eldanex.common.prefs.TPrefJApi;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Constants {

  private static final Log log 
    = LogFactory.getLog( Constants.class );

  public static final int GET_DOCUMENT = 0;
  public static final int PUT_DOCUMENT = 1;
  public static final int FLUSH_DOCUMENT = 2;
  public static final int DOC_CACHE_SIZE = 10;

  public static final String XML = "XML";
  public static final String NEW_LINE = "\n";
  
  public static final String XMLPublicIdentifier =
	"-//TEAMS//DTD XML Personal Info//EN";
	
  public static final String NON_EXISTENT_ROW="NON_EXISTENT_ROW";
  
 public static final String COMMON = "COMMON";
 public static final String WORKING_DIR = "WORKING_DIR";
 /**
  * Null means either not loaded yet or the last load failed; it is read and written only inside
  * the synchronized getter.
  */
 private static String workingDirectory_ = null;

  // Reads the working directory from the server preferences once and caches it
  public static synchronized String getWorkingDirectory() {
    
    // A failure leaves the field null, so every later call retries the read instead of caching the
    // failure.
    if (workingDirectory_ == null) {
      try {
        TPrefJApi pref = new TPrefJApi();
        workingDirectory_ = 
         pref.TPrefGetString(COMMON, "SERVER", WORKING_DIR);
      }catch(PreferenceException pexp) {
	log.error("" + pexp);

workingDirectory_=null;
      }
    }
    // Returns null when the preference read threw.
    return workingDirectory_;
  }

  public static final String USER_P13N = "USER_P13N";
  public static final String XML_SECTIONS = "XML_SECTIONS";
  public static final String ID = "ID";
  public static final String SUSER_ID = "SUSER_ID";
  public static final String XML_SECTION_ID = "XML_SECTION_ID";
  public static final String XML_DATA = "XML_DATA";
  public static final String DEFAULT_XML_DATA = "DEFAULT_XML_DATA";
  
}
