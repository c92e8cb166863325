package com.eldanex.asset.content;

/**
 * 
 * MessageKeyCatalog stores an index of application message resource bundle keys used by the 
 * Asset module.  This central catalog will make it easy to reuse keys if needed, and eliminate
 * any potential for string typos in the individual classes.
 *
 */
public class MessageKeyCatalog
{
    /**
     * Each value is a key into the application message resource bundle, not user text; renaming a
     * key breaks lookups in every bundle that defines it.
     */
    public static final String MESSAGE_ERROR_ASSET_CONTENT_NO_MIME_TYPES_KEY = "message.error.asset.content.no-mime-types";
    public static final String MESSAGE_ERROR_ASSET_CONTENT_MOVE_FAILED_KEY = "message.error.asset.content.move-failed";
    public static final String MESSAGE_ERROR_ASSET_CONTENT_SAVE_RENDITION_FAILED_KEY = "message.error.asset.content.save-rendition-failed";
    public static final String MESSAGE_ERROR_ASSET_CONTENT_ROTATE_RENDITION_FAILED_KEY = "message.error.asset.content.rotate-rendition-failed";
}
