package com.privoza.workflow.eng;

import com.privoza.workflow.Participant;
import com.privoza.workflow.Project;
import com.privoza.workflow.ProjectLogEntry;
import com.privoza.workflow.ProjectLogEntryCollection;
import com.privoza.workflow.ProjectWorkflow;
import com.privoza.workflow.State;
import com.privoza.workflow.WorkflowPropertyManager;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import evsara.common.common.Comparer;
import evsara.common.common.DateStringComparer;
import evsara.common.common.QSort;
import evsara.common.teamsi18n.TeamsI18n;

/**
 *  Represents an collection of project log entries<br>
 *  <br>
 *  The contents of a log entry is dependant on the event occuring it. A transition
 *  or profile data change will result in different information being entered into
 *  the entry.<br>
 */
public class ProjectLogEntryCollectionImpl extends WorkflowCollectionImpl implements ProjectLogEntryCollection, Comparer
{
    private Project m_project = null;
    private DateStringComparer m_dateComparer = new DateStringComparer();

    public ProjectLogEntryCollectionImpl(EntryCollection entryCollection, Project project)
    {
        super(entryCollection.getTabularProperty(), entryCollection.getAsset());
        m_project = project;
        if (!DateStringComparer.isDefaultFormatInclusiveOfHours())
        {
            // When the default date format has no hours, the comparer is given date plus 24-hour
            // time so it can parse the "date time" strings that getFullDateTime builds; both sides
            // must test the same flag or comparisons fail to parse.
            m_dateComparer.setDateFormat(DateStringComparer.getDefaultDateFormatString() + " HH:mm:ss");
        }
    }

    /**
     * Returns an array of project log entries contained in this collection.
     **/
    public ProjectLogEntry[] getProjectLogEntries()
    {
        // Null slots in the entry vector are skipped, so the returned array may be shorter than
        // the vector and holds no nulls.
        Vector xpleVec = getEntries();
        Vector xvalidPLEVec = new Vector();

        for (int i = 0; i < xpleVec.size(); i++)
        {
            Entry xentry = (Entry) xpleVec.elementAt(i);
            if (xentry != null)
                xvalidPLEVec.addElement(new ProjectLogEntryImpl(xentry));
        }// end for(int i = 0; i < xpleVec.size(); i++)
        ProjectLogEntry[] xples = new ProjectLogEntry[xvalidPLEVec.size()];
        xvalidPLEVec.copyInto(xples);
        // Entries come back sorted newest first by this class's compare, not in storage order.
        return sortEntries(xples);
    }

    /**
     * Adds a comment to the log.<br>
     **/
    public ProjectLogEntry addComment(Participant participant, String comment)
    {
        // The new row is added to the collection before any column is set, so a failure below
        // leaves a partly filled entry behind.
        Entry xnewEntry = addEntry();
        ProjectLogEntryImpl xnewComment = new ProjectLogEntryImpl(xnewEntry);
        xnewComment.setComment(comment);
        // The activity text "Comment" holds no "transition", so setFromState below never copies a
        // task due date into a plain comment.
        xnewComment.setActivity("Comment");
        xnewComment.setDateStamp(new Date());
        xnewComment.setUserID(participant.getParticipantID());
        xnewComment.setParticipantFirstName(participant.getFirstName());
        xnewComment.setParticipantLastName(participant.getLastName());

        //add status details...
        String xcurrentStateID = m_project.getCurrentStateID();
        // Only when the project has a current state is the from-state recorded; otherwise the
        // from-state columns stay unset.
        if (xcurrentStateID != null)
        {
            ProjectWorkflow xflow = m_project.getProjectWorkflow();
            State xcurrentState = xflow.getCurrentState();
            xnewComment.setFromState(xcurrentState);
        }// end if(xcurrentStateID != null)
        return (ProjectLogEntry) xnewComment;
    }

    // comment, activty,
    ProjectLogEntry addComment(Participant participant, String comment, String activity)
    {
        Entry xnewEntry = addEntry();
        ProjectLogEntryImpl xnewComment = new ProjectLogEntryImpl(xnewEntry);
        xnewComment.setComment(comment);
        // Activity must be set before setFromState, because setFromState reads it to decide
        // whether to copy the due date.
        xnewComment.setActivity(activity);
        xnewComment.setDateStamp(new Date());
        xnewComment.setUserID(participant.getParticipantID());
        xnewComment.setParticipantFirstName(participant.getFirstName());
        xnewComment.setParticipantLastName(participant.getLastName());

        //add status details...
        String xcurrentStateID = m_project.getCurrentStateID();
        if (xcurrentStateID != null)
        {
            ProjectWorkflow xflow = m_project.getProjectWorkflow();
            State xcurrentState = xflow.getCurrentState();
            xnewComment.setFromState(xcurrentState);
        }// end if(xcurrentStateID != null)
        return (ProjectLogEntry) xnewComment;
    }

    /**
     * Returns the last log transition entry for the state. This finds the log
     * entry with the most recent completed date/time.
     * If no log entries exist null is returned.
     */
    public ProjectLogEntry getLastTransitionToState(String stateID)
    {
        Entry[] xmatches = filter(WorkflowPropertyManager.TO_STATE_ID, stateID);
        if (xmatches == null || xmatches.length < 1)
            return null;
        // Starting point for the search is February 1 of 1900 (months are zero based), so any
        // completed date later than that can win.
        GregorianCalendar xlatestDate = new GregorianCalendar(1900, 1, 1);
        Entry xlatestEntry = null;
        for (int i = 0; i < xmatches.length; i++)
        {
            try
            {
                // Rows whose completed date is missing or fails to parse throw here and are
                // skipped by the empty catch, so they are never chosen.
                Date xcompletedDate = TeamsI18n.createDateFromString(xmatches[i].getColumnValue(WorkflowPropertyManager.COMPLETED_DATE));
                // Strictly later only: on equal dates the first match in filter order is kept.
                if (xcompletedDate.after(xlatestDate.getTime()))
                {
                    xlatestDate.setTime(xcompletedDate);
                    xlatestEntry = xmatches[i];
                }
            }// end try
            catch (Throwable xe)
            {
            }
        }// end for(int i = 0; i < xmatches.length; i++)
        return (xlatestEntry != null) ? new ProjectLogEntryImpl(xlatestEntry) : null;
    }

    /**
     * Sorts the passed in log entries. Sorts in descending order.
     */
    private ProjectLogEntry[] sortEntries(ProjectLogEntry[] entries)
    {
        QSort xsorter = new QSort();
        // Sorts the array in place through compare below and returns the same array.
        xsorter.sort(entries, true, this);
        return entries;
    }

    /**
     * compare entries from Tabular Property to put them in date order with last entry first
     */
    public int compare(Object objA, Object objB)
    {
        // Both arguments must be ProjectLogEntry or the casts throw ClassCastException.
        ProjectLogEntry x1 = (ProjectLogEntry) objA;
        ProjectLogEntry x2 = (ProjectLogEntry) objB;
        String xentryDate1 = x1.getFullDateTime();
        String xentryDate2 = x2.getFullDateTime();
        return m_dateComparer.compare(xentryDate1, xentryDate2);
    }
}
