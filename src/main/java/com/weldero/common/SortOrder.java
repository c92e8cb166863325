package com.weldero.common;

/**
 * The direction of a sort.
 */
public enum SortOrder {
    /**
     * Declaration order fixes ordinal() and compareTo, so ASCENDING sorts before DESCENDING.
     */
    ASCENDING,
    DESCENDING
}
