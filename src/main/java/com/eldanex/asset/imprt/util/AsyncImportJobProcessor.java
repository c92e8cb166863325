/*
 * Forwards an import job and its security session to the asynchronous processing of the
 * AssetImportServices singleton. It keeps no state of its own and passes any BaseTeamsException on
 * unchanged.
 */
package com.eldanex.asset.imprt.util;

import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.services.AssetImportServices;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.security.SecuritySession;

/**
 * Helper class to support asynchronous import job processing.
 */
public class AsyncImportJobProcessor
{

   public void performAsyncImportJob(ImportJob importJob,
                                     SecuritySession securitySession)
      throws BaseTeamsException
   {
      AssetImportServices.getInstance().performAsyncImportJob(importJob, securitySession);
   }
}
