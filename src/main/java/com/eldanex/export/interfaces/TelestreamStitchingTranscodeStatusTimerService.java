/*
 * Declares no methods beyond those inherited from TeamsSessionBean.
 */
package com.eldanex.export.interfaces;

import com.eldanex.common.interfaces.TeamsSessionBean;

public interface TelestreamStitchingTranscodeStatusTimerService extends TeamsSessionBean
{

}
