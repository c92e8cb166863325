/*
 * Pairs a play list's header with the ids of its videos, as built by
 * PlayListEngine.retrievePlayListData.
 */
package evsara.pdl.engine;

@Deprecated
public class PlayListData { 
    private PlayList info = null;
    private String[] videos = null;
    
    public PlayListData(PlayList info, String[] videos) {
        this.info = info;
        this.videos = videos;
    }
    
    public PlayList getPlayList() {
        return info;
    }
    
    public String[] getVideos() {
        return videos;
    }
    
}
