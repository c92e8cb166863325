/*
 * Serializable set of search, filter, sort and paging options for a query over review tasks. The
 * class only stores values; it does not check them or apply them. Every filter field starts as
 * null, the sort criteria start as null, and paging starts at index 0 with a count of 25.
 */
package com.eldanex.reviewjob;

import com.eldanex.common.ServerConfigurationConstants;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ReviewJobTaskRequestCriteria implements Serializable
{
    private String keyword;    //Search value
    /**
     * The start and end bounds are stored independently, and nothing checks that the start comes
     * before the end.
     */
    private Date reviewTaskDueDateStart;
    private Date reviewTaskDueDateEnd;
    private List<ServerConfigurationConstants.DueDateRange> reviewTaskDueDates;       //Look for review task with due dates that match provided set
    private List<ReviewJobTaskStatus> statusList;       //Look for review tasks with statuses that match statuses in this provided list
    private List<ReviewJobPriority> priorityList;       //Look for review tasks with priorities that match priorities in this provided list
    private List<ReviewJobTaskType> typeList;       //Look for review tasks with types that match types in this provided list
    private TeamsIdentifier reviewJobId;            //Look for review tasks belonging to specific review job
    private UserIdentifier participantUserId;       //Look for review tasks with participant 
    /**
     * Left null unless set, so code that reads it must handle a query with no sort criteria.
     */
    private ReviewJobTaskSortCriteria reviewTaskSortCriteria;
    /**
     * startIndex 0 with count 25 is the default paging window; the setters below accept any int,
     * including zero or negative values, without checks.
     */
    private int startIndex = 0;        
    private int count = 25;            

    /**
     * Field initializers supply the defaults, so this constructor needs no body.
     */
    public ReviewJobTaskRequestCriteria()
    {  
    }

    public Date getReviewTaskDueDateStart()
    {
        return reviewTaskDueDateStart;
    }

    public void setReviewTaskDueDateStart(Date taskDueDateStart)
    {
        this.reviewTaskDueDateStart = taskDueDateStart;
    }

    public Date getReviewTaskDueDateEnd()
    {
        return reviewTaskDueDateEnd;
    }

    public void setReviewTaskDueDateEnd(Date reviewTaskDueDateEnd)
    {
        this.reviewTaskDueDateEnd = reviewTaskDueDateEnd;
    }
    
    public List<ServerConfigurationConstants.DueDateRange> getReviewTaskDueDates()
    {
        return this.reviewTaskDueDates;
    }
    
    public void setReviewTaskDueDates(List<ServerConfigurationConstants.DueDateRange> reviewTaskDueDates)
    {
        this.reviewTaskDueDates = reviewTaskDueDates;
    }    
    
    /**
     * The lists are kept by reference, so a caller that changes a list after setting it changes
     * this criteria object too.
     */
    public List<ReviewJobTaskStatus> getStatusList()
    {
        return statusList;
    }

    public void setStatusList(List<ReviewJobTaskStatus> statusList)
    {
        this.statusList = statusList;
    }
    
    public List<ReviewJobTaskType> getTypeList()
    {
        return typeList;
    }

    public void setTypeList(List<ReviewJobTaskType> typeList)
    {
        this.typeList = typeList;
    }

    public List<ReviewJobPriority> getPriorityList()
    {
        return priorityList;
    }

    public void setPriorityList(List<ReviewJobPriority> priorityList)
    {
        this.priorityList = priorityList;
    }    
    
    public void setReviewJobId(TeamsIdentifier reviewJobId)
    {
        this.reviewJobId = reviewJobId;
    }

    public TeamsIdentifier getReviewJobId()
    {
        return this.reviewJobId;
    }
    
    public UserIdentifier getParticipantUserId()
    {
        return this.participantUserId;
    }

    public void setParticipantUserId(UserIdentifier participantUserId)
    {
        this.participantUserId = participantUserId;
    }

    public ReviewJobTaskSortCriteria getReviewTaskSortCriteria()
    {
        return reviewTaskSortCriteria;
    }

    /**
     * The method name differs from the getter, getReviewTaskSortCriteria; calls must use this
     * exact name.
     */
    public void setReviewJobTaskSortCriteria(ReviewJobTaskSortCriteria reviewTaskSortCriteria)
    {
        this.reviewTaskSortCriteria = reviewTaskSortCriteria;
    }

    public int getStartIndex()
    {
        return startIndex;
    }

    public void setStartIndex(int startIndex)
    {
        this.startIndex = startIndex;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }
    
    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }
       
    public String getKeyword()
    {
        return this.keyword;
    }    
}
