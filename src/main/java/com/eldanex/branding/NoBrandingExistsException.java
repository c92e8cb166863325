package com.eldanex.branding;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;

import java.util.Map;

/**
 * Signals that no branding could be found, wrapping the BaseTeamsException constructors. Every
 * constructor except the no-argument one fixes the message key to the no-default-branding key. It
 * forwards the debug message and any data map, cause or failed id unchanged.
 */
public class NoBrandingExistsException extends BaseTeamsException {

    public NoBrandingExistsException() {
        // The base no-argument constructor is used, so no catalog message key is set on this path.
        super();
    }

    public NoBrandingExistsException(String debugMessage) {
        super(MessageKeyCatalog.MESSAGE_ERROR_NO_DEFAULT_BRANDING, debugMessage);
    }

    public NoBrandingExistsException(String debugMessage, Map data) {
        super(MessageKeyCatalog.MESSAGE_ERROR_NO_DEFAULT_BRANDING, debugMessage, data);
    }

    public NoBrandingExistsException(String debugMessage, Map data, Throwable cause) {
        super(MessageKeyCatalog.MESSAGE_ERROR_NO_DEFAULT_BRANDING, debugMessage, data, cause);
    }

    public NoBrandingExistsException(String debugMessage, Throwable cause) {
        super(MessageKeyCatalog.MESSAGE_ERROR_NO_DEFAULT_BRANDING, debugMessage, cause);
    }

    public NoBrandingExistsException(String debugMessage, TeamsIdentifier failedId) {
        super(MessageKeyCatalog.MESSAGE_ERROR_NO_DEFAULT_BRANDING, debugMessage, failedId);
    }

    public NoBrandingExistsException(String debugMessage, Throwable cause, TeamsIdentifier failedId) {
        super(MessageKeyCatalog.MESSAGE_ERROR_NO_DEFAULT_BRANDING, debugMessage, cause, failedId);
    }

}
