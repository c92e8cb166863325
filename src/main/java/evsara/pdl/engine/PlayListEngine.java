/*
 * Exposes play list operations on top of SetsEngine, translating between video id strings and set
 * Element objects and between Set and PlayList. Each PDL method converts its videos with
 * toElements, calls the matching set method, and converts results back with toVideos or
 * toPlayList. Set type 1 is passed wherever the set method takes a type. Lock flags are passed
 * straight through, and lockPDL and unlockPDL map to retrieveLock and releaseLock.
 */
package evsara.pdl.engine;

import java.util.Date;

import evsara.admin.security.TSecCtx;
import evsara.common.common.LockStatus;
import evsara.common.common.TeamsException;
import evsara.sets.DateIdHolder;
import evsara.sets.Element;
import evsara.sets.Set;
import evsara.sets.SetData;
import evsara.sets.Status;
import evsara.sets.engine.SetsEngine;

/**
 * PlayListEngine is a wrapper over 
 *    SetsEngine
 */
@Deprecated
public class PlayListEngine extends SetsEngine {
    
    public PlayListEngine(TSecCtx secCtx) throws TeamsException {
        super(secCtx);
    }
    
    public PlayListEngine() throws TeamsException {
        super();
    }
    
    // CREATES PDL
    // returns PlayList ID
    
    public long createPDL(String name, String descr, boolean isPublic, String[] videos) 
        throws TeamsException 
    {
        // Type 1 passed to createSet is the same value retrieveAllPDLs filters on, so a set
        // created here is listed there.
        Element[] elems = toElements(videos);
        return createSet(name, descr, 1, isPublic, elems);
    }
    
    // DELETES LIST OF PDLS
    public Status deletePDL(DateIdHolder[] pdlIds) throws TeamsException {
        return deleteSet(pdlIds);
    }
    


    // DELETES ELEMENTS
    public void deletePDLElements(DateIdHolder pdlId, String[] videos, boolean lockRelease) 
        throws TeamsException 
    {
        // A null videos array reaches deleteSetElements as null, since toElements does not replace
        // it with an empty array.
        Element[] elems = toElements(videos);
        deleteSetElements(pdlId, elems, lockRelease);
    }


    // APPEND ELEMENTS
    public void appendPDLElements(DateIdHolder pdlId, String[] videos, boolean lockRelease) 
        throws TeamsException 
    {
        Element[] elems = toElements(videos);
        appendSetElements(pdlId, elems, lockRelease);
    }


    // UPDATE INFO
    // PDL name, description and access flag
    public void updatePDLInfo(DateIdHolder pdlId, String newName, String newDescr, 
        boolean newIsPublic, boolean lockRelease) throws TeamsException 
    {
        updateSetInfo(pdlId, newName, newDescr, newIsPublic, lockRelease);
    }


    // UPDATE PDL
    // Replaces PDL info and elements
    public void updatePDL(DateIdHolder dateId, String newName, String newDescr, 
        boolean newIsPublic, boolean lockRelease, String[] videos) throws TeamsException 
    {
        Element[] elems = toElements(videos);
        updateSet(dateId, newName, newDescr, newIsPublic, lockRelease, elems);
    }



    // RETRIEVE DATA FOR ONE PDL
    public PlayListData retrievePlayListData(long pdlId, boolean lockRequest) 
        throws TeamsException 
    {
        SetData data = retrieveSetData(pdlId, lockRequest);
        // The set info goes through the copying PlayList constructor, which warns if the stored
        // set is not type 1; null elements come back as an empty array.
        return new PlayListData(new PlayList( data.getSetInfo() ), 
            toVideos( data.getSetElements() ));
    }

    
    // REORDER ELEMENTS IN PDL
    public void reorderPDLElements(DateIdHolder pdlId, String[] videos, boolean lockRelease) 
        throws TeamsException 
    {
        Element[] elems = toElements(videos);
        // toElements keeps positions one-to-one, so the order of videos is the order handed to
        // reorderSetElements.
        reorderSetElements(pdlId, elems, lockRelease);
    }

    
    // Retrieve PDLs - only published or all PDLs     
    // Depend what is passed
    public PlayList[] retrieveAllPDLs(int accessTypeEnum) throws TeamsException {
        // Type 1 restricts the result to play list sets, and a null result from retrieveAllSets
        // becomes an empty PlayList array.
        Set[] sets = retrieveAllSets(accessTypeEnum, 1);
        
        return toPlayList(sets);
    }

    // READ INFO FOR ONE PDL
    public PlayList retrievePDLInfo(long pdlId, boolean requestLock) throws TeamsException {
        Set set = retrieveSetInfo(pdlId, requestLock);
        return new PlayList(set);
    }

    
    // REPLACE ELEMENTS OF PDL
    public void replacePDLElements(DateIdHolder pdlId, String[] videos, boolean lockRelease) 
        throws TeamsException 
    {
        Element[] elems = toElements(videos);
        replaceSetElements(pdlId, elems, lockRelease);
    }
    


    /**
     * Returns only the element ids, in the order the set engine gives them; a null result becomes
     * an empty array.
     */
    public String[] retrieveElementsOfPDL(long pdlId, boolean lockRequest) 
        throws TeamsException 
    {
        Element[] elems = retrieveElementsOfSet(pdlId, lockRequest);
        
        return toVideos(elems);
    }
    
    public LockStatus lockPDL(long pdlId) throws TeamsException {
        // Same as the two-argument form with a null last-update date.
        return lockPDL(pdlId, null);
    }

    public LockStatus lockPDL(long pdlId, Date lastUpdateDate) throws TeamsException {
        return this.retrieveLock(pdlId, lastUpdateDate);
    }
    
    public void unlockPDL(long pdlId) throws TeamsException {
        this.releaseLock(pdlId);
    }

    



    // ============================ HELPERS ==================================
    
    private PlayList[] toPlayList(Set[] sets) {
        // Null input yields an empty array, so callers can loop without a null check; each Set is
        // copied through PlayList(Set), so three sets give three PlayLists.
        PlayList[] pList = null;
        if (sets == null) {
            pList = new PlayList[0];
        }
        else {
            pList = new PlayList[sets.length];
            for (int k = 0; k < sets.length; k++) {
                pList[k] = new PlayList(sets[k]);
            }
        }
        return pList;
    }
    
    private String[] toVideos(Element[] elems) {
        // Keeps only each Element's id and drops its tag; null gives an empty array, and elements
        // with ids a and b yield {"a","b"}.
        String[] videos;
        if (elems == null) {
            videos = new String[0];
        }
        else {
            videos = new String[elems.length];
            for (int k = 0; k < videos.length; k++) {
                videos[k] = elems[k].getId();
            }
        }
        return videos;
    }
    
    private Element[] toElements(String[] videos) {
        // Unlike toVideos, null input stays null here. Each id is wrapped with the fixed tag
        // "UOI", so {"v1"} becomes one Element("v1", "UOI").
        Element[] elems = null;
        if (videos != null) {
            elems = new Element[videos.length];
            for (int k = 0; k < videos.length; k++) {
                elems[k] = new Element(videos[k], "UOI");
            }
        }
        return elems;
    }

}
