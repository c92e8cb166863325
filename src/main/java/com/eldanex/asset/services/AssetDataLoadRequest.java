package com.eldanex.asset.services;

import com.eldanex.asset.metadata.AssetMetadataRequest;
import com.eldanex.asset.metadata.services.MetadataBasedOnAssetPropertyRequest;
import com.eldanex.container.ContainerConstants;
import com.eldanex.content.ContentDataRequest;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataTableSortRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * This class specifies the level data <br/>
 * for the requested asset, for example, if we want <br/>
 * a fully populated asset object ( metadata included)<br/>
 *  it should be specified here ,if we want to return<br/>
 * rendition information. By default all load flags are false<br/>
 *
 */
@XmlRootElement(name = "AssetDataLoadRequest")
public class AssetDataLoadRequest implements Serializable  
{
	private ContentDataRequest _contentDataRequest;
	private TeamsIdentifier[] _linkTypeIds;
	/**
	 * Created eagerly so the metadata delegating accessors below can reach it without a null
	 * check; setMetadataRequest(null) removes that guarantee and those accessors would then throw
	 * NullPointerException.
	 */
	private AssetMetadataRequest _metadataRequest = new AssetMetadataRequest();
	private InheritedMetadataLoadRequest _inheritedMetadataRequest;
	/**
	 * Every load flag below starts false, so a new request loads nothing optional until a setter
	 * asks for it.
	 */
	private boolean  _loadMetadata = false;
	private boolean  _loadThumbnailAndKeywordInfo = false;
	private boolean  _loadPreviewAndSynopsisInfo = false;
	private boolean  _loadThumbnailBytes = false;
	private boolean  _loadThumbnailUrl = false; 
	private boolean  _loadPreviewBytes = false; 
	private boolean  _loadDestinationLinks = false; 
	private boolean  _loadVocabularyTerms = false ;
	private boolean  _loadAssetContentInfo = false ;
	private boolean  _loadSecurityPolicies = false ;
	private boolean  _loadPdfPreviewInfo = false;
	private boolean _loadMacResourceInfo = false;
	private boolean _loadCreativeReviewInfo = false;
	private TeamsIdentifier _creativeReviewId = null;
	private boolean _loadPath = false;
	private boolean _loadPathWithChildren = false;
	private boolean _loadInheritedMetadata = false;
	/**
	 * The one flag that starts true: thumbnails are resolved for containers unless a caller turns
	 * this off.
	 */
	private boolean _resolveThumbnailsForContainers = true;
	private boolean _loadAssetContentWithText = false;
	private boolean _loadIsSubscribed = false;
	private boolean _useIndexerRules = false;
	private boolean _loadReviewJobApprovalSummary = false;
	private TeamsIdentifier _reviewJobId = null;
	/**
	 * No default; stays null until setContainerChildCountType is called, and callers must cope
	 * with null.
	 */
	private ContainerConstants.ChildType containerChildCountType;
	
	public boolean isResolveThumbnailsForContainers() {
		return _resolveThumbnailsForContainers;
	}

	public void setResolveThumbnailsForContainers(boolean resolveThumbnailsForContainers) {
		this._resolveThumbnailsForContainers = resolveThumbnailsForContainers;
	}
	
	/**
	 * Sets the request criteria for the metadata appropriate for
	 * those assets which are Or
	 * those assets which can load Or
	 * those assets which cannot load Or
	 * those assets which do not have this property
	 * @param request
	 */
	public void setMetadataRetrievalRequest(MetadataBasedOnAssetPropertyRequest request) {
		// Writes into the current metadata request rather than keeping its own copy, so replacing
		// that request afterwards drops this setting.
		_metadataRequest.setAssetPropertyRequest(request);
	}
	
	/**
	 * Returns the request criteria for the metadata appropriate for
	 * those assets which are Or
	 * those assets which can load Or
	 * those assets which cannot load Or
	 * those assets which do not have this property
	 * @return
	 */
	public MetadataBasedOnAssetPropertyRequest getMetadataRetrievalRequest() {
		return _metadataRequest.getAssetPropertyRequest();
	}
	
	/**
	 * Set the metadata field ids that should be retrieved
	 * @param metadataFieldIds the field ids - if there are no field ids, pass in null.
	 */
	public void setMetadataFieldsToRetrieve(TeamsIdentifier[] metadataFieldIds) {
		// Stored on the metadata request; null means no field ids were given.
		_metadataRequest.setFieldIds(metadataFieldIds);
	}
	
	/**
	 * Returns the metadata field ids that should be retrieved
	 * @return the field ids - if there are no field ids, the return value will be null.
	 */
	public TeamsIdentifier[] getMetadataFieldsToRetrieve() {
		return _metadataRequest.getFieldIds();
	}
	
	public void setLoadMetadata(boolean load){
		_loadMetadata = load;
	}
	
	public boolean shouldLoadMetadata(){
		return _loadMetadata;
	}
	
	/**
	 * Returns true if metadata should be loaded.  This is the same as shouldLoadMetadata.
	 * @see shouldLoadMetadata
	 * @return
	 */
	public boolean isLoadMetadata() {
		return _loadMetadata;
	}	
	
	public void setLoadDestinationLinks(boolean load){
		_loadDestinationLinks = load;
	}
	
	public boolean shouldLoadDestinationLinks(){
		return _loadDestinationLinks;
	}
	
	/**
	 * Returns true if destination links should be loaded.  This is the same as shouldLoadDestinationLinks.
	 * @see shouldLoadDestinationLinks
	 * @return
	 */
	public boolean isLoadDestinationLinks() {
		return _loadDestinationLinks;
	}		
	
	public void setLoadVocabularyTerms(boolean load){
		_loadVocabularyTerms = load;
	}
	
	public boolean shouldLoadVocabularyTerms(){
		return _loadVocabularyTerms;
	}
	
	/**
	 * Returns true if vocabulary terms should be loaded.  This is the same as shouldLoadVocabularyTerms.
	 * @see shouldLoadVocabularyTerms
	 * @return
	 */
	public boolean isLoadVocabularyTerms() {
		return _loadVocabularyTerms;
	}	
	
	/**
	 * Sets two flags at once; the bytes flag is overwritten even when only the info flag was meant
	 * to change, so pass its current value to keep it.
	 */
	public void setLoadThumbnailAndKeywords(boolean loadThumbAndKeywords, boolean loadBytes){
		_loadThumbnailAndKeywordInfo = loadThumbAndKeywords;
		_loadThumbnailBytes = loadBytes;
	}
	
	public boolean shouldLoadThumbnailAndKeywordInfo(){
		return _loadThumbnailAndKeywordInfo;
	}
	
	/**
	 * Returns true if thumbnail and keyword info should be loaded.  This is the same as shouldLoadThumbnailAndKeywordInfo.
	 * @see shouldLoadThumbnailAndKeywordInfo
	 */
	public boolean isLoadThumbnailAndKeywordInfo() {
		return _loadThumbnailAndKeywordInfo;
	}
	
	/**
	 * Sets only the info flag and leaves the thumbnail bytes flag as it was.
	 */
	public void setLoadThumbnailAndKeywordInfo(boolean loadThumbnailAndKeywordInfo) {
		_loadThumbnailAndKeywordInfo = loadThumbnailAndKeywordInfo;
	}

	public boolean isLoadThumbnailBytes() {
		return _loadThumbnailBytes;
	}

	public void setLoadThumbnailBytes(boolean loadThumbnailBytes) {
		_loadThumbnailBytes = loadThumbnailBytes;
	}

	public boolean isLoadThumbnailUrl() {
		return _loadThumbnailUrl;
	}

	public void setLoadThumbnailUrl(boolean loadThumbnailUrl) {
		_loadThumbnailUrl = loadThumbnailUrl;
	}
	

	/**
	 * Like the thumbnail setter, this overwrites both the info flag and the preview bytes flag.
	 */
	public void setLoadPreviewAndSynopsis(boolean loadPreviewAndSynopsis, boolean loadBytes){
		_loadPreviewAndSynopsisInfo = loadPreviewAndSynopsis;
		_loadPreviewBytes = loadBytes;
	}
	
	public boolean shouldLoadPreviewAndSynopsisInfo(){
		return _loadPreviewAndSynopsisInfo;
	}
	
	public boolean isLoadPreviewBytes() {
		return _loadPreviewBytes;
	}

	public void setLoadPreviewBytes(boolean loadPreviewBytes) {
		_loadPreviewBytes = loadPreviewBytes;
	}

	/**
	 * Returns true if preview and synopsis info should be loaded.  This is the same as shouldLoadPreviewAndSynopsisInfo.
	 * @see shouldLoadPreviewAndSynopsisInfo
	 */
	public boolean isLoadPreviewAndSynopsisInfo() {
		return _loadPreviewAndSynopsisInfo;
	}

	public void setLoadPreviewAndSynopsisInfo(boolean loadPreviewAndSynopsisInfo) {
		_loadPreviewAndSynopsisInfo = loadPreviewAndSynopsisInfo;
	}		
	
	public void setLoadAssetContentInfo(boolean load){
		_loadAssetContentInfo = load;
	}
	
	public boolean shouldLoadAssetContentInfo(){
		return _loadAssetContentInfo;
	}

	/**
	 * Returns true if Asset Content info should be loaded
	 * @return true if Asset Content info should be loaded
	 */
	public boolean isLoadAssetContentInfo(){
		return _loadAssetContentInfo;
	}	
	
	public void setLoadSecurityPolicies(boolean load){
		_loadSecurityPolicies = load;
	}
	
	public boolean shouldLoadSecurityPolicies(){
		return _loadSecurityPolicies;
	}

	/**
	 * Returns true if Security Policies info  should be loaded
	 * @return true if Security Policies info  should be loaded
	 */
	public boolean isLoadSecurityPolicies(){
		return _loadSecurityPolicies;
	}	
	
	

	/**
	 * Returns the Metadata table parameters used to sort when retrieving table-based metadata, if any.
	 * @return the Metadata table sort parameters.
	 */
	public MetadataTableSortRequest getTableSortRequest() {
		// Read from the metadata request, so it follows whatever request setMetadataRequest
		// installed last.
		return _metadataRequest.getTableSortRequest();
	}

	/**
	 * Sets the Metadata table parameters used to sort when retrieving table-based metadata, if any.
	 * @param request the Metadata table sort parameters.
	 */
	public void setTableSortRequest(MetadataTableSortRequest request) {
		_metadataRequest.setTableSortRequest(request);
	}


	
	public boolean shouldLoadThumbnailUrl(){
		return _loadThumbnailUrl;
	}
	
	public boolean shouldLoadThumbnailBytes(){
		return _loadThumbnailBytes;
	}
	
	public boolean shouldLoadPreviewBytes(){
		return _loadPreviewBytes;
	}
	
	public ContentDataRequest getContentDataRequest() {
		return _contentDataRequest;
	}

	public void setContentDataRequest(ContentDataRequest contentDataRequest) {
		this._contentDataRequest = contentDataRequest;
	}

	public void setLinkTypeIds(TeamsIdentifier[] linkTypeIds) {
		_linkTypeIds = linkTypeIds;
	}
	
	public TeamsIdentifier[] getLinkTypeIds() {
		return _linkTypeIds;
	}
	
	public boolean shouldLoadMetadataByModel() {
		// The model flag is held as a Boolean on the metadata request; null is read as false so
		// this never unboxes a null.
		return _metadataRequest.getLoadModelMetadata() == null ? false : _metadataRequest.getLoadModelMetadata().booleanValue();
	}	
	
	/**
	 * Returns true if metadata for the model of the typeId provided on the metadata request should be used to load 
	 * metadata fields. If this is set to true while the get metadata request typeId is 
	 * null, all metadata for the asset will be returned.
	 * @return true if metadata for the model of the typeId provided on the metadata request should be used to load
	 * metadata fields.
	 */
	public boolean isLoadMetadataByModel() {
		// Same null-as-false reading as shouldLoadMetadataByModel; the two must stay in step.
		return _metadataRequest.getLoadModelMetadata() == null ? false : _metadataRequest.getLoadModelMetadata().booleanValue();
	}
	
	/**
	 * Determined whether metadata for the model of the typeId provided on the metadata request should be used to load 
	 * metadata fields. If this is set to true while the get metadata request typeId is 
	 * null, all metadata for the asset will be returned.
	 * @param loadModelMetadata  whether metadata for the model of the typeId provided on the metadata request should be used to load 
	 * metadata fields.
	 */
	public void setLoadMetadataByModel(boolean loadModelMetadata) {
		_metadataRequest.setLoadModelMetadata(loadModelMetadata);		
	}

	/**
	 * @return the _metadataRequest
	 */
	public AssetMetadataRequest getMetadataRequest() {
		return _metadataRequest;
	}

	/**
	 * @param metadataRequest the _metadataRequest to set
	 */
	public void setMetadataRequest(AssetMetadataRequest metadataRequest) {
		// Replaces the object that the field ids, sort request, asset property request, model flag
		// and multilingual setting are read from; values set earlier through this class are lost.
		_metadataRequest = metadataRequest;
	}

	/**
	 * Return whether the PDF preview info is retrieved
	 */
	public boolean getLoadPdfPreviewInfo() {
		return _loadPdfPreviewInfo;
	}

	/**
	 * Set whether to retrieve the PDF Preview info
	 * @param loadPdfPreviewInfo
	 */
	public void setLoadPdfPreviewInfo(boolean loadPdfPreviewInfo) {
		_loadPdfPreviewInfo = loadPdfPreviewInfo;
	}	
	
	/**
	 * Returns true if Creative Review info should be loaded
	 * @return true if Creative Review  should be loaded
	 */
	public boolean isLoadCreativeReviewInfo(){
		return _loadCreativeReviewInfo;
	}

	/**
	 * Sets whether Creative Review info should be loaded
	 * @param loadCreativeReviewInfo
	 */
	public void setLoadCreativeReviewInfo(boolean loadCreativeReviewInfo) {
		this._loadCreativeReviewInfo = loadCreativeReviewInfo;
	}

	/**
	 * @return the _inheritedMetadataRequest
	 */
	public InheritedMetadataLoadRequest getInheritedMetadataRequest() {
		return _inheritedMetadataRequest;
	}

	/**
	 * @param metadataRequest the _inheritedMetadataRequest to set
	 */
	public void setInheritedMetadataRequest(InheritedMetadataLoadRequest metadataRequest) {
		this._inheritedMetadataRequest = metadataRequest;
	}
	
	/**
	 * Returns true if inherited metadata should be loaded
	 * @return true if inherited metadata should be loaded
	 */
	public boolean isLoadInheritedMetadata() {
		return _loadInheritedMetadata;
	}
	
	/**
	 * Sets whether inherited metadata should be loaded
	 * @param inheritedMetadata whether inherited metadata should be loaded
	 */
	public void setLoadInheritedMetadata(boolean inheritedMetadata) {
		_loadInheritedMetadata = inheritedMetadata;
	}

	/**
	 * Returns true if the path of the parent container should be loaded
	 * @return true if the path of the parent container should be loaded
	 */
	public boolean isLoadPath() {
		return _loadPath;
	}

	/**
	 * Sets whether the path of the parent container should be loaded
	 * @param loadPath  whether the path of the parent container should be loaded
	 */
	public void setLoadPath(boolean loadPath) {
		this._loadPath = loadPath;
	}

	/**
	 * Specifies whether the Asset Content text should be loaded
	 */
	public boolean  shouldLoadAssetContentWithText() {
		return _loadAssetContentWithText;		
	}

	/**
	 * Set whether to retrieve the Asset Content text in the resulting asset.
	 * @param loadAssetContentWithText whether to retrieve the Asset Content text in the resulting asset.
	 */
	public void setLoadAssetContentWithText(boolean loadAssetContentWithText) {
		_loadAssetContentWithText = loadAssetContentWithText;
	}

	/**
	 * Flag to indicate whether load ISubscription information
	 * @return true if should load subscription info
	 */
	public boolean isLoadIsSubscribed() {
		return _loadIsSubscribed;
	}

	/**
	 * Set flag to indicate whether or not to load subscription information
	 * @param loadIsSubscribed true to load subscription information
	 */
	public void setLoadIsSubscribed(boolean loadIsSubscribed) {
		this._loadIsSubscribed = loadIsSubscribed;
	}   

	/**
	 * Returns the container child count type
	 * @return the container child count type
	 */
	public ContainerConstants.ChildType getContainerChildCountType() {
		return containerChildCountType;
	}

	/**
	 * Sets the container child count type
	 * @param containerChildCountType the container child count type
	 */
	public void setContainerChildCountType(ContainerConstants.ChildType containerChildCountType) {
		this.containerChildCountType = containerChildCountType;
	}   
	
	public TeamsIdentifier getCreativeReviewId() {
		return _creativeReviewId;
	}

	public void setCreativeReviewId(TeamsIdentifier creativeReviewId) {
		this._creativeReviewId = creativeReviewId;
	}

	/**
	 * Returns true if Mac Resource info should be loaded
	 * @return true if Mac Resource info  should be loaded
	 */
	public boolean getLoadMacResourceInfo() {
		return _loadMacResourceInfo;
	}

	/**
	 * Set whether to retrieve the Mac Resource info
	 * @param _loadMacResourceInfo
	 */
	public void setLoadMacResourceInfo(boolean _loadMacResourceInfo) {
		this._loadMacResourceInfo = _loadMacResourceInfo;
	}	
	
	/**
	 * Returns true if multilingual metadata should be loaded
	 * @return
	 */
	public boolean isLoadMultilingualFieldValues(){
		// Delegates to the metadata request, like the other metadata accessors.
		return _metadataRequest.isLoadMultilingualFieldValues();
	}
	/**
	 * Sets whether multilingual string values should be loaded
	 * @param loadMultilingualFieldValues
	 */
	public void setLoadMultilingualFieldValues(boolean loadMultilingualFieldValues){
		_metadataRequest.setLoadMultilingualFieldValues(loadMultilingualFieldValues);
	}

	public boolean isLoadPathWithChildren()
    {
        return _loadPathWithChildren;
    }

    public void setLoadPathWithChildren(boolean _loadPathWithChildren)
    {
        this._loadPathWithChildren = _loadPathWithChildren;
    }

    public boolean isUseIndexerRules() {
        return _useIndexerRules;
    }

    public void setUseIndexerRules(boolean useIndexerRules) {
        this._useIndexerRules = useIndexerRules;
    }
    
    /**
     * Set whether to load review job step approval summary for an asset
     * @param yesNo
     */
    public void setLoadReviewJobApprovalSummary(boolean yesNo){
        _loadReviewJobApprovalSummary = yesNo;
    }
    
    /**
     * Returns true if asset contains the review job approval summary
     */
    public boolean isLoadReviewJobApprovalSummary() {
        return _loadReviewJobApprovalSummary;
    }
    /**
     * Sets the unique id of a review job
     * @param reviewJobId
     */
    public void setReviewJobId(TeamsIdentifier reviewJobId){
        _reviewJobId = reviewJobId;
    }
    /**
     * Returns the unique id of a review job
     * @return
     */
    public TeamsIdentifier getReviewJobId(){
        return _reviewJobId;
    }
}
