package com.eldanex.video.legacy.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.security.SecuritySession;

import evsara.fielded.data.PlayerInfo;
import evsara.fielded.data.PlayerMapInfo;

/**
 * Session Bean Local business interface to video service. This service class
 * includes various legacy video related services..
 */
public interface LegacyVideoServiceLocal extends TeamsSessionBeanLocal

{

    /**
     * retrieves the player's information
     * @param sPlayerIds  array of IDs indicating the players to get info from
     * @param session  The session used for security checks
     * @return array  of PlayerInfo objects
     * @exception BaseTeamsException  If a problem occurs during the operation
     */
    public PlayerInfo[] retrievePlayerInfo(String[] sPlayerIds, SecuritySession session)
            throws BaseTeamsException;

    /**
     * retrieves the given map's information
     * @param iMapId  the map's id
     * @param session  The session used for security checks
     * @return array  of PlayerMapInfo objects
     * @exception BaseTeamsException  If a problem occurs during the operation
     */
    public PlayerMapInfo[] retrievePlayerMapInfo(int iMapId, SecuritySession session)
            throws BaseTeamsException;
}
