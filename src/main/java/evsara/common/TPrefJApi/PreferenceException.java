/*
 * Signals that a preference could not be read or parsed, carrying a message.
 */
package evsara.common.TPrefJApi;

import evsara.common.common.TeamsException;

public class PreferenceException extends TeamsException
{

    public PreferenceException()
    {
        super("Could not retrieve preference.");
    }


    public PreferenceException(String Message)
    {
        super(Message);
    }

}
