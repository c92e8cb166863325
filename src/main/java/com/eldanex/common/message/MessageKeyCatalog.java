/*
 * Holds the message keys for messaging errors, each a dotted string under message.error.message,
 * covering send failures, consume failures and invalid messages.
 */
package com.eldanex.common.message;

public final class MessageKeyCatalog {

    public static final String MESSAGE_ERROR_MESSAGE_SEND_MESSAGES_FAILED_KEY = "message.error.message.send-messages-failed";
    public static final String MESSAGE_ERROR_MESSAGE_CONSUME_MESSAGES_FAILED_KEY = "message.error.message.consume-messages-failed";
    public static final String MESSAGE_ERROR_MESSAGE_INVALID_MESSAGE_KEY = "message.error.message.invalid-message";

}
