/*
 * Collects product management constants as interface fields, each implicitly public, static and
 * final. They cover window names and titles for the product editor, build list editor and
 * assembler, preference keys for client, server, database and security settings, one-letter yes/no
 * flag strings and numbered dialog prompt kinds.
 */
package evsara.prodmgmt.events;

/**
 * Product Management global constants.
 */
public interface ProdMgmtConstants {

  // Product UI constants
  public static final String PROD_CFG_WINDOW_NAME = "ProductEditor";
  public static final String PROD_CFG_WINDOW_TITLE = "Product Editor";

  // Build List UI constants
  public static final String BUILD_LIST_WINDOW_NAME = "BuildListEditor";
  public static final String BUILD_LIST_WINDOW_TITLE = "Build List Editor";

  // Assembler UI constants
  public static final String ASSEMBLER_WINDOW_NAME = "Assembler";
  public static final String ASSEMBLER_WINDOW_TITLE = "Assemble Products";

  // ====================================
  // Product Management Global Preferences
  // ====================================

  public static final String PREF_CLIENT = "CLIENT";

  public static final String PREF_SERVER = "SERVER";

  // product management server property
  public static final String PREF_PRODMGMT = "PRODMGMT";

  /**
   * These are key names looked up in preferences; they hold no settings themselves.
   */
  public static final String PREF_COMMON = "COMMON";
  public static final String PREF_DB_TYPE = "DB_TYPE";
  public static final String PREF_DB_USERID = "DB_USER";
  public static final String PREF_DB_PASSWORD = "DB_PASS";

  // security server properties
  public static final String PREF_SECURITY = "SECURITY";
  public static final String PREF_SECURITY_SERVER = "SECURITY_SERVER";

  // ==========================
  // Product Management Strings
  // ==========================

  public static final String NO_FLAG = "N";
  /**
   * The flags are one-character strings, so compare them with equals rather than ==.
   */
  public static final String YES_FLAG = "Y";

  // ======================
  // Product Management Int
  // ======================
  public static final int DIALOG_PROMPT_NEW = 1;
  /**
   * Prompt codes run from 1 to 5 without gaps; a new prompt kind needs a distinct value so that
   * code telling them apart stays unambiguous.
   */
  public static final int DIALOG_PROMPT_OPEN = 2;
  public static final int DIALOG_PROMPT_CLOSE = 3;
  public static final int DIALOG_PROMPT_EXIT = 4;
  public static final int DIALOG_PROMPT_DELETE = 5;

} // End of ProdMgmtConstants
