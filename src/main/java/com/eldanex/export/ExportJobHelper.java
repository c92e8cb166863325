/*
 * Turns an ExportJob into the two objects an export needs: an ExportList of per-asset elements and
 * an ExportRequest carrying delivery, content, metadata and link settings. createExportList
 * expands each AssetExportInformation into one element per transformer argument, or a single
 * element when there are none, copying the asset flags and subfile ids into each.
 * createExportRequest derives content flags from the job's manifest settings, turns on supporting
 * content when any asset asks for subfiles, and builds a link request from the all-link-types flag
 * or the listed link types. Both entry points first reject a job without asset information.
 */
package com.eldanex.export;

import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.bulk.BulkProcessingConstants;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.transformer.TransformerArguments;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/*
 * Processes the ExportJob definition into an ExportList and an ExportRequest
 * The ExportList contains all of the asset elements to be exported
 * The ExportRequest contains the instructions about how the export should be delivered and what it should contain
 */
public class ExportJobHelper {

    public static ExportList createExportList(ExportJob exportJob)
	    throws BaseTeamsException {
	// Throws before any work when the asset list is null or empty, so the loop below always sees
	// at least one entry.
	validateExportListParameters(exportJob);
	List<AssetExportInformation> assetInfoMap = exportJob
		.getAssetExportInformation();

	int exportListSize = assetInfoMap.size();

	// The list gets no name and is marked public; the last two strings become its description and
	// notes.
	ExportList exportList = new ExportList(null, true,
		"Created from ExportJob", "Create from ExportJob");

	// Sized to the asset count, but one asset can add several elements, so the list may grow past
	// this capacity.
	List<ExportElement> elementList = new ArrayList<ExportElement>(
		exportListSize);
	// Elements keep asset order, and within one asset the order of its transformer arguments.
	for (AssetExportInformation assetExportInfo : assetInfoMap) {
	    elementList.addAll(createAssetExportElements(assetExportInfo));
	}
	exportList.setElementList(elementList);

	return exportList;
    }

    /*
     * If there are no transformer arguments, i.e. no new assets are generated,
     * this will create the appropriate AssetExportElement directly from the
     * assetInfo parameters
     */
    /*
     * If there are one or more transformer arguments, i.e. new assets are
     * generated, this will create a corresponding AssetExportElement for each
     * one. The original transformed assets (if required) will be included as
     * part of the first of those AssetExportElements
     */
    static List<AssetExportElement> createAssetExportElements(
	    AssetExportInformation assetExportInfo) {
	List<AssetExportElement> assetExportElements = new LinkedList<AssetExportElement>();
	List<TransformerArguments> infoTransformers = assetExportInfo
		.getTransformerArguments();
	// Example: two transformer arguments give two elements that differ only in their transformer;
	// a null or empty list takes the else branch and gives one element with no transformer set.
	if (infoTransformers != null && infoTransformers.size() > 0) {
	    for (TransformerArguments transformerArguments : infoTransformers) {
		AssetExportElement assetExportElement = createExportElement(assetExportInfo);
		assetExportElement.setExportTransformer(transformerArguments);
		assetExportElements.add(assetExportElement);
	    }
	    if (assetExportInfo.isExportMasterContent()) {
		assetExportElements
			.get(0)
			.setIncludeOriginalContentIfTransformed(
				assetExportInfo.isExportMasterContent());
	    }
	} else {
	    AssetExportElement assetExportElement = createExportElement(assetExportInfo);
	    assetExportElements.add(assetExportElement);
	}

	return assetExportElements;
    }

    private static AssetExportElement createExportElement(
	    AssetExportInformation assetExportInfo) {
	AssetExportElement assetExportElement = new AssetExportElement();
	assetExportElement.setAssetId(assetExportInfo.getAssetId());
	assetExportElement.setUseLatestVersion(assetExportInfo
		.isUseLatestVersion());
	assetExportElement
		.setIncludeOriginalContentIfTransformed(assetExportInfo
			.isExportMasterContent());
	assetExportElement.setIncludePreview(assetExportInfo
		.isExportPreviewContent());
	assetExportElement.setIncludeThumbnail(assetExportInfo
		.isExportThumbnailContent());
	assetExportElement.setIncludeAllSubfiles(assetExportInfo
		.isIncludeAllSubFiles());
	// Ensures the element has a non-null subfile list even when the info has none, so consumers
	// can iterate without a null check.
	if (assetExportElement.getSubfilesContentIdsToExport() == null) {
	    assetExportElement
		    .setSubfilesContentIdsToExport(new ArrayList<>());
	}
	// A null subfile list on the info is skipped; ids are appended, so any already on the element
	// are kept.
	if (assetExportInfo.getSubfilesToExport() != null) {
	    assetExportElement.getSubfilesContentIdsToExport().addAll(
		    assetExportInfo.getSubfilesToExport());
	}
	return assetExportElement;
    }

    public static ExportRequest createExportRequest(ExportJob exportJob)
	    throws BaseTeamsException {
	validateExportRequestParameters(exportJob);

	ExportRequest exportRequest = new ExportRequest();

	AssetDataLoadRequest assetRequest = new AssetDataLoadRequest();
	exportRequest.setAssetDataLoadRequest(assetRequest);

	// Fixed for every request built here: the export directory is not replaced.
	exportRequest.setReplaceExportDir(false);

	ExportContentRequest contentRequest = new ExportContentRequest();
	// Master content follows the manifest flag, and preview content needs both the manifest and
	// the preview-in-manifest flags; manifest true with preview false yields master true, preview
	// false.
	contentRequest.setExportMasterContent(exportJob
		.isIncludeManifestInXML());
	contentRequest.setExportPreviewContent(exportJob
		.isIncludeManifestInXML()
		&& exportJob.isIncludePreviewContentInManifest());

	// supporting content is needed as soon as any asset asks for subfiles
	if (contentRequest.isExportMasterContent()) {
	    List<AssetExportInformation> assetExportInformations = exportJob
		    .getAssetExportInformation();
	    if (assetExportInformations != null) {
		// Stops at the first asset with a non-empty subfile list or all subfiles included; when no
		// asset matches, supporting content is never set here.
		for (AssetExportInformation assetExportInformation : assetExportInformations) {
		    if (assetExportInformation.getSubfilesToExport() != null
			    && assetExportInformation.getSubfilesToExport()
				    .size() > 0) {
			contentRequest.setExportSupportingContent(true);
			break;
		    }
		    if (assetExportInformation.isIncludeAllSubFiles()) {
			contentRequest.setExportSupportingContent(true);
			break;
		    }
		}
	    }
	}
	exportRequest.setContentRequest(contentRequest);
	// Metadata loading follows the properties flag, and loading by model is always on.
	assetRequest.setLoadMetadata(exportJob.isIncludePropertiesInXML());
	assetRequest.setLoadMetadataByModel(true);

	// Also fixed: the working directory is removed, and a failure on one item does not stop the
	// remaining ones.
	exportRequest.setRemoveWorkingDirectory(true);
	exportRequest
		.setErrorHandlingAction(BulkProcessingConstants.ErrorHandlingActions.CONTINUE_AND_PROCESS_REMAINING);

	exportRequest.setDeliveryTemplate(exportJob.getDeliveryTemplate());
	// The job's packaging list is passed as it is, null included.
	exportRequest.setExportJobTransformers(exportJob
		.getPackagingTransformations());

	List<TeamsIdentifier> linkTypeIdentifiersList = exportJob
		.getLinkTypeIdentifiers();
	// All link types takes precedence: the request then has no link types set. Listed types are
	// used only when the flag is false and the list is non-empty; otherwise no link request is
	// attached.
	if (exportJob.isAllLinkTypes()) {
	    ExportLinkRequest linkRequest = new ExportLinkRequest();
	    exportRequest.setLinkRequest(linkRequest);
	} else if (linkTypeIdentifiersList != null
		&& linkTypeIdentifiersList.size() > 0) {
	    TeamsIdentifier[] _linkTypesToTraverse = new TeamsIdentifier[linkTypeIdentifiersList
		    .size()];
	    // toArray fills the exactly sized array and returns it.
	    _linkTypesToTraverse = linkTypeIdentifiersList
		    .toArray(_linkTypesToTraverse);
	    ExportLinkRequest linkRequest = new ExportLinkRequest(
		    _linkTypesToTraverse, exportJob.getLinkLevel());
	    exportRequest.setLinkRequest(linkRequest);
	}

	// For listed types this repeats the level given to the constructor; for all link types it is
	// the only place the level is set, and a null level leaves the count null.
	if (exportRequest.getLinkRequest() != null) {
	    exportRequest.getLinkRequest().setNumberOfLinkIterations(
		    exportJob.getLinkLevel());
	}

	return exportRequest;
    }

    /*
     * Requires at least one asset export information entry
     */
    static void validateExportListParameters(ExportJob job)
	    throws BaseTeamsException {

	List<AssetExportInformation> infoMap = job.getAssetExportInformation();
	// Null and empty lists are both rejected with the same message pair.
	if (infoMap == null || infoMap.size() == 0) {
	    throw new BaseTeamsException("NO ASSET INFORMATION PROVIDED",
		    "Please provide information about assets to be exported");
	}
    }

    /*
     * Requires at least one asset export information entry
     */
    static void validateExportRequestParameters(ExportJob job)
	    throws BaseTeamsException {

	List<AssetExportInformation> infoMap = job.getAssetExportInformation();
	List<String> stringLinkTypes = new ArrayList<String>();

	// Same rule as validateExportListParameters; link and delivery settings are not validated.
	if (infoMap == null || infoMap.size() == 0) {
	    throw new BaseTeamsException("NO ASSET INFORMATION PROVIDED",
		    "Please provide information about assets to be exported");
	}
    }
}
