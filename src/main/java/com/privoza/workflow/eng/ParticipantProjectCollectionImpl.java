/*
 * Presents the participant's project-assignment rows, taken from a tabular property of the
 * participant asset, as ParticipantProject objects. The constructor hands the entry collection's
 * table and asset to WorkflowCollectionImpl, whose getEntries and filter supply the rows. Each
 * method wraps the rows it selects in ParticipantProjectImpl.
 */
package com.privoza.workflow.eng;

import com.privoza.workflow.ParticipantProject;
import com.privoza.workflow.ParticipantProjectCollection;
import com.privoza.workflow.WorkflowPropertyManager;

import java.io.Serializable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ParticipantProjectCollectionImpl extends WorkflowCollectionImpl 
implements ParticipantProjectCollection, Serializable {
    private static final Log log = LogFactory.getLog(ParticipantProjectCollectionImpl.class);
    
    public ParticipantProjectCollectionImpl(EntryCollection entryCollection) {
        super(entryCollection.getTabularProperty(), entryCollection.getAsset());
    }

    public ParticipantProject[] getParticipantProjects() {
        // Null rows are skipped, so the array can be shorter than the entry list. With no rows the
        // result is an empty array, not null.
        Vector xppVec = getEntries();
        Vector xvalidPPVec = new Vector();
        for(int i=0;i<xppVec.size();i++) {
            Entry xentry = (Entry)xppVec.elementAt(i);
            if(xentry != null) xvalidPPVec.addElement(new ParticipantProjectImpl(xentry));
        }
        ParticipantProject[] xpps = new ParticipantProject[xvalidPPVec.size()];
        xvalidPPVec.copyInto(xpps);
        return xpps;
    }


    /* (non-Javadoc)
     * @see com.privoza.workflow.ParticipantProjectCollection#getParticipantProject(java.lang.String)
     */
    public ParticipantProject getParticipantProject(String projectID) {
        // With no match this returns null. With several matches it logs an error and returns the
        // first one.
        Entry xmatches[] = filter(WorkflowPropertyManager.ASSIGNED_PROJECT_ID, projectID);
        if(xmatches == null || xmatches.length < 1) {
            return null;
        } else {
            if(xmatches.length > 1) {
                log.error("ParticipantProjectCollectionImpl.getParticipantProject() -- More than one project for: " + projectID);
            }
            return new ParticipantProjectImpl(xmatches[0]);
        }
    }


    /* (non-Javadoc)
     * @see com.privoza.workflow.ParticipantProjectCollection#getParticipantCurrentTaskProjects()
     */
    public ParticipantProject[] getParticipantCurrentTaskProjects() {
        // Selects rows whose active column matches ENUM_VALUE_YES through filter. With no match
        // this returns null, unlike the empty array from getParticipantProjects.
        Entry xmatches[] = filter(WorkflowPropertyManager.ASSIGNED_TASK_IS_ACTIVE, WorkflowPropertyManager.ENUM_VALUE_YES);
        if(xmatches == null || xmatches.length < 1) {
            return null;
        } else {
            // The array is typed ParticipantProjectImpl but returned as ParticipantProject[],
            // which Java array covariance allows.
            ParticipantProjectImpl[] xprojects = new ParticipantProjectImpl[xmatches.length];
            for(int i=0;i<xmatches.length;i++) {
                xprojects[i] = new ParticipantProjectImpl(xmatches[i]); 
            }
        return xprojects;
        
        }
    }

}
