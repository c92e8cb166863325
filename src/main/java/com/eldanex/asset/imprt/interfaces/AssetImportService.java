/*
 * Declares the import operations a caller can ask of the server: creating, submitting and running
 * import jobs, importing into a project or folder, reading a job's assets and status, transferring
 * files, and managing import templates and their user groups. Every operation takes a
 * SecuritySession and may throw BaseTeamsException. AssetImportServices calls each one by its
 * method name through executeEjbMethod.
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
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.security.SecuritySession;
import com.eldanex.workflow.ProjectIdentifier;

import java.util.List;

/**
 * Extends TeamsSessionBean; AssetImportServices passes this type to BaseServices as the second
 * interface, after AssetImportServiceLocal.
 */
public interface AssetImportService extends TeamsSessionBean {


    public AssetImportResult submitImportJob(ImportJob job, SecuritySession session) throws BaseTeamsException;
    public AssetImportResult performLegacyImportJob(ImportJob job, SecuritySession session) throws BaseTeamsException;

    public ImportJob createImportJob(SecuritySession session) throws BaseTeamsException;
    public AssetImportResult importIntoProject(ImportJob importJob, ProjectIdentifier projectId, SecuritySession session) throws BaseTeamsException;
    public AssetImportResult importIntoFolder(ImportJob importJob, AssetIdentifier containerId, SecuritySession session) throws BaseTeamsException;

    /**
     * Returns a raw List; AssetImportServices casts this result to List<ImportAsset> and the one
     * below to List<Asset>.
     */
    public List retrieveImportAssetsFromImportJob(TeamsNumberIdentifier jobId, SecuritySession session) throws BaseTeamsException;
    public List retrieveAssetsFromImportJob(TeamsNumberIdentifier jobId, AssetDataLoadRequest dataRequest, SecuritySession session) throws BaseTeamsException;
    public void removeImportWorkingDirectory(TeamsNumberIdentifier jobId, SecuritySession session) throws BaseTeamsException;
    public ImportJobStatus retrieveImportJobStatus(TeamsNumberIdentifier jobId, SecuritySession session) throws BaseTeamsException;

    /**
     * AssetImportServices forwards this call only for the exact scheme "HTTP", while its
     * processFileTransfer forwards every scheme.
     */
    public void initiateFileTransfer(TeamsNumberIdentifier jobId, String transferScheme, String transferSchemeFileIds, SecuritySession session) throws BaseTeamsException;

    public void addUserGroupToImportTemplate(AssetIdentifier templateId, String[] userGroupIds, SecuritySession session) throws BaseTeamsException;
    public List<ImportTemplate> retrieveImportTemplates(ImportTemplateDataLoadRequest dataLoadRequest, SecuritySession session) throws BaseTeamsException;
    public ImportTemplate retrieveImportTemplateById(TeamsIdentifier importTemplateId, ImportTemplateDataLoadRequest dataLoadRequest, SecuritySession session) throws BaseTeamsException;
    public List<String> retrieveAssignedUserGroupsFromImportTemplate(TeamsIdentifier templateId, SecuritySession session) throws BaseTeamsException;

	/**
	 * Returns nothing, so the async path gives the caller no AssetImportResult, unlike the two
	 * submit methods above.
	 */
	public void performAsyncImportJob(ImportJob job, SecuritySession session) throws BaseTeamsException;

}
