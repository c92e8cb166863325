package com.eldanex.export.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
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
 * Remote view of the export operations; ExportServiceLocal declares the same methods with fuller
 * documentation.
 */
public interface ExportService extends TeamsSessionBean {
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
     * Returns an export id that can later be passed to retrieveAssetsForExportURLId to get the
     * exported assets back.
     */
    public String exportAsURL(DeliveryTemplate iDel, List inAssetList, boolean ieExport, AssetURLGenerator inGenerator,
                              SecuritySession mSession)
            throws BaseTeamsException;

    /**
     * The id argument is the string returned by exportAsURL, not a numeric job identifier.
     */
    public List retrieveAssetsForExportURLId(String inExpId, SecuritySession mSession)
            throws BaseTeamsException;

    /**
     * Assets and content requests are passed as separate lists, so callers must keep them
     * consistent with each other.
     */
    public void stageContentToDirectory(List<AssetIdentifier> assets, List<ContentDataRequest> contents, ManagedDirectory outputDirectory, SecuritySession mSess)
            throws BaseTeamsException;

    /**
     * Returns only a job id; use startExportProcessFromContextWithCounts when the response object
     * is needed.
     */
    public Long startExportProcessFromContext(SelectionContext inContext, List<ContentTypeTransformerMap> transformerMap, ExportRequest request, SecuritySession mSess)
            throws BaseTeamsException;

    /**
     * Adds per-asset transformer mappings on top of the per-content-type ones accepted by
     * startExportProcessFromContext.
     */
    public StartExportProcessResponse startExportProcessFromContextWithCounts(SelectionContext inContext, List<ContentTypeTransformerMap> transformerMap, List<AssetIdTransformerMap> assetTransformerMap, ExportRequest request, SecuritySession mSess)
            throws BaseTeamsException;

    /**
     * Returns an ExportResult rather than the Long job id that startExportProcess returns.
     */
    public ExportResult submitExportJob(ExportList pList, ExportRequest mReq, SecuritySession sesBean)
            throws BaseTeamsException;
}
