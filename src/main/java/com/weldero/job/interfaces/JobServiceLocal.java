package com.weldero.job.interfaces;

import com.eldanex.asset.AssetCollection;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.security.SecuritySession;
import com.weldero.job.Job;
import com.weldero.job.JobClass;
import com.weldero.job.JobCollection;
import com.weldero.job.JobCriteria;
import com.weldero.job.JobDefinition;
import com.weldero.job.JobListCriteria;
import com.weldero.job.JobRequest;
import com.weldero.job.Status;

import java.util.List;

/**
 * Local interface for job service
 *
 *
 */
public interface JobServiceLocal extends TeamsSessionBeanLocal {


    /**
     * Initiate job
     * @param jobRequest
     * @param securitySession
     * @return executionId
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    Long initiateJob(JobRequest jobRequest, SecuritySession securitySession) throws BaseTeamsException;

    /**
     *Retrieve job status
     * @param executionId
     * @param securitySession
     * @return
     * @throws BaseTeamsException
     */
    Status retrieveJobStatus(Long executionId, SecuritySession securitySession) throws BaseTeamsException;


    /**
     * Create job
     * @param jobName
     * @param jobType
     * @param jobClass
     * @param securitySession
     * @return job Id
     * @throws BaseTeamsException
     */
    Long createJob( String jobName, String jobType, JobClass jobClass, SecuritySession securitySession)  throws BaseTeamsException;

    /**
     * Create and initiate job
     *
     * @param jobRequest
     * @param securitySession
     * @throws com.eldanex.common.exception.BaseTeamsException
     */

    Long createAndInitiateJob(JobRequest jobRequest, SecuritySession securitySession) throws BaseTeamsException;

    /**
     * Retrieve existing job by Id
     *
     * @param jobId
     * @param criteria
     * @param securitySession
     * @return job
     * @throws BaseTeamsException
     */
    Job retrieveJob(Long jobId, JobCriteria criteria, SecuritySession securitySession) throws BaseTeamsException;

    /**
     * Retrieve list of jobs
     *
     * @param listCriteria
     * @param securitySession
     * @return
     * @throws BaseTeamsException
     */
    JobCollection retrieveJobs(JobListCriteria listCriteria, SecuritySession securitySession) throws BaseTeamsException;

    /**
     * Retrieve job definitions
     *
     * @param securitySession
     * @return
     * @throws BaseTeamsException
     */
    List<JobDefinition> retrieveJobDefinitions( SecuritySession securitySession) throws BaseTeamsException;

    /**
     * End job
     *
     * @param executionId
     * @param securitySession
     * @throws BaseTeamsException
     */
    void endJob(Long executionId, SecuritySession securitySession)  throws BaseTeamsException;

    /**
     * Retrieve assets (if any) in job context
     *
     * @param executionId
     * @param dataLoadRequest
     * @param offset
     * @param limit
     * @param securitySession
     * @return
     * @throws BaseTeamsException
     */
    AssetCollection getAssets(Long executionId, AssetDataLoadRequest dataLoadRequest, Integer offset, Integer limit, SecuritySession securitySession)throws BaseTeamsException;
}
