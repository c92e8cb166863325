/*
 * Carries an array of FldModelCol objects along with the base event's source and component id; the
 * array is kept by reference, not copied.
 */
package evsara.search.simple;

import evsara.common.common.TeamsEvent;

public class ModelColumnEvent extends TeamsEvent 
{
    private FldModelCol[] fldModelColList;

    public ModelColumnEvent(Object src, int comp_id, FldModelCol[] fldModelColList) {
        super(src, comp_id);
        this.fldModelColList = fldModelColList;
    }   
    
    public FldModelCol[] getfldModelColList(){
    	return fldModelColList;
    }
}
