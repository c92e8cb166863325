/*
 * Declares the callbacks for requests from the build list listing panel: summary listing, detail
 * fetch, delete and build list actions.
 */
package evsara.prodmgmt.builder;

import java.util.EventListener;

import evsara.prodmgmt.events.InfoRequestEvent;
import evsara.prodmgmt.events.NameEvent;

/** Listener interface for message events from BuildListListingPanel.
 */
public interface BuildListListingPanelListener extends EventListener {
    public void onGetBuildListSumList(NameEvent event);
    
    public void onGetBuildListDetail(InfoRequestEvent event);
    
    public void onDeleteBuildList(InfoRequestEvent event);
    
    /**
     * Same signature as BuildListListener's method, so one class can implement both interfaces
     * with one method.
     */
    public void onBuildListAction(BuildListEvent event);

}
