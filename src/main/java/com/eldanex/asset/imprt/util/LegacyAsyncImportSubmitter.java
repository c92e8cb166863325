/*
 * Runs a legacy import job on a background daemon thread and logs the session out afterwards.
 * submitImport starts a thread on this instance. run then calls performLegacyImportJob, logs any
 * BaseTeamsException, and in its finally block logs out the session whenever it is non-null. No
 * completion flag or exception is kept, so callers cannot poll the outcome. An unchecked exception
 * is not caught, so it leaves the thread after logout has run.
 */
package com.eldanex.asset.imprt.util;

import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.services.AssetImportServices;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.LogUtils;
import com.eldanex.security.SecuritySession;
import com.eldanex.security.session.services.AuthenticationServices;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * Helper class used to support legacy asynchronous import job processing.
 */
public class LegacyAsyncImportSubmitter implements Runnable, Serializable
{
   /** Logging */
   private static final Log log = LogFactory.getLog(LegacyAsyncImportSubmitter.class);

   private ImportJob _job = null;
   private SecuritySession _session = null;
   /**
    * Thread is not Serializable, so this field is transient and is null after deserialization
    * until submitImport starts a new thread.
    */
   private transient Thread _thread = null;

   /** Creates an instance of this class */
   public LegacyAsyncImportSubmitter(ImportJob job, SecuritySession session)
   {
      _job = job;
      _session = session;
   }

   /**
    * Initiates asynchronous legacy import workflow.
    */
   public void submitImport()
   {
      startImport();
   }

   private void startImport()
   {
      _thread = new Thread(this);
      // As a daemon, the thread does not keep the JVM alive, so an unfinished import can be cut
      // off at shutdown.
      _thread.setDaemon(true);
      _thread.start();
   }

   //*************************************************************
   //   Method of interface Runnable
   //*************************************************************

   public void run()
   {
      log.trace(">>run()");
      try
      {
         AssetImportServices.getInstance().performLegacyImportJob(_job, _session);
      }
      catch(BaseTeamsException e)
      {
         LogUtils.logException(e);
      }
      finally
      {

         if (_session != null)
         {
            log.debug("Import complete. Logging out session");
            try
            {
               AuthenticationServices.getInstance().logout(_session);
            }
            catch (BaseTeamsException e)
            {
               // A failed logout is only logged and not rethrown, so run still returns normally.
               log.warn("Unable to logout");
               LogUtils.logException(e, null, false);
            }
         }
      }
      log.trace("<<run()");
   }

}
