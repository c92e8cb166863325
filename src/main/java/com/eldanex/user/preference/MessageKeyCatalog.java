/*
 * Holds the string keys for user-preference messages as public static final constants, and every
 * value begins with message.error. Each is a compile-time constant, so the compiler copies its
 * value into every class that refers to it; changing a value means recompiling those classes too.
 */
package com.eldanex.user.preference;

/**
 * User preference message keys
 */
public class MessageKeyCatalog {

  /**
   * Its key ends in invalid.value with a dot, which differs from the invalid-value-specified key
   * two lines below.
   */
  public static final String MESSAGE_ERROR_USER_PREFERENCE_INVALID_VALUE			    = "message.error.userpreference.invalid.value";
  public static final String MESSAGE_ERROR_USER_PREFERENCE_DATABASE_FIELD_EXCEEDED_KEY	= "message.error.userpreference.database-field-exceeded";
  public static final String MESSAGE_ERROR_USER_PREFERENCE_VALUE	    		  		    = "message.error.userpreference.invalid-value-specified";
  public static final String MESSAGE_UNABLE_TO_PARSE_USER_PREFERENCE_XML				= "message.error.userpreference.parse.xml";
  /**
   * The only key here without the userpreference segment.
   */
  public static final String MESSAGE_ERROR_DEFAULT_DO_NOT_USE						    = "message.error.default";

  public static final String MESSAGE_ERROR_USER_PREFERENCE_UNABLE_TO_RETRIEVE_PREFERENCE =
    "message.error.userpreference.unable-to-retrieve-preference";

  public static final String MESSAGE_ERROR_USER_PREFERENCE_UNABLE_TO_SET_PREFERENCE =
    "message.error.userpreference.unable-to-set-preference";
  
  public static final String MESSAGE_ERROR_USER_PREFERENCE_UNABLE_TO_GET_PREFERENCE_DETAILS =
    "message.error.userpreference.unable-to-get-preference-details";
  
  public static final String MESSAGE_ERROR_USER_PREFERENCE_UNABLE_TO_GET_PREFERENCE_GROUP_DETAILS =
    "message.error.userpreference.unable-to-get-preference-group-details";
  
  public static final String MESSAGE_ERROR_USER_PREFERENCE_UNABLE_TO_SET_VALUES =
    "message.error.userpreference.unable-to-set-values";
  
  public static final String MESSAGE_ERROR_USER_PREFERENCE_UNABLE_TO_CREATE_TEMPLATE =
    "message.error.userpreference.unable-to-create-template";
  
  public static final String MESSAGE_ERROR_USER_PREFERENCE_UNABLE_TO_RETRIEVE_TEMPLATE =
    "message.error.userpreference.unable-to-retrieve-template";
  
  /**
   * Its key puts no before userpreference, unlike the other template keys.
   */
  public static final String MESSAGE_ERROR_NO_USER_PREFERENCE_TEMPLATE_FOUND =
    "message.error.no.userpreference.template-found";
  
  /**
   * The key segment defaultuserpreferencetemplate is written as one word.
   */
  public static final String MESSAGE_ERROR_DEFAULT_USER_PREFERENCE_TEMPLATE_CANNOT_REMOVE =
    "message.error.defaultuserpreferencetemplate.cannot-remove";
  
  /**
   * Although the constant name does not mention templates, its key does, and it differs from the
   * unable-to-retrieve-template key above.
   */
  public static final String MESSAGE_ERROR_USER_PREFERENCE_RETRIEVAL_FAILED =
    "message.error.userpreference.template-retrieval-failed";
  
  public static final String MESSAGE_ERROR_USER_PREFERENCE_REMOVAL_FAILED =
    "message.error.userpreference.template-removal-failed";

  /**
   * Like the two keys before it, this key names a template operation.
   */
  public static final String MESSAGE_ERROR_USER_PREFERENCE_UPDATING_FAILED =
    "message.error.userpreference.template-updating-failed";
}
