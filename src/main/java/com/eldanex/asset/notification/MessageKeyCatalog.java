/*
 * Holds message-key strings for localized error text when a delivery-service notification fails or
 * its configuration file cannot be found or processed.
 */
package com.eldanex.asset.notification;

@SuppressWarnings( { "nls" } )
public
class MessageKeyCatalog {

	public static String DELIVERY_SERVICE_NOTIFICATION_FAILED =	"message.error.delivery.service.notification.failed";
	public static String DELEIVERY_SERVICE_CONFIG_FILE_NOT_FOUND = "message.error.delivery.service.config.file.not.found";
	public static String DELEIVERY_SERVICE_CONFIG_FILE_PROCESSING_FAILED = "message.error.delivery.service.config.file.processing.failed";
}
