/*
 * Hands export-status monitoring to a bean through the inherited executeEjbMethod, using one
 * instance built when the class loads and shared through getInstance. The private constructor
 * gives BaseServices the local and remote interface types, and monitorExportContent packs its four
 * arguments, in order, into an array that it passes along with the method name.
 */
package com.eldanex.export.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.export.ExportJobData;
import com.eldanex.export.ExportList;
import com.eldanex.export.ExportRequest;
import com.eldanex.export.interfaces.ExportStatusTimerService;
import com.eldanex.export.interfaces.ExportStatusTimerServiceLocal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Description: This class provides services for invoking the 
 * ExportStatusTimerService bean
 * </p>
 * 
 */

public class ExportStatusTimerServices extends BaseServices {

    private static final Log log = LogFactory.getLog(ExportStatusTimerServices.class);

	private static final ExportStatusTimerServices _instance = new ExportStatusTimerServices();
    
	private ExportStatusTimerServices(){
		super(ExportStatusTimerServiceLocal.class, ExportStatusTimerService.class);
	}

	public final static ExportStatusTimerServices getInstance(){
		return _instance;
	}
	
	
	public void monitorExportContent(ExportRequest request, ExportJobData jobData, 
			ExportList el, String folderPath) throws BaseTeamsException {
		log.trace(">>monitorExportContent()");
		// The elements keep the parameter order, which the bean method must match, and no security
		// session is included.
		Object[] params = new Object[] { request, jobData, el, folderPath };
		super.executeEjbMethod("monitorExportContent", params);
		log.trace("<<monitorExportContent()");
	}

}
