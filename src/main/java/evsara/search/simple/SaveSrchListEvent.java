package evsara.search.simple;

import evsara.common.common.TeamsEvent;

/**
 * Generic Event class used to transfer list of saved searches 
 * to dialog widgets.
 */

public class SaveSrchListEvent extends TeamsEvent {
    private SrchSave[] saveSrchList;

    public SaveSrchListEvent (Object src, int comp_id, SrchSave[] saveSrchList) {
        super(src, comp_id);
        // The array is stored by reference, and null is accepted.
        this.saveSrchList = saveSrchList;
    }

    public SrchSave[] getSaveSrchList () {
        return saveSrchList;
    }
}
