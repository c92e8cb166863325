/*
 * Declares the callbacks a listener implements to receive requests from the build list edit panel,
 * one event object per request, covering listing, fetching, saving, deleting, unlocking, content
 * types and search result sets.
 */
package evsara.prodmgmt.builder;

import java.util.EventListener;

import evsara.prodmgmt.events.BuildListRetrievedEvent;
import evsara.prodmgmt.events.IdNameEvent;
import evsara.prodmgmt.events.InfoRequestEvent;
import evsara.prodmgmt.events.NameEvent;
import evsara.prodmgmt.events.StringArrayEvent;

/** Listener interface for message events from BuildListEditPanel.
 */
public interface BuildListEditPanelListener extends EventListener {

    void onGetBuildListSumList(NameEvent event);
    
    /**
     * Takes the same InfoRequestEvent type as onDeleteBuildList, so implementers tell fetch from
     * delete by method, not by event.
     */
    void onGetBuildListDetail(InfoRequestEvent event);
    
    void onBuildListSave(BuildListRetrievedEvent event);
    
    void onDeleteBuildList(InfoRequestEvent event);
    
    void onUnlockBuildList(IdNameEvent event);
    
    void onGetContentTypeList(NameEvent event);
    
    void onCreateSearchResultSet(StringArrayEvent event);
}
