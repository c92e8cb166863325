/*
 * Client-side singleton that forwards import calls to the server operations declared in
 * AssetImportService and AssetImportServiceLocal. Most methods pack their arguments into an Object
 * array, call executeEjbMethod with the operation's name, cast the result and trace entry and
 * exit. submitImportJob does more on the client first: it ensures the job has an id, starts a
 * JobServices job carrying the ImportJob, and marks the job's managed directory as staged before
 * submitting. initiateFileTransfer sends only HTTP transfers to the server, while
 * processFileTransfer sends any scheme to the same server operation.
 */
package com.eldanex.asset.imprt.services;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.imprt.AssetImportResult;
import com.eldanex.asset.imprt.ImportAsset;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.ImportJobStatus;
import com.eldanex.asset.imprt.ImportTemplate;
import com.eldanex.asset.imprt.interfaces.AssetImportService;
import com.eldanex.asset.imprt.interfaces.AssetImportServiceLocal;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.Preferences;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.manageddirectory.ManagedDirectory;
import com.eldanex.manageddirectory.services.ManagedDirectoryServices;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.ProjectIdentifier;
import com.weldero.job.JobContext;
import com.weldero.job.JobRequest;
import com.weldero.job.services.JobServices;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.time.StopWatch;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class AssetImportServices extends BaseServices {
    private static final Log log = LogFactory
            .getLog(AssetImportServices.class);

    /**
     * Created eagerly; with the private constructor, getInstance is the only way to obtain it.
     */
    private static final AssetImportServices _instance = new AssetImportServices();


    private AssetImportServices() {
        // Hands the local and non-Local interface types to BaseServices; every method below builds
        // its argument array in the order those interfaces declare.
        super(AssetImportServiceLocal.class, AssetImportService.class);

    }

    public final static AssetImportServices getInstance() {
        return _instance;
    }


    @Deprecated
    public AssetImportResult importIntoProject(ImportJob importJob, ProjectIdentifier projectId, SecuritySession session) throws BaseTeamsException {
        log.trace(">>importIntoProject()");
        // Argument order must match the interface signature: job, project, session.
        Object[] params = {importJob, projectId, session};
        AssetImportResult ret =  (AssetImportResult) super.executeEjbMethod("importIntoProject", params);
        log.trace("<<importIntoProject()");
        return ret;
    }

    public AssetImportResult importIntoFolder(ImportJob importJob, AssetIdentifier containerId, SecuritySession session) throws BaseTeamsException {
        log.trace(">>importIntoFolder()");
        Object[] params = {importJob, containerId, session};
        AssetImportResult ret =  (AssetImportResult) super.executeEjbMethod("importIntoFolder", params);
        log.trace("<<importIntoFolder()");
        return ret;
    }

    /**
     * Before the server-side submit runs, this starts a JobServices job and flags the managed
     * directory as staged. All three steps share the one numeric import job id, so the id must be
     * set first.
     */
    @Deprecated
	public AssetImportResult submitImportJob(ImportJob job, SecuritySession session) throws BaseTeamsException{
        log.trace(">>submitImportJob()");
        // The timer exists only when debug logging is on; the same check at the end guards its
        // use.
        StopWatch timer = null;
        if(log.isDebugEnabled()){
            timer = new StopWatch();
            timer.start();
        }

        // A job without an id gets the id of a freshly created server job. Only the id is copied,
        // so the caller's job keeps its own other settings.
        if(job.getImportJobId() == null){
            ImportJob importJob = createImportJob(session);
            TeamsNumberIdentifier jobId = importJob.getImportJobId();
            job.setImportJobId(jobId);            
        }
        // The directory is fetched by the same id, as a long, that later becomes the JobRequest
        // id.
        ManagedDirectory managedDir = ManagedDirectoryServices.getInstance().retrieveManagedDirectoryByJobId(job.getImportJobId().asLong(),session);
        // The job type comes from the BPM/SERVER/DEFAULT_IMPORT preference, with "Import" passed
        // as the default. The job name is fixed at "Import".
        String defaultImportName = Preferences.getPreference("BPM", "SERVER", "DEFAULT_IMPORT","Import");
        JobRequest jobRequest = new JobRequest();
        jobRequest.setInitiatorLoginId(session.getLoginName());
        jobRequest.setJobType(defaultImportName);
        jobRequest.setJobName("Import");
        jobRequest.setJobId(job.getImportJobId().asLong());

        Map<String,Object> data = new HashMap<String,Object>();
        // The whole ImportJob travels in the context map under the key "importJob", so whatever
        // reads the context must use that key.
        data.put("importJob", (ImportJob)job);

        JobContext jobContext = new JobContext();
        jobContext.setData(data);

        jobRequest.setJobContext(jobContext);
        // The job is started before the directory is flagged and before the server-side submit; if
        // initiateJob throws, neither later step runs.
        JobServices.getInstance().initiateJob(jobRequest, session);

        // Sets the staged flag on the retrieved directory and saves it through
        // updateManagedDirectory.
        managedDir.setContentStaged(true);
        ManagedDirectoryServices.getInstance().updateManagedDirectory(managedDir, session);
        Object[] params = {job, session};
        // Sends the same job object, now carrying an id, to the server-side submitImportJob and
        // returns that result.
        AssetImportResult ret = (AssetImportResult) super.executeEjbMethod("submitImportJob", params);
        if(log.isDebugEnabled()){
            timer.stop();
            log.debug("SubmitImportJob duration is [" + timer.toString() + "].");
        }
        log.trace("<<submitImportJob()");
        return ret;

    }

    /**
     * Plain pass-through with optional debug timing. Unlike submitImportJob, it does not assign an
     * id, start a JobServices job or touch the managed directory.
     */
    public AssetImportResult performLegacyImportJob(ImportJob job, SecuritySession session) throws BaseTeamsException{
        log.trace(">>submitImportJob()");
        StopWatch timer = null;
        if(log.isDebugEnabled()){
            timer = new StopWatch();
            timer.start();
        }
        Object[] params = {job, session};
        AssetImportResult ret = (AssetImportResult) super.executeEjbMethod("performLegacyImportJob", params);
        if(log.isDebugEnabled()){
            timer.stop();
            log.debug("SubmitImportJob duration is [" + timer.toString() + "].");
        }
        log.trace("<<submitImportJob()");
        return ret;
    }

	public void performAsyncImportJob(ImportJob job, SecuritySession session)throws BaseTeamsException {
        log.trace(">>performAsyncImportJob()");
        Object[] params = {job, session};
        // The value returned by executeEjbMethod is ignored.
        super.executeEjbMethod("performAsyncImportJob", params);
        log.trace("<<performAsyncImportJob()");
	}

    public ImportJob createImportJob(SecuritySession session) throws BaseTeamsException{
        log.trace(">>createImportJob()");
        Object[] params = {session};
        ImportJob job = (ImportJob)super.executeEjbMethod("createImportJob", params);
        log.trace("<<createImportJob()");
        return job;
    }


    public List<ImportAsset> retrieveImportAssetsFromImportJob(TeamsNumberIdentifier jobId, SecuritySession session) throws BaseTeamsException{
        log.trace(">>retrieveAssetsFromImportJob()");
         Object[] params = {jobId, session};
        // The cast does not check elements, so a wrong element type only shows up when an element
        // is read as ImportAsset.
        List<ImportAsset> ret =  (List) super.executeEjbMethod("retrieveImportAssetsFromImportJob", params) ;
         log.trace("<<retrieveAssetsFromImportJob()");
         return ret;
    }

    public List<Asset> retrieveAssetsFromImportJob(TeamsNumberIdentifier jobId, AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException {
        log.trace(">>retrieveAssetsFromImportJob()");
         Object[] params = {jobId, dataRequest, session};
        // Same unchecked cast, here to Asset elements; dataRequest is passed to the server
        // unchanged.
        List<Asset> ret =  (List) super.executeEjbMethod("retrieveAssetsFromImportJob", params) ;
         log.trace("<<retrieveAssetsFromImportJob()");
         return ret;
    }


    public void removeImportWorkingDirectory(TeamsNumberIdentifier jobId, SecuritySession session) throws BaseTeamsException {
        log.trace(">>removeImportWorkingDirectory()");
         Object[] params = {jobId, session};
          // Pass-through for the job's working directory.
          super.executeEjbMethod("removeImportWorkingDirectory", params) ;
         log.trace("<<removeImportWorkingDirectory()");
    }

    public ImportJobStatus retrieveImportJobStatus(TeamsNumberIdentifier jobId, SecuritySession session) throws BaseTeamsException {
        log.trace(">>retrieveImportJobStatus()");
         Object[] params = {jobId, session};
          // Pass-through; the status object comes straight from the server call.
          ImportJobStatus ret = (ImportJobStatus)super.executeEjbMethod("retrieveImportJobStatus", params) ;
         log.trace("<<retrieveImportJobStatus()");
         return ret;
    }

    /**
     * Forwards to the server only when transferScheme equals "HTTP" exactly, so the check is
     * case-sensitive. For example, "HTTP" is forwarded, while "http" or "FTP" returns with no
     * server call. A null scheme throws NullPointerException from equals.
     */
    public void initiateFileTransfer(TeamsNumberIdentifier jobId, String transferScheme, String transferSchemeFileIds, SecuritySession session) throws BaseTeamsException {
      log.trace(">>initiateFileTransfer()");
      boolean filesStaged = false;
      // Only HTTP transfers are passed on to the server here
      if(transferScheme.equals("HTTP")) {
        filesStaged = true;
      }else{
          filesStaged = false;
      }

      if(filesStaged) {
            Object[] params = {jobId, transferScheme, transferSchemeFileIds, session};
            super.executeEjbMethod("initiateFileTransfer", params) ;
      }
      log.trace("<<initiateFileTransfer()");

    }

    /**
     * Calls the same server operation as initiateFileTransfer but without the scheme check, so
     * every scheme, for example "FTP", reaches the server-side initiateFileTransfer.
     */
    public void processFileTransfer(TeamsNumberIdentifier jobId, String transferScheme, String transferSchemeFileIds, SecuritySession session) throws BaseTeamsException {
        log.trace(">>processFileTransfer()");
        Object[] params = {jobId, transferScheme, transferSchemeFileIds, session};
        super.executeEjbMethod("initiateFileTransfer", params) ;     
        log.trace("<<processFileTransfer()");
    }



    public List<ImportTemplate> retrieveImportTemplates(ImportTemplateDataLoadRequest dataLoadRequest, SecuritySession session) throws BaseTeamsException {
        log.trace(">>retrieveImportTemplates()");
        Object[] params = {dataLoadRequest, session};
        // The request's metadata, security-policy and category flags go to the server unchanged;
        // the result is cast to List<ImportTemplate> without element checks.
        List<ImportTemplate>  importTemplatesList = (List<ImportTemplate>)super.executeEjbMethod("retrieveImportTemplates", params);
        log.trace("<<retrieveImportTemplates()");
        return importTemplatesList;
    }

    public ImportTemplate retrieveImportTemplateById(TeamsIdentifier importTemplateId, ImportTemplateDataLoadRequest dataLoadRequest, SecuritySession session) throws BaseTeamsException {
        log.trace(">>retrieveImportTemplateById()");
        Object[] params = {importTemplateId, dataLoadRequest, session};
        // Looks up one template by id with the same load flags as retrieveImportTemplates.
        ImportTemplate importTemplate = (ImportTemplate)super.executeEjbMethod("retrieveImportTemplateById", params);
        log.trace("<<retrieveImportTemplateById()");
        return importTemplate;
    }


    public void addUserGroupToImportTemplate(AssetIdentifier templateId, String[] userGroupIds, SecuritySession session) throws BaseTeamsException {
    	log.trace(">>>addUserGroupToImportTemplate");
        // All group ids go to the server in one call as a single array argument.
        Object[] params = {templateId,userGroupIds,session} ;
    	super.executeEjbMethod("addUserGroupToImportTemplate", params);
    	log.trace("<<<addUserGroupToImportTemplate");
    }

    public List<String> retrieveAssignedUserGroupsFromImportTemplate(TeamsIdentifier templateId, SecuritySession session) throws BaseTeamsException {
        log.trace(">>>retrieveAssignedUserGroupsFromImportTemplate");
        Object[] params = {templateId,session} ;
        // Returns the server's list of group ids for the template, cast without element checks.
        List<String>  userGroups = (List<String>) super.executeEjbMethod("retrieveAssignedUserGroupsFromImportTemplate", params);
        log.trace("<<<retrieveAssignedUserGroupsFromImportTemplate");
        return userGroups;
    }
}
