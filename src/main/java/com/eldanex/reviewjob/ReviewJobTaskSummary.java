/*
 * Serializable holder of six task counts grouped by state (declined, draft, not started and not
 * overdue, in progress and not overdue, overdue, completed). Every count starts at zero, and the
 * class only stores what it is given. It does not compute the counts, check that they are
 * non-negative, or relate them to one another.
 */
package com.eldanex.reviewjob;

import java.io.Serializable;

public class ReviewJobTaskSummary implements Serializable
{
    private int declinedCount = 0;
    private int draftCount = 0;
    private int notStartedNotOverdueCount = 0;
    private int inProgressNotOverdueCount = 0;
    private int overdueCount = 0;
    private int completedCount = 0;
    
    public ReviewJobTaskSummary()
    {
        
    }
    
    /**
     * All six parameters are ints in this positional order, so swapping two arguments still
     * compiles and silently stores the counts in the wrong fields.
     */
    public ReviewJobTaskSummary(int declinedCount, int draftCount, int notStartedNotOverdueCount, int inProgressNotOverdueCount, int overdueCount, int completedCount)
    {
        this.declinedCount = declinedCount;
        this.draftCount = draftCount;
        this.notStartedNotOverdueCount = notStartedNotOverdueCount;
        this.inProgressNotOverdueCount = inProgressNotOverdueCount;
        this.overdueCount = overdueCount;
        this.completedCount = completedCount;
    }
    
    public int getDeclinedCount()
    {
        return declinedCount;
    }

    public void setDeclinedCount(int declinedCount)
    {
        this.declinedCount = declinedCount;
    }
    
    public int getDraftCount()
    {
        return draftCount;
    }

    public void setDraftCount(int draftCount)
    {
        this.draftCount = draftCount;
    }

    public int getNotStartedNotOverdueCount()
    {
        return notStartedNotOverdueCount;
    }

    public void setNotStartedNotOverdueCount(int notStartedNotOverdueCount)
    {
        this.notStartedNotOverdueCount = notStartedNotOverdueCount;
    }
    
    public int getInProgressNotOverdueCount()
    {
        return inProgressNotOverdueCount;
    }

    public void setInProgressNotOverdueCount(int inProgressNotOverdueCount)
    {
        this.inProgressNotOverdueCount = inProgressNotOverdueCount;
    }
    
    public int getOverdueCount()
    {
        return overdueCount;
    }

    public void setOverdueCount(int overdueCount)
    {
        this.overdueCount = overdueCount;
    }

    public int getCompletedCount()
    {
        return completedCount;
    }

    public void setCompletedCount(int completedCount)
    {
        this.completedCount = completedCount;
    }
}
