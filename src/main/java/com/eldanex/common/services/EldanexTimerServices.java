package com.eldanex.common.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.EldanexTimerService;
import com.eldanex.common.interfaces.EldanexTimerServiceLocal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * EldanexTimerServices is a singleton class that facilitates the ability for 
 * callers to invoke methods on the EldanexTimerService EJB.  Methods signatures
 * of methods to be called are defined in EldanexTimerService EJB.
 * 
 * === Usage ===
 * The caller should access the a static singleton instance of this class 
 * trough the getInstance() method and invoke the desired method with the 
 * necessary arguments.  An error is indicated by an exception being thrown.
 *
 */
public class EldanexTimerServices extends BaseServices {
  private static final Log log = LogFactory.getLog(EldanexTimerServices.class);

  /**
   * Built eagerly at class load, so the constructor's interface checks and method registration run
   * once and any mismatch fails on first use of the class.
   */
  private static final EldanexTimerServices _instance = new EldanexTimerServices();

  /**
   * constructor
   */
  private EldanexTimerServices() {
    // Local interface first, remote second; BaseServices rejects the reverse order with
    // IllegalArgumentException.
    super(EldanexTimerServiceLocal.class, EldanexTimerService.class);
  }

  /**
   * returns an instance of this class
   * 
   * @return an instance of the EldanexTimerServices
   */
  public static final EldanexTimerServices getInstance() {
    return _instance;
  }

  //
  //---------------------------------------------------------------------
  //  All method implementations are below
  //---------------------------------------------------------------------
  //

  /**
   * @see EldanexTimerService#startImportCleanupTimer
   */
  public void startImportCleanupTimer(Long intervalTimerMillis, Long durationAgeMilliSec)
      throws BaseTeamsException {
    log.trace(">>startImportCleanupTimer()");
    // The parameter count and order must match the EJB method's signature exactly, because the
    // call resolves by exact parameter types.
    Object[] params = new Object[] {intervalTimerMillis, durationAgeMilliSec};
    // The string must equal a public method name on the EJB interfaces; a misspelling only logs a
    // warning and then fails at invocation.
    super.executeEjbMethod("startImportCleanupTimer", params);
    log.trace("<<startImportCleanupTimer()");

  }
  
  public void cancelImportCleanupTimer()
      throws BaseTeamsException {
    log.trace(">>cancelImportCleanupTimer()");
    // An empty array selects the no-argument overload of the EJB method.
    Object[] params = new Object[] {};
    super.executeEjbMethod("cancelImportCleanupTimer", params);
    log.trace("<<cancelImportCleanupTimer()");

  }  
  
  /**
   * @see EldanexTimerService#startTranscodeMonitorTimer
   */
  public void startTranscodeMonitorTimer(Long intervalTimerMillis)
      throws BaseTeamsException {
    log.trace(">>startTranscodeMonitorTimer()");
    // Unlike the cleanup timers, the transcode monitor takes only an interval and no age limit.
    Object[] params = new Object[] {intervalTimerMillis};
    super.executeEjbMethod("startTranscodeMonitorTimer", params);
    log.trace("<<startTranscodeMonitorTimer()");

  }
  
  public void cancelTranscodeMonitorTimer()
      throws BaseTeamsException {
    log.trace(">>cancelTranscodeMonitorTimer()");
    Object[] params = new Object[] {};
    super.executeEjbMethod("cancelTranscodeMonitorTimer", params);
    log.trace("<<cancelTranscodeMonitorTimer()");

  }
  
  
  /**
   * @see EldanexTimerService#startExportCleanupTimer
   */
  public void startExportCleanupTimer(Long intervalTimerMillis, Long durationAgeMilliSec)
      throws BaseTeamsException {
    log.trace(">>startExportCleanupTimer()");
    Object[] params = new Object[] {intervalTimerMillis, durationAgeMilliSec};
    super.executeEjbMethod("startExportCleanupTimer", params);
    log.trace("<<startExportCleanupTimer()");

  }  
  
  public void cancelExportCleanupTimer()
  throws BaseTeamsException {
	  log.trace(">>cancelExportCleanupTimer()");
	  Object[] params = new Object[] {};
	  super.executeEjbMethod("cancelExportCleanupTimer", params);
	  log.trace("<<cancelExportCleanupTimer()");

  }  
  
}
