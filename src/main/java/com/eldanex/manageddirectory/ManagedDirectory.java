/*
 * Holds the state of one managed directory as a serializable bean that JAXB can marshal. It
 * records where the directory sits: a named location, a path relative to it, a directory name and
 * a fully qualified path. It also holds staging, cleanup and download flags, an expiration, and
 * transfer details such as a job id, scheme, file pointer, zip name and a user identifier. The
 * three convenience constructors fill only location fields; everything else is set through
 * setters. No setter validates or derives anything, so any agreement between the location fields
 * depends on callers.
 */
package com.eldanex.manageddirectory;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.user.UserIdentifier;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Uses the same namespace that package-info declares for the whole package.
 */
@XmlRootElement(name="ManagedDirectory", namespace="http://www.eldanex.com/api/xsd")
public class ManagedDirectory implements Serializable
{
   public static final String IMPORT_WORKING_AREA = "IMPORT_WORKING_AREA";

   private TeamsIdentifier _managedDirectoryId;
   private String _namedLocation;
   private String _pathRelativeToNamedLocation;
   private String _directoryName;
   private String _fullyQualifiedPath;
   private boolean _contentStaged;
   private Calendar _expiration;
   /**
    * Defaults to true, unlike the other boolean flags, which all start false.
    */
   private boolean _contentCleanup = true;
   private boolean _downloadable = false;
   /**
    * A boxed Long, so an unset job id stays null rather than 0; retrieveManagedDirectoryByJobId in
    * the services takes the same type.
    */
   private Long jobId;
   private String transferScheme;
   private String transferFilePointer;
   private String contentZipName;
   private UserIdentifier userId;
   
   /**
    * If true indicates that download of the managed directory is complete and the compressed and unexpanded files 
    * of the directory can be cleaned up.
    */
   private boolean isDownloaded = false;
   
   /**
    * The no-argument constructor JAXB needs to unmarshal; all fields keep their defaults.
    */
   public ManagedDirectory()
   {
   }
   
   public ManagedDirectory(String namedLocation)
   {
      _namedLocation = namedLocation;
   }
   
   public ManagedDirectory(String namedLocation, String pathRelativeToNamedLocation)
   {
      _namedLocation = namedLocation;
      _pathRelativeToNamedLocation = pathRelativeToNamedLocation;
   }
   
   /**
    * Fills the three location parts; the fully qualified path is not built from them and stays
    * null.
    */
   public ManagedDirectory(String namedLocation, String pathRelativeToNamedLocation, String diretoryName)
   {
      _namedLocation = namedLocation;
      _pathRelativeToNamedLocation = pathRelativeToNamedLocation;
      _directoryName = diretoryName;
   }
   
   public TeamsIdentifier getManagedDirectoryId()
   {
      return(_managedDirectoryId);
   }
   
   public void setManagedDirectoryId(TeamsIdentifier managedDirectoryId)
   {
      _managedDirectoryId = managedDirectoryId;
   }
   
   public String getNamedLocation()
   {
      return(_namedLocation);
   }
   
   public void setNamedLocation(String namedLocation)
   {
      _namedLocation = namedLocation;
   }
   
   public String getPathRelativeToNamedLocation()
   {
      return(_pathRelativeToNamedLocation);
   }
   
   public void setPathRelativeToNamedLocation(String pathRelativeToNamedLocation)
   {
      _pathRelativeToNamedLocation = pathRelativeToNamedLocation;
   }
   
   public boolean isContentStaged()
   {
      return(_contentStaged);
   }

   public void setContentStaged(boolean contentStaged)
   {
      _contentStaged = contentStaged;
   }
  
   public Calendar getExpiration()
   {
      // Returns the stored Calendar itself, so changing it through the returned reference changes
      // this object's expiration too.
      return(_expiration);
   }
   
   public void setExpiration(Calendar expiration)
   {
      _expiration = expiration;
   }
   
   public String getFullyQualifiedPath()
   {
      return(_fullyQualifiedPath);
   }
   /**
    * Stored as given; nothing checks that it agrees with the named location, the relative path or
    * the directory name.
    */
   public void setFullyQualifiedPath(String fullyQaulifiedPath)
   {
      _fullyQualifiedPath = fullyQaulifiedPath;
   }

   public String getDirectoryName()
   {
      return _directoryName;
   }

   public void setDirectoryName(String directoryName)
   {
      _directoryName = directoryName;
   }

   public boolean isContentCleanup()
   {
      return _contentCleanup;
   }

   public void setContentCleanup(boolean cleanup)
   {
      _contentCleanup = cleanup;
   }

   public boolean isDownloadable()
   {
      return _downloadable;
   }

   public void setDownloadable(boolean _downloadable)
   {
      this._downloadable = _downloadable;
   }

   public Long getJobId()
   {
      return jobId;
   }

   public void setJobId(Long jobId)
   {
      this.jobId = jobId;
   }

   public String getTransferScheme()
   {
      return transferScheme;
   }

   public void setTransferScheme(String transferScheme)
   {
      this.transferScheme = transferScheme;
   }

   public String getTransferFilePointer()
   {
      return transferFilePointer;
   }

   public void setTransferFilePointer(String transferFilePointer)
   {
      this.transferFilePointer = transferFilePointer;
   }

   public String getContentZipName()
   {
      return contentZipName;
   }

   public void setContentZipName(String contentZipName)
   {
      this.contentZipName = contentZipName;
   }

   /**
    * Follows the JavaBean rule for booleans, so the property is named downloaded even though the
    * field is named isDownloaded.
    */
   public boolean isDownloaded()
   {
      return isDownloaded;
   }

   public void setDownloaded(boolean isDownloaded)
   {
      this.isDownloaded = isDownloaded;
   }

   public UserIdentifier getUserId()
   {
      return userId;
   }

   public void setUserId(UserIdentifier userId)
   {
      this.userId = userId;
   }
}
