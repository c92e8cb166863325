package com.eldanex.common.prefs;

import evsara.common.common.TeamsException;

/**
 * PreferenceException is our custom Exception class that will be thrown from
 * various Preference classes if something goes wrong.
 */
public class PreferenceException extends TeamsException {

	/**
	 * C'tor
	 * 
	 */
	public PreferenceException() {
		// Default message when no detail is supplied.
		super("Could not retrieve preference.");
	}

	/**
	 * C'tor - message provided.
	 * 
	 * @param Message Additional message to include in the exception text.
	 */
	public PreferenceException(String Message) {
		super(Message);
	}

}
