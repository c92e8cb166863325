/*
 * Holds one pairing of a mimetype with a player name for an OS id; PlayerMap.convertToPlayerMap
 * keeps only the entries whose OS id matches the one it builds for, indexes their mimetypes and
 * marks which mimetypes each player name supports.
 */
package evsara.fielded.data;

import java.io.Serializable;

/**
 * A class to hold the information from the player_map table
 *
 */
public class PlayerMapInfo implements Serializable 
{
    String m_mimetype;
    String m_playerName;
    int m_osId;

    public PlayerMapInfo( String mimetype,
                          String playerName,
                          int osId ) {
        m_mimetype = mimetype;
        m_playerName = playerName;
        m_osId = osId;
    }

    public String getMimetype() {
        return m_mimetype;
    }

    public String getPlayerName() {
        return m_playerName;
    }

    public int getOS() {
        return m_osId;
    }

    public String toString() {
        return ( "PlayerMapInfo: \n" + m_mimetype + ", " +
                 m_playerName + ", " + m_osId );
    }
}
