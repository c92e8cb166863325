/*
 * Collects the message keys used to report gateway setup failures, as string constants with no
 * behaviour of their own. The keys are dot-separated and grouped by their third segment: OTMM
 * credential problems first, then OTDS calls, then OTAG calls, and last one general key for the
 * whole gateway configuration step. Only the string value exists at run time, so renaming a
 * constant changes source code alone, while editing a value changes which message text any lookup
 * finds.
 */
package com.eldanex.gateway;

public class MessageKeyCatalog {
	/**
	 * Credential keys come in pairs, one for reading the stored value and one for decrypting it,
	 * so the two steps can be reported apart.
	 */
	public static final String MESSAGE_ERROR_GATEWAY_OTMM_CREDENTIALS_READ_FAILED_KEY = "message.error.gateway.otmm.credentials.read-failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTMM_CREDENTIALS_DECRYPT_FAILED_KEY = "message.error.gateway.otmm.credentials.decrypt-failed";


	/**
	 * Most OTDS calls have both a failed key and an invalid-response key, the second for a reply
	 * that arrived but could not be used; the base URL and resource ID keys cover settings that
	 * are missing before any call is made.
	 */
	public static final String MESSAGE_ERROR_GATEWAY_OTDS_AUTHENTICATION_FAILED_KEY = "message.error.gateway.otds.authentication.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTDS_AUTHENTICATION_INVALID_RESPONSE_KEY = "message.error.gateway.otds.authentication.invalid-response";
	public static final String MESSAGE_ERROR_GATEWAY_OTDS_DISABLE_SSL_ENFORCEMENT_FAILED_KEY = "message.error.gateway.otds.disable-ssl-enforcment.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTDS_BASE_URL_NOT_CONFIGURED_KEY = "message.error.gateway.otds.baseurl.not-configured";
	public static final String MESSAGE_ERROR_GATEWAY_OTDS_RESOURCE_ID_NOT_CONFIGURED_KEY = "message.error.gateway.otds.resourceid.not-configured";
	public static final String MESSAGE_ERROR_GATEWAY_OTDS_OTMM_PARTITIONS_FAILED_KEY = "message.error.gateway.otds.otmm-partitions.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTDS_ACCESS_ROLES_FAILED_KEY = "message.error.gateway.otds.access-roles.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTDS_ACCESS_ROLES_INVALID_RESPONSE_KEY = "message.error.gateway.otds.access-roles.invalid-response";
	public static final String MESSAGE_ERROR_GATEWAY_OTDS_OTMM_PARTITIONS_INVALID_RESPONSE_KEY = "message.error.gateway.otds.otmm-partitions.invalid-response";
	public static final String MESSAGE_ERROR_GATEWAY_OTDS_OTAG_ACCESSROLE_FAILED_KEY = "message.error.gateway.otds.otag-accessrole.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTDS_CREDENTIALS_READ_FAILED_KEY = "message.error.gateway.otds.credentials.read-failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTDS_CREDENTIALS_DECRYPT_FAILED_KEY = "message.error.gateway.otds.credentials.decrypt-failed";

	/**
	 * OTAG keys follow the same failed and invalid-response split, with separate keys for
	 * retrieval, update and creation where a resource is both read and written.
	 */
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_AUTHENTICATION_FAILED_KEY = "message.error.gateway.otag.authentication.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_AUTHENTICATION_INVALID_RESPONSE_KEY = "message.error.gateway.otag.authentication.invalid-response";
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_PASSWORD_ON_DEVICE_RETRIEVAL_FAILED_KEY = "message.error.gateway.otag.password-on-device.retrieval.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_PASSWORD_ON_DEVICE_INVALID_RESPONSE_KEY = "message.error.gateway.otag.password-on-device.invalid-response";
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_PASSWORD_ON_DEVICE_UPDATE_FAILED_KEY = "message.error.gateway.otag.password-on-device.update.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_OTMM_TRUSTED_KEY_RETRIEVAL_FAILED_KEY = "message.error.gateway.otag.otmm-trusted-key.retrieval.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_OTMM_TRUSTED_KEY_CREATION_FAILED_KEY = "message.error.gateway.otag.otmm-trusted-key.creation.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_OTMM_TRUSTED_KEY_INVALID_RESPONSE_KEY = "message.error.gateway.otds.otmm-trusted-key.invalid-response";
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_PROXY_RETRIEVAL_FAILED_KEY = "message.error.gateway.otag.proxy.retrieval.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_PROXY_UPDATE_FAILED_KEY = "message.error.gateway.otag.proxy.update.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_PROXY_CREATE_FAILED_KEY = "message.error.gateway.otag.proxy.create.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_WEB_APPS_BASE_URL_NOT_SET_KEY = "message.error.gateway.otag.web-apps-base-url.not-set";
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_RESOURCE_NAME_RETRIEVAL_FAILED_KEY = "message.error.gateway.otag.resource-name.retrieval.failed";
	public static final String MESSAGE_ERROR_GATEWAY_OTAG_RESOURCE_NAME_INVALID_RESPONSE_KEY ="message.error.gateway.otag.resource-name.invalid-response";
	
	/**
	 * General key for the overall configure step, alongside the specific keys above.
	 */
	public static final String MESSAGE_ERROR_GATEWAY_CONFIGURING_FOR_GATEWAY_FAILED_KEY = "message.error.gateway.configuring-for-gateway.failed";

}
