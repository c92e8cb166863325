/*
 * Imports one file into a workflow project and returns the identifier of the new asset. The path
 * becomes the master content of a fresh asset. That asset is the only entry in an import job,
 * which goes to the import service with the project's identifier and the caller's session. A
 * failed job becomes an exception. Otherwise the new identifier is read from the result's success
 * map, keyed by the asset's local reference id.
 */
package com.eldanex.app.imprt.helper;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.imprt.AssetImportResult;
import com.eldanex.asset.imprt.ImportAsset;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.services.AssetImportServices;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.content.ContentInfo;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.ProjectIdentifier;
import com.privoza.workflow.Project;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is a simple helper utility to illustrate the importing process used with TeamsLink via SDK.
 */
public class ImportHelper {
	
	private static final Log log = LogFactory.getLog(ImportHelper.class);
	
	
	/**
	 * Imports a file into a project.
	 * 
	 */
	  public static AssetIdentifier importFileIntoProject(String importedFilePath, Project project, SecuritySession securitySession) 
	  throws BaseTeamsException {
		  
	  		log.trace(">>importFileIntoProject()");

	  		// The project is checked before the path, so a call with both null reports the
	  		// project; a non-null project is also needed later for its id and name.
	  		if (project == null) {
	  		    String errorMsg = "Project is null. This is an error.";
	  		    log.warn(errorMsg);
	  		    throw new BaseTeamsException("message.error.common.required-parameter-not-set", "Project cannot be null");
	          }

	  		if (importedFilePath == null) {
  		    String errorMsg = "Import File Path is null. This is an error.";
		    log.warn(errorMsg);
		    throw new BaseTeamsException("message.error.common.required-parameter-not-set", "importedFilePath cannot be null");
	          }
	    
	        // Create a File job
	  		ImportJob importJob = new ImportJob();

	  		// Create an Asset, attach a file, and associate the file with the job.
	  		ImportAsset impAsset = new ImportAsset("importhelper",new Asset());
	  		
	  		ContentInfo masterContent = new ContentInfo();
	  		
	  		// The path is stored as given; nothing here checks that it exists or is readable.
	  		masterContent.setContentPath(importedFilePath);
	  		
	  		impAsset.getAsset().setMasterContentInfo(masterContent);
	  		
	  		importJob.addImportAsset(impAsset);

	  		// Complete the import operation.
	  		AssetImportResult result = AssetImportServices.getInstance().importIntoProject(importJob,
	  		    new ProjectIdentifier(project.getProjectID()), securitySession);

	  		// Check the results for success or failure.
	  		if (result.isJobFailed()) {
	  		    
	  		    String errStr = "Import of file " + importedFilePath + " into project " + project.getName() + " failed";
	  		    
	  		    throw new BaseTeamsException("message.error.import.import-failed", errStr);
	  		    
	  		    
	  		} 
	  		
	  		// retrieve the result
	  		AssetIdentifier assetId = null;
  		    // The key is the local reference id of the ImportAsset built above, which is why that
  		    // object is kept after it is added to the job.
  		    assetId = (AssetIdentifier) result.getSuccessfulAssetIdMap().get(
  		    		impAsset.getLocalReferenceId());
  		    
  		    // The level check skips building the message string when info logging is off.
  		    if (log.isInfoEnabled()) log.info("Imported asset " + assetId + " into project " + project.getName());
	    
            log.trace("<<importFileIntoProject()");
            
            return assetId;
	    }

	
}
