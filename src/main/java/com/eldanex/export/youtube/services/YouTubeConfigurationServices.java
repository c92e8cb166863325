/*
 * Declares a client-side singleton that forwards each YouTube mapping operation to an EJB through
 * BaseServices.executeEjbMethod. The EJB method is named as a string, and its arguments go in an
 * Object array in the interface's parameter order. Each wrapper logs entry and exit at debug level
 * and casts the untyped result to its declared return type.
 */
package com.eldanex.export.youtube.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.export.youtube.YouTubeAuthCredentials;
import com.eldanex.export.youtube.interfaces.YouTubeConfigurationService;
import com.eldanex.export.youtube.interfaces.YouTubeConfigurationServiceLocal;
import com.eldanex.security.SecuritySession;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides access to Youtube Accounts Mapping functionality.
 */
public class YouTubeConfigurationServices extends BaseServices {
	/** Define a static logger variable so that it references the Logger managed by YouTubeConfigurationServices. */
	private static final Log log = LogFactory.getLog(YouTubeConfigurationServices.class);

	/**
	 * Created eagerly when the class loads; the private constructor makes getInstance the only way
	 * to reach it.
	 */
	private static final YouTubeConfigurationServices _instance = new YouTubeConfigurationServices();

	/**
	 * Constructor.
	 */
	private YouTubeConfigurationServices() {
		// The method-name strings passed to executeEjbMethod below match methods of these two
		// interfaces, so renaming an interface method means updating its string too.
		super(YouTubeConfigurationServiceLocal.class,
				YouTubeConfigurationService.class);
	}

	/**
	 * retrieve instance of YouTubeConfigurationServices.
	 * @return
	 */
	public final static YouTubeConfigurationServices getInstance() {
		return _instance;
	}
	
	public void saveYouTubeAuthCredentials(final YouTubeAuthCredentials youTubeAuthCredentials, final SecuritySession session)	throws BaseTeamsException {
		log.debug(">>saveYouTubeAuthCredentials");
		
		Object[] params;
		// Argument order must follow the EJB method signature, credentials first and session
		// second.
		params = new Object[] { youTubeAuthCredentials, session};
		super.executeEjbMethod("saveYouTubeAuthCredentials", params);
		
		// Reached only if the call did not throw, so a missing exit line in the debug log marks a
		// failed call.
		log.debug("<<saveYouTubeAuthCredentials");
	}
	
	public List<YouTubeAuthCredentials> retrieveYouTubeMappingInfo(final SecuritySession session) throws BaseTeamsException {
		log.debug(">>retrieveYouTubeMappingInfo");
		
		Object[] params = { session };
		// The unchecked cast checks only that the result is a List; a wrong element type would
		// fail later, when an element is read.
		List<YouTubeAuthCredentials> youTubeAuthCredentialsList = (List<YouTubeAuthCredentials>) super.executeEjbMethod(
				"retrieveYouTubeMappingInfo", params);
		
		log.debug("<<retrieveYouTubeMappingInfo");
		return youTubeAuthCredentialsList;
	}
	
	public Boolean deleteYouTubeMappingInfo(final TeamsIdentifier youTubeTransformerId, final SecuritySession session)	throws BaseTeamsException {
		log.debug(">>deleteYouTubeMappingInfo");
		
		Object[] params;
		params = new Object[] { youTubeTransformerId, session};
		// A result that is not a Boolean throws ClassCastException here, while a null result
		// passes through unchanged.
		Boolean result = (Boolean) super.executeEjbMethod("deleteYouTubeMappingInfo", params);
		
		log.debug("<<deleteYouTubeMappingInfo");
		return result;
	}
	
	public List<String[]> retrieveUnmappedYouTubeTransformerName(final SecuritySession session) throws BaseTeamsException {
        log.debug(">>retrieveUnmappedYouTubeTransformerName");
        
        Object[] params = { session };
        // Like the retrieval above, this unchecked cast leaves the String array element type
        // unchecked until elements are used.
        List<String[]> youTubeTransformerNameList = (List<String[]>) super.executeEjbMethod(
                "retrieveUnmappedYouTubeTransformerName", params);
        
        log.debug("<<retrieveUnmappedYouTubeTransformerName");
        return youTubeTransformerNameList;
    }

}
