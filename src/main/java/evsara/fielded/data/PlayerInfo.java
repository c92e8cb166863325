/*
 * Describes a player: its name, embed mimetype, metafile type, content type, handler and a
 * preference number. Every value is set in the constructor and setPrefNum is the only setter, so
 * the preference number is the one value callers can change afterwards through the class's
 * methods; toString lists all six values on one line.
 */
package evsara.fielded.data;

import java.io.Serializable;

/**
 * Class to hold information about a player.
 *
 */
public class PlayerInfo implements Serializable
{
    /**
     * Package-private fields, so other classes in this package can read or write them directly
     * without the getters.
     */
    String m_name;
    String m_embedMimetype;
    String m_metafileType;
    int m_prefNum;
    String m_contentType;
    String m_handler;
    
    public PlayerInfo( String name, String embedMimetype, String metafileType,
                       int prefNum, String contentType, String handler ) {
        m_name = name;
        m_embedMimetype = embedMimetype;
        m_metafileType = metafileType;
        m_prefNum = prefNum;
        m_contentType = contentType;
        m_handler = handler;
    }

    public String getName() {
        return m_name;
    }

    public String getEmbedMimetype() {
        return m_embedMimetype;
    }

    public String getMetafileType() {
        return m_metafileType;
    }

    public int getPrefNum() {
        return m_prefNum;
    }

    public String getContentType() {
        return m_contentType;
    }

    public String getHandler() {
        return m_handler;
    }

    public void setPrefNum( int prefNum ) {
        m_prefNum = prefNum;
    }
    
    public String toString() {
        String s = "PlayerInfo : name = " + m_name + ", "
                   + "embedMimetype = " + m_embedMimetype + ", "
                   + "metafileType = " + m_metafileType + ", "
                   + "prefNum = " + m_prefNum + ", "
                   + "content type = " + m_contentType + ", "
                   + "handler = " + m_handler;
        return s;
    }
}
