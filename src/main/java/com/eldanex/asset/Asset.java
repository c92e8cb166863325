/*
 * Models one asset as a serializable, JAXB-bound bean: identity and version, content and asset
 * state with the users and dates behind them, separate lock and deletion audit fields, metadata,
 * links, security policies, vocabulary terms, content info and delivery URLs. Most members are
 * plain accessor pairs that store and return references. The few with logic compare state strings
 * with AssetConstants, alias one property to another, or route master and supporting content
 * through an AssetContentInfo created on demand. Term and policy lists can be set as arrays, which
 * are copied into new ArrayLists, or as lists, which are kept by reference, or grown one element
 * at a time. Getters marked @XmlTransient are skipped by JAXB, which keeps array views and aliases
 * such as getTeamsId out of the XML beside the fields they mirror.
 */
package com.eldanex.asset;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.container.Container;
import com.eldanex.container.ContainerPath;
import com.eldanex.content.ContentInfo;
import com.eldanex.content.RenditionContentInfo;
import com.eldanex.creativereview.CreativeReviewInfo;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsUnit;
import com.eldanex.entity.TeamsXmlRepresentable;
import com.eldanex.links.LinkCollection;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.metadata.inherited.InheritedMetadataCollection;
import com.eldanex.reviewjob.ReviewJobAssetApprovalSummary;
import com.eldanex.security.AccessControlDescriptor;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.vocabulary.Term;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * This object represents an Asset object.
 * 
 * @see  AssetIdentifier
 */

@XmlRootElement(name = "Asset")
@XmlSeeAlso(value={Container.class})
public class Asset implements Cloneable, Serializable, TeamsUnit, TeamsXmlRepresentable
{
	// Stored as given, with no null check; getTeamsId returns this same object.
	protected AssetIdentifier _assetId;
	protected String _name;
	protected TeamsIdentifier _originalAssetId;
	// Starts at 0 until setVersion is called; nothing here ties it to _latestVersion.
	protected int _version;
	// Compared by isCheckedOut against AssetConstants.CONTENT_STATE_CHECKED_OUT; any other string,
	// including null, reads as not checked out.
	protected String _contentState;
	protected TeamsIdentifier _contentStateUserId;
	// The lock-state user and date fields are separate from the state user and date fields beside
	// them and are only touched through their own accessors, so updating one pair leaves the other
	// as it was.
	private TeamsIdentifier _contentLockStateUserId;
	protected Date _contentStateLastUpdateDate;
	private Date _contentLockStateLastUpdateDate;
	// Read by isLocked, which compares it against AssetConstants.ASSET_STATE_LOCKED.
	protected String _assetState;
	protected TeamsIdentifier _assetStateUserId;
	private TeamsIdentifier _assetLockStateUserId;
	// Also read and written through getDateLastUpdated and setDateLastUpdated.
	protected Date _assetStateLastUpdateDate;
	private Date _assetLockStateLastUpdateDate;
	private TeamsIdentifier _deletionStateUserId;
	private Date _deletionStateLastUpdateDate;
	
	
	// Also returned by getDateCreated, so the import date doubles as the creation date.
	protected Date _dateImported;
	protected TeamsIdentifier _creatorId;
	// True by default, so a new asset counts as editable until set otherwise.
	protected  boolean   _contentEditable = true;
	// Boxed and null by default, so isSubscribedTo can return null; unboxing its result without a
	// check throws NullPointerException.
	protected  Boolean   _subscribedTo = null;
	
	protected  TeamsIdentifier      _metadataModelId;
	protected  String         _contentType;
	// True by default; a new asset counts as the latest version until set to false.
	protected  boolean        _latestVersion = true;
	// Boxed, so null means no size was set, which is distinct from a size of 0.
	protected  Long           _contentSize;

	protected  String         _mimeType;	
	
	protected LinkCollection _linkCollection;
	
	protected MetadataCollection _metadataCollection;
	
	// Null until set or until setMasterContentInfo creates one; getMasterContentInfo and
	// getSupportingContentInfo return null while it is absent.
	protected   AssetContentInfo _assetContentInfo;
	protected   AccessControlDescriptor   _accessControlDescriptor;
	protected RenditionContentInfo _renditionContent;
	// Null until set or until the first addSecurityPolicy; setSecurityPolicies fills it with a
	// copy, setSecurityPolicyList with the caller's own list.
	protected List<SecurityPolicy> _securityPolicyList;
	// Follows the same rules as the policy list, through setVocabTerms, setVocabTermList and
	// addVocabTerm.
	protected  List<Term> _vocabTermList;
	// Primitive, so it reads 0 when never set.
	protected int _legacyModelId;
	
	// Primitive long, so it reads 0 when never set.
	protected long  _importJobId;
	protected String _contentSubType;
	
	protected String _importUserName;
	protected String _contentStateUserName;
	protected String _metadataStateUserName;
	private String _metadataLockStateUserName;
	private String _contentLockStateUserName;
	private String _deletionStateUserName;
	
	private List<ContainerPath> pathList;
	private List<InheritedMetadataCollection> inheritedMetadataCollections;
	private String streamingUrl;
	private String progressiveDownloadUrl;
	private List<CreativeReviewInfo> reviewInfoCollection;
	
	private List<ReviewJobAssetApprovalSummary> _reviewAssetApprovalSummaryCollection;
	private String deliveryServiceURL;
	private String thumbnailContentId;
	private String dataType;
	
	
	/**
	 * Creates a new blank asset object.
	 *
	 */
	public Asset()
	{
	}
	
	/**
	 * Creates a new blank asset identified by the given asset id.
	 *
	 * @param id the asset identifier
	 *
	 */
	public Asset( final AssetIdentifier id )
	{
		// Routes through the setter, so anything added to setAssetId also applies when an asset is
		// built with an id.
		this.setAssetId( id );

	}

	

	public void setAssetId(final AssetIdentifier id)
	{
		this._assetId = id;
	}

	/**
	 * Gets the asset id
	 *
	 * @return {@link AssetIdentifier}
	 */
	public AssetIdentifier getAssetId()
	{
		return _assetId;
	}


	/**
	 * Sets the name for the asset.
	 *
	 * @param nm the name
	 */
	public void setName(final String nm)
	{
		_name = nm;
	}

	/**
	 * Gets the name of the asset
	 *
	 * @return String
	 */
	public String getName( )
	{
		return _name;
	}

	
	/**
	 * Determines if the asset is in a locked state.
	 * 
	 * @return returns true if the asset is locked
	 */
	public boolean isLocked()
	{
		// The constant is the receiver of equals, so a null asset state gives false instead of a
		// NullPointerException.
		return AssetConstants.ASSET_STATE_LOCKED
			.equals(_assetState);
	}

	public void setLocked(final boolean isLocked)
	{
		;
	}

	/**
	 * Determines if the asset is in a checked out state.
	 *
	 * @return returns true if the asset is checked out.
	 */
	public boolean isCheckedOut()
	{
		// Reads _contentState rather than _assetState, so an asset can be checked out while
		// isLocked is false, and the reverse.
		return AssetConstants.CONTENT_STATE_CHECKED_OUT
			.equals(_contentState);
	}

	public void setCheckedOut(final boolean isCheckedOut)
	{
		;
	}

	/**
	 * Determines if the asset is in a deleted state.
	 *
	 * @return returns true if the asset is deleted.
	 */
	public boolean isDeleted()
	{
		return AssetConstants.ASSET_STATE_DELETED
			.equals(_contentState);
	}
	
	@XmlTransient
	public boolean isSelectDeleted()
	{
		return AssetConstants.ASSET_STATE_SELECTIVE_DELETE
			.equals(_contentState);
	}
	
	public void setDeleted(final boolean isDeleted)
	{
		;
	}
	
	// Returns the stored collection itself, so changes made through it show on the asset.
	public MetadataCollection getMetadata() {
		return _metadataCollection;
	}

	public void setMetadata(final MetadataCollection mc) {
		_metadataCollection = mc;
	}

	public String toTeamsXml()
	{
		return "NOT YET IMPLEMENTED";
	}

    
	public String getContentSubType()  { return _contentSubType; }
	public void setContentSubType(String cst)  { _contentSubType = cst; }

	public AccessControlDescriptor getAccessControlDescriptor(){
		return _accessControlDescriptor;
	}
	public void setAccessControlDescriptor(AccessControlDescriptor desc){
		_accessControlDescriptor = desc;
	}
	
	public AssetContentInfo getAssetContentInfo(){
		return this._assetContentInfo; 
	}
	
	public void setAssetContentInfo(AssetContentInfo assetContent){
		this._assetContentInfo = assetContent;
	}

	// Builds a new array on each call, sized to the list: an empty list gives an empty array and
	// an unset list gives null. Changing the array does not change the asset, but the Term objects
	// in it are shared.
	@XmlTransient
	public Term[] getVocabTerms() {
		if(_vocabTermList == null){
			return null; 
		}
		
		return _vocabTermList.toArray(new Term[_vocabTermList.size()]);
 
	}
	
	public void setVocabTerms(Term[] terms) {
		if(terms == null){
			_vocabTermList = null;
		}
		else{
			// Copies the caller's array into a growable list, so a later addVocabTerm works and
			// edits to the array do not show through here.
			_vocabTermList = new ArrayList<Term>(Arrays.asList(terms));
		}
	}

	public List<SecurityPolicy> getSecurityPolicyList(){
		return _securityPolicyList;
	}
	
	// Keeps the caller's list itself, so later addSecurityPolicy calls add to that same list and
	// the caller sees them.
	public void setSecurityPolicyList(List<SecurityPolicy> securityPolicyList){
		this._securityPolicyList = securityPolicyList;
	}

	// Returns the live list, so additions made through it or through addVocabTerm are seen by both
	// sides.
	public List<Term> getVocabTermList() {
		return _vocabTermList;
	}

	// Keeps the caller's list itself; if that list is fixed-size, such as one from Arrays.asList,
	// a later addVocabTerm throws UnsupportedOperationException.
	public void setVocabTermList( List<Term> vocabTermList) {
		this._vocabTermList = vocabTermList;
	}
	
	public LinkCollection getLinks(){
		return _linkCollection;
	}
	
	
	public void setLinks(LinkCollection links){
		_linkCollection = links;
	}
	
	public void setContentState(String contentState) { _contentState = contentState; }
	public String getContentState() { return _contentState; }

	public void setAssetState(String state) { _assetState = state; }
	public String getAssetState() { return _assetState; }

	// Stores the content-state user whatever the parameter is named; the matching date goes
	// through setContentStateLastUpdateDate.
	public void setContentStateUserId(TeamsIdentifier markAsFinalUserId) { _contentStateUserId = markAsFinalUserId; }
	public TeamsIdentifier getContentStateUserId() { return _contentStateUserId; }

	public void setContentStateLastUpdateDate(Date markAsFinalDt) { _contentStateLastUpdateDate = markAsFinalDt; }
	public Date getContentStateLastUpdateDate() { return _contentStateLastUpdateDate; }

	// Stores the asset-state user despite the parameter name; the deletion user has its own field
	// and is not touched here.
	public void setAssetStateUserId(TeamsIdentifier deleteUserId) { _assetStateUserId = deleteUserId; }
	public TeamsIdentifier getAssetStateUserId() { return _assetStateUserId; }

	public void setAssetStateLastUpdateDate(Date deleteDt) { _assetStateLastUpdateDate = deleteDt; }
	public Date getAssetStateLastUpdateDate() { return _assetStateLastUpdateDate; }
	
        // Returns the asset id itself, so both accessors give the same object.
        @XmlTransient
	public TeamsIdentifier getTeamsId()
	{
	   return getAssetId();
	}

        // An alias of getDateImported with no field of its own; @XmlTransient keeps the same date
        // from being mapped twice.
        @XmlTransient
	public Date getDateCreated() {
	    return getDateImported();
	}

	public Date getDateImported() {
	    return _dateImported;
	}
	public void setDateImported(Date importDate) {
	    _dateImported = importDate;
	}

	public TeamsIdentifier getCreatorId() {
		return _creatorId;
	}
	public void setCreatorId(TeamsIdentifier id) {
		_creatorId = id;
	}
	// An alias of the asset-state last-update date: setDateLastUpdated writes that same field, so
	// setting through either pair changes both getters.
	public Date getDateLastUpdated() {
		return getAssetStateLastUpdateDate();
	}
	public void setDateLastUpdated(Date lastUpdateDate)
	{
	   setAssetStateLastUpdateDate(lastUpdateDate);
	}
	public TeamsIdentifier getOriginalAssetId() {
		return _originalAssetId;
	}
	public void setOriginalAssetId(TeamsIdentifier id) {
		_originalAssetId = id;
	}
	public int getVersion() {
		return _version;
	}
	public void setVersion(int i) {
		_version = i;
	}

	public boolean isContentEditable(){ return _contentEditable; }
	public void setContentEditable(boolean b) { _contentEditable = b; }
	
	// Returns the boxed field as is; see _subscribedTo for the null case.
	public Boolean isSubscribedTo(){ return _subscribedTo; }
	public void setSubscribedTo(Boolean b) { _subscribedTo = b; }

        public TeamsIdentifier getMetadataModelId() {
            return _metadataModelId;
        }
        public void setMetadataModelId(TeamsIdentifier identifier) {
            _metadataModelId = identifier;
        }
  public String getContentType(){ return _contentType; }
  public void setContentType( String str ){ _contentType = str; }
  
  public boolean isLatestVersion() { return _latestVersion; }
  public void setLatestVersion(boolean b) { _latestVersion = b; }
  
  public Long getContentSize() { return _contentSize; }
  public void setContentSize(Long size) { _contentSize = size; }
   
  public RenditionContentInfo getRenditionContent() {
	  return _renditionContent;
  }
	public void setRenditionContent(RenditionContentInfo renditionContent) {
	  _renditionContent = renditionContent;
	}
	
	public String getMimeType() 		{ return _mimeType; }
	public void setMimeType(String mt) 	{ _mimeType = mt; }

	// Works like getVocabTerms: a new array on each call, an empty array for an empty list, and
	// null when the list is unset.
	@XmlTransient
    public SecurityPolicy[] getSecurityPolicies() {
        if (_securityPolicyList ==null)
        {
            return null;
        }
        return _securityPolicyList.toArray(new SecurityPolicy[_securityPolicyList.size()]);
    }


    public void setSecurityPolicies(SecurityPolicy[] securityPolicies) {
        if (securityPolicies==null)
        {
            _securityPolicyList = null;
        }
        else {
            // Copies the array into a growable list, so a later addSecurityPolicy works.
            _securityPolicyList = new ArrayList<SecurityPolicy>(Arrays.asList(securityPolicies));
        }

    }


	public int getLegacyModelId() {
		return _legacyModelId;
	}

	public void setLegacyModelId(int legacyModelId) {
		this._legacyModelId = legacyModelId;
	}
	
    
	// Reflection reads every field, nested collections included, on each call, so its cost grows
	// with the asset's data.
	@Override
	public String toString()
	{
	    return ToStringBuilder.reflectionToString( this, CommonToStringStyle.getStyle() );
	}
	
	
	public void addSecurityPolicy(SecurityPolicy pol){
		// Creates the list on first use; a list set from an array through setSecurityPolicies
		// can also grow.
		if(_securityPolicyList == null){
			_securityPolicyList = new ArrayList<SecurityPolicy>();
		}
		// ArrayList accepts null, so a null policy is stored like any other element.
		_securityPolicyList.add(pol);
	}
	
	
	public long getImportJobId()
	{
		return _importJobId;
	}

	public void setImportJobId(long importJobId)
	{
		this._importJobId = importJobId;
	}

	// Returns null both when no AssetContentInfo exists and when one exists with no master content
	// set.
	public ContentInfo getMasterContentInfo() {
		if(_assetContentInfo != null){
			return _assetContentInfo.getMasterContent();
		}else
			return null;
	}

	// Creates the AssetContentInfo on first call so that a fresh asset can take master content;
	// supporting content already on an existing info object is kept.
	public void setMasterContentInfo(ContentInfo masterContent) {
		if(_assetContentInfo == null){
			_assetContentInfo = new AssetContentInfo();
		}
		_assetContentInfo.setMasterContent(masterContent);
	}
	// Passes through AssetContentInfo.getSupportingContent, which builds a new array or returns
	// null when it has no list; it is also null when this asset has no content info.
	@XmlTransient
	public ContentInfo[] getSupportingContentInfo() {
		if(_assetContentInfo != null){
			return _assetContentInfo.getSupportingContent();
		}else
			return null;
	}


	
	public void addVocabTerm(Term term){
		// Creates the list on first use; a list set from an array through setVocabTerms can
		// also grow.
		if(_vocabTermList== null){
			_vocabTermList = new ArrayList<Term>();
		}
		_vocabTermList.add(term);
		
	}

	// Stored and returned by reference, so the caller's list and the asset's are the same object.
	public List<ContainerPath> getPathList() {
		return pathList;
	}

	public void setPathList(List<ContainerPath> pathList) {
		this.pathList = pathList;
	}

	public String getImportUserName() {
		return _importUserName;
	}

	public void setImportUserName(String _importUserName) {
		this._importUserName = _importUserName;
	}

	public String getContentStateUserName() {
		return _contentStateUserName;
	}

	public void setContentStateUserName(String _contentStateUserName) {
		this._contentStateUserName = _contentStateUserName;
	}

	public String getMetadataStateUserName() {
		return _metadataStateUserName;
	}

	public void setMetadataStateUserName(String _metadataStateUserName) {
		this._metadataStateUserName = _metadataStateUserName;
	}

	public String getStreamingUrl(){
		return streamingUrl;
	}
	
	public void setStreamingUrl(String streamingUrl){
		this.streamingUrl=streamingUrl;
	}

	public String getProgressiveDownloadUrl() {
		return progressiveDownloadUrl;
	}

	public void setProgressiveDownloadUrl(String progressiveDownloadUrl) {
		this.progressiveDownloadUrl = progressiveDownloadUrl;
	}

	public List<InheritedMetadataCollection> getInheritedMetadataCollections() {
		return inheritedMetadataCollections;
	}

	public void setInheritedMetadataCollections(
			List<InheritedMetadataCollection> inheritedMetadataCollections) {
		this.inheritedMetadataCollections = inheritedMetadataCollections;
	}

	
	public List<CreativeReviewInfo> getReviewInfoCollection(){
		return reviewInfoCollection;
	}
	
	public void setReviewInfoCollection(List<CreativeReviewInfo> reviewInfo){
		this.reviewInfoCollection=reviewInfo;
	}
	
	public List<ReviewJobAssetApprovalSummary> getReviewAssetApprovalSummaryCollection(){
		return _reviewAssetApprovalSummaryCollection;
	}
	
	public void setReviewAssetApprovalSummaryCollection(List<ReviewJobAssetApprovalSummary> summaryList){
		this._reviewAssetApprovalSummaryCollection=summaryList;
	}

	public TeamsIdentifier getContentLockStateUserId() {
		return _contentLockStateUserId;
	}

	public void setContentLockStateUserId(
			TeamsIdentifier _contentLockStateUserId) {
		this._contentLockStateUserId = _contentLockStateUserId;
	}

	public Date getContentLockStateLastUpdateDate() {
		return _contentLockStateLastUpdateDate;
	}

	public void setContentLockStateLastUpdateDate(
			Date _contentLockStateLastUpdateDate) {
		this._contentLockStateLastUpdateDate = _contentLockStateLastUpdateDate;
	}

	public TeamsIdentifier getAssetLockStateUserId() {
		return _assetLockStateUserId;
	}

	public void setAssetLockStateUserId(TeamsIdentifier _assetLockStateUserId) {
		this._assetLockStateUserId = _assetLockStateUserId;
	}

	public Date getAssetLockStateLastUpdateDate() {
		return _assetLockStateLastUpdateDate;
	}

	public void setAssetLockStateLastUpdateDate(
			Date _assetLockStateLastUpdateDate) {
		this._assetLockStateLastUpdateDate = _assetLockStateLastUpdateDate;
	}

	public String getMetadataLockStateUserName() {
		return _metadataLockStateUserName;
	}

	// Stores the metadata lock-state user name; the parameter name does not match the field it
	// fills.
	public void setMetadataLockStateUserName(String _metadataEditUserName) {
		this._metadataLockStateUserName = _metadataEditUserName;
	}

	public String getContentLockStateUserName() {
		return _contentLockStateUserName;
	}

	// Stores the content lock-state user name despite the parameter name.
	public void setContentLockStateUserName(String _assetStateUserName) {
		this._contentLockStateUserName = _assetStateUserName;
	}
	
	// Deletion user, date and name are set independently of one another; nothing here links them
	// to isDeleted or to the state strings.
	public TeamsIdentifier getDeletionStateUserId() {
		return _deletionStateUserId;
	}

	public void setDeletionStateUserId(TeamsIdentifier _deletionStateUserId) {
		this._deletionStateUserId = _deletionStateUserId;
	}

	public Date getDeletionStateLastUpdateDate() {
		return _deletionStateLastUpdateDate;
	}

	public void setDeletionStateLastUpdateDate(Date _deletionStateLastUpdateDate) {
		this._deletionStateLastUpdateDate = _deletionStateLastUpdateDate;
	}
	
	public String getDeletionStateUserName() {
		return _deletionStateUserName;
	}

	public void setDeletionStateUserName(String _deletionStateUserName) {
		this._deletionStateUserName = _deletionStateUserName;
	}
    
	public String getDeliveryServiceURL() {
		return deliveryServiceURL;
	}

	public void setDeliveryServiceURL(String deliveryServiceURL) {
		this.deliveryServiceURL = deliveryServiceURL;
	}


	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getThumbnailContentId() {
		return thumbnailContentId;
	}

	public void setThumbnailContentId(String thumbnailContentId) {
		this.thumbnailContentId = thumbnailContentId;
	}
	
	
}
