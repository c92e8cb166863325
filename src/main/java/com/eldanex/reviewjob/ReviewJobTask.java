/*
 * Serializable data holder for one task in a review job: its identity, name, description,
 * priority, type, status, due and creation dates, participant, deleted flag, thumbnail references
 * and a summary of the parent job. Most members only store and return what they are given. Two
 * hold logic: setDueDate moves any non-null date to the last second of its day, and isActive reads
 * its answer from the parent job summary. The reviewJobId and parentJobInfo fields are set
 * separately, and nothing here keeps them in step.
 */
package com.eldanex.reviewjob;

import com.eldanex.content.ContentInfo;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class ReviewJobTask implements Serializable
{
    private TeamsIdentifier id;
    private String name;
    private String description;
    private ReviewJobPriority priority;
    private ReviewJobTaskType taskType;
    private ReviewJobTaskStatus taskStatus;
    private Date dueDate;
    private Date createDate;
    private ReviewJobParticipant participant;
    /**
     * A new task counts as not deleted until setIsDeleted(true) is called.
     */
    private boolean isDeleted = false;
    private TeamsIdentifier thumbnailOriginalId = null;
    private ContentInfo thumbnailInfo;
    private TeamsIdentifier reviewJobId;
    private ReviewJobSummary parentJobInfo;

    public ReviewJobTask()
    {
    }

    public ReviewJobTask(TeamsIdentifier id)
    {
        this.id = id;
    }

    public TeamsIdentifier getId()
    {
        return this.id;
    }

    public void setId(TeamsIdentifier id)
    {
        this.id = id;
    }

    public void setReviewJobId(TeamsIdentifier reviewJobId)
    {
        this.reviewJobId = reviewJobId;
    }

    public TeamsIdentifier getReviewJobId()
    {
        return this.reviewJobId;
    }

    /**
     * A task with no parent job info, or whose parent job's active flag is unset, counts as
     * active; otherwise the parent job's isActive() decides.
     */
    public boolean isActive()
    {
        boolean isActive = true;
        // The null check on isActive() comes before the value is used, because unboxing a null
        // Boolean at the next line would throw a NullPointerException.
        if (parentJobInfo != null && parentJobInfo.isActive() != null)
            isActive = parentJobInfo.isActive() ;

        return isActive;
    }

    public Date getCreateDate()
    {
        return this.createDate;
    }

    public void setCreateDate(Date createDate)
    {
        this.createDate = createDate;
    }

    public void setThumbnailOriginalId(TeamsIdentifier thumbnailId)
    {
        this.thumbnailOriginalId = thumbnailId;
    }
    
    public TeamsIdentifier getThumbnailOriginalId()
    {
        return this.thumbnailOriginalId;
    }

    public void setThumbnailInfo(ContentInfo thumbnailInfo)
    {
        this.thumbnailInfo = thumbnailInfo;
    }
    
    public ContentInfo getThumbnailInfo()
    {
        return this.thumbnailInfo;
    }    
    
    public Date getDueDate()
    {
        return this.dueDate;
    }

    public void setDueDate(Date dueDate)
    {
        // A null due date skips the normalization and is stored as null.
        if(dueDate != null)
        {
            // Calendar.getInstance() uses the JVM default time zone, so the "end of day" chosen
            // below depends on the server's zone.
            Calendar dueDateCalendar = Calendar.getInstance();
            dueDateCalendar.setTime(dueDate);
            // For example, a date at 09:15 becomes 23:59:59.000 on the same calendar day, so a
            // task due that day stays not overdue until the day ends.
            dueDateCalendar.set(Calendar.HOUR_OF_DAY, 23);
            dueDateCalendar.set(Calendar.MINUTE, 59);
            dueDateCalendar.set(Calendar.SECOND, 59);
            dueDateCalendar.set(Calendar.MILLISECOND, 0);
            
            // A new Date is built from the calendar, so the caller's Date object is not changed.
            dueDate= dueDateCalendar.getTime();
        }
        this.dueDate = dueDate;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public ReviewJobTaskType getTaskType()
    {
        return this.taskType;
    }

    public void setTaskType(ReviewJobTaskType reviewJobTaskType)
    {
        this.taskType = reviewJobTaskType;
    }
    
    public ReviewJobTaskStatus getTaskStatus()
    {
        return this.taskStatus;
    }
    
    public void setTaskStatus(ReviewJobTaskStatus taskStatus)
    {
        this.taskStatus = taskStatus;
    }

    public ReviewJobParticipant getParticipant()
    {
        return this.participant;
    }

    public void setParticipant(ReviewJobParticipant participant)
    {
        this.participant = participant;
    }
    
    public boolean getIsDeleted()
    {
        return this.isDeleted;
    }

    public void setIsDeleted(boolean isDeleted)
    {
        this.isDeleted = isDeleted;
    }
    
    public void setName(String taskName)
    {
        this.name = taskName;
    }
    
    public String getName()
    {
        return this.name;
    }
    
    public void setPriority(ReviewJobPriority taskPriority)
    {
        this.priority = taskPriority;
    }
    
    public ReviewJobPriority getPriority()
    {
        return this.priority;
    }
    
    public void setParentJobInfo(ReviewJobSummary parentInfo)
    {
        this.parentJobInfo = parentInfo;
    }
    
    public ReviewJobSummary getParentJobInfo()
    {
        return this.parentJobInfo;
    }    
}
