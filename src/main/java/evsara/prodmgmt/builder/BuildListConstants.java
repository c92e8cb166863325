package evsara.prodmgmt.builder;

/** Constants for the RequestProduction and Build List tools
  */
public interface BuildListConstants {
    //Object Types
    public static final String ASSET = "UOI";
    /**
     * Element type codes; BuildListElement.equals recognises ASSET, SEARCH and SET only, so other
     * types never compare equal.
     */
    public static final String SET = "SET";
    public static final String SEARCH = "SEARCH";
    public static final String PDL = "PDL";
    public static final String EXECUTABLE = "EXTPROG";
    public static final String TEXT = "STXT";
    
    //Special Cases for Text Editing
    public static final String TEXT_EDIT = "TEXT_EDIT";       //Existing file
    public static final String TEXT_NEW = "TEXT_NEW";         //New file
    public static final String EXE_EDIT = "EXE_EDIT";
    public static final String EXE_NEW = "EXE_NEW";

    /**
     * Action names carried in BuildListEvent; OPEN_BUILD_LIST is that event's default action.
     */
    public static final String OPEN_BUILD_LIST = "Open";
    public static final String ADD_BUILD_LIST = "Add";
    public static final String DELETE_BUILD_LIST = "Delete";
    public static final String VIEW_BUILD_LIST = "View";
    public static final String EDIT_BUILD_LIST = "Edit";
    public static final String CLOSE_BUILD_LIST = "Close";
    public static final String CLOSE_DIALOG = "Close Dialog";
    
    /**
     * Value used for a failed delete; it is matched as text, so changing it affects every
     * comparison against it.
     */
    public static final String DELETE_BUILD_LIST_ERROR = "error";

    /** Transformation Dialog Box ID
      */
    public static final int TRANSFORMATION_DIALOG = 543221;

    /** Default Transformation Dialog Box ID
      */
    public static final int DEFAULT_TRANSFORMATION_DIALOG = 543222;

    /**
     * Error codes are plain ints; keep them distinct from each other and from the dialog IDs
     * above.
     */
    public static final int ERR_PC_SERVER_UNAVAILABLE = 983540;

    /** Error code if the build list server is not available
      */
    public static final int ERR_BL_SERVER_UNAVAILABLE = 1049076;

    /** Maximum length of static text
      */
    public static final int maxStaticTextLength = 1999;

    /** Maximum length of the name for a build list
      */
    public static final int maxNameLength = 79;

    /** Maximum length of the description for a build list
      */
    public static final int maxDescLength = 248;
    
    /** Maximum length of the command-line for an external executable
      */
    public static final int maxCommandLine = 248;

    /** Maximum length of the output line for an external executable
      */
    public static final int maxOutputLine = 248;
 }
