package evsara.uoi.engine;

/**
 * Request ids are a component base in the high bits plus an offset in the low bits; for example
 * 0x00070000 + 0x00002 gives 0x00070002. Every id must stay unique across all components.
 */
public class TUoiEventID {

   /**
    * Comp id used for referencing UOIServer xdr requests.
    */
   public static final int UOISERVER_COMP_ID		= 0x00070000;
   /**
    *   Given a uoi id string, get a list of object store entries
    *   which belong to this uoi id
    */
   public static final int TGET_OBJSTK_META = UOISERVER_COMP_ID + 0x00002;

   /**
    *   Given a uoi id string, delete it from UOI
    */
   public static final int TUOI_DELETE_EVENT = UOISERVER_COMP_ID + 0x00032;

   /**
    *   Given a uoi id string, undelete it from UOI
    */
   public static final int TUOI_UNDELETE_EVENT = UOISERVER_COMP_ID + 0x00033;

   /**
    *   Given a uoi id string, purge it from UOI
    */
   public static final int TUOI_PURGE_EVENT = UOISERVER_COMP_ID + 0x00034;

   /**
    *   get deleted uois
    */
   public static final int TUOI_LIST_DELETED_EVENT = UOISERVER_COMP_ID + 0x00035;


   /**
    *   Given a uoi id string, save the metadata information to the db
    */
   public static final int TSAVE_META_EVENT = UOISERVER_COMP_ID + 0x0000E;

   /**
    *   traverse the metadata tree, return a list of unique models
    */
   public static final int TUOI_GET_MODELS = UOISERVER_COMP_ID + 0x00041;
   
   /**
    * get a list of metadata for a given uoi id with display flag set to true
    */
   public static final int TUOI_GET_DISPLAY_FIELDS_FOR_MODEL = UOISERVER_COMP_ID + 0x00042;

   /**
    * Get all of the preview files for a given uoi id
    */
   public static final int TUOI_GET_PREVIEW_FILES =  UOISERVER_COMP_ID + 0x00044;
   
   /**
    * get uoi metadata
    */
   public static final int TUOI_GET_UOI_METADATA = UOISERVER_COMP_ID + 0x00046;

   /**
    * Get metadata for synchronous requests.
    */
   public static final int TUOI_GET_UOI_METADATA_FIELDS_SYNC = UOISERVER_COMP_ID + 0x00048;

   /**
    * Get edit metadata.
    */
   public static final int TUOI_GET_EDITDATA = UOISERVER_COMP_ID + 0x00049;


   /**
    *   obtain metadata lock events
    */
   public static final int TUOI_OBTAIN_META_LOCK = UOISERVER_COMP_ID + 0x0004C;
   public static final int TUOI_RELEASE_META_LOCK = UOISERVER_COMP_ID + 0x0004D;

   public static final int TUOI_OBTAIN_CONTENT_LOCK = UOISERVER_COMP_ID + 0x0004E;
   public static final int TUOI_RELEASE_CONTENT_LOCK = UOISERVER_COMP_ID + 0x0004F;

   public static final int TUOI_OBTAIN_UOI_LOCK = UOISERVER_COMP_ID + 0x00050;
   public static final int TUOI_RELEASE_UOI_LOCK = UOISERVER_COMP_ID + 0x00051;

   public static final int TUOI_GET_CONTENT_LOCKED_UOIS = UOISERVER_COMP_ID + 0x00052;

   public static final int TGET_EDITABLE_METADATA_FOR_MODEL = UOISERVER_COMP_ID + 0x00071;

   /**
    * At 0x000AD this lies next to GET_UOI_CONTENT_ADDRESS at 0x000AC further down.
    */
   public static final int GET_UOI_CONTENT_DATA = UOISERVER_COMP_ID + 0x000AD;

   public static final int GET_ALL_SHORTCUTS_E = UOISERVER_COMP_ID + 0x00074;
   public static final int GET_SHORTCUT_CONFIG_E = UOISERVER_COMP_ID + 0x00075;

   public static final int TGET_EDITABLE_METADATA_FOR_UOI = UOISERVER_COMP_ID + 0x00076;
   public static final int TUOI_DELETE_POS_EVENT = UOISERVER_COMP_ID + 0x0007C;
   public static final int TUOI_GET_EXPORT_FIELDS_FOR_MODEL = UOISERVER_COMP_ID + 0x0007D;
   public static final int TUOI_GET_UOI_METAFIELDS_FOR_IDS = UOISERVER_COMP_ID + 0x0007E;
   public static final int GET_VIDEO_INFO_E = UOISERVER_COMP_ID + 0x0007F;


   /**
    * Sits out of numeric order, above the link ids from 0x00096 on.
    */
   public static final int GET_MEMBERSHIP_EDITABLE_SHORTCUTS = UOISERVER_COMP_ID + 0x000B4;
   
   public static final int GET_SRC_LINKS_E = UOISERVER_COMP_ID + 0x00096;
   public static final int SAVE_LINK_INFO_E = UOISERVER_COMP_ID + 0x00097;
   public static final int GET_LINK_TYPES_E = UOISERVER_COMP_ID + 0x00098;
   public static final int ADD_LINK_INFO_E = UOISERVER_COMP_ID + 0x000A7;
   public static final int REMOVE_LINK_INFO_E = UOISERVER_COMP_ID + 0x000A8;
   public static final int GET_CLIP_LIST_E = UOISERVER_COMP_ID + 0x000AB;

   public static final int GET_METADATA_STATUS_E = UOISERVER_COMP_ID + 0x000A2;
   public static final int GET_FIELDS_FOR_MODEL_E = UOISERVER_COMP_ID + 0x000A3;
   public static final int SAVE_FIELDED_METADATA_E = UOISERVER_COMP_ID + 0x000A4;
   public static final int ADD_VOCAB_METADATA_E = UOISERVER_COMP_ID + 0x000A5;
   public static final int REMOVE_VOCAB_METADATA_E = UOISERVER_COMP_ID + 0x000A6;
   
   public static final int GET_UOI_CONTENT_ADDRESS = UOISERVER_COMP_ID + 0x000AC; 

   /**
    * Comp id used for referencing export xdr requests
    */
   public static final int EXPORT_COMP_ID			= 0x001F0000;

   public static final int EXPORTCONTENT_E           = EXPORT_COMP_ID + 0x0005A;
   public static final int EXPORTUOIDATA_E           = EXPORT_COMP_ID + 0x0005B;
   public static final int EXPORTFILEDATA_E          = EXPORT_COMP_ID + 0x0005C;
   public static final int GETUSEREXPORTDIR_E        = EXPORT_COMP_ID + 0x0005D;
   public static final int GETUSERJOBDIR_E           = EXPORT_COMP_ID + 0x0005E;
   public static final int SCHEDEXPORTCONTENT_E      = EXPORT_COMP_ID + 0x0005F;
   public static final int EDITEXPORTCONTENT_E       = EXPORT_COMP_ID + 0x00060;
   public static final int EXPORTSETCONTENT_E        = EXPORT_COMP_ID + 0x00063;
   public static final int SCHEDEXPORTSETCONTENT_E   = EXPORT_COMP_ID + 0x00064;

   /**
    * Comp id used for referencing transformer xdr requests
    */
   public static final int TRANSFORMATION_COMP_ID	= 0x00120000;

   public static final int GETTRANSFORMERS_E = TRANSFORMATION_COMP_ID + 0x0005A;
   public static final int IMPORTRUNTRANSFORMER_E = TRANSFORMATION_COMP_ID + 0x0005B;
   public static final int GETTRANSFORMERBYNAME_E = TRANSFORMATION_COMP_ID + 0x0005D;
   public static final int GETTRANSFORMBERBYID_E = TRANSFORMATION_COMP_ID + 0x00060;
   public static final int SAVETRANSFORMATIONS_E = TRANSFORMATION_COMP_ID + 0x00061;
   public static final int EXPORTRUNTRANSFORMER_E = TRANSFORMATION_COMP_ID + 0x00062;
   public static final int GETTRANSFORMERLISTING_E = TRANSFORMATION_COMP_ID + 0x00063;
   
   /**
    * Plain decimal ids with no base added; new ids must not collide with these.
    */
   public static final int GET_FIELD_IDS_AND_PROMPTS = 1966172;
   public static final int CLEAN_UP_SEARCH_RESULTS  = 1966174;
   public static final int GET_ALL_VIEWERS = 1966175;
   public static final int GET_UOIIDS_FROM_POSITIONS = 1966176;
   public static final int PREPARE_SET_FOR_VIEW = 1966177;
}
