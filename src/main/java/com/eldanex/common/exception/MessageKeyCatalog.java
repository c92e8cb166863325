package com.eldanex.common.exception;

/**
 * A catalog of message keys.
 * 
 * NOTE -- This class is deprecated.
 * 
 */
@Deprecated
public class MessageKeyCatalog
{
    /**
     * This is kept only for old callers, and new code should not use it.
     */
    public static final String MESSAGE_ERROR_DEFAULT_DO_NOT_USE = "message.error.default";
}
