/*
 * Holds the data shared by assets and containers as an abstract bean: identity, kind, name,
 * metadata, links, security policies, asset and content state with the user and date of their last
 * change, and content attributes. Almost every value has a matching getter and setter with no
 * checks, so fields stay null until set, except the two flags that start true and the legacy model
 * id that starts at zero. Security policies live in one list, reachable as that list or as an
 * array copy. The last-updated date reuses the asset state date, and the locked status is read
 * from the asset state text.
 */
package com.eldanex.asset;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.links.LinkCollection;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.security.SecurityPolicy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Abstract, so instances come only from subclasses; there is no setter for the type, which is
 * fixed by whichever constructor runs.
 */
public abstract class UOIObject implements Serializable {
    
	private String _name;
	
	private LinkCollection _linkCollection;
	private MetadataCollection _metadataCollection;
	/**
	 * Backing store for both the list accessors and the array accessors below; null means no
	 * policies have been set.
	 */
	private List<SecurityPolicy> _securityPolicyList;
	
    private AssetIdentifier     _assetId;
    private UOIType             _type ;
    private TeamsIdentifier     _metadataModelId;
    private TeamsIdentifier     _originalAssetId;
    private String              _contentState;
    private TeamsIdentifier     _contentStateUserId;
    private Date                _contentStateLastUpdateDate;
    private String              _assetState;
    private TeamsIdentifier     _assetStateUserId;
    private Date                _assetStateLastUpdateDate;
    private Date                _dateImported;
    private TeamsIdentifier     _creatorId;
    private String _contentType;
    
    /**
     * Starts true, so a new object counts as the latest version until setLatestVersion(false) is
     * called.
     */
    private boolean _latestVersion = true;
    private Long _contentSize;
    private String _mimeType;
    /**
     * A primitive int, so it reads 0 when never set, unlike the object-typed fields, which read
     * null.
     */
    private int _legacyModelId;
    /**
     * Starts true, like _latestVersion, so content counts as editable until
     * setContentEditable(false) is called.
     */
    private boolean _contentEditable = true;
 
    /**
     * Constructor
     */
    public UOIObject() {
        super();
    }
    
    /**
     * Constructor
     * @param type
     */
    public UOIObject(UOIType type) {
        super();
        // Constructors are the only place _type is assigned; the no-argument constructor leaves it
        // null.
        _type = type;
    }
    
    /**
     * Constructor
     * @param assetId
     * @param type
     */
    public UOIObject(AssetIdentifier assetId, UOIType type) {
        // Runs the type constructor first, then sets the id, so both values are in place when
        // construction ends.
        this(type);
        _assetId = assetId;
    }
        
    
    public void setAssetId( AssetIdentifier id ){ _assetId = id; }
    public AssetIdentifier getAssetId(){ return _assetId; }
        
    public List<SecurityPolicy> getSecurityPolicyList() {
        return _securityPolicyList;
    }
    
    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through here, and addSecurityPolicy appends to it; a fixed-size or unmodifiable list would
     * make that append throw.
     */
    public void setSecurityPolicyList( List<SecurityPolicy> securityPolicyList ) {
        _securityPolicyList = securityPolicyList;
    }
    

	public void setName(String name) {
		_name = name;
	}
	public String getName() {
		return _name;
	}
	
    public TeamsIdentifier getMetadataModelId() { return _metadataModelId; }
    public void setMetadataModelId(TeamsIdentifier identifier) { _metadataModelId = identifier; }
    
    public MetadataCollection getMetadata(){ return _metadataCollection; }
    public void setMetadata(MetadataCollection mc){ _metadataCollection = mc; }

    public LinkCollection getLinks(){ return _linkCollection; }
    public void setLinks( LinkCollection links ){ _linkCollection = links; }
    /**
     * Excluded from JAXB binding; builds a new array on each call, returns null when no list is
     * set and an empty array for an empty list.
     */
    @XmlTransient
    public SecurityPolicy[] getSecurityPolicies(){
        if( _securityPolicyList == null ){
            return null;
        }
    	return _securityPolicyList.toArray(new SecurityPolicy[_securityPolicyList.size()]);
    }
    /**
     * Copying means later writes to the caller's array do not reach this object: passing an array
     * of two policies and then calling addSecurityPolicy gives a list of three while the array
     * still holds two.
     */
    public void setSecurityPolicies( SecurityPolicy[] securityPolicies ){
        if( securityPolicies == null ){
            _securityPolicyList = null;
        }else{
            // mutable copy so that addSecurityPolicy keeps working
            _securityPolicyList = new ArrayList<SecurityPolicy>( Arrays.asList( securityPolicies ) );
        }
    }
    /**
     * Creates the list on first use, so after setSecurityPolicies(null) a single add yields a
     * one-element list; a null policy is added as given.
     */
    public void addSecurityPolicy( SecurityPolicy policy ){
        if( _securityPolicyList == null ){
            _securityPolicyList = new ArrayList<SecurityPolicy>();
        }
    	_securityPolicyList.add( policy );
    }
    public UOIType getType() {
		return _type;
	}

	public String getMimeType() {
		return _mimeType;
	}

	public void setMimeType(String mimeType) {
		_mimeType = mimeType;
	}
	
    public Long getContentSize() {
        return _contentSize;
    }
    public void setContentSize(Long contentSize) {
        _contentSize = contentSize;
    }   
    
	/**
	 * Boolean indicates if current asset is the latest version
	 * @return boolean
	 */
	public boolean isLatestVersion() {
		 return _latestVersion;
	}
	
	/**
	 * Boolean indicates if current asset is the latest version
	 * @param latestVersion Flag indicating if it is the latest version
	 */
	public void setLatestVersion(boolean latestVersion) {
		this._latestVersion = latestVersion;
	}
	
	public String getContentType() {
		return _contentType;
	}
	
	public void setContentType(String contentType) {
		_contentType = contentType;
	}

    public TeamsIdentifier getCreatorId() { return _creatorId; }
    public void setCreatorId(TeamsIdentifier creatorId) { _creatorId = creatorId; }

    /** Date the asset was imported (created) */
    public Date getDateImported() { return _dateImported; }
    public void setDateImported(Date dateImported) { _dateImported = dateImported; }

    /** Date the asset state was last updated */
    public Date getAssetStateLastUpdateDate() { return _assetStateLastUpdateDate; }
    public void setAssetStateLastUpdateDate(Date assetStateLastUpdateDate) { _assetStateLastUpdateDate = assetStateLastUpdateDate; }

    /** Id of user last changing assets state */
    public TeamsIdentifier getAssetStateUserId() { return _assetStateUserId; }
    public void setAssetStateUserId(TeamsIdentifier assetStateUserId) { _assetStateUserId = assetStateUserId; }
    
    /** Asset state */
    public String getAssetState() {
    	return _assetState;
    }
    public void setAssetState(String assetState) {
    	_assetState = assetState;
    }

    /** Date the content state was last updated */
    public Date getContentStateLastUpdateDate() { return _contentStateLastUpdateDate; }
    public void setContentStateLastUpdateDate(Date contentStateLastUpdateDate) { _contentStateLastUpdateDate = contentStateLastUpdateDate; }

    /** Id of user last changing content state */
    public TeamsIdentifier getContentStateUserId() { return _contentStateUserId; }
    public void setContentStateUserId(TeamsIdentifier contentStateUserId) { _contentStateUserId = contentStateUserId; }
    
    /** Content state */
    public String getContentState() {
    	return _contentState;
    }
    public void setContentState(String contentState) {
    	_contentState = contentState;
    }
    
    /* returns the legacy model Id*/
    public int getLegacyModelId(){ return _legacyModelId;}
    public void setLegacyModelId( int legacyModelId ){ _legacyModelId = legacyModelId;}
    
    /** Same as the asset state last update date */
    public Date getDateLastUpdated(){
    	// There is no separate field behind this date, so setDateLastUpdated and
    	// setAssetStateLastUpdateDate overwrite the same value.
    	return getAssetStateLastUpdateDate();
    }
    
    /** Sets the asset state last update date */
    public void setDateLastUpdated(Date lastUpdateDate){
    	setAssetStateLastUpdateDate(lastUpdateDate);
    }
    
    public TeamsIdentifier getOriginalAssetId(){
    	return _originalAssetId;
    }
    
    public void setOriginalAssetId(TeamsIdentifier id){
    	_originalAssetId = id;
    }
    
    /**
	 * return true if the content can be edited false otherwise.
	 */
	public boolean isContentEditable(){
		return _contentEditable;
	}
	
	/**
	 * return true if the asset is locked false otherwise.
	 */
	public boolean isLocked() {
		// Compares with the exact text LOCKED, case included, so a null state or a lower-case
		// locked counts as unlocked; setAssetState is what changes this result.
		return "LOCKED".equals(_assetState);
	}

	public void setContentEditable( boolean b ){
		_contentEditable = b;
	}
}
