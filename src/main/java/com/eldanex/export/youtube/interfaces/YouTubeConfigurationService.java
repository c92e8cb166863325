package com.eldanex.export.youtube.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.export.youtube.YouTubeAuthCredentials;
import com.eldanex.security.SecuritySession;

import java.util.List;

/**
 * Remote interface for the YouTube configuration service.
 */
public interface YouTubeConfigurationService extends TeamsSessionBean {
	
	/**
	 * persist new youtube mapping info
	 */
	public void saveYouTubeAuthCredentials(YouTubeAuthCredentials youtubeAuthCredentialsObj, SecuritySession session)
			throws BaseTeamsException;
	
	
	/**
	 * retrieve all existing YouTube AuthCredentials  
	 */
	public List<YouTubeAuthCredentials> retrieveYouTubeMappingInfo(SecuritySession session)
			throws BaseTeamsException;
	
	/**
	 * delete existing youtube mapping info given id of YouTube Transformer Id
	 */
	public Boolean deleteYouTubeMappingInfo(TeamsIdentifier youTubeTransformerId, SecuritySession session)
			throws BaseTeamsException;
	
    /**
     * retrieve YouTube Transformer Name List for which user mapping not exist yet
     */
    public List<String[]> retrieveUnmappedYouTubeTransformerName(SecuritySession session)
            throws BaseTeamsException;

}
