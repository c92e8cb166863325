/*
 * Assembles an ExportJob through chained calls and hands it to ExportJobHelper to produce the
 * ExportRequest and ExportList. Each addAssetExportInformation call appends a new
 * AssetExportInformation to the job and returns an inner builder that edits that same object in
 * place, so there is no separate build step. The inner builder's getExportJobBuilder leads back to
 * the outer builder for further chaining. The link type and packaging lists are created only by
 * addAssetExportInformation, so their add methods must come after the first asset is added unless
 * the wrapped job already holds those lists.
 */
package com.eldanex.export;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.export.templates.DeliveryTemplate;
import com.eldanex.transformer.TransformerArguments;

import java.util.ArrayList;
import java.util.List;

/**
 * ExportJobBuilder is a builder class to make the export process easier
 * Uses inner class AssetExportInformationBuilder to help with defining the AssetInfo for export
 *
 */
public class ExportJobBuilder {
    /**
     * The job being assembled; every setter writes straight into it, and getExportJob returns this
     * same instance.
     */
    private ExportJob _exportJob;

    public ExportJobBuilder() {
        _exportJob = new ExportJob();
        // Starts with an empty asset list so addAssetExportInformation can append to it without a
        // null check.
        _exportJob.setAssetExportInformation(new ArrayList<AssetExportInformation>());
    }

    /**
     * Wraps an existing job as it is; its asset export information list must be non-null before
     * addAssetExportInformation is called, since that method appends to it directly.
     */
    public ExportJobBuilder(ExportJob exportJob) {
        _exportJob = exportJob;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing ExportJobBuilder; the
     * explicit builder argument is what getExportJobBuilder returns.
     */
    public class AssetExportInformationBuilder {
        private ExportJobBuilder _exportJobBuilder;
        private AssetExportInformation _assetExportInformation;

        public AssetExportInformationBuilder(ExportJobBuilder exportJobBuilder, AssetIdentifier assetIdentifier) {
            _exportJobBuilder = exportJobBuilder;
            _assetExportInformation = new AssetExportInformation(assetIdentifier);
            // The three lists start empty so the add methods below can append without null checks;
            // repeated calls accumulate and duplicates are kept.
            _assetExportInformation.setTransformerArguments(new ArrayList<TransformerArguments>());
            _assetExportInformation.setRenditionsToInclude(new ArrayList<String>());
            _assetExportInformation.setSubfilesToExport(new ArrayList<TeamsIdentifier>());
        }

        public ExportJobBuilder getExportJobBuilder() {
            return _exportJobBuilder;
        }

        /**
         * Returns the live object that addAssetExportInformation already placed in the job, so
         * later edits still reach the job.
         */
        public AssetExportInformation getAssetExportInformation() {
            return _assetExportInformation;
        }

        public AssetExportInformationBuilder setAssetContentType(String assetContentType) {
            _assetExportInformation.setAssetContentType(assetContentType);
            return this;
        }

        public AssetExportInformationBuilder setUseLatestVersion(boolean useLatestVersion) {
            _assetExportInformation.setUseLatestVersion(useLatestVersion);
            return this;
        }

        public AssetExportInformationBuilder setExportMasterContent(boolean exportMasterContent) {
            _assetExportInformation.setExportMasterContent(exportMasterContent);
            return this;
        }

        public AssetExportInformationBuilder setExportPreviewContent(boolean exportPreviewContent) {
            _assetExportInformation.setExportPreviewContent(exportPreviewContent);
            return this;
        }

        /**
         * Appends every element of the given list; passing null makes addAll throw a
         * NullPointerException.
         */
        public AssetExportInformationBuilder addAllTransformerArguments(List<TransformerArguments> transformerArguments) {
            _assetExportInformation.getTransformerArguments().addAll(transformerArguments);
            return this;
        }

        /**
         * Each transformer argument later becomes its own export element in ExportJobHelper, so
         * adding two gives two elements for this asset.
         */
        public AssetExportInformationBuilder addTransformerArguments(TransformerArguments transformerArguments) {
            _assetExportInformation.getTransformerArguments().add(transformerArguments);
            return this;
        }

        public AssetExportInformationBuilder addRenditionsToInclude(String renditionsToInclude) {
            _assetExportInformation.getRenditionsToInclude().add(renditionsToInclude);
            return this;
        }

        public AssetExportInformationBuilder setIncludeAllSubFiles(boolean includeAllSubFiles) {
            _assetExportInformation.setIncludeAllSubFiles(includeAllSubFiles);
            return this;
        }

        public AssetExportInformationBuilder addSubFiles(TeamsIdentifier subfileToExport) {
            _assetExportInformation.getSubfilesToExport().add(subfileToExport);
            return this;
        }

        public AssetExportInformationBuilder addAllSubFiles(List<TeamsIdentifier> subfileToExport) {
            _assetExportInformation.getSubfilesToExport().addAll(subfileToExport);
            return this;
        }
    }

    public AssetExportInformationBuilder addAssetExportInformation(AssetIdentifier assetIdentifier) {
        AssetExportInformationBuilder assetExportInformationBuilder = new AssetExportInformationBuilder(this, assetIdentifier);
        // The information is added to the job before any settings are made, so the asset is
        // exported even if the caller never uses the returned builder.
        _exportJob.getAssetExportInformation().add(assetExportInformationBuilder.getAssetExportInformation());
        // Creates the link type and packaging lists only when missing, so any of those added
        // earlier are kept.
        if (_exportJob.getLinkTypeIdentifiers() == null) {
            _exportJob.setLinkTypeIdentifiers(new ArrayList<TeamsIdentifier>());
        }
        if (_exportJob.getPackagingTransformations() == null) {
            _exportJob.setPackagingTransformations(new ArrayList<TransformerArguments>());
        }
        return assetExportInformationBuilder;
    }

    public ExportJob getExportJob() {
        return _exportJob;
    }

    /**
     * Builds a new request from the job's current state on each call; throws BaseTeamsException
     * when no asset information has been added.
     */
    public ExportRequest getExportRequest() throws BaseTeamsException {
        return ExportJobHelper.createExportRequest(_exportJob);
    }

    /**
     * An asset with N transformer arguments contributes N elements, or one when it has none;
     * throws BaseTeamsException when the asset list is empty.
     */
    public ExportList getExportList() throws BaseTeamsException {
        return ExportJobHelper.createExportList(_exportJob);
    }

    /**
     * Needs the packaging list that addAssetExportInformation creates, or one already present in
     * the wrapped job; otherwise the list may still be null here.
     */
    public void addPackagingTransformations(TransformerArguments packagingTransformations) {
        _exportJob.getPackagingTransformations().add(packagingTransformations);
    }

    public void addAllPackagingTransformations(List<TransformerArguments> packagingTransformations) {
        _exportJob.getPackagingTransformations().addAll(packagingTransformations);
    }

    public void setDeliveryTemplate(DeliveryTemplate deliveryTemplate) {
        _exportJob.setDeliveryTemplate(deliveryTemplate);
    }

    /**
     * Same ordering rule as the packaging methods: the link type list exists only after
     * addAssetExportInformation or when the wrapped job already carried it.
     */
    public void addLinkTypeIdentifier(TeamsIdentifier linkType) {
        _exportJob.getLinkTypeIdentifiers().add(linkType);
    }

    public void addAllLinkTypeIdentifier(List<TeamsIdentifier> linkType) {
        _exportJob.getLinkTypeIdentifiers().addAll(linkType);
    }

    /**
     * When true, ExportJobHelper builds a link request with no specific link types, and
     * identifiers added here are not used.
     */
    public void setAllLinkTypes(boolean allLinkTypes) {
        _exportJob.setAllLinkTypes(allLinkTypes);
    }

    /**
     * Becomes the link request's iteration count whether all link types or only the listed ones
     * are followed.
     */
    public void setLinkLevel(Integer linkLevel) {
        _exportJob.setLinkLevel(linkLevel);
    }

    public void setIncludeManifestInXML(boolean includeManifestInXML) {
        _exportJob.setIncludeManifestInXML(includeManifestInXML);
    }

    /**
     * Has effect on the request only together with setIncludeManifestInXML(true), since preview
     * export requires both flags.
     */
    public void setIncludePreviewContentInManifest(boolean includePreviewContentInManifest) {
        _exportJob.setIncludePreviewContentInManifest(includePreviewContentInManifest);
    }

    public void setIncludePropertiesInXML(boolean includePropertiesInXML) {
        _exportJob.setIncludePropertiesInXML(includePropertiesInXML);
    }
}
