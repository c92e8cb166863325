package evsara.search.simple;

import java.util.EventListener;

import evsara.common.common.TeamsEvent;

/**
 * This listener is used to get data from the save module
 * that extends from the Retrieve Search action.
 */

public interface SaveSearchListener extends EventListener {
    /**
     * Register your interest in this event.
     */

    void onSaveSearch (SearchCriteriaEvent event);
    /**
     * onClose has the same signature as in RetrieveSearchListener, so one class can implement both
     * interfaces with a single method.
     */
    void onClose (TeamsEvent ev);
}
