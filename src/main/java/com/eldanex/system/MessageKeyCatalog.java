/*
 * Central set of message keys for failures in system settings, announcements, locales, caches and
 * configuration attributes; each constant holds a dotted key beginning with message.error rather
 * than display text.
 */
package com.eldanex.system;

public class MessageKeyCatalog
{
    public static final String MESSAGE_ERROR_SYSTEM_SETTINGS_RETRIEVAL_FAILED="message.error.system.settings.retrieval.failed";
    public static final String MESSAGE_ERROR_SYSTEM_SETTINGS_ADDING_FAILED="message.error.system.settings.adding.failed";
    public static final String MESSAGE_ERROR_SYSTEM_SETTINGS_COMPONENT_ADDING_FAILED="message.error.system.settings.component.adding.failed";
    public static final String MESSAGE_ERROR_SYSTEM_ANNOUNCEMENTS_RETRIEVAL_FAILED="message.error.system.announcements.retrieval.failed";
    public static final String MESSAGE_ERROR_ADMINISTRATOR_EMAIL_ADDRESS_RETRIEVAL_FAILED="message.error.administrator.email.address.retrieval.failed";
    public static final String MESSAGE_ERROR_BASE_SERVER_URL_RETRIEVAL_FAILED="message.error.base.server.url.retrieval.failed";
    public static final String MESSAGE_ERROR_PASSWORD_RULES_RETRIEVAL_FAILED="message.error.password.rules.retrieval.failed";
    public static final String MESSAGE_ERROR_SYSTEM_ANNOUNCEMENT_INVALID="message.error.system.announcement.invalid";
    /**
     * These two keys and the cache key below sit under message.error.system, even though their
     * constant names carry no SYSTEM part.
     */
    public static final String MESSAGE_ERROR_RETRIEVING_LOCALE_FILE_LOCATION = "message.error.system.retrieving.locale.file.location";
    public static final String MESSAGE_ERROR_RETRIEVING_LOCALES = "message.error.system.retrieving.locales";
    public static final String MESSAGE_ERROR_CLEAR_CACHES = "message.error.system.clear.caches";
    /**
     * From here down the keys concern renaming, retyping or deleting settings, components and
     * component groups, and three of them name reserved settings.
     */
    public static final String MESSAGE_ERROR_UPDATE_SYSTEM_SETTING_NAME_FAILED = "message.error.update.system.setting.name.failed";
    public static final String MESSAGE_ERROR_UPDATE_SYSTEM_SETTING_DATATYPE_FAILED = "message.error.update.system.setting.datatype.failed";
    public static final String MESSAGE_ERROR_DELETE_RESERVED_SYSTEM_SETTING_FAILED = "message.error.delete.reserved.system.setting.failed";
    public static final String MESSAGE_ERROR_DELETE_VALUE_DOES_NOT_EXISTS = "message.error.delete.value.does.not.exits";
    public static final String MESSAGE_ERROR_DELETE_COMPONENT_CONTAINS_RESERVED_SYSTEM_SETTINGS = "message.error.delete.component.contains.reserved.system.settings";
    public static final String MESSAGE_ERROR_DELETE_COMPONENT_GROUP_CONTAINS_RESERVED_SYSTEM_SETTINGS = "message.error.delete.component.group.contains.reserved.system.settings";
    /**
     * This constant alone drops the MESSAGE_ prefix, yet its value still starts with message.error
     * like every other key here.
     */
    public static final String ERROR_DELETING_CONFIG_ATTRIBUTE = "message.error.delete.config.attribute";
}
