/*
 * Client-side facade that forwards each scheduler operation to the session bean described by
 * SchedulerServiceLocal and SchedulerService, both handed to the BaseServices constructor. Each
 * schedule method packs its parameters into an Object array in declaration order and passes it
 * with a method name string to executeEjbMethod. Where a result is declared, the method casts the
 * returned Object to that type. Callers reach the one shared instance through getInstance, since
 * the constructor is protected. Two convenience methods fix the job type to STORAGE or ANALYSIS
 * and call retrieveSchedulesByType.
 */
package com.weldero.mediamanager.scheduler.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.security.SecuritySession;
import com.weldero.mediamanager.scheduler.ContentMoveSchedulerJob;
import com.weldero.mediamanager.scheduler.MediaAnalysisSchedulerJob;
import com.weldero.mediamanager.scheduler.SchedulerJob;
import com.weldero.mediamanager.scheduler.interfaces.SchedulerService;
import com.weldero.mediamanager.scheduler.interfaces.SchedulerServiceLocal;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Needed because executeEjbMethod returns Object, so each generic List cast is unchecked.
 */
@SuppressWarnings({"unchecked","rawtypes"})
public class SchedulerServices extends BaseServices
{
    private static final Log log = LogFactory.getLog(SchedulerServices.class);
    // Created eagerly when the class is initialized, so getInstance never returns null and needs
    // no locking.
    private static final SchedulerServices instance = new SchedulerServices();

    //Constructor
    protected SchedulerServices()
    {
        super(SchedulerServiceLocal.class, SchedulerService.class);
    }

    /**
     * singleton method
     * @return the shared instance
     */
    public static SchedulerServices getInstance()
    {
        return instance;
    }

    public List<SchedulerJob> retrieveSchedules(SchedulerJob.SchedulerJobType type, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>retrieveSchedules()");
        // Elements follow the parameter order of retrieveSchedules in SchedulerService: type
        // first, then the session.
        Object argArray[] = {type, securitySession};
        List<SchedulerJob> jobList =
        (List<SchedulerJob>)
        super.executeEjbMethod("retrieveSchedules",argArray);
        log.trace("<<retrieveSchedules()");

        return jobList;
    }

    public List<ContentMoveSchedulerJob> retrieveStorageSchedules(SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>retrieveStorageSchedules()");
        // Supplies the STORAGE type itself, so callers pass only the session; the bean method
        // called is retrieveSchedulesByType.
        Object argArray[] = {SchedulerJob.SchedulerJobType.STORAGE, securitySession};
        List<ContentMoveSchedulerJob> jobList =
        (List<ContentMoveSchedulerJob>)
        super.executeEjbMethod("retrieveSchedulesByType",argArray);
        log.trace("<<retrieveStorageSchedules()");

        return jobList;
    }

    public List<MediaAnalysisSchedulerJob> retrieveMediaAnalysisSchedules(SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>retrieveStorageSchedules()");
        // Same bean method as retrieveStorageSchedules, with ANALYSIS as the fixed type.
        Object argArray[] = {SchedulerJob.SchedulerJobType.ANALYSIS, securitySession};
        List<MediaAnalysisSchedulerJob> jobList =
        (List<MediaAnalysisSchedulerJob>)
        super.executeEjbMethod("retrieveSchedulesByType",argArray);
        log.trace("<<retrieveStorageSchedules()");

        return jobList;
    }

    public SchedulerJob createSchedule(SchedulerJob schedulerJob, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>createSchedule()");
        Object argArray[] = {schedulerJob, securitySession};
        SchedulerJob newJob =
        (SchedulerJob)
        super.executeEjbMethod("createSchedule",argArray);
        log.trace("<<createSchedule()");

        return newJob;
    }

    public SchedulerJob updateSchedule(SchedulerJob newSchedulerJob, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>updateSchedule()");
        Object argArray[] = {newSchedulerJob, securitySession};
        SchedulerJob updatedJob =
        (SchedulerJob)
        super.executeEjbMethod("updateSchedule",argArray);
        log.trace("<<updateSchedule()");

        return updatedJob;
    }

    public boolean deleteSchedule(String scheduleName, SchedulerJob.SchedulerJobType type, SecuritySession securitySession) throws BaseTeamsException
    {
        log.trace(">>deleteSchedule()");
        Object argArray[] = {scheduleName, type, securitySession};
        // The Object result is cast to Boolean and auto-unboxed, so a null result would throw
        // NullPointerException here instead of returning false.
        boolean status =
        (Boolean)
        super.executeEjbMethod("deleteSchedule",argArray);
        log.trace("<<deleteSchedule()");

        return status;
    }

    public void initializeScheduler() throws BaseTeamsException
    {
        log.trace(">>initializeScheduler()");
        // An empty array matches the no-argument initializeScheduler declared in
        // SchedulerServiceLocal, and nothing is returned to the caller.
        Object argArray[] = {};
        super.executeEjbMethod("initializeScheduler",argArray);
        log.trace("<<initializeScheduler()");
    }

    public void shutdownScheduler() throws BaseTeamsException
    {
        log.trace(">>shutdownScheduler()");
        Object argArray[] = {};
        super.executeEjbMethod("shutdownScheduler",argArray);
        log.trace("<<shutdownScheduler()");
    }

}
