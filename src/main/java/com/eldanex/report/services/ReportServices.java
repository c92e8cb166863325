package com.eldanex.report.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.report.ReportParameters;
import com.eldanex.report.ReportParams;
import com.eldanex.report.interfaces.ReportService;
import com.eldanex.report.interfaces.ReportServiceLocal;
import com.eldanex.security.SecuritySession;

import java.io.InputStream;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client facade that hands report calls to the session bean through executeEjbMethod.
 */
public final class ReportServices extends BaseServices {

    private static final Log log = LogFactory.getLog(ReportServices.class);
    /**
     * Single shared instance; the constructor is private, so getInstance is the only way to reach
     * it.
     */
    private static final ReportServices _instance = new ReportServices();

    private ReportServices() {
        // Registers the local and remote bean interfaces that executeEjbMethod calls through.
        super(ReportServiceLocal.class, ReportService.class);
    }

    public static final ReportServices getInstance() {
        return _instance;
    }


    /**
     * This method generates the report as inputstream and sends it to the user
     * @param reportId - Unique Id in Report table
     * @param paramsList - List of parameters (name, value pair)
     * @param session
     * @return
     * @throws BaseTeamsException
     */
    public InputStream retrieveReport(String reportId, List<ReportParams> paramsList, SecuritySession session) throws BaseTeamsException {
        log.trace(">>retrieveReport()");
        // Argument order must match the bean signature (reportId, repParamList, ss), since the
        // method is found by name with these arguments.
        Object args[] = new Object[]{reportId, paramsList, session};
        // The method name string must match ReportServiceLocal.retrieveReport exactly; a rename
        // there needs the same change here.
        InputStream ret = (InputStream) super.executeEjbMethod("retrieveReport", args);
        log.trace("<<retrieveReport()");
        return ret;
    }

    /**
     * This method retrieves image linked with report master - can belong to organization,
     * 	site or be associated with the global report
     * @param pguid - Id of parent
     * @param guid - Unique Id in Report table
     * @param imgSrc - Image GUID displayed with report
     * @param session
     * @return
     * @throws BaseTeamsException
     */
    public InputStream retrieveReportImage(String pguid, String guid, String imgSrc, SecuritySession session) throws BaseTeamsException {
        log.trace(">>retrieveReportImage()");
        // Order pguid, guid, imgSrc, session matches retrieveReportImage on the bean.
        Object args[] = new Object[]{pguid, guid, imgSrc, session};
        InputStream ret = (InputStream) super.executeEjbMethod("retrieveReportImage", args);
        log.trace("<<retrieveReportImage()");
        return ret;
    }

    /**
     * This method retrieves list of parameters associated with a report
     * @param reportId
     * @return
     * @throws BaseTeamsException
     */
    public List<ReportParameters> retrieveReportParams(String reportId, SecuritySession session) throws BaseTeamsException{
        log.trace(">>retrieveReportParams()");
        Object args[] = new Object[]{reportId, session};
        // The cast is unchecked; the bean result is trusted to be a list of ReportParameters.
        List<ReportParameters> ret = (List<ReportParameters>) super.executeEjbMethod("retrieveReportParams", args);
        log.trace("<<retrieveReportParams()");
        return ret;
    }


}
