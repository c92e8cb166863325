package com.eldanex.export;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * <br>
 * <br>
 * Title: ExportResultDataFilter.java
 * <br>
 * <br>
 * Description: This class provides flags specifying whether certain data categories should be included in an asset
 * exports.
 * 
 */
@XmlRootElement(name = "ExportResultDataRequest")
public class ExportResultDataFilter implements Serializable {

    /**
     * _suppressMetadata SuppressMetada if true will tell caller not to include the metadata that corresponds to the
     * asset type
     * 
     * 
     */
    private boolean _suppressMetadata = true;

    /**
     * This method sets whether or not the caller wants the asset descriptiondata
     * i.e. created, modified, createdby, modifieby etc
     * for the asset exported
     * @param suppressAssetDescriptorData
     * 
     */
    public void setSuppressAssetDescriptorData(boolean suppressAssetDescriptorData) {
		// Field declarations here are spread among the methods; declaration order does not matter,
		// and every flag still starts true before any constructor body runs.
		this._suppressAssetDescriptorData = suppressAssetDescriptorData;
	}
    /**
     * This method indicates whether or not the caller wants the asset descripto
     * data i.e. created, modified, createdby, modifieby etc
     * for the asset exported
     * 
     */
	public boolean isSuppressAssetDescriptorData() {
		return _suppressAssetDescriptorData;
	}

    /**
     * _suppressLinkCollectionData SuppressLinkCollectionData if true will tell caller not to include the linked asset collection data
     * 
     * 
     */
	private boolean _suppressLinkCollectionData = true;
    /**
     * _suppressAssetDescriptorData SuppressAssetDescriptorData is misleading as a name. it ultimately means that  
     * the creation and modification informtion should not be returned as well.
     * 
     */
	private boolean _suppressAssetDescriptorData = true;

    /**
     * _suppressRenditionContentInfo SuppressRenditionContentInfo if true will tell caller not to include the content
     * descriptor data for the exported asset
     * 
     * 
     */
    private boolean _suppressRenditionContentInfo = true;

    /**
     * This method sets whether or not the caller wants an export to include The the content descriptor data for the exported asset, 
     * such as content size,  content format, content pages, preview rendition flag, and subfile
     *  Specify of true to suppress the export of the content descriptor data
     * 
     */
    public void setSuppressRenditionContentInfo(boolean suppressRenditionContentInfo) {
		this._suppressRenditionContentInfo = suppressRenditionContentInfo;
	}

	/**
	 * This method indicates whether or not the caller wants an export to include The the content descriptor data for the exported asset, 
     * such as content size,  content format, content pages, preview rendition flag, and subfile
     * Specify of true to suppress
     * @return  boolean isSuppressRenditionContentInfo
     * 
     */
	public boolean isSuppressRenditionContentInfo() {
		return _suppressRenditionContentInfo;
	}


	
    // _suppressSecurityPolicyInfo SuppressSecurityPolicyInfo if true will tell caller not to include the security
    // policy data for the asset
	private boolean _suppressSecurityPolicyInfo = true;
    /**
     * This method indicates whether or not the caller wants an asset query oi include The vocabulary keyword terms assigned to this asset
     * Specify of true to suppress the returning of vocabulary keyword terms
     * @param suppressVocabTermsInfo
     * 
     */
    public void setSuppressVocabTermsInfo(boolean suppressVocabTermsInfo) {
		this._suppressVocabTermsInfo = suppressVocabTermsInfo;
	}

	/**
	 * This method indicates whether or not the caller wants an asset query to include The vocabulary keyword terms assigned to this asset
     * Specify of true to suppress the returning of vocabulary keyword terms
     * 
     */
	public boolean isSuppressVocabTermsInfo() {
		return _suppressVocabTermsInfo;
	}
	/**
	 * Defaults to true like the other flags, so vocabulary terms are suppressed unless a caller
	 * turns them on.
	 */
	private boolean _suppressVocabTermsInfo = true;

    /**
     * 
     * This method sets whether or not the caller wants a security policy object to be returned when a asset is queried 
     * @param suppressSecurityPolicyInfo boolean suppressSecurityPolicyInfo
     * 
     */
	public void setSuppressSecurityPolicyInfo(boolean suppressSecurityPolicyInfo) {
		this._suppressSecurityPolicyInfo = suppressSecurityPolicyInfo;
	}
	/**
	 * This method indicates whether or not the caller wants a security policy to be returned when a asset is queried 
     * Specify of true to suppress the creation of a security policy object to be returned
     * @return boolean suppressSecurityPolicy object on AssetQuery
     * 
     */
	public boolean isSuppressSecurityPolicyInfo() {
		return _suppressSecurityPolicyInfo;
	}

    /**
     * Constructs a new ExportResultDataFilter and sets the defaults of  suppressing all of  its optional data groups. 
     * 
     * 
     */
    public ExportResultDataFilter() {
        // Adds nothing beyond the field initialisers, which leave every suppress flag true, so a
        // filter built this way suppresses all optional data groups.
        super();
    }
    /**
     * This constructor constructs a new ExportResultDataFilter and allows the caller to indicate which
     * data groups to suppress or not suppress.
     * 
     * @param suppressMetadata Specify of true to suppress the export of all metadata
     * @param suppressSecurityPolicyInfo Specify of true to suppress the export of the security policy used by the asset
     * @param suppressRenditionContentInfo Specify of true to suppress the export of the content information for the current rendition
     * @param suppressLinkCollectionData Specify of true to suppress the export of all linked asset collection information
     * 
     */
    public ExportResultDataFilter(boolean suppressMetadata, boolean suppressAssetDescriptorData,
    		boolean suppressLinkCollectionData, boolean suppressRenditionContentInfo, boolean suppressSecurityPolicyInfo, boolean suppressVocabTermsInfo) {
        // The six flags are positional booleans in the order metadata, asset descriptor, link
        // collection, rendition content, security policy, vocabulary terms; swapping two arguments
        // still compiles, so callers must keep this order.
        super();
        // Every flag is assigned from its argument, so nothing keeps the default of true on this
        // path.
        this._suppressMetadata = suppressMetadata;
        this._suppressAssetDescriptorData = suppressAssetDescriptorData;
        this._suppressLinkCollectionData = suppressLinkCollectionData;
        this._suppressRenditionContentInfo = suppressRenditionContentInfo;
        this._suppressSecurityPolicyInfo = suppressSecurityPolicyInfo;
        this._suppressVocabTermsInfo = suppressVocabTermsInfo;
    }

    /**
     * indicates whether metadata should be retireved from server. Default is true
     * 
     * 
     */
	public boolean isSuppressMetadata() {
        return _suppressMetadata;
    }

    /**
     * @param suppressMetadata Sets whether metadata should be retireved from server. Default is true
     * 
     */
    public void setSuppressMetadata(boolean suppressMetadata) {
        this._suppressMetadata = suppressMetadata;
    }

    public boolean isSuppressLinkCollectionData() {
		return _suppressLinkCollectionData;
	}

	public void setSuppressLinkCollectionData(boolean suppressLinkCollectionData) {
		this._suppressLinkCollectionData = suppressLinkCollectionData;
	}
}
