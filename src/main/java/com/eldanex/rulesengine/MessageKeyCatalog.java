package com.eldanex.rulesengine;

/**
 * Holds message keys, not display text. Every value sits under message.error.ruleengine. Changing
 * a value breaks any lookup of that key, while renaming the constant does not.
 */
public class MessageKeyCatalog
{
    /** Message on attempt to get the assets from container. * */
    public static final String MESSAGE_ERROR_UNABLE_TO_GET_CHILDASSETS_CONTAINER = "message.error.ruleengine.cannot-get-container-assets";

    /** Message on attempt to parse the assets in container. * */
    public static final String MESSAGE_ERROR_UNABLE_TO_PARSE_ASSETS = "message.error.ruleengine.cannot-parse-assets";

    /** Message on attempt to get the container metadata. * */
    public static final String MESSAGE_ERROR_UNABLE_TO_GET_CONTAINER = "message.error.ruleengine.cannot-get-container";

    /** Message on attempt to get the rule of RuleAsset type. * */
    public static final String MESSAGE_ERROR_UNABLE_TO_GET_RULEASSET_RULE = "message.error.ruleengine.cannot-get-ruleasset-asset";

    /**
     * Message on failure of Rules firing operation of Container.
     * 
     */
    public static final String MESSAGE_ERROR_EXECUTING_CONTAINER_RULES = "message.error.ruleengine.error-firing-container-rules";

    /**
     * Message on failure of Rules firing operation on asset
     * 
     */
    public static final String MESSAGE_ERROR_EXECUTING_ASSET_RULES = "message.error.ruleengine.error-firing-assets-rules";

    /**
     * Message on database access error.
     */
    public static final String MESSAGE_ERROR_DATABASE_ERROR_KEY = "message.error.ruleengine.database-error";

    /**
     * Message on failure of class loading of the rule service.
     */
    public static final String MESSAGE_ERROR_GET_RULESERVICE_CLS_NOT_FOUND = "message.error.ruleengine.ruleservice-cls-not-found";

    /**
     * Message on access error of the rule service class.
     */
    public static final String MESSAGE_ERROR_GET_RULESERVICE_CLS_ACCESS = "message.error.ruleengine.ruleservice-cls-noaccess";

    /**
     * Message on error in arguments while constructing the rule service class.
     */
    public static final String MESSAGE_ERROR_GET_RULESERVICE_INVALID_ARGS = "message.error.ruleengine.ruleservice-invalid-args";

    /**
     * Message on failure of instantiation of the rule service class.
     */
    public static final String MESSAGE_ERROR_GET_RULESERVICE_INSTANTIATE = "message.error.ruleengine.ruleservice-instantiation";

    /**
     * Message on failure of illegal access of the rule service class.
     */
    public static final String MESSAGE_ERROR_GET_RULESERVICE_ILLEGAL_ACCESS = "message.error.ruleengine.ruleservice-illegal-access";

    /**
     * Message on failure of Rules retrieval
     * 
     */
    public static final String MESSAGE_ERROR_UNABLE_TO_GET_RULE = "message.error.ruleengine.cannot-get-rule";

}
