/*
 * Declares the local view of the YouTube configuration service with the same four operations as
 * the remote YouTubeConfigurationService. Each operation takes the caller's SecuritySession and
 * may throw BaseTeamsException.
 */
package com.eldanex.export.youtube.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.export.youtube.YouTubeAuthCredentials;
import com.eldanex.security.SecuritySession;

import java.util.List;

public interface YouTubeConfigurationServiceLocal extends TeamsSessionBeanLocal {

	public void saveYouTubeAuthCredentials(YouTubeAuthCredentials youtubeAuthCredentialsObj, SecuritySession session)
			throws BaseTeamsException;
	
	public List<YouTubeAuthCredentials> retrieveYouTubeMappingInfo(SecuritySession session)
			throws BaseTeamsException;
	
	/**
	 * Returns a Boolean wrapper rather than a primitive, so a caller that unboxes the result
	 * should allow for null.
	 */
	public Boolean deleteYouTubeMappingInfo(TeamsIdentifier youTubeTransformerId, SecuritySession session)
			throws BaseTeamsException;
	
    /**
     * Each element is a String array, and its layout is not fixed by this interface.
     */
    public List<String[]> retrieveUnmappedYouTubeTransformerName(SecuritySession session)
            throws BaseTeamsException;
}
