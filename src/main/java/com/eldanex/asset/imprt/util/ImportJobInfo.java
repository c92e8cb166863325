/*
 * Holds the identifiers and paths of one asset import job as plain mutable properties: strings for
 * the local and server paths, and File objects for the uploaded manifest and the server-side asset
 * directory. Nothing is validated or derived. Each getter returns what its setter last stored, or
 * null before any set. Because the class is Serializable, every instance field is written when an
 * instance is serialized, including both File fields.
 */
package com.eldanex.asset.imprt.util;

import java.io.File;
import java.io.Serializable;

/**
 * This class serves as a data container for asset import jobs.
 */
public class ImportJobInfo implements Serializable
{
   /**
    * Same name that FileUploadProcessor checks, ignoring case, to URL-decode uploaded file names
    * before storing them.
    */
   public static final String IWS_ASSET_IMPORT_DIR_NAME = "content";
   public static final String JOB_ID = "jobId";
   public static final String USER_NAME = "userName";
   private String jobId = null;
   private String localWorkingArea = null;
   private String localXmlFile = null;
   private String serverXmlFile = null;
   private String serverDelimiter = null;
   // specifier to upload manifest file instance.
   private File uploadManifestFile;
   //the working/cache area on the server where the files are transfered.
   private File assetDirectory;

   /**
    * Setters store the given reference without checks, so null clears a value.
    */
   public void setJobId(String jobId_)
   {
      jobId = jobId_;
   }
   
   public void setLocalWorkingArea(String localWorkingArea_)
   {
      localWorkingArea = localWorkingArea_;
   }
   
   public void setLocalXmlFile(String localXmlFile_)
   {
      localXmlFile = localXmlFile_;
   }
   
   public void setServerXmlFile(String serverXmlFile_)
   {
      serverXmlFile = serverXmlFile_;
   }
   
   public void setServerDelimiter(String serverDelimiter_)
   {
      serverDelimiter = serverDelimiter_;
   }
   
   public String getJobId()
   {
      return jobId;
   }
   
   public String getLocalWorkingArea()
   {
      return localWorkingArea;
   }
   
   public String getLocalXmlFile()
   {
      return localXmlFile;
   }
   
   public String getServerXmlFile()
   {
      return serverXmlFile;
   }

   public String getServerDelimiter()
   {
      return serverDelimiter;
   }

   public File getUploadManifestFile()
   {
      return uploadManifestFile;
   }

   public void setUploadManifestFile(File uploadManifest)
   {
      uploadManifestFile = uploadManifest;
   }

    public File getAssetDirectory()
    {
        return assetDirectory;
    }

    public void setAssetDirectory(File assetDirectory)
    {
        this.assetDirectory = assetDirectory;
    }
}
