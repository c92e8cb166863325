/*
 * Runs an admin configuration import on a background daemon thread so the caller does not wait for
 * it. The constructor stores the configurations, the load flag and the caller's session, and
 * initiate() then starts a thread that calls run(). run() tries to open a fresh local session for
 * the same login and passes everything to
 * AdminConfigurationsHelper.processImportAdminConfigurations. It logs any exception and finally
 * logs out that local session only when it is not the caller's.
 */
package com.eldanex.admin.configurations;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.session.services.AuthenticationServices;
import com.eldanex.security.session.services.LocalAuthenticationServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AdminConfigurationsAsyncSubmitter implements Runnable {
	private static final Log         log            = LogFactory.getLog(AdminConfigurationsAsyncSubmitter.class);
	/**
	 * Must be non-null: run() reads its login name before anything else.
	 */
	private SecuritySession session = null;
	
	private transient Thread _thread;
	
	AdminConfigurations _adminConfigurations					= null;
	Boolean _loadConfigsFromTeams								= false;
	

	public AdminConfigurationsAsyncSubmitter(AdminConfigurations conf, Boolean loadConfigsFromTeams, SecuritySession session) {
		this.session = session;
		_adminConfigurations = conf;
		_loadConfigsFromTeams = loadConfigsFromTeams;
	}
	
	public void initiate(){
		// Each call builds and starts a new thread, so calling initiate twice runs two imports at
		// once over the same data. As a daemon, the thread does not keep the JVM alive, so a
		// shutdown can stop an import partway.
		_thread = new Thread(this);
		_thread.setDaemon(true);
		_thread.start();
	}
	
	
	public void run() {
		SecuritySession runningSession = null;
		try {
			//Run the import under a new local session of the same user, falling back to the given session
			runningSession = LocalAuthenticationServices.getInstance().createLocalSession(session.getLoginName());
		} catch (BaseTeamsException bte) {
			runningSession = session;
			log.error("Error while creating local session, hence considering current user session<"+session.getId()+"> to purge all submission...");
		}
		
		List<String> errorIds = new ArrayList<String>();
		try {
			errorIds =  AdminConfigurationsHelper.processImportAdminConfigurations(getAdminConfigurations(), _loadConfigsFromTeams, runningSession);
		}
		catch (Exception e) {
			log.error(e.getMessage(),e);
		}
		finally {
			//Logout the local session
			if (runningSession.getId() != session.getId()) {
				try {
					AuthenticationServices.getInstance().logout(runningSession);
				} catch (BaseTeamsException bte) {
					log.error("Error while logging out session after Purging All submission",bte);
					// Wrapped as unchecked because run() cannot throw checked exceptions; it ends
					// this thread and never reaches the code that called initiate.
					throw new RuntimeException(bte);
				}
			}

		}
			
	}

	/**
	 * Returns an int from minNumber to maxNumber inclusive: for 3 and 5, nextInt(3) gives 0 to 2,
	 * and adding 3 gives 3 to 5. If maxNumber is below minNumber the bound is not positive and
	 * nextInt throws IllegalArgumentException.
	 */
	public static int generateRandomNumber(int minNumber, int maxNumber) {
		Random random = new Random();
		return random.nextInt(maxNumber - minNumber + 1)+minNumber;
	}


	public AdminConfigurations getAdminConfigurations() {
		return _adminConfigurations;
	}


	public void setAdminConfigurations(AdminConfigurations adminConfigurations) {
		this._adminConfigurations = adminConfigurations;
	}

	
}
