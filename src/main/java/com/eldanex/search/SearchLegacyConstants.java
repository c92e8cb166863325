/*
 * Holds fixed integer and string codes for legacy search: vocabulary match modes, placeholder
 * model ids and the operator codes for combining vocabulary conditions.
 */
package com.eldanex.search;

/**
 * SearchLegacyConstants is a class that holds the legacy constants.
 */

public class SearchLegacyConstants
{
    public final static int LEGACY_VOCAB_ONLY = 0;

    public final static int LEGACY_VOCAB_NARROWER_THAN = 1;

    public final static int LEGACY_VOCAB_RELATED_TERMS = 2;

    public final static String LEGACY_CROSS_MODEL_ID = "-1";

    public final static String LEGACY_FILTER_MODEL_PLACEHOLDER = "-2";

    public final static int LEGACY_NO_MODEL_ID = -99;

    public final static String LEGACY_NO_MODEL_DESC = "No Model";

    /**
     * AND is 1 and OR is 0, so an unset int field reads as OR.
     */
    public final static int LEGACY_VOCAB_BOOL_OPER_AND = 1;

    public final static int LEGACY_VOCAB_BOOL_OPER_OR = 0;

}
