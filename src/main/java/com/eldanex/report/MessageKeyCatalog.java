/*
 * Holds the fixed string keys for report failures, used in place of message text. The server-start
 * key is the one passed to BaseTeamsException when starting the BIRT platform or creating its
 * engine raises a BirtException.
 */
package com.eldanex.report;

public class MessageKeyCatalog {
    //report error keys
    public static final String MESSAGE_ERROR_REPORT_RETRIEVAL_FAILED = "message.error.report.retrieval-failed";
    public static final String MESSAGE_ERROR_REPORT_IMAGE_RETRIEVAL_FAILED = "message.error.report.image.retrieval-failed";
    public static final String MESSAGE_ERROR_REPORT_SERVER_START_FAILED = "message.error.report.server.start.failed";
    public static final String MESSAGE_ERROR_REPORT_SERVER_SHUTDOWN_FAILED = "message.error.report.server.shutdown.failed";
    /**
     * Cache hit and cache insert failures have separate keys, so the two cache steps can be told
     * apart.
     */
    public static final String MESSAGE_ERROR_REPORT_CACHE_HIT_FAILED = "message.error.report.cache.hit.failed" ;
    public static final String MESSAGE_ERROR_REPORT_CACHE_INSERT_FAILED = "message.error.report.cache.insert.failed" ;
}
