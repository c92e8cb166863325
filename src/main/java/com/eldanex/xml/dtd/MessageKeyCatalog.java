package com.eldanex.xml.dtd;

/**
 * Holds constant message keys only and has no behaviour of its own.
 */
public final class MessageKeyCatalog {

    /**
     * Could not create a backup file
     */
    public static final String MESSAGE_ERROR_XML_DTD_COULD_NOT_CREATE_BACKUP = "message.error.xml.dtd.could-not-create-backup";

    /**
     * Could not write DTD Data to a File
     */
    public static final String MESSAGE_ERROR_XML_DTD_COULD_NOT_WRITE_FILE = "message.error.xml.dtd.could-not-write-file";
}
