/*
 * Holds shared constants for the import code: configuration key names, upper-case words, DTD
 * identifiers, status and job type numbers, and numeric error codes. It has no methods or state;
 * every member is a public static final value, so callers compare against these values or look up
 * the names directly.
 */
package evsara.imprt.engine;

public class ImportConstants {

	/*MIMETYPE FLAGS*/
	public static final String DEFAULT_MIMETYPE    = "application/unknown";
	public static final int DEFAULT_MIMETYPE_ID = 222;

	/** The ftp base directory */
	public static final String FTP = "FTPBROWSER";

	//server hostname
	public static final String SERVER_HOSTNAME = "SERVER_HOSTNAME";
	/**
	 * Each key string here equals its own constant name, so a lookup through IMPORT uses the
	 * literal text IMPORT.
	 */
	public static final String IMPORT = "IMPORT";

	public static final String TEAMS_SUBSCRIPT = "_TEAMS_";

	/** A flag for the continue FTP on error configuration option. */

	public static final String CONTINUE_FTP_ON_ERROR = "CONTINUE_FTP_ON_ERROR";
	
	public static final String ASSETS_PER_REQUEST = "ASSETS_PER_REQUEST";

	/*Ftp Transfer Rate*/
	public static final String FTP_TRANSFER_RATE = "FTP_TRANSFER_RATE";

	/*UOI_ID Flag */
	public static final String UOI_ID = "UOI_ID";

	/*PO_R FLAG*/
	public static final String PO_REF = "PO_REFERENCE";
	public static final String Y = "Y";
	public static final String PREVIEW = "PREVIEW";
	public static final String TEAMS_ASSET_FILE = "TEAMS_ASSET_FILE";

	/**
	 * Upper-case words whose values match the constant names; the padding inside the declarations
	 * has no effect on the values.
	 */
	public static final String ASSET 	= "ASSET";
	public static final String MASTER   = "MASTER";
	public static final String OBJECT   = "OBJECT";
	public static final String UOIS 	= "UOIS";
	public static final String FILE 	= "FILE";
	/**
	 * A public identifier and a relative system path in the form of an XML DOCTYPE declaration; a
	 * relative system path is resolved against the location the document is read from.
	 */
	public static final String PUBLIC_ID = "-//TEAMS//DTD asset and link file//EN";
	public static final String SYSTEM_ID = "dtd/Tasset.dtd";

	/**
	 * Status values 0 and 1 overlap numerically with the job type codes below, so which kind a
	 * number is must come from context.
	 */
	public static final int ACTIVE = 0;
	public static final int ERROR = 1;

	//job types
	public static final int BULK_BASIC_IMPORT_JOB = 0;
	public static final int BULK_ATTACH_CONTENT_JOB = 1;
	public static final int BULK_LOAD_METADATA_JOB = 2;

	/**
	 * Interactive job types repeat the bulk order offset by three: basic import is 0 and 3, attach
	 * content 1 and 4, load metadata 2 and 5.
	 */
	public static final int INTERACTIVE_BASIC_IMPORT_JOB = 3;
	public static final int INTERACTIVE_ATTACH_CONTENT_JOB = 4;
	public static final int INTERACTIVE_LOAD_METADATA_JOB = 5;
	
	public static final int MAX_FILE_SIZE_FOR_PARSE_FILE = 1000000; // 1 MB

	//GENERAL ERRORS
	public static final int GET_IMPORT_CONFIG_E =					2228324;
	/**
	 * Job request error codes continue the general ones, running through 2228339.
	 */
	public static final int CREATE_IMPORT_JOB_E =					2228325;

	//JOB REQUEST ERRORS
	public static final int BASIC_IMPORT_E =						2228326;
	public static final int ATTACH_CONTENT_E =						2228327;
	public static final int IMPORT_CHECKIN_E =						2228328;
	public static final int LOAD_METADATA_E =						2228329;
	public static final int BULK_BASIC_IMPORT_E =					2228330;
	public static final int BULK_ATTACH_CONTENT_E =					2228331;
	public static final int BULK_LOAD_METADATA_E =					2228332;
	public static final int SCHED_BASIC_IMPORT_E =					2228333;
	public static final int SCHED_ATTACH_CONTENT_E =				2228334;
	public static final int SCHED_LOAD_METADATA_E =				 	2228335;
	public static final int CANCEL_IMPORT_E =			 			2228336;
	public static final int LIST_ALL_JOBS_E =			 			2228337;
	public static final int CREATE_METADATA_JOB_E =					2228338;
	public static final int CREATE_CHECKIN_JOB_E = 					2228339;

	//REPLY
	public static final int BASIC_IMPORT_REPLY_E = 					2228344;
	/**
	 * Reply codes restart at 2228344, so 2228340 through 2228343 are not defined in this class.
	 */
	public static final int ATTACH_CONTENT_REPLY_E =				2228345;
	public static final int LOAD_METADATA_REPLY_E =					2228346;
	public static final int CREATE_SHORTCUT_E =				  		2228347;
	public static final int PREASSET_IMPORT_E =				  		2228348;
	public static final int CANCEL_AND_DELETE_IMPORT_E =			2228349;
	public static final int CREATE_CLIP_E =							2228350;
	public static final int SYNC_BULK_ATTACH_CONTENT_E = 			2228351;
	public static final int CREATE_BULK_JOB_E = 					2228352;
	public static final int ERROR_SETID_COUNT = 					2228325;
	public static final int IMPORT_SERVER_NOT_AVAILABLE = 			2228261;
	public static final int FTP_SERVER_NOT_AVAILABLE = 			2228265;
	public static final int INVALID_PREVIEW_INDX = 					2228268;

}
