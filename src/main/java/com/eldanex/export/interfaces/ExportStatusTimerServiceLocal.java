/*
 * Local contract with a single method, monitorExportContent, which takes an export request, job
 * data, an export list and a rendition id string.
 */
package com.eldanex.export.interfaces;

import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.export.ExportJobData;
import com.eldanex.export.ExportList;
import com.eldanex.export.ExportRequest;

public interface ExportStatusTimerServiceLocal extends TeamsSessionBeanLocal {
	
	/**
	 * Returns nothing and declares no checked exceptions, so callers get no status back.
	 */
	public void monitorExportContent(ExportRequest exportRequest, ExportJobData exportJobData, ExportList exportList, String fullRenditionId);

}
