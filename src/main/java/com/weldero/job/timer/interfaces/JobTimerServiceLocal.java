package com.weldero.job.timer.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;

/**
 * It has APIs associated with the TimerService
 */
public interface JobTimerServiceLocal extends TeamsSessionBeanLocal
{
  /**
   * creates a timer.
   * @throws BaseTeamsException
   */
  public void startRestartInprogressJobsTimer() throws BaseTeamsException;
  
  /**
   * cancel a timer
   * @throws BaseTeamsException
   */
  public void cancelRestartInprogressJobsTimer() throws BaseTeamsException;
  
  /**
   * starts the timer by timer service.
   * @param intervalDurationMs - Duration at which timers expire.
   */
  public void startManagedDirectoryCleanupTimer(Long intervalDurationMs);
  
  /**
   * cancel a timer.
   */
  public void cancelManagedDirectoryCleanupTimer();
}
