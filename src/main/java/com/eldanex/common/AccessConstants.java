package com.eldanex.common;

/**
 * Constants holders for the various enumerated types to support access values
 */
public class AccessConstants {

    /**
     * Includes ALL, which AccessType lacks, so callers can ask for both kinds at once.
     */
    public enum RetrieveByAccessType {
        PRIVATE,
        PUBLIC,
        ALL
    }

    public enum AccessType {
        PRIVATE,
        PUBLIC
    }
}
