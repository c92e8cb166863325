package com.eldanex.video.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.security.SecuritySession;

/**
 * Session Bean Local business interface to ShotListEditor service. This service
 * class includes various audio/video related player support.
 */
public interface ShotListEditorServiceLocal extends TeamsSessionBeanLocal {

    /**
     * Retrieves the next shot list id to be used. The id will not be
     * decremented once this method is called.
     * 
     * @param session
     * @return Long
     */
    public Long getNextShotListId(SecuritySession session) throws BaseTeamsException;

    /**
     * Retrieves the next shot id to be used. The id will not be
     * decremented once this method is called.
     * 
     * @param session
     * @return Long
     */
    public Long getNextShotId(SecuritySession session) throws BaseTeamsException;
}
