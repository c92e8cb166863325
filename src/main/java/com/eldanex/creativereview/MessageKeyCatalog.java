/*
 * Holds the string keys used to look up error message text, as public static constants that other
 * code can refer to instead of spelling the keys out. Each key is dotted text that starts with
 * "message.error.", followed by an area and a short hyphenated name. The constants hold no state
 * and have no call order.
 */
package com.eldanex.creativereview;

/**
 * <p>
 * Description: Error messages which is a template-native error have the
 * following general name scheme: message.error.creative.review.verb-noun
 * <p>
 */
public class MessageKeyCatalog {

    /**
     * The constant name says not-admin but its key ends in not-authorized, so anyone searching
     * message bundles must look for the key text, not the constant name.
     */
    public static final String MESSAGE_ERROR_CREATIVE_REVIEW_NOT_ADMIN = "message.error.creative.review.not-authorized";
    public static final String MESSAGE_ERROR_CREATIVE_REVIEW_NOT_EXIST = "message.error.creative.review.not-exist";
    /**
     * The key's last segment joins "duedate" as one word, and lookups need that exact spelling.
     */
    public static final String MESSAGE_ERROR_CREATIVE_REVIEW_INVALID_DUEDATE = "message.error.creative.review.invalid-duedate";
    /**
     * This key sits under "message.error.set." rather than "message.error.creative.review.", so it
     * does not follow the name scheme given in the class comment.
     */
    public static final String MESSAGE_ERROR_DATABASE_ERROR_KEY = "message.error.set.database.error";

    /**
     * The result-code keys differ only in their trailing number, which runs from 1 through 29 with
     * no gaps. For example, code 7 maps to the shared prefix "message.error.vproofapi.resultcode."
     * plus "7". No constant here covers 0, negative numbers, or anything above 29.
     */
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_1 = "message.error.vproofapi.resultcode.1";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_2 = "message.error.vproofapi.resultcode.2";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_3 = "message.error.vproofapi.resultcode.3";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_4 = "message.error.vproofapi.resultcode.4";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_5 = "message.error.vproofapi.resultcode.5";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_6 = "message.error.vproofapi.resultcode.6";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_7 = "message.error.vproofapi.resultcode.7";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_8 = "message.error.vproofapi.resultcode.8";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_9 = "message.error.vproofapi.resultcode.9";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_10 = "message.error.vproofapi.resultcode.10";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_11 = "message.error.vproofapi.resultcode.11";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_12 = "message.error.vproofapi.resultcode.12";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_13 = "message.error.vproofapi.resultcode.13";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_14 = "message.error.vproofapi.resultcode.14";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_15 = "message.error.vproofapi.resultcode.15";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_16 = "message.error.vproofapi.resultcode.16";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_17 = "message.error.vproofapi.resultcode.17";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_18 = "message.error.vproofapi.resultcode.18";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_19 = "message.error.vproofapi.resultcode.19";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_20 = "message.error.vproofapi.resultcode.20";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_21 = "message.error.vproofapi.resultcode.21";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_22 = "message.error.vproofapi.resultcode.22";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_23 = "message.error.vproofapi.resultcode.23";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_24 = "message.error.vproofapi.resultcode.24";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_25 = "message.error.vproofapi.resultcode.25";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_26 = "message.error.vproofapi.resultcode.26";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_27 = "message.error.vproofapi.resultcode.27";
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_28 = "message.error.vproofapi.resultcode.28";
    /**
     * This is the highest numbered result-code key, so a key for code 30 would need a new constant
     * and its message text.
     */
    public static final String MESSAGE_ERROR_VPROOFAPI_RESULTCODE_29 = "message.error.vproofapi.resultcode.29";

    /**
     * Unlike the numbered vproofapi keys above, this key sits under the creative review prefix.
     */
    public static final String MESSAGE_ERROR_CREATIVE_REVIEW_VPROOF_SESSION = "message.error.creative.review.vproof-session";
    public static final String MESSAGE_ERROR_CREATIVE_REVIEW_NO_RENDITIONS = "message.error.creative.review.no-renditions";
    public static final String MESSAGE_ERROR_CREATIVE_REVIEW_FILE_NOT_SUPPORTED = "message.error.creative.review.file-not-supported";
    /**
     * The key reorders the words of the constant name, as "no-compare-versions", so searches by
     * key text must use that order.
     */
    public static final String MESSAGE_ERROR_CREATIVE_REVIEW_NO_VERSIONS_TO_COMPARE = "message.error.creative.review.no-compare-versions";
    /**
     * The key drops "to" from the constant name and reads "no-assets-review".
     */
    public static final String MESSAGE_ERROR_CREATIVE_REVIEW_NO_ASSETS_TO_REVIEW = "message.error.creative.review.no-assets-review";
}
