package com.eldanex.report.interfaces;

import com.eldanex.common.interfaces.TeamsSessionBean;

/**
 * Session bean interface for the report service.
 * <p>
 * For more information see {@link TeamsSessionBean}.
 *
 */
public interface ReportService extends TeamsSessionBean {

}
