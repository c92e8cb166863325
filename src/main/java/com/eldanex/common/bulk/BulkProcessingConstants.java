package com.eldanex.common.bulk;

import javax.xml.bind.annotation.XmlType;

/**
 * Holder class for bulk-processing constants; the nested enum is bound to the same XML namespace
 * as the rest of the bulk API.
 */
public final class BulkProcessingConstants
{
    /**
     * Provides a list of error handling actaions that may be taken when items
     * fail to procss during a bulk operation.  These are mutually exclusive
     * values as you can only indicate one action to take.
     *
     */
    @XmlType(namespace="http://www.eldanex.com/api/xsd")
    public enum ErrorHandlingActions
    {
        /**
         * The default error handling action will be performed.
         */
        DEFAULT_HANDLING,

        /**
         * If any item fails to process no updates to the persistant store will
         * be committed.
         */
        ALL_OR_NOTHING,

        /**
         * Processing will stop, the operation will be aborted and any items
         * that were already processed in the operation up to this point will be
         * kept.
         */
        STOP_AND_KEEP_ALREADY_PROCESSED, 

        /**
         * Processing will not stop and the remaining items will be processed.
         */
        CONTINUE_AND_PROCESS_REMAINING
    }
}
