package evsara.fielded.data;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.common.common.TeamsException;

/**
 * Class to reconstruct the original mapping between mimetypes
 * and players.
 *
 * m_map is a Hashtable that maps player names to boolean[]
 * array.  For example:
 *
 * Player name1     {T,T,T,F,F,F,F}
 * Player name2     {T,T,T,T,T,F,F}
 * Player name3     {T,F,F,F,F,T,T}
 * ...
 *
 * m_mimetypeIndex is a Hashtable that maps mimetypes to
 * an index.  For example:
 *
 * text/html    0
 * text/text     1
 * text/other    2
 * image/gif     3
 *
 */
public class PlayerMap implements Serializable
{
	private static final Log log = LogFactory.getLog(PlayerMap.class);    
	
    public static final int OS_ALL = 0;
    public static final int OS_WINDOWS = 1;
    public static final int OS_MAC = 2;
    
    int m_osId; 
    Hashtable m_map;
    Hashtable m_mimetypeIndex;
    
    public PlayerMap( Hashtable map, Hashtable mimetypeIndex, int osId ) {
        m_osId = osId;
        m_map = map;
        m_mimetypeIndex = mimetypeIndex;
    }

    public static PlayerMap convertToPlayerMap( PlayerMapInfo[] pmis, int osId ) {
        // Returns null rather than an empty map when there is no input.
        if ( pmis == null || pmis.length == 0 ) return null;

        // Create the mimetype index first
        Hashtable index = new Hashtable();
        Hashtable map = new Hashtable();
        int idx = 0;

        // The first pass only numbers the distinct mimetypes seen for this OS, in the order they
        // first occur, so every row array built later has the same length.
        for ( int i = 0; i < pmis.length; i++ ) {
            if ( osId == pmis[i].getOS()) {
                if(!index.containsKey(pmis[i].getMimetype())) {
                    index.put( pmis[i].getMimetype(), new Integer(idx));
                    idx++;
                }
            }
        }

        int numMimetypes = idx;

        // Create the map
        for( int i = 0; i < pmis.length; i++ ) {
            if ( osId == pmis[i].getOS()) {
                // Entries for other OS ids are skipped, so a player that appears only under
                // another OS gets no row.
                boolean[] b = (boolean[])map.get(pmis[i].getPlayerName());

                if ( b == null ) {
                    b = new boolean[numMimetypes];
                    map.put(pmis[i].getPlayerName(), b);
                }

                // Never null here, because the first pass indexed every mimetype for this OS.
                Integer objInt = (Integer) index.get(pmis[i].getMimetype());
                idx = objInt.intValue();
                b[idx] = true;
            }
        }
        
		log.debug( "index =" + index.toString() );
		log.debug( "map = " + map.toString() );
		
        return new PlayerMap( map, index, osId );
    }
    
    public int getOS() {
        return m_osId;
    }

    public Hashtable getMap() {
        return m_map;
    }

    public Hashtable getMimetypeIndex() {
        return m_mimetypeIndex;
    }
    
    public String[] getCompatiblePlayers( String[] mimetypes ) throws TeamsException {
        // Throws when no mimetypes are given, but returns an empty array when a mimetype is
        // unknown.
        if ( mimetypes == null || mimetypes.length == 0 )
            throw new TeamsException( "No mime types received. Cannot retrieve players" );

        int[] index = new int[mimetypes.length];

        for ( int i = 0; i < mimetypes.length; i++ ) {
            Integer idx = (Integer)m_mimetypeIndex.get( mimetypes[i] );
            if ( idx == null ) {
				log.debug( "getCompatiblePlayers() :: Cannot get index for mimetype " + mimetypes[i] );
				return new String[0];
            }

            index[i] = idx.intValue();
        }

        // Search if there is a player that doesn't support these mimetypes.
        // Exclude that one from the final list of players to be returned.
        Enumeration keys = m_map.keys();
        Vector v = new Vector();
        while ( keys.hasMoreElements()) {
            String player = (String) keys.nextElement();
            boolean[] b = (boolean[]) m_map.get( player );
            int i = 0;
            for ( i = 0; i < index.length; i++ ) {
				// Guards against rows shorter than the index when the map was passed in through
				// the constructor.
				if(index[i] >= b.length) {
					break;
				}
                if (!b[index[i]]) {
                    break;
                }
            }

            // A player qualifies only if it supports every requested mimetype; for example, with
            // row {T,T,F} and indexes {0,1} it is kept, but with {0,2} it is not.
            if ( i == index.length ) {
                v.addElement(player);
            }
        }

        // Pack the list into a string array
        String[] players = new String[v.size()];
        v.copyInto( players );
        return players;
    }
    
    public String toString() {
        // The index table is followed directly by one line per player, with each mimetype printed
        // as 1 or 0.
        String s = m_mimetypeIndex.toString();
        Enumeration keys = m_map.keys();
        while (keys.hasMoreElements()) {
            String player = (String)keys.nextElement();
            boolean[] b = (boolean[])m_map.get(player);
            s += player + ": ";
            for (int i = 0; i < b.length; i++) {
                s += (b[i] ? " 1" : " 0");
            }
            s += "\n";
        }

        return s;
    }
}
