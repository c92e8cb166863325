/*
 * Attribute names used as keys on media analysis queue messages. The class is final and holds only
 * constants.
 */
package com.weldero.mediaanalysis;

/**
 *
 * Media Analysis constants.
 */
public final class MediaAnalysisConstants {

	// Media Analysis Queue Message attributes
	public static final String JOB_ID_MSG_ATTR_NAME = "JobID";
	public static final String ASSET_ID_DATA_MSG_ATTR_NAME = "AssetId";
	public static final String ASSET_RMA_RESPONSE_MSG_ATTR_NAME = "RMAResponseObj";
	public static final String LOGIN_NAME_MSG_ATTR_NAME = "LoginName";
	
}
