package com.eldanex.video.util;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.LogUtils;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.VideoImportJob;
import com.eldanex.video.services.VideoServices;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is responsible for running the Video Import submission processing on a
 * separate thread.
 * 
 */
public class AsyncVideoImportSubmitter implements Runnable {
	
	/**
	 * Static logger shared by all submitters; it only records entry to and exit from run.
	 */
	private static final Log log = LogFactory.getLog(AsyncVideoImportSubmitter.class );

	/**
	 * Job and session are captured at construction and read later on the worker thread, so callers
	 * should not change them after submitImport.
	 */
	private VideoImportJob _job;
	private SecuritySession _session;
	private Thread _thread;

	/**
	 * Creates a submitter for the given job.
	 * 
	 * @param job - The Video Import Job.
	 * @param session - The security session for the current user.
	 */
	public AsyncVideoImportSubmitter(VideoImportJob job, SecuritySession session) {
		_job = job;
		_session = session;
	}

	/**
	 * Submit the Video Import to be processed on a separate thread.
	 */
	public void submitImport() {
		startImport();
	}

	private void startImport() {
		// Each call starts a new thread and overwrites the stored reference, so calling
		// submitImport twice submits the same job twice.
		_thread = new Thread(this);
		// Daemon thread: the JVM may exit without waiting for an import that is still being
		// submitted.
		_thread.setDaemon(true);
		_thread.start();
	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		log.trace(">>run()" );
		try {
			VideoServices.getInstance().submitVideoImportJob(_job, _session );
		} catch (BaseTeamsException e) {
			// Only BaseTeamsException is caught and logged; any other exception ends the worker
			// thread, and the caller of submitImport never sees a failure.
			LogUtils.logException(e);
		}
		log.trace("<<run()" );
	}
}
