package com.eldanex.export;

import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.bulk.BulkProcessingConstants;
import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.export.templates.DeliveryTemplate;
import com.eldanex.transformer.TransformerArguments;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Represents a request to export the content and metadata of a series of assets identified as a list of export element
 * ids or the result of a search. This class is the superclass for specific export job request types and contains the
 * attributes for export execution. Subclasses define the asset identification mechanism (exportListId, searchId etc...)
 * 
 */
@XmlRootElement(name = "ExportRequest")
public class ExportRequest implements Serializable {

    // names the process this request runs under
    private String processName;

	
	/**
	 * Destination and output fields are protected so export request subclasses can read and set
	 * them directly; getters and setters here only pass the values through.
	 */
	protected String _destinationNamedContentArea;
	protected String _destinationRelativeDir;
	protected List<TransformerArguments> _exportJobTransformers;
	protected ExportContentRequest _contentRequest;
	protected AssetDataLoadRequest _assetDataLoadRequest;
	protected ExportLinkRequest _linkRequest;
	/**
	 * Defaults give a plain request that replaces an existing export directory, writes XML but no
	 * CSV, removes the working directory afterwards and runs synchronously.
	 */
	protected boolean _replaceExportDir = true;
	protected boolean _createCollectionFolders = false;
	protected boolean _writeXml = true;
	protected boolean writeCsv = false;
	protected boolean _removeWorkingDirectory = true;
	/**
	 * Starts at DEFAULT_HANDLING, so a request that never sets an error action still carries a
	 * non-null value.
	 */
	protected BulkProcessingConstants.ErrorHandlingActions _errorHandlingAction = BulkProcessingConstants.ErrorHandlingActions.DEFAULT_HANDLING;
	protected boolean _processAsynchronously = false;
	/**
	 * Stays null unless a filter is set; nothing here builds a default ExportResultDataFilter.
	 */
	private ExportResultDataFilter _exportResultDataFilter;
	private DeliveryTemplate deliveryTemplate;
	// reference to the job associated with this export
	private com.eldanex.entity.TeamsNumberIdentifier _jobId;
	
	/**
	 * Job instance, name and type are plain values that are only stored and returned by this
	 * class.
	 */
	private Long jobInstanceId;
	private String jobName;
	private String jobType;
	
	// preserves the folder hierarchy at the delivery target
	// for list and search exports - defaults to false
	private boolean _preserveFolderHierarchy = false;
	// note to implementers: this must be used in conjunction
	// with a delivery  template that specifies the _selectedRootFolderIds
	// aray - see getter method below for 2 requirements
	protected List< TeamsIdentifier> _selectedRootFolderIds;

	/**
	 * The Named Content Area to which asset content is exported a relative Directory specified by
	 * destinationRelativeDir is also specified which is relative to the base directory associated with this named
	 * location on the export sever
	 * 
	 */
	public String getDestinationNamedContentArea() {
		return _destinationNamedContentArea;
	}

	public void setDestinationNamedContentArea(String namedContentArea) {
		_destinationNamedContentArea = namedContentArea;
	}

	/**
	 * A Relative Directory to which asset content is exported. This is relative to the baseDirectory associated with
	 * destinationNamedContentArea
	 * 
	 */
	public String getDestinationRelativeDir() {
		return _destinationRelativeDir;
	}

	public void setDestinationRelativeDir(String relativeExportDir) {
		_destinationRelativeDir = relativeExportDir;
	}

	public AssetDataLoadRequest getAssetDataLoadRequest() {
		return _assetDataLoadRequest;
	}

	public void setAssetDataLoadRequest(AssetDataLoadRequest assetRequest) {
		_assetDataLoadRequest = assetRequest;
	}

	public ExportContentRequest getContentRequest() {
		return _contentRequest;
	}

	public void setContentRequest(ExportContentRequest contentRequest) {
		_contentRequest = contentRequest;
	}

	public List<TransformerArguments> getExportJobTransformers() {
		return _exportJobTransformers;
	}

	public void setExportJobTransformers(List<TransformerArguments> exportJobTransformers) {
		_exportJobTransformers = exportJobTransformers;
	}

	public ExportLinkRequest getLinkRequest() {
		return _linkRequest;
	}

	public void setLinkRequest(ExportLinkRequest linkRequest) {
		_linkRequest = linkRequest;
	}

	@Override
	public String toString() {
		// Reflection picks up every field, subclass fields included, so adding a field changes
		// this output with no edit here.
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}

	public boolean isCreateCollectionFolders() {
		return _createCollectionFolders;
	}

	public void setCreateCollectionFolders(boolean createCollectionFolders) {
		_createCollectionFolders = createCollectionFolders;
	}

	/**
	 * Flag indicating to delete the export directory contents if it already exists
	 * 
	 */
	public boolean isReplaceExportDir() {
		return _replaceExportDir;
	}

	public void setReplaceExportDir(boolean replaceExportDir) {
		_replaceExportDir = replaceExportDir;
	}

	/**
	 * Flag indicating that the assetData should be written to an xml document that will be placed in the export
	 * directory.
	 * 
	 */
	public boolean isWriteXml() {
		return _writeXml;
	}

	public void setWriteXml(boolean writeXml) {
		_writeXml = writeXml;
	}

	/**
	 * This flag specifies whether ot not to write a CSV containing all of the metadata associated with the exported
	 * assets.
	 * 
	 */
	public boolean isWriteCsv() {
		return writeCsv;
	}

	public void setWriteCsv(boolean writeCsv) {
		this.writeCsv = writeCsv;
	}

	/**
	 * An enum value that specifies the procdure to be used when an error is encountered during processing. Valid values
	 * are defined in BulkProcessingConstants.ErrorHandlingActions
	 * 
	 */
	public BulkProcessingConstants.ErrorHandlingActions getErrorHandlingAction() {
		return _errorHandlingAction;
	}

	public void setErrorHandlingAction(BulkProcessingConstants.ErrorHandlingActions errorHandlingAction) {
		_errorHandlingAction = errorHandlingAction;
	}

	/**
	 * Flag specifying to remove the working directory at the end of processing This is generally only set to false for
	 * debugging purposes when a need exists to actually look in the working Directory to make shure expected
	 * transformations and/or data are being produced.
	 * 
	 */
	public boolean isRemoveWorkingDirectory() {
		return _removeWorkingDirectory;
	}

	public void setRemoveWorkingDirectory(boolean removeWorkingDirectory) {
		_removeWorkingDirectory = removeWorkingDirectory;
	}

	/**
	 * Flag specifying that the processing of this request and the return of a result, is executed asynchronously The
	 * default is to execute synchronously.
	 * 
	 */
	public boolean isProcessAsynchronously() {
		return _processAsynchronously;
	}

	public void setProcessAsynchronously(boolean processAsynchronously) {
		_processAsynchronously = processAsynchronously;
	}

	/**
	 * @return the Delivery Template
	 */
	public DeliveryTemplate getDeliveryTemplate() {
		return deliveryTemplate;
	}

	/**
	 * @param deliveryTemplate the delivery template
	 */
	public void setDeliveryTemplate(DeliveryTemplate deliveryTemplate) {
		this.deliveryTemplate = deliveryTemplate;
	}

	public void setExportResultDataFilter(ExportResultDataFilter exportResultDataFilter) {
		this._exportResultDataFilter = exportResultDataFilter;
	}

	public ExportResultDataFilter getExportResultDataFilter() {
		return _exportResultDataFilter;
	}

	/**
	 * The parameter shadows the field, so the assignment must stay qualified with this.
	 */
	public void setJobId(com.eldanex.entity.TeamsNumberIdentifier _jobId) {
		this._jobId = _jobId;
	}

	public com.eldanex.entity.TeamsNumberIdentifier getJobId() {
		return _jobId;
	}

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }
	/**
	 * Must be used in tandem with delivery templates specifying delivery to filesystem
	 * where the selectedRootFolderIds array is populated - this option allows exports / deliveries to be
	 * created so that they preserve the hierarchy under the configured destinationRelativeDir.
	 *
	 * @return true if hierarchy creation is enabled, false if all selected files
	 *            in an export list (or selected assets in search results) are placed directly under
	 *            the configured destinationRelativeDir.
	 */
	public boolean isPreserveFolderHierarchy() {
		return _preserveFolderHierarchy;
	}

	public void setPreserveFolderHierarchy(boolean preserveFolderHierarchy) {
		this._preserveFolderHierarchy = preserveFolderHierarchy;
	}

	/**
	 * 
	 * Note to developers: used for implementing export plugin actions. Contract is that if root folder IDs are being
	 * selected, then this is the specific set of those selected assets that are to be delivered (single level selection
	 * in tree Panel). The and only the files contained DIRECTLY under these roots. The hierarchy (if they had one) must
	 * be discarded.
	 * 
	 */
	public List<TeamsIdentifier> getSelectedRootFolderIds() {
		return _selectedRootFolderIds;
	}

	/**
	 * The list is kept by reference rather than copied, so later changes the caller makes to it
	 * show through this request.
	 */
	public void setSelectedRootFolderIds(List<TeamsIdentifier> _selectedRootFolderIds) {
		this._selectedRootFolderIds = _selectedRootFolderIds;
	}


	public Long getJobInstanceId() {
		return jobInstanceId;
	}

	/**
	 * The value is stored as the job instance id even though the parameter is named processjobId.
	 */
	public void setJobInstanceId(Long processjobId) {
		this.jobInstanceId = processjobId;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	
	
	
}
