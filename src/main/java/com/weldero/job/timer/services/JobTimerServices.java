/*
 * Forwards timer start and cancel requests to the timer session bean through
 * BaseServices.executeEjbMethod, passing the bean method name and an argument array. Each call
 * writes a trace entry before and after, and any BaseTeamsException reaches the caller unchanged.
 */
package com.weldero.job.timer.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.weldero.job.timer.interfaces.JobTimerService;
import com.weldero.job.timer.interfaces.JobTimerServiceLocal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains all the Timer services
 */
public class JobTimerServices extends BaseServices {
	
	private static final Log log = LogFactory.getLog(JobTimerServices.class);
	/**
	 * Built eagerly when the class loads. The constructor is private, so getInstance is the only
	 * way to get this object.
	 */
	private static final JobTimerServices instance = new JobTimerServices();

	private JobTimerServices() {
		// Passes the local and remote interface types to BaseServices, which uses them for the
		// executeEjbMethod calls below.
		super(JobTimerServiceLocal.class, JobTimerService.class);
	}

	public static JobTimerServices getInstance() {
		return instance;
	}

    /**
     * Starts the timer that restarts in-progress jobs
     * @throws BaseTeamsException 
     */
	public void startRestartInprogressJobsTimer() throws BaseTeamsException {
		log.trace(">>startRestartInprogressJobsTimer()");
		// The array is empty because the bean method takes no arguments. The name string must
		// match the interface method exactly.
		Object[] params = new Object[]{};
		super.executeEjbMethod("startRestartInprogressJobsTimer", params);
		// If executeEjbMethod throws, this exit trace is skipped.
		log.trace("<<startRestartInprogressJobsTimer()");
	}

	/**
     * Cancels an active timer 
     * @throws BaseTeamsException 
     */
	public void cancelRestartInprogressJobsTimer() throws BaseTeamsException {
		log.trace(">>cancelRestartInprogressJobsTimer()");
		Object[] params = new Object[]{};
		super.executeEjbMethod("cancelRestartInprogressJobsTimer", params);
		log.trace("<<cancelRestartInprogressJobsTimer()");
	}
	
	/**
	 * Start the timer to perform cleanup
	 * @param intervalTimerMillis timer interval in milliseconds
	 * @throws BaseTeamsException 
	 */
	public void startManagedDirectoryCleanupTimer(Long intervalTimerMillis) throws BaseTeamsException {
		log.trace(">>startManagedDirectoryCleanupTimer()");
		// The interval goes through unchanged, in milliseconds, even when it is null.
		Object[] params = new Object[]{intervalTimerMillis};
		super.executeEjbMethod("startManagedDirectoryCleanupTimer", params);
		log.trace("<<startManagedDirectoryCleanupTimer()");
	}
	
	/**
	 * Cancel the timer for cleanup
	 * @throws BaseTeamsException 
	 */
	public void cancelManagedDirectoryCleanupTimer() throws BaseTeamsException {
		log.trace(">>cancelManagedDirectoryCleanupTimer()");
		Object[] params = new Object[]{};
		super.executeEjbMethod("cancelManagedDirectoryCleanupTimer", params);
		log.trace("<<cancelManagedDirectoryCleanupTimer()");
	}
}
