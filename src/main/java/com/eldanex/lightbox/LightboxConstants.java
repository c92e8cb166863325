/*
 * Shared constants for lightboxes: reason codes for per-asset failures, a few static settings, and
 * the sort field and order choices that LightboxSortCriteria holds.
 */
package com.eldanex.lightbox;

public class LightboxConstants {
	
	/**
	 * Reasons recorded against an asset in a LightboxError; one asset can carry several of them.
	 */
	public static enum ERROR {
		DELETED_ASSET,
		ASSET_NOT_FOUND,
		CONTAINER_TYPE_NOT_ALLOWED,
		EXISTING_ELEMENT,
		EXCEEDED_LIMIT,
		DATABASE_ERROR,
		DOES_NOT_EXIST_IN_LIGHTBOX,
		INACTIVE
	}

	public static int FETCH_ALL_ASSETS = -1;
	public static String DEFAULT_LIGHTBOX_NAME = "default";
	public static int DEFAULT_LIGHTBOX_LIMIT = 10000;

	/**
	 * The fields by which lightbox assets can be sorted
	 */
	public static enum LightboxSortField {
		NAME("lightbox_sortorder_name", "Name"), 
		CREATION_DATE("lightbox_sortorder_date", "Date"), 
		CONTENT_TYPE("lightbox_sortorder_contenttype", "Content Type");

		private String _messageId;
		private String _prompt;

		/**
		 * Each sort field keeps a message key and a fixed English prompt label.
		 */
		private LightboxSortField(String messageId, String prompt) {
			this._messageId = messageId;
			this._prompt = prompt;
		}

		public String getMessageId() {
			return _messageId;
		}

		public String getPrompt() {
			return _prompt;
		}
	}

	/**
	 * The enum holding the values for ascending and descending order
	 */
	public static enum LightboxSortOrder {
		ASCENDING, DESCENDING
	}

}
