/*
 * Gathers the keys for managed-directory error messages as string constants, so callers refer to a
 * key by its name rather than repeating the dotted literal.
 */
package com.eldanex.manageddirectory;

public class MessageKeyCatalog
{
   public final static String MESSAGE_ERROR_IMPORT_CREATE_MANAGEDDIR_FAILED_KEY = "message.error.import.create.manageddir.failed";
   public final static String MESSAGE_ERROR_UNABLE_TO_STAGE_DOCUMENT_FAILED_KEY = "message.error.stage.document.failed";
   public final static String MESSAGE_ERROR_UNABLE_TO_STAGE_CONTENT_FAILED_KEY = "message.error.stage.content.failed";
   public final static String MESSAGE_ERROR_INVALID_MANAGED_DIRECTORY_KEY = "message.error.invalid.managed.directory";
}
