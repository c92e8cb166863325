package com.eldanex.report.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.report.ReportParameters;
import com.eldanex.report.ReportParams;
import com.eldanex.security.SecuritySession;

import java.io.InputStream;
import java.util.List;

/**
 * Local session bean contract; ReportServices forwards each call here by method name, so names and
 * parameter order must match those calls.
 */
public interface ReportServiceLocal extends TeamsSessionBeanLocal {

    /**
     * This method generates the report as inputstream and sends it to the user
     *
     * @param reportId - ID in Report master to identify the report uniquely
     * @param repParamList - List of report parameters (name, value)
     * @return
     * @throws BaseTeamsException
     */

    public InputStream retrieveReport(String reportId, List<ReportParams> repParamList, SecuritySession ss) throws BaseTeamsException;


    /**
     * This method retrieves image associated with report(Logos/Footers)
     *
     * @param pguid - report id parent guid
     * @param guid - ID in Report master to identify the report uniquely
     * @param imgSrc - image guid
     * @return
     * @throws BaseTeamsException
     */

    public InputStream retrieveReportImage(String pguid, String guid, String imgSrc, SecuritySession ss) throws BaseTeamsException;


    /**
     * This method retrieves list of parameters associated with a report
     *
     * @param reportId - ID in Report master to identify the report uniquely
     * @return
     * @throws BaseTeamsException
     */
    public List<ReportParameters> retrieveReportParams(String reportId, SecuritySession session) throws BaseTeamsException;



}
