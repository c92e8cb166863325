package evsara.search.simple;

import evsara.prodmgmt.events.NameEvent;
import java.util.EventListener;

import evsara.common.common.TeamsEvent;

/**
 * This listener is used to get data from modules that extend from the
 * main Search action.
 */

public interface RetrieveSearchListener extends EventListener {
    /**
     * Register your interest in this event.
     */

    void onRetrieveSearch (TeamsEvent event);
    /**
     * Every implementor must handle all five callbacks, not just onRetrieveSearch.
     */
    void onDeleteSavedSearch (NameEvent event);
    void onExecuteSavedSearch (NameEvent event);
    void onUpdateSavedSearch (SearchCriteriaEvent event);
    void onClose (TeamsEvent ev);
}
