/*
 * Holds shared string keys as compile-time constants, with no state or methods. Java inlines such
 * constants into the classes that use them, so changing a value takes effect there only after
 * those classes are recompiled. The values come in three styles: bare camelCase names, names
 * wrapped in braces and uppercase names. Code that looks up a key should therefore use the
 * constant itself rather than retyping the text.
 */
package com.weldero.job;

public class JobConstants {

    public static final String JOB_REPOSITORY = "jobRepository";
    public static final String JOB_EXPLORER = "jobExplorer";
    public static final String JOB_OPERATOR = "jobOperator";
    public static final String JOB_NAME = "jobName";
    public static final String JOB_INSTANCE_ID = "jobInstanceId";
    public static final String DATA_SOURCE="dataSource";
    public static final String PERSISTENT_TYPE="persistentType";
    public static final String LOGIN_ID = "loginId";
    public static final String IMPORT_JOB = "importJob";
    public static final String OTMM_JOB_ID = "otmmJobId";
    public static final String IMPORT_JOB_ID = "importJobId";
    public static final String ASSET_IDS = "assetIds";
    public static final String JOB_CLASS = "jobClass";
    public static final String JOB_TYPE = "jobType";
    public static final String ASSET_IMPORT_RESULT = "assetImportResult";
    public static final String IS_DOWNLOADABLE = "isDownloadable";

    /**
     * These values include the surrounding braces, so any code that builds or compares the key
     * must keep them.
     */
    public static final String EXPORT_ASSET_ID = "{assetId}";
    public static final String EXPORT_JOB_ID = "{exportJobId}";
    public static final String EXPORT_LIST = "{exportList}";
    public static final String EXPORT_REQUEST = "{exportRequest}";
    public static final String EXPORT_RESULT = "{exportResult}";
    public static final String EXPORT_JOB_DATA = "{exportJobData}";
    public static final String EXPORT_TRANSFER_SCHEMA = "{exportTransferSchemeName}";
    public static final String EXPORT_TRANSFER_SCHEMA_FILE_POINTER = "{exportTransferSchemeFilePointer}";
    public static final String HAS_TRANSCODABLE_ASSETS = "{hasTranscodableAssets}";
    public static final String SKIP_TRANSCODING_ASSETS = "{skipTranscoding}";
    public static final String EXPORT_ELEMENT_LIST = "{exportVideoList}";
    public static final String ASSET_EXPORT_ELEMENT = "{assetExportElement}";
    public static final String ASSET_EXPORT_FILENAMES=  "{filenames}";
    public static final String EXPORT_VIDEO_TRANSFORMER_ID = "{exportVideoTransformerId}";
    public static final String EXPORT_TRANSCODED_MASTER_FILE = "{masterFile}";
    /**
     * Unlike its neighbours, this value is a dotted uppercase identifier rather than a braced key.
     */
    public static final String VIDEO_EXPORT_TRANSFORMER_ID="ELDANEX.TRANSFORMER.STAGING";
    /**
     * A plain name without braces, although it sits among the braced keys.
     */
    public static final String EXPORT_SUB_JOB_NAME = "ExportSubJob";
    public static final String BULK_EDIT_JOB = "{bulkEditJob}";
    public static final String BULK_EDIT_JOB_STATUS = "{bultEditJobStatus}";


    /**
     * Uppercase keys whose values drop the KEY_BPM_DELIVERY_INFO_ prefix of the constant names.
     */
    public static final String KEY_BPM_DELIVERY_INFO_TRANSFER_SCHEME = "TRANSFER_SCHEME";
    public static final String KEY_BPM_DELIVERY_INFO_TRANSFER_SCHEME_FILE_POINTER = "TRANSFER_SCHEME_FILE_POINTER";
    public static final String DELIVERED = "DELIVERED";

    /**
     * The constant name and its value differ, so searching for the value text will not find the
     * constant.
     */
    public static final String CURRENT_TASK_ID = "taskId";
    public static final String IS_USER_STEP = "isUserStep";

    public static final String FLOW_NAME = "flowName";

    public static final String MOVE_TRANSCODE_RESULT_STATUS = "moveTranscodeResultStatus";

    public static final String STATUS = "status";
    public static final String STATUS_DETAILS = "statusDetails";
    public static final String STATUS_MESSAGE = "statusMessage";
    public static final String STATUS_MESSAGE_ID = "statusMessageId";
}
