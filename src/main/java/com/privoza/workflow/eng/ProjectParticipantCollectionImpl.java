package com.privoza.workflow.eng;

import com.privoza.workflow.ProjectParticipant;
import com.privoza.workflow.ProjectParticipantCollection;
import com.privoza.workflow.WorkflowPropertyManager;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
* 
* This class offers a slightly more powerful view into getting the set of project participants from
* a specific project.  It centralizes several filtering mechanisms of participants, such as
* active/inactive, etc.
 */
public class ProjectParticipantCollectionImpl
	extends WorkflowCollectionImpl
	implements ProjectParticipantCollection
{

	private static final Log log = LogFactory.getLog(ProjectParticipantCollectionImpl.class);

	
	public ProjectParticipantCollectionImpl(EntryCollection entryCollection)
	{
		// Builds a second view over the same tabular property and asset as the given entry
		// collection, so reads and filters here see the same rows.
		super(entryCollection.getTabularProperty(), entryCollection.getAsset());
	}
	

	
    /**
     * Retrieves all project participants which are specified for
     * this project.  Every underlying participant will be returned,
     * regardless of whether it is active or not.
     */
	public ProjectParticipant[] getProjectParticipants()
	{
		Vector xppVec = getEntries();
		Vector xvalidPPVec = new Vector();
		for (int i=0; i<xppVec.size(); i++)
		{
			Entry xentry =  (Entry)xppVec.elementAt(i);
			// Null slots in the entry vector are skipped, so the returned array can be shorter
			// than getEntries() and never holds nulls.
			if (xentry != null)
				xvalidPPVec.addElement( new ProjectParticipantImpl(xentry) );
		}
		
		ProjectParticipant[] xpps = new ProjectParticipant[xvalidPPVec.size()];
		xvalidPPVec.copyInto(xpps);
		return xpps;
	}
	

	
    /**
     * Gets a particular participant, specified by participant id, which
     * may be for an inactive participant.
     */
	public ProjectParticipant getProjectParticipant(String participantID)
	{
		// Participant IDs are expected to be unique; a null or unmatched ID yields null rather
		// than an exception.
		Entry xmatches[] = filter(WorkflowPropertyManager.ASSIGNEE_ID, participantID);
		if (xmatches == null || xmatches.length < 1)
			return null;

		// With duplicate rows for one ID, the first match wins and the duplicate is only logged.
		if (xmatches.length > 1)
			log.error("ProjectParticipantCollectionImpl.getPP() -- More than one state for: "+participantID);
		return new ProjectParticipantImpl(xmatches[0]);
	}  

	
	
    /**
     * Gets the set of participants who are specified as "owners" of this
     * project.  Returns null if no participant is marked as owner.
     */
	public ProjectParticipant[] getOwnerParticipants()
	{
		Entry xmatches[] = filter(WorkflowPropertyManager.ASSIGNEE_IS_OWNER, 
		    					  WorkflowPropertyManager.ENUM_VALUE_YES);
		
		// Returns null, not an empty array, when no owner row exists; callers must check for null.
		if (xmatches == null || xmatches.length < 1)
			return null;

		ProjectParticipantImpl[] xowners = new ProjectParticipantImpl[xmatches.length];

		for (int i=0; i<xmatches.length; i++)
			xowners[i] = new ProjectParticipantImpl(xmatches[i]);
		
		return xowners;

	}
	
	
	
	
    /**
     * Retrieves all project participants which are specified for
     * this project and are currently active.    
     */
	public ProjectParticipant[] getActiveParticipants()
	{
		Entry xmatches[] = filter(WorkflowPropertyManager.ASSIGNEE_IS_ACTIVE, 
				  WorkflowPropertyManager.ENUM_VALUE_YES);
		
		// Like getOwnerParticipants, an empty result comes back as null, not as a zero-length
		// array.
		if (xmatches == null || xmatches.length < 1)
			return null;

		ProjectParticipantImpl[] xowners = new ProjectParticipantImpl[xmatches.length];

		for (int i=0; i<xmatches.length; i++)
			xowners[i] = new ProjectParticipantImpl(xmatches[i]);

		return xowners;
	}
    


	/**
	 * This is a helper method that indicates whether the specified user
	 * is an active participant.
	 */
	public boolean isActiveParticipants(String participantID)
	{
		// A null ID is never treated as active, which also keeps the equals call below from
		// receiving null.
		if (participantID==null)
			return false;
		
		Entry xmatches[] = filter(WorkflowPropertyManager.ASSIGNEE_IS_ACTIVE, 
				  WorkflowPropertyManager.ENUM_VALUE_YES);
		
		if (xmatches == null || xmatches.length < 1)
			return false;

		ProjectParticipantImpl participantImpl = null;
		for (int i=0; i<xmatches.length; i++)
		{
			participantImpl = new ProjectParticipantImpl(xmatches[i]);
			// Comparison is exact and case-sensitive against the participant ID column of each
			// active row.
			if (participantID.equals(participantImpl.getParticipantID()))
				return true;
		}

		return false;
	}
    

}
