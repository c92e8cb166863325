/*
 * Passes a request to monitor stitching transcode jobs to a bean through the inherited
 * executeEjbMethod. One instance, built when the class loads, is shared through getInstance. The
 * private constructor hands BaseServices the local and remote interface types, and the single
 * method forwards its six arguments by name and returns nothing.
 */
package com.eldanex.export.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.export.interfaces.TelestreamStitchingTranscodeStatusTimerService;
import com.eldanex.export.interfaces.TelestreamStitchingTranscodeStatusTimerServiceLocal;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Description: This class provides services for invoking the 
 * TelestreamStitchingTranscodeStatusTimerService bean
 * </p>
 * 
 */

public class TelestreamStitchingTranscodeStatusTimerServices extends BaseServices {

    private static final Log log = LogFactory.getLog(TelestreamStitchingTranscodeStatusTimerServices.class);

	private static final TelestreamStitchingTranscodeStatusTimerServices _instance = new TelestreamStitchingTranscodeStatusTimerServices();
    
	private TelestreamStitchingTranscodeStatusTimerServices(){
		super(TelestreamStitchingTranscodeStatusTimerServiceLocal.class, TelestreamStitchingTranscodeStatusTimerService.class);
	}

	public final static TelestreamStitchingTranscodeStatusTimerServices getInstance(){
		return _instance;
	}
	
	
	public void monitorTelestreamStitchingTranscodeContent(int intervalInSeconds, Hashtable jobUuids, String tempDir, String strEmail, String telestreamAdminIP, int telestreamAdminPort) throws BaseTeamsException {
	
		log.trace(">>monitorTelestreamStitchingTranscodeContent()");
		// The two int arguments are autoboxed to Integer in this array, and the elements keep the
		// method's parameter order, which the bean method's signature must match.
		Object[] params = new Object[] { intervalInSeconds, jobUuids, tempDir, strEmail, telestreamAdminIP , telestreamAdminPort};
		super.executeEjbMethod("monitorTelestreamStitchingTranscodeContent", params);
		log.trace("<<monitorTelestreamStitchingTranscodeContent()");
	}

}
