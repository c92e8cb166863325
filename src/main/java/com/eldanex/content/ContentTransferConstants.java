/*
 * Holds the attribute key names and fixed values used with the content transfer servlet: named
 * area, relative path, security digest, user, session, client host, overwrite, compression, store
 * mode and recursive directory. Flag values and the two archive store modes are given as fixed
 * lowercase strings. The private constructor prevents instances.
 */
package com.eldanex.content;

/**
 * Provide general constants regarding the content transfer servlet.
 */
public final class ContentTransferConstants
{
    private ContentTransferConstants()
    {
    }

    public static final String ATTRIBUTE__NAMED_AREA = "named_area";
    public static final String ATTRIBUTE__RELATIVE_PATH = "relative_path";
    public static final String ATTRIBUTE__SECURITY_DIGEST = "security_digest";
    public static final String ATTRIBUTE__USER_ID = "user_id";
    public static final String ATTRIBUTE__SESSION_ID = "session_id";
    public static final String ATTRIBUTE__CLIENT_HOST = "client_host";
    public static final String ATTRIBUTE__OVER_WRITE = "over_write";
    public static final String ATTRIBUTE__COMPRESS_LEVEL = "compress_mode";
    public static final String ATTRIBUTE__STORE_MODE = "store_mode";
    public static final String ATTRIBUTE__RECURSIVE_DIR = "recursive_dir";
    
    /**
     * String forms of flag values, written in lowercase.
     */
    public static final String VALUE__TRUE = "true";
    public static final String VALUE__FALSE = "false";

    public static final String ARCHIVE_STORE_MODE__STORE = "store";
    public static final String ARCHIVE_STORE_MODE__COMPRESS = "compress";
}
