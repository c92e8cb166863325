package com.weldero.job;

import com.eldanex.common.exception.BaseTeamsException;

import java.util.List;
import java.util.Map;

/**
 * Declares job lifecycle operations keyed by a Long job id. initiateJob is the only method that
 * returns an id, which the other id-taking methods accept. The job context can be saved either as
 * a JobContext or as a raw Map through two overloads. Every method can throw BaseTeamsException.
 */
public interface JobPluginService {

    Long initiateJob(JobRequest jobRequest) throws BaseTeamsException;

    void saveJobContext(Long jobId, JobContext context) throws BaseTeamsException;

    void saveJobContext(Long jobId, Map<String, Object> context) throws BaseTeamsException;

    void executeJob(Long jobId, String taskId) throws BaseTeamsException;

    void restartJob(Long jobId) throws BaseTeamsException;

    void stopJob(Long jobId) throws BaseTeamsException;

    JobContext retrieveJobContext(Long jobId) throws BaseTeamsException;

    String retrieveJobStatus(Long jobId) throws BaseTeamsException;

    JobInstance retrieveJobInstance(Long id, boolean loadJobDetails, boolean loadJobContext) throws BaseTeamsException;

    /**
     * The criteria carries a jobType field as well, so this parameter duplicates it.
     */
    JobInstanceCollection retrieveJobInstances(String jobType, JobListCriteria criteria) throws BaseTeamsException;

    List<JobDefinition> retrieveJobDefintions() throws BaseTeamsException;

    void endJob(Long jobId) throws BaseTeamsException;

    void removeJobInstances(List<Long> jobIds) throws BaseTeamsException;
}
