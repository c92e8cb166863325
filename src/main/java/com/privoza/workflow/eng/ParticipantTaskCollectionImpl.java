/*
 * Presents the participant's task-assignment rows, taken from a tabular property of the
 * participant asset, as ParticipantTask objects. WorkflowCollectionImpl supplies the rows through
 * getEntries and filter, and each method wraps the rows it selects in ParticipantTaskImpl.
 */
package com.privoza.workflow.eng;

import com.privoza.workflow.ParticipantTask;
import com.privoza.workflow.ParticipantTaskCollection;
import com.privoza.workflow.WorkflowPropertyManager;

import java.io.Serializable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ParticipantTaskCollectionImpl extends WorkflowCollectionImpl 
implements ParticipantTaskCollection, Serializable {
    private static final Log log = LogFactory.getLog(ParticipantTaskCollectionImpl.class);
    
    public ParticipantTaskCollectionImpl(EntryCollection entryCollection) {
        super(entryCollection.getTabularProperty(), entryCollection.getAsset());
    }

    public ParticipantTask[] getParticipantTasks() {
        // Null rows are skipped, so the array can be shorter than the entry list. With no rows the
        // result is an empty array, not null. A debug line is logged for each task created.
        Vector xptVec = getEntries();
        Vector xvalidPTVec = new Vector();
        for(int i=0;i<xptVec.size();i++) {
            Entry xentry = (Entry)xptVec.elementAt(i);
            if(xentry != null)  {
                xvalidPTVec.addElement(new ParticipantTaskImpl(xentry));
                log.debug("ParticipantTaskCollectionImpl.getParticipantTasks::Creating participant task.");
            }
        }
        ParticipantTask[] xpts = new ParticipantTask[xvalidPTVec.size()];
        xvalidPTVec.copyInto(xpts);
        return xpts;
    }

    public ParticipantTask[] getParticipantActiveTasks() {
        // Selects rows whose active column matches ENUM_VALUE_YES through filter. With no match
        // this returns null rather than an empty array.
        Entry xmatches[] = filter(WorkflowPropertyManager.ALL_TASK_ASSIGNMENTS_IS_ACTIVE, WorkflowPropertyManager.ENUM_VALUE_YES);
        if(xmatches == null || xmatches.length < 1) {
            return null;
        } else {
            ParticipantTaskImpl[] xtasks = new ParticipantTaskImpl[xmatches.length];
            for(int i=0;i<xmatches.length;i++) {
                xtasks[i] = new ParticipantTaskImpl(xmatches[i]); 
            }
        return xtasks;
        
        }
    }

}
