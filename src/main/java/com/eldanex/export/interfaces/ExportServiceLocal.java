package com.eldanex.export.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.content.ContentDataRequest;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.export.AssetIdTransformerMap;
import com.eldanex.export.ContentTypeTransformerMap;
import com.eldanex.export.ExportJobStatus;
import com.eldanex.export.ExportList;
import com.eldanex.export.ExportRequest;
import com.eldanex.export.ExportResult;
import com.eldanex.export.StartExportProcessResponse;
import com.eldanex.export.templates.DeliveryTemplate;
import com.eldanex.manageddirectory.ManagedDirectory;
import com.eldanex.security.SecuritySession;

import java.util.List;

/**
 * Local view of the export operations, mirroring ExportService so either view can be used.
 */
public interface ExportServiceLocal
        extends TeamsSessionBeanLocal {
    /**
     * Performs a legacy export operation by directly invoking the transformer.
     *
     * @param expLst []
     * @param mReq []
     * @param sessionObj []
     * @return ExportResult
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          []
     */
    public ExportResult performLegacyExport(ExportList expLst, ExportRequest mReq,
                                      SecuritySession sessionObj)
            throws BaseTeamsException;

    /**
     * Retrieves an identifier or a status object (if the job is done), based on the job id
     * provided. If the job has not progressed beyond an initial queuing point,
     * should return the identifier of the job.
     *
     * @param jobId []
     * @param mSess []
     * @return Identifier or status description
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          []
     */
    public ExportJobStatus retrieveExportJobStatus(TeamsNumberIdentifier jobId,
                                                   SecuritySession mSess)
            throws BaseTeamsException;

    /**
     * Kicks off the export process by creating a message and posting it on
     * the export topic. Returns a job id.
     *The payload of the message is the identifier of the job.
     *
     * @param pList []
     * @param mReq       []
     * @param sesBean []
     * @return job id
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          []
     */
    public Long startExportProcess(ExportList pList, ExportRequest mReq, SecuritySession sesBean)
            throws BaseTeamsException;

    /**
     * Creates an Export file of the specified format and stores it in the managed directory referenced in the DeliveryTemplate
     * Returns the ExportId a reference to the export file which was created
     *
     * @param iDel []
     * @param inAssets []
     *  @param inExport []
     * @param inGenerator []
     * @param sesBean []
     * @return inExportId
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          []
     */
    public String exportAsURL(DeliveryTemplate iDel, List inAssets,boolean inExport, AssetURLGenerator inGenerator,
                              SecuritySession sesBean)
            throws BaseTeamsException;

    /**
     * Retrieves Assets pointed to by the exportId generated in the exportAsUrl call
     * Returns a collection of unique assets within the export
     *
     * @param inExportId []
     * @param sesBean []
     * @return List
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          []
     */
    public List retrieveAssetsForExportURLId(String inExportId, SecuritySession sesBean)
            throws BaseTeamsException;

    /**
     * Creates an Export file of the specified format and stores it in the managed directory
     *
     * @param assets []
     * @param contents []
     *  @param outputlLocation []
     * @param sesBean []
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          []
     */
    public void stageContentToDirectory(List<AssetIdentifier> assets, List<ContentDataRequest> contents, ManagedDirectory outputlLocation,SecuritySession sesBean)
            throws BaseTeamsException;

    /**
     * Kicks off the export process by creating a message and posting it on
     * the export topic. Returns a job id.
     *The payload of the message is the identifier of the job.
     *
     * @param context []
     * @param mReq       []
     * @param sesBean []
     * @param transformers []
     * @return job id
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          []
     */
    public Long startExportProcessFromContext(SelectionContext context, List<ContentTypeTransformerMap> transformers, ExportRequest mReq, SecuritySession sesBean)
            throws BaseTeamsException;

    /**
     * Kicks off the export process by creating a message and posting it on
     * the export topic.
     *The payload of the message is the identifier of the job.
     *
     * @param context []
     * @param mReq       []
     * @param sesBean []
     * @param transformers []
     * @param assetMaps []
     * @return StartExportProcessResponse
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          []
     */
    public StartExportProcessResponse startExportProcessFromContextWithCounts(SelectionContext context, List<ContentTypeTransformerMap> transformers, List<AssetIdTransformerMap> assetMaps,
                                                                                 ExportRequest mReq, SecuritySession sesBean)
            throws BaseTeamsException;

    /**
     * Takes the same arguments as startExportProcess but returns an ExportResult rather than a job
     * id.
     */
    public ExportResult submitExportJob(ExportList pList, ExportRequest mReq, SecuritySession sesBean)
            throws BaseTeamsException;
}
