/*
 * Holds error message keys for the search area as public string constants, and every value begins
 * with message.error. The class has no methods or state. Each constant is a compile-time constant,
 * so Java copies its value into the classes that use it, and a changed value reaches those classes
 * only after they are recompiled. Constant names mostly mirror their values in upper case with
 * underscores for dots, but not always, so search by value when tracing a message.
 */
package com.eldanex.search;

/**
 * No constructor is declared, so Java supplies a public no-argument one; the constants are read
 * through the class name.
 */
public class MessageKeyCatalog {
    /**
     * when the legacy search request to XML involving multi- range
     * metadata fields operation couldn't make any sense
     */
    public static final String MESSAGE_ERROR_SEARCH_LEGACY_CONVERSION_KEY = "message.error.search.legacy.conversion";

    /**
     * All error messages - which adds to the exception thrown from the
     * search service related implementation
     */
    public static final String MESSAGE_ERROR_SEARCH_RUNNING_KEY = "message.error.search.running";
    /**
     * The retrieving keys share message.error.search.retrieving and add an optional suffix:
     * hit.count, operators or scopes.
     */
    public static final String MESSAGE_ERROR_SEARCH_RETRIEVING_KEY = "message.error.search.retrieving";
    public static final String MESSAGE_ERROR_SEARCH_RETRIEVING_HIT_COUNT_KEY = "message.error.search.retrieving.hit.count";
    public static final String MESSAGE_ERROR_SEARCH_RETRIEVING_OPERATORS_KEY = "message.error.search.retrieving.operators";
    public static final String MESSAGE_ERROR_SEARCH_RETRIEVING_SCOPES_KEY = "message.error.search.retrieving.scopes";
    /**
     * There are two delete keys, this one ending in results and the one below ending in saved;
     * pick by the value suffix.
     */
    public static final String MESSAGE_ERROR_SEARCH_DELETE_RESULTS_KEY = "message.error.search.delete.results";
    public static final String MESSAGE_ERROR_SEARCH_CREATE_SAVED_KEY = "message.error.search.create.saved";
    public static final String MESSAGE_ERROR_SEARCH_UPDATE_SAVED_KEY = "message.error.search.update.saved";
    public static final String MESSAGE_ERROR_SEARCH_DELETE_SAVED_KEY = "message.error.search.delete.saved";
    /**
     * Lock and unlock form a pair; both values end in .saved like the create, update and delete
     * keys above.
     */
    public static final String MESSAGE_ERROR_SEARCH_LOCK_SAVED_KEY = "message.error.search.lock.saved";
    public static final String MESSAGE_ERROR_SEARCH_UNLOCK_SAVED_KEY = "message.error.search.unlock.saved";
    public static final String MESSAGE_ERROR_SEARCH_DATABASE_OPERATION_KEY = "message.error.search.database.operation";
    public static final String MESSAGE_ERROR_SEARCH_DATA_NOT_FOUND_KEY = "message.error.search.data.not.found";
    public static final String MESSAGE_ERROR_SEARCH_IS_LOCKED_BY_ANOTHER_USER_KEY = "message.error.search.is.locked.by.another.user";
    /**
     * This constant name has no _KEY suffix, although its value has the same form as the
     * locked-by-another-user key above.
     */
    public static final String MESSAGE_ERROR_SEARCH_IS_NOT_LOCKED = "message.error.search.is.not.locked";
    public static final String MESSAGE_ERROR_SEARCH_CONDITION_TYPE_INVALID_KEY = "message.error.search.condition.type.invalid";
    public static final String MESSAGE_ERROR_SEARCH_SORT_INVALID_KEY = "message.error.search.sort.invalid";
    public static final String MESSAGE_ERROR_SEARCH_METADATA_OPERATOR_NOT_FOUND_KEY = "message.error.search.metadata.operator.not.found";
    public static final String MESSAGE_ERROR_SEARCH_METADATA_OPERATOR_BETWEEN_KEY = "message.error.search.metadata.operator.between";
    public static final String MESSAGE_ERROR_SEARCH_METADATA_DATATYPE_UNSUPPORTED_KEY = "message.error.search.metadata.datatype.unsupported";
    /**
     * The value spells asterick the same way as the constant name, and any lookup must use it
     * exactly as written.
     */
    public static final String MESSAGE_ERROR_SEARCH_FULLTEXT_ASTERICK_UNSUPPORTED_KEY = "message.error.search.fulltext.asterick.unsupported";
    public static final String MESSAGE_ERROR_SEARCH_FULLTEXT_BE_MORE_SPECIFIC_KEY = "message.error.search.fulltext.be.more.specific";
    public static final String MESSAGE_ERROR_SEARCH_MISSING_RELATIONAL_OPERATOR = "message.error.search.missing.relational.operator";
    public static final String MESSAGE_ERROR_SEARCH_SCOPE_INVALID_KEY = "message.error.search.scope.invalid";
    public static final String MESSAGE_ERROR_SEARCH_SUGGESTIONS_UNSUPPORTED_KEY = "message.error.search.suggestions.unsupported";
    public static final String MESSAGE_ERROR_SEARCH_SUGGESTIONS_DISABLED_KEY = "message.error.search.suggestions.disabled";
    public static final String MESSAGE_ERROR_SEARCH_TRESOURCE_KEY = "message.error.search.tresource";
    public static final String MESSAGE_ERROR_SEARCH_EVENT_KEY = "message.error.search.event";
    public static final String MESSAGE_ERROR_SEARCH_ASSET_INDEX_UNABLE_TO_LOAD_PLUGIN_KEY = "message.error.search.asset.index.unable.to.load.plugin";
    /**
     * None of these three names, duplicate name, name not found and id not found, carries the _KEY
     * suffix.
     */
    public static final String MESSAGE_ERROR_SEARCH_DUPLICATE_NAME = "message.error.search.duplicate.name";
    public static final String MESSAGE_ERROR_SEARCH_NAME_NOT_FOUND = "message.error.search.name.not.found";
    public static final String MESSAGE_ERROR_SEARCH_ID_NOT_FOUND = "message.error.search.id.not.found";
    /**
     * The constant name leaves out SEARCH, but the value still sits under message.error.search, so
     * it groups with the search keys when they are sorted by value.
     */
    public static final String MESSAGE_ERROR_INVALID_DATABASE_CONFIG = "message.error.search.invalid.database.config";
    public static final String MESSAGE_ERROR_SEARCH_NOT_SYSTEM_ADMIN = "message.error.search.not.system.admin";
    public static final String MESSAGE_ERROR_SEARCH_RESTRICTED_FIELD = "message.error.search.restricted.field";
    /**
     * The value uses the segment searchconfig, so a plain prefix test for message.error.search
     * matches it while a test for message.error.search. with the trailing dot does not.
     */
    public static final String MESSAGE_ERROR_SEARCHCONFIG_DUPLICATE_NAME = "message.error.searchconfig.duplicate.name";
    public static final String MESSAGE_ERROR_SEARCH_FIELD_NOT_FOUND = "message.error.search.field.not.found";
    public static final String MESSAGE_ERROR_SEARCH_NOT_SEARCH_OWNER = "message.error.search.not.search.owner";
    public static final String MESSAGE_ERROR_SEARCH_NO_VALID_CONDITION = "message.error.search.no.valid.condition";
    public static final String MESSAGE_ERROR_SEARCH_INVALID_DATE = "message.error.search.invalid.date";
    public static final String MESSAGE_ERROR_SEARCH_INVALID_NUMBER = "message.error.search.invalid.number";
    public static final String MESSAGE_ERROR_SEARCH_MISMATCHED_DATATYPE_FOR_OPERATOR = "message.error.search.mismatched.datatype.for.operator";
    public static final String MESSAGE_ERROR_SEARCH_UNBALANCED_PARENS = "message.error.search.unbalanced.parens";
    public static final String MESSAGE_ERROR_SEARCH_INVALID_ML_LOCALEID = "message.error.search.invalid.ml.localeid";
    /**
     * The next sixteen keys form a grid for keyword and field conditions: a leading AND or OR, a
     * trailing AND, OR or NOT, and an AND, OR or NOT that follows another operator; neither group
     * has a leading NOT key.
     */
    public static final String MESSAGE_ERROR_SEARCH_KEYWORD_LEADING_AND_OPERATOR = "message.error.search.keyword.leading.and.operator";
    public static final String MESSAGE_ERROR_SEARCH_KEYWORD_LEADING_OR_OPERATOR = "message.error.search.keyword.leading.or.operator";
    public static final String MESSAGE_ERROR_SEARCH_FIELD_LEADING_AND_OPERATOR = "message.error.search.field.leading.and.operator";
    public static final String MESSAGE_ERROR_SEARCH_FIELD_LEADING_OR_OPERATOR = "message.error.search.field.leading.or.operator";
    public static final String MESSAGE_ERROR_SEARCH_KEYWORD_TRAILING_AND_OPERATOR = "message.error.search.keyword.trailing.and.operator";
    public static final String MESSAGE_ERROR_SEARCH_KEYWORD_TRAILING_OR_OPERATOR = "message.error.search.keyword.trailing.or.operator";
    public static final String MESSAGE_ERROR_SEARCH_KEYWORD_TRAILING_NOT_OPERATOR = "message.error.search.keyword.trailing.not.operator";
    public static final String MESSAGE_ERROR_SEARCH_FIELD_TRAILING_AND_OPERATOR = "message.error.search.field.trailing.and.operator";
    public static final String MESSAGE_ERROR_SEARCH_FIELD_TRAILING_OR_OPERATOR = "message.error.search.field.trailing.or.operator";
    public static final String MESSAGE_ERROR_SEARCH_FIELD_TRAILING_NOT_OPERATOR = "message.error.search.field.trailing.not.operator";
    /**
     * Following-operator values put the operator before the position
     * (and.operator.following.operator), whereas the leading and trailing values put the position
     * first.
     */
    public static final String MESSAGE_ERROR_SEARCH_KEYWORD_AND_OPERATOR_FOLLOWING_OPERATOR = "message.error.search.keyword.and.operator.following.operator";
    public static final String MESSAGE_ERROR_SEARCH_KEYWORD_OR_OPERATOR_FOLLOWING_OPERATOR = "message.error.search.keyword.or.operator.following.operator";
    public static final String MESSAGE_ERROR_SEARCH_KEYWORD_NOT_OPERATOR_FOLLOWING_OPERATOR = "message.error.search.keyword.not.operator.following.operator";
    public static final String MESSAGE_ERROR_SEARCH_FIELD_AND_OPERATOR_FOLLOWING_OPERATOR = "message.error.search.field.and.operator.following.operator";
    public static final String MESSAGE_ERROR_SEARCH_FIELD_OR_OPERATOR_FOLLOWING_OPERATOR = "message.error.search.field.or.operator.following.operator";
    public static final String MESSAGE_ERROR_SEARCH_FIELD_NOT_OPERATOR_FOLLOWING_OPERATOR = "message.error.search.field.not.operator.following.operator";
    public static final String MESSAGE_ERROR_SEARCH_INVALID_FILTER_CONDITION = "message.error.search.invalid.filter.condition";
    public static final String MESSAGE_ERROR_SEARCH_FILTER_FILE_PARSING = "message.error.search.filter.file.parsing";
    /**
     * These two are the only values that name a specific search engine, solr.
     */
    public static final String MESSAGE_ERROR_SEARCH_SOLR_RUNTIME = "message.error.search.solr.runtime";
    public static final String MESSAGE_ERROR_SEARCH_SOLR_BAD_URL = "message.error.search.solr.bad.url";
    public static final String MESSAGE_ERROR_SEARCH_INVALID_FACET_RESTRICTION = "message.error.search.invalid.facet.restriction";
    /**
     * Mirrors the mismatched-datatype-for-operator key above, with facet type in place of
     * operator.
     */
    public static final String MESSAGE_ERROR_SEARCH_MISMATCHED_DATATYPE_FOR_FACET_TYPE = "message.error.search.mismatched.datatype.for.facet.type";
    public static final String MESSAGE_ERROR_SEARCH_INVALID_FACET_REQUEST = "message.error.search.invalid.facet.request";
    public static final String MESSAGE_ERROR_SEARCH_TYPE_COUNT_FAILURE = "message.error.search.type.count.failure";
    /**
     * The facetconfig keys repeat five saved-search outcomes (duplicate name, name not found,
     * locked by another user, not locked, not system admin) under message.error.facetconfig, so no
     * facet configuration value equals its search counterpart.
     */
    public static final String MESSAGE_ERROR_FACETCONFIG_DUPLICATE_NAME = "message.error.facetconfig.duplicate.name";
    public static final String MESSAGE_ERROR_FACETCONFIG_NAME_NOT_FOUND = "message.error.facetconfig.name.not.found";
    public static final String MESSAGE_ERROR_FACETCONFIG_IS_LOCKED_BY_ANOTHER_USER_KEY = "message.error.facetconfig.is.locked.by.another.user";
    public static final String MESSAGE_ERROR_FACETCONFIG_IS_NOT_LOCKED = "message.error.facetconfig.is.not.locked";
    public static final String MESSAGE_ERROR_FACETCONFIG_NOT_SYSTEM_ADMIN = "message.error.facetconfig.not.system.admin";
}
