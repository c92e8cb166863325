/*
 * Local counterpart of AssetImportService, extending TeamsSessionBeanLocal instead of
 * TeamsSessionBean. It declares the same fifteen import, job-status, file-transfer and template
 * operations with the same parameter types and order. AssetImportServices passes this type to
 * BaseServices first, with AssetImportService second.
 */
package com.eldanex.asset.imprt.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.imprt.AssetImportResult;
import com.eldanex.asset.imprt.ImportJob;
import com.eldanex.asset.imprt.ImportJobStatus;
import com.eldanex.asset.imprt.ImportTemplate;
import com.eldanex.asset.imprt.services.ImportTemplateDataLoadRequest;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.ProjectIdentifier;

import java.util.List;

/**
 * Keep each signature in step with AssetImportService, because AssetImportServices reaches both
 * through one method-name string and one argument array per operation.
 */
public interface AssetImportServiceLocal extends TeamsSessionBeanLocal {

    public AssetImportResult submitImportJob(ImportJob importJob, SecuritySession session) throws BaseTeamsException;
    public AssetImportResult performLegacyImportJob(ImportJob importJob, SecuritySession session) throws BaseTeamsException;

	/**
	 * AssetImportServices.submitImportJob calls this when the incoming job has no id, and it keeps
	 * only the new job's id.
	 */
	public ImportJob createImportJob(SecuritySession session) throws BaseTeamsException;
    public AssetImportResult importIntoProject(ImportJob importJob, ProjectIdentifier projectId, SecuritySession session) throws BaseTeamsException;
    public AssetImportResult importIntoFolder(ImportJob importJob, AssetIdentifier containerId, SecuritySession session) throws BaseTeamsException;
    /**
     * Raw List result; the caller casts it to List<ImportAsset>, and retrieveAssetsFromImportJob
     * below to List<Asset>.
     */
    public List retrieveImportAssetsFromImportJob(TeamsNumberIdentifier jobId, SecuritySession session) throws BaseTeamsException;

    public List retrieveAssetsFromImportJob(TeamsNumberIdentifier jobId, AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException;

    public void removeImportWorkingDirectory(TeamsNumberIdentifier jobId, SecuritySession session) throws BaseTeamsException;
    public ImportJobStatus retrieveImportJobStatus(TeamsNumberIdentifier jobId, SecuritySession session) throws BaseTeamsException;

    public void initiateFileTransfer(TeamsNumberIdentifier jobId, String transferScheme, String transferSchemeFileIds, SecuritySession session) throws BaseTeamsException;

    public void addUserGroupToImportTemplate(AssetIdentifier templateId, String[] userGroupIds, SecuritySession session) throws BaseTeamsException;
    public List<ImportTemplate> retrieveImportTemplates(ImportTemplateDataLoadRequest dataLoadRequest, SecuritySession session) throws BaseTeamsException;
    public ImportTemplate retrieveImportTemplateById(TeamsIdentifier importTemplateId, ImportTemplateDataLoadRequest dataLoadRequest, SecuritySession session) throws BaseTeamsException;
    public List<String> retrieveAssignedUserGroupsFromImportTemplate(TeamsIdentifier templateId, SecuritySession session) throws BaseTeamsException;
    
	/**
	 * Void result: callers of the async path get no AssetImportResult back.
	 */
	public void performAsyncImportJob(ImportJob job, SecuritySession session) throws BaseTeamsException;

}
