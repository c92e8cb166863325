/*
 * Local counterpart of SchedulerService with the same five schedule operations, plus two lifecycle
 * calls, initializeScheduler and shutdownScheduler, which appear only on this local view and take
 * no SecuritySession.
 */
package com.weldero.mediamanager.scheduler.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.security.SecuritySession;
import com.weldero.mediamanager.scheduler.ContentMoveSchedulerJob;
import com.weldero.mediamanager.scheduler.SchedulerJob;

import java.util.List;

public interface SchedulerServiceLocal extends TeamsSessionBeanLocal
{
    public List<SchedulerJob> retrieveSchedules(SchedulerJob.SchedulerJobType type, SecuritySession securitySession) throws BaseTeamsException;
    public List<ContentMoveSchedulerJob> retrieveSchedulesByType(SchedulerJob.SchedulerJobType type, SecuritySession securitySession) throws BaseTeamsException;
    public SchedulerJob createSchedule(SchedulerJob schedulerJob, SecuritySession securitySession) throws BaseTeamsException;
    public SchedulerJob updateSchedule(SchedulerJob schedulerJob, SecuritySession securitySession) throws BaseTeamsException;
    public boolean deleteSchedule(String scheduleName, SchedulerJob.SchedulerJobType type, SecuritySession securitySession) throws BaseTeamsException;
    /**
     * SchedulerServices invokes these lifecycle calls by name with an empty argument array, so
     * their parameter lists have to stay empty.
     */
    public void initializeScheduler() throws BaseTeamsException;
    public void shutdownScheduler() throws BaseTeamsException;
}
