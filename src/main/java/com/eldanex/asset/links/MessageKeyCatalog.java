/*
 * Holds message keys used to report failures when adding or deleting asset links.
 */
package com.eldanex.asset.links;

public final class MessageKeyCatalog {

	public static final String    MESSAGE_ERROR_DELETE_LINKS_FAILED_KEY	      ="message.error.asset.links.delete-links-failed";
	
	public static final String    MESSAGE_ERROR_ADD_LINKS_FAILED_KEY	          ="message.error.asset.links.add-links-failed";
}
