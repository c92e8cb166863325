package com.weldero.job.services;

import com.eldanex.asset.AssetCollection;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.security.SecuritySession;
import com.weldero.job.Job;
import com.weldero.job.JobClass;
import com.weldero.job.JobCollection;
import com.weldero.job.JobCriteria;
import com.weldero.job.JobDefinition;
import com.weldero.job.JobListCriteria;
import com.weldero.job.JobRequest;
import com.weldero.job.Status;
import com.weldero.job.interfaces.JobService;
import com.weldero.job.interfaces.JobServiceLocal;

import java.util.List;

/**
 * Java API for job services
 *
 *
 */
public class JobServices extends BaseServices {

    /**
     * Single shared instance. The constructor is private, so callers go through getInstance.
     */
    private static final JobServices instance = new JobServices();

    private JobServices() {
        // Passes the local and remote job service interfaces to BaseServices.
        super(JobServiceLocal.class, JobService.class);
    }

    public static JobServices getInstance() {
        return instance;
    }

    /**
     * Initiate job
     *
     * @param jobRequest
     * @param securitySession
     * @return Exection ID
     * @throws com.eldanex.common.exception.BaseTeamsException
     */
    public Long initiateJob(JobRequest jobRequest, SecuritySession securitySession) throws BaseTeamsException {
        // Argument order follows the JobService declaration of initiateJob.
        Object[] params = new Object[]{jobRequest,securitySession};
        // The method name string must match the interface method. A different return type fails
        // this cast.
        Long jobExectionId = (Long) super.executeEjbMethod("initiateJob", params);
        return jobExectionId;
    }

    /**
     * Retrieve job status
     *
     * @param jobId
     * @param securitySession
     * @return
     * @throws BaseTeamsException
     */
    public Status retrieveJobStatus(Long jobId, SecuritySession securitySession) throws BaseTeamsException {
        // jobId is passed as the interface's executionId argument.
        Object[] params = new Object[]{jobId, securitySession};
        Status jobStatus = (Status) super.executeEjbMethod("retrieveJobStatus", params);
        return jobStatus;

    }

    /**
     * Create job
     *
     * @param jobName
     * @param jobType
     * @param jobClass
     * @param securitySession
     * @return job Id
     * @throws BaseTeamsException
     */
    public Long createJob(String jobName, String jobType, JobClass jobClass, SecuritySession securitySession) throws BaseTeamsException {
        // Four arguments in JobService createJob order: name, type, class, session.
        Object[] params = new Object[]{jobName,jobType, jobClass, securitySession};
        Long jobId = (Long) super.executeEjbMethod("createJob", params);
        return jobId;
    }

    /**
     * Create and initiate job
     *
     * @param jobRequest
     * @param securitySession
     * @return
     * @throws BaseTeamsException
     */
    public Long createAndInitiateJob(JobRequest jobRequest, SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = new Object[]{jobRequest, securitySession};
        Long jobExectionId = (Long) super.executeEjbMethod("createAndInitiateJob", params);
        return jobExectionId;
    }

    /**
     * Retrieve existing job by Id
     *
     * @param jobId
     * @param jobCriteria
     * @param securitySession
     * @return job
     * @throws BaseTeamsException
     */
    public Job retrieveJob(Long jobId, JobCriteria jobCriteria, SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = new Object[]{jobId, jobCriteria, securitySession};
        Job job = (Job) super.executeEjbMethod("retrieveJob", params);
        return job;
    }

    /**
     * Retrieve list of jobs
     *
     * @param jobListCriteria
     * @param securitySession
     * @return
     * @throws BaseTeamsException
     */
    public JobCollection retrieveJobs(JobListCriteria jobListCriteria, SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = new Object[]{jobListCriteria, securitySession};
        JobCollection jobCollection = (JobCollection) super.executeEjbMethod("retrieveJobs", params);
        return jobCollection;
    }

    /**
     * Retrieve job definitions
     *
     * @param securitySession
     * @return
     * @throws BaseTeamsException
     */
    public List<JobDefinition> retrieveJobDefinitions(SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = new Object[]{securitySession};
        // Unchecked cast. Element types are not verified here, only when the elements are read.
        List<JobDefinition> jobDefinitions = (List<JobDefinition>) super.executeEjbMethod("retrieveJobDefinitions", params);
        return jobDefinitions;
    }

    /**
     * End job
     *
     * @param jobId
     * @param securitySession
     * @throws BaseTeamsException
     */
    public void endJob(Long jobId, SecuritySession securitySession) throws BaseTeamsException {
        Object[] params = new Object[]{jobId, securitySession};
        // Any result is discarded.
        super.executeEjbMethod("endJob", params);
    }

    /**
     * Retrieve assets (if any) in job context
     *
     * @param jobId
     * @param assetDataLoadRequest
     * @param offset
     * @param limit
     * @param securitySession
     * @return
     * @throws BaseTeamsException
     */
    public AssetCollection getAssets(Long jobId, AssetDataLoadRequest assetDataLoadRequest, Integer offset, Integer limit, SecuritySession securitySession) throws BaseTeamsException {
        // Same order as the JobService getAssets signature, with jobId filling its executionId
        // slot.
        Object[] params = new Object[]{jobId, assetDataLoadRequest, offset, limit, securitySession};
        AssetCollection assetCollection = (AssetCollection) super.executeEjbMethod("getAssets", params);
        return assetCollection;
    }

}
