/*
 * Declares YouTubeAuthCredentials, a serializable value holder that pairs a YouTube channel email
 * ID, refresh token, client ID and client secret with a transformer instance identifier and a
 * transformer name. The configuration service classes below pass it as the argument when
 * credentials are saved and return it in lists when mappings are retrieved.
 */
package com.eldanex.export.youtube;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

public class YouTubeAuthCredentials implements Serializable {

	private String youtubeChannelEmailId;
	private String refreshToken;
	private TeamsIdentifier transformerInstanceId;
	private String clientId;
	private String clientSecret;
	/**
	 * Neither constructor sets this field, so it is null until setTransformerName is called.
	 */
	private String transformerName;
	
	/**
	 * Fills five of the six fields; transformerName stays null here.
	 */
	public YouTubeAuthCredentials(String youtubeChannelEmailId, String refreshToken,
			TeamsIdentifier transformerInstanceId, String clientId,
			String clientSecret) {
		super();
		this.youtubeChannelEmailId = youtubeChannelEmailId;
		this.refreshToken = refreshToken;
		this.transformerInstanceId = transformerInstanceId;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
	}
	
	

	/**
	 * Leaves every field null, for callers that fill the object through its setters.
	 */
	public YouTubeAuthCredentials() {
		super();
	}



	public String getTransformerName() {
		return transformerName;
	}



	public void setTransformerName(String transformerName) {
		this.transformerName = transformerName;
	}



	public String getYoutubeChannelEmailId() {
		return youtubeChannelEmailId;
	}

	public void setYoutubeChannelEmailId(String youtubeChannelEmailId) {
		this.youtubeChannelEmailId = youtubeChannelEmailId;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public TeamsIdentifier getTransformerInstanceId() {
		return transformerInstanceId;
	}

	public void setTransformerInstanceId(TeamsIdentifier transformerInstanceId) {
		this.transformerInstanceId = transformerInstanceId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}
	
	
	
}
