/*
 * Runs asset imports and video clip creation through the platform's singleton services, turning
 * each BaseTeamsException into a TeamsException. Every service call builds a fresh SecuritySession
 * from the engine's security context, so that context must be set, for example through the TSecCtx
 * constructor, before any call. Connection hooks only log. The one-argument localImport asks the
 * services for a new job id, then the three-argument overload builds an ImportJob, runs it and
 * stores the successful asset ids as a result set whose id and size come back in an ImportResult.
 * performXMLImport builds a similar job but only submits it and returns nothing.
 */
package evsara.imprt.engine;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.imprt.AssetImportResult;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.services.AssetImportServices;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.common.SystemProperty;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.FilenameConflictUtils;
import com.eldanex.content.services.ContentServices;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecuritySession;
import com.eldanex.video.VideoClip;
import com.eldanex.video.services.VideoServices;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.engine.TeamsEngine;
import evsara.imprt.data.ImportResult;
import evsara.imprt.xdr.content.ImportConfig;
import evsara.imprt.xdr.content.ImportMetadata;
import evsara.uoi.engine.UoiMetadata;

public class ImportEngine extends TeamsEngine {

	private static final Log log = LogFactory.getLog(ImportEngine.class);

	public ImportEngine() { super(); }

	/**
	 * Stores secCtx through the base class so later calls can build sessions from it; the
	 * no-argument constructor does not set a context itself.
	 */
	public ImportEngine(TSecCtx secCtx) throws TeamsException {
		super();
		super.setSecurityContext(secCtx);
	}

	@Override
	protected void init() throws TeamsException {
		//nothing to do
	}

	/**
	 * Reports the base class's initialization flag; init here does no work, so the flag reflects
	 * only what the base class does.
	 */
	public boolean isConnected() {
		return _hasInitialized;
	}
	/**
	 * Connections are not managed by this engine; both hooks only write a debug line, so calling
	 * them in any order changes nothing.
	 */
	@Override
	public void closeConn(TSecCtx secCtx) {
		log.debug("Ignoring closeConn");
    }

    @Override
    public void openConn(TSecCtx secCtx) throws TeamsException {
		log.debug("Ignoring openConn");
    }
	
	public ImportConfig getImportConfig() throws TeamsException {
		log.trace(">>getImportConfig()");
		ImportConfig importConfig = null;
		try {
			// Loads every mime type the session can see into a new ImportConfig; on a
			// BaseTeamsException no config is returned and a TeamsException is thrown instead.
			importConfig = new ImportConfig(ContentServices.getInstance().retrieveAllMimeTypes(new SecuritySession(getSecurityContext())));
		} catch(com.eldanex.common.exception.BaseTeamsException e) {
			throw new TeamsException(e);
		}
		log.debug(importConfig);
		log.trace("<<getImportConfig()");
		return importConfig;
	}

	public boolean importVideoClip(String startsmpte, String endsmpte, String video_name, int video_ref, int video_clip_mime, ImportMetadata meta ) throws TeamsException {
		return false;
	}

	public int importVideoClip(String startsmpte, String endsmpte, int video_ref, String video_name, UoiMetadata[] meta) throws TeamsException {
		return -1;
	}
	
	public com.eldanex.asset.AssetIdentifier importVideoClip(VideoClip videoClip, List<SecurityPolicy> securityPolicies) throws TeamsException {
		try {
			// Delegates clip creation to VideoServices with the given security policies and
			// returns the new clip's asset id.
			com.eldanex.asset.AssetIdentifier clipAssetId = com.eldanex.video.services.VideoServices.getInstance().createClip(videoClip, securityPolicies, new SecuritySession(getSecurityContext()));

			return clipAssetId;
		} catch(com.eldanex.common.exception.BaseTeamsException e) {
			e.printStackTrace();
			throw new TeamsException(e);
		}
	}

	/**
	 * Builds the job, normalizes the working directory and submits the job.
	 */
	public void performXMLImport(int jobId, String xmlFile, String workingDir, boolean stripProcessingInstructions) throws TeamsException {
		log.trace(">>performXMLImport()");
		ImportJob job = new ImportJob();
		job.setImportJobId(new TeamsNumberIdentifier(new Long(jobId)));
		job.setImportXmlFilePath(xmlFile);
		job.setStripXmlProcessingInstructions(stripProcessingInstructions);

		// The working directory is stored relative to the Teams home directory.
		// If the specified path starts with the current Teams installation directory path
		// then this must be removed from the path and kept relative
		if(workingDir.startsWith(SystemProperty.getTeamsHome())) {
			workingDir = workingDir.substring(SystemProperty.getTeamsHome().length());
			// Check whether it still starts with path separator character and make relative again
			if(workingDir.startsWith(File.separator)) {
				workingDir = workingDir.substring(1);
			}
		}
		job.setRootContentDirectory(workingDir);

		if(log.isDebugEnabled()) log.debug("Submitting job: " + job);
		try {
			// Submission returns nothing, so per-asset results are not reported back to the caller
			// of this method.
			AssetImportServices.getInstance().submitImportJob(job, new SecuritySession(getSecurityContext()));
		} catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}

		log.trace("<<performXMLImport()");
	}

	/**
	 * Gets a new job from the import services and passes a null working directory, so the overload
	 * below checks the XML path and uses its parent directory as the content root.
	 */
	public ImportResult localImport(String xmlFile) throws TeamsException {
		//create a job so that the caller doesn't have to
		String workingDir = null;
		ImportJob job = null;
		try {
			job = AssetImportServices.getInstance().createImportJob(new SecuritySession(getSecurityContext()));
		} catch(BaseTeamsException e) {
			throw new TeamsException(e);
		}
		// intValue narrows the platform id to int, the type the overload below takes.
		int jobId = job.getImportJobId().getTeamsNumberId().intValue();
		return localImport(xmlFile, jobId, workingDir);
	}

	public ImportResult localImport(String xmlFile, int jobId, String workingDir) throws TeamsException {
		log.trace(">>localImport()");
		ImportResult result = null;
		ImportJob job = new ImportJob();
		job.setImportJobId(new TeamsNumberIdentifier(new Long(jobId)));
		job.setImportXmlFilePath(xmlFile);
		// Processing instructions are always stripped on this path, whereas performXMLImport lets
		// the caller choose.
		job.setStripXmlProcessingInstructions(true);
		// The path traversal check runs only when no working directory is given, because only then
		// is a directory derived from xmlFile.
		if(workingDir == null) {
			try {
			    // guard against path traversal in the XML file path
			    FilenameConflictUtils.verifyFilePathForDataTraversal(xmlFile);
			} catch (BaseTeamsException bte) {
			    // do not proceed
			    throw new TeamsException(bte);
			}

			// File.getParent returns null for a bare name such as import.xml, so the content root
			// is then null.
			File xml = new File(xmlFile);
			//assume Teams XML is in the working directory
			job.setRootContentDirectory(xml.getParent());
		}
		else
			job.setRootContentDirectory(workingDir);
		if(log.isDebugEnabled()) log.debug("Before performLegacyImportJob..." + job);

		AssetImportResult assetImportResult = null;
		try {
			assetImportResult = AssetImportServices.getInstance().performLegacyImportJob(job, new SecuritySession(getSecurityContext()));
			// Only the values of the successful map are used; its keys and any failed assets are
			// left out of the result.
			Collection assetIdCollection = assetImportResult.getSuccessfulAssetIdMap().values();
			AssetIdentifier[] assetIds = (AssetIdentifier[]) assetIdCollection.toArray(new AssetIdentifier[0]);
			// The ids are saved as a result set through AssetServices; its identifier, narrowed to
			// int, becomes the ImportResult set id that isValid checks is above zero.
			int resultId = AssetServices.getInstance().createAssetIdResultSet(assetIds, new SecuritySession(getSecurityContext())).getTeamsNumberId().intValue();
			int assetCount = assetIds.length;
			result = new ImportResult(resultId, assetCount);
			if(log.isDebugEnabled()) log.debug("After performLegacyImportJob... resultId " + resultId + " assetCount " + assetCount);
		} catch(com.eldanex.common.exception.BaseTeamsException e) {
			throw new TeamsException(e);
		}
		log.trace("<<localImport()");
		// result is never null here, since any service failure throws before it is assigned.
		return result;
	}

}
