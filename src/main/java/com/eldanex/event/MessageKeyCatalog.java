/*
 * Gathers the resource-key strings used when raising event errors. EventPublisher passes two of
 * these values, the send and invalid-argument keys, as literals rather than through these
 * constants.
 */
package com.eldanex.event;

/**
 * class MessageKeyCatalog
 *
 * Message keys for event errors.
 */
public class MessageKeyCatalog {

    /**
     * Separators differ between keys, for example "invalid.argument" versus
     * "invalid-configuration", so each key must be copied exactly. The unable-to-log key ends in
     * "events", plural.
     */
    public static final String MESSAGE_ERROR_EVENT_INVALID_ARGUMENT_KEY = "message.error.event.invalid.argument";
    public static final String MESSAGE_ERROR_EVENT_INVALID_CONFIGURATION_KEY = "message.error.event.invalid-configuration";
    public static final String MESSAGE_ERROR_EVENT_INVALID_EVENT_ID_KEY = "message.error.event.invalid-event-id";
    public static final String MESSAGE_ERROR_EVENT_SEND_KEY = "message.error.event.send";
    public static final String MESSAGE_ERROR_EVENT_UNABLE_TO_RETRIEVE_EVENT_CONFIG_INFO_KEY = "message.error.event.unable-to-retrieve-event-config-info";
    public static final String MESSAGE_ERROR_EVENT_UNABLE_TO_RETRIEVE_EVENTS_KEY = "message.error.event.unable-to-retrieve-events";
    public static final String MESSAGE_ERROR_EVENT_XML_CONVERT_KEY = "message.error.event.xml.convert";
    public static final String MESSAGE_ERROR_EVENT_XML_PARSE_ERROR_KEY = "message.error.event.xml-parse-error";
    public static final String MESSAGE_ERROR_EVENT_UNABLE_TO_LOG_EVENT_KEY = "message.error.event.unable-to-log-events";

    public static final String MESSAGE_ERROR_INVALID_CLIENT_ID = "message.error.event.invalid-client-id";
    public static final String MESSAGE_ERROR_INVALID_SUBSCRIPTION_NAME = "message.error.event.invalid-subscription-name";

} // class MessageKeyCatalog
