package com.eldanex.lightbox;

public class MessageKeyCatalog {
	/**
	 * An error has occurred interacting with the datastore
	 */
	public static final String MESSAGE_ERROR_DATABASE_ERROR_KEY = "message.error.lightbox.database.error";

	
	/**
	 * Key for the message shown when the caller may not reach the requested lightbox.
	 */
	public static final String MESSAGE_ERROR_LIGHTBOX_NOT_ACCESSIBLE_KEY = "message.error.lightbox.lightbox-not-accessible";

}
