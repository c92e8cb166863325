/*
 * Holds the message keys used to report container and container-type errors, one public string
 * constant per failure case.
 */
package com.eldanex.container;

/**
 * Every field is a compile-time String constant, so javac copies its value into each class that
 * reads it. A changed key string takes effect there only after those classes are recompiled.
 */
public class MessageKeyCatalog {
    /**
     * Keys from here down to the get-children key start with "message.error.container." followed
     * by a hyphenated phrase. Every key value in the class is distinct, so each constant maps to
     * its own message.
     */
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_CREATE_CONTAINER                               = "message.error.container.unable-to-create-container";
    public static final String MESSAGE_ERROR_CONTAINER_DOES_NOT_EXIST                                           = "message.error.container.container-does-not-exist";
    /**
     * The constant name and the key text differ in wording here. Code that matches on the key must
     * use the text exactly as written.
     */
    public static final String MESSAGE_ERROR_CONTAINER_CHILDREN_NOT_FOUND                                       = "message.error.container.childre-not-found";
    public static final String MESSAGE_ERROR_DEFAULT_DO_NOT_USE                                                 = "message.error.container.default";
    public static final String MESSAGE_ERROR_CONTAINER_PARENT_CONTAINER_NOT_FOUND                               = "message.error.container.parent-container-not-found";
    /**
     * This key adds a further "child." segment below the container prefix.
     */
    public static final String MESSAGE_ERROR_CONTAINER_CHILD_DATABASE_FIELD_EXCEEDED_KEY                        = "message.error.container.child.database-field-exceeded";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_GET_CONTAINERS                                 = "message.error.container.unable-to-get-containers";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_APPEND_CHILD_ASSETS                            = "message.error.container.unable-to-append-child-assets";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_DETACH_CHILD_ASSETS                            = "message.error.container.unable-to-detach-child-assets";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_MOVE_CONTAINERS                                = "message.error.container.unable-to-move-containers";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_COPY_SUBTREE                                   = "message.error.container.unable-to-copy-subtree";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_GET_CHILD_ASSETS                               = "message.error.container.unable-to-get-child-assets";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_GET_CHILD_CONTAINERS                           = "message.error.container.unable-to-get-child-containers";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_GET_CHILD_CONTAINERS_IDS                       = "message.error.container.unable-to-get-child-container-ids";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_GET_PARENT_CONTAINERS_IDS                      = "message.error.container.unable-to-get-parent-container-ids";
    /**
     * The last segment mixes an underscore into the hyphenated phrase, and it must be matched as
     * written.
     */
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_TEST_DESCENDANCY                               = "message.error.container.unable-to-test_descendancy";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_GET_PARENT_CONTAINERS                          = "message.error.container.unable-to-get-parent-containers";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_GET_CHILDREN                                   = "message.error.container.unable-to-get-children";
    /**
     * From here to the permission key, a hyphen follows "container". A prefix test on
     * "message.error.container." therefore does not match these keys; for example, this one starts
     * "message.error.container-unable".
     */
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_GET_CHILD_COUNT                                = "message.error.container-unable-to-get-child-count";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_GET_PARENT_COUNT                               = "message.error.container-unable-to-get-parent-count";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_TEST_CONTAINMENT                               = "message.error.container-unable-to-test-containment";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_REMOVE_CONTAINERS                              = "message.error.container-unable-to-remove-containers";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_GET_CHILDREN_OF_MULTIPLE_SUBTREES              = "message.error.container-unable-to-get-children-of-multilpe-subtrees";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_DETERMINE_PERMISSION_ON_ALL_DESCENDANTS        = "message.error.container-unable-to-determine-permission-on-all-descendants";
    /**
     * The property template lookup keys return to the dotted "message.error.container." prefix.
     */
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_GET_EXCEPT_ID_BY_PROPERTY_TEMPLATE_ID          = "message.error.container.unable-to-get-except-id-by-property-template-id";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_GET_CONTAINER_ID_BY_DEFAULT_PROPERTY_TEMPLATE_ID       = "message.error.container.unable-to-get-container-id-by-default-property-template-id";
    /**
     * Container type keys put a "type." segment after "container.", except the thumbnail key,
     * which joins "type" with a hyphen.
     */
    public static final String MESSAGE_ERROR_CONTAINER_TYPE_UNABLE_TO_GET_TABLE_ENTITY_BY_CONTAINER_ID          = "message.error.container.type.unable-to-get-table-entity-by-container-id";
    public static final String MESSAGE_ERROR_CONTAINER_TYPE_UNABLE_TO_GET_CONTAINER_TYPE_ENTITIES_FOR_IDS       = "message.error.container.type.unable-to-get-container-type-entities-for-ids";
    /**
     * These two keys carry the segment "containter.type.", so a text search for "container.type"
     * does not find them.
     */
    public static final String MESSAGE_ERROR_CONTAINER_TYPE_UNABLE_TO_REMOVE_CONTAINER_TYPE_ENTITY_FOR_ID       = "message.error.containter.type.unable-to-remove-container-type-entity-for-id";
    public static final String MESSAGE_ERROR_CONTAINER_TYPE_REMOVAL_OF_TYPE_NOT_PREMITTED                       = "message.error.containter.type.container-type-removal-not-permitted";
    public static final String MESSAGE_ERROR_CONTAINER_TYPE_UNABLE_TO_UPDATE_CONTAINER_TYPE_ENTITY              = "message.error.container.type.container-type-unable-to-update";
    public static final String MESSAGE_ERROR_CONTAINER_TYPE_UNABLE_TO_GET_THUMBNAIL_IMAGE                       = "message.error.container.type-unable-to-get-thumbnail-image";
    public static final String MESSAGE_ERROR_CONTAINER_NOT_ALLOW_TO_ASSIGN_CONTENT                              = "message.error.container.not-allow-to-assign-content";
    /**
     * The property template except keys separate every word with dots instead of hyphens.
     */
    public static final String MESSAGE_ERROR_CONTAINER_PROPERTY_TEMPLATE_EXCEPTS_UNABLE_TO_SAVE_OR_UPDATE_EXCEPTS = "message.error.container.property.template.excepts.unable.to.save.or.update.excepts";
    public static final String MESSAGE_ERROR_CONTAINER_PROPERTY_TEMPLATE_EXCEPTS_UNABLE_TO_GET_EXCEPTS    = "message.error.container.property.template.excepts.unable.to.get.excepts";
    public static final String MESSAGE_ERROR_CONTAINER_PROPERTY_TEMPLATE_UNALBE_TO_UPDATE_DEFAULT_PROPERTY_TEMPLATE = "message.error.container.property.template.unable.to.update.default.property.template.on.container";
    /**
     * The key text says "selection" where the constant name says "SELECT".
     */
    public static final String MESSAGE_ERROR_CONTAINER_INVALID_SELECT_CONTEXT                   = "message.error.container.invalid-selection-context";
    public static final String MESSAGE_ERROR_CONTAINER_UNABLE_TO_DETACH_PARENTS = "message.error.container.unable-to-detach-parents";
}
