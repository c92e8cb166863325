/*
 * Declares the remote contract for managing scheduler jobs: listing them by job type, creating,
 * updating and deleting them. Each call takes the caller's SecuritySession and reports failures as
 * BaseTeamsException.
 */
package com.weldero.mediamanager.scheduler.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.security.SecuritySession;
import com.weldero.mediamanager.scheduler.ContentMoveSchedulerJob;
import com.weldero.mediamanager.scheduler.SchedulerJob;

import java.util.List;

public interface SchedulerService extends TeamsSessionBean
{
    public List<SchedulerJob> retrieveSchedules(SchedulerJob.SchedulerJobType type, SecuritySession securitySession) throws BaseTeamsException;
    /**
     * Takes the same arguments as retrieveSchedules but is typed to return ContentMoveSchedulerJob
     * elements.
     */
    public List<ContentMoveSchedulerJob> retrieveSchedulesByType(SchedulerJob.SchedulerJobType type, SecuritySession securitySession) throws BaseTeamsException;
    public SchedulerJob createSchedule(SchedulerJob schedulerJob, SecuritySession securitySession) throws BaseTeamsException;
    public SchedulerJob updateSchedule(SchedulerJob schedulerJob, SecuritySession securitySession)	 throws BaseTeamsException;
    /**
     * A job is deleted by name together with its type, and the result is a boolean rather than the
     * removed job.
     */
    public boolean deleteSchedule(String scheduleName, SchedulerJob.SchedulerJobType type, SecuritySession securitySession) throws BaseTeamsException;
}
