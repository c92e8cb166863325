/*
 * Holds a serializable set of transformer attributes, which both service interfaces accept as the
 * filter when retrieving transformer info or instances by property. Each field has a plain getter
 * and setter, and toString prints every field by reflection. No method checks or links fields to
 * one another, so a filter can, for example, mark a transformer as both export-only and
 * import-only.
 */
package com.eldanex.transformer;

import com.eldanex.common.util.CommonToStringStyle;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TransformerProperties implements Serializable 
{
	//////////////////////////////////////////////////
	// Member Variables
	//////////////////////////////////////////////////
	// Transformer Properties
	TransformerConstants.PUBLIC_FLAG _publicFlag = TransformerConstants.PUBLIC_FLAG.PUBLIC;
	/**
	 * Defaults describe a public, asset-type transformer at full detail, with no filter mask bits
	 * and no content types set.
	 */
	TransformerConstants.TRANSFORMER_TYPE _transformerType = TransformerConstants.TRANSFORMER_TYPE.ASSET;
	/**
	 * A mask of 0 carries no bits; what each bit means is defined outside this class.
	 */
	int _filterMask = 0;
	/**
	 * Left null until set, so callers of getContentTypes must handle null as well as an empty
	 * array.
	 */
	String[] _contentTypes = null;
	TransformerConstants.TRANSFORMER_DETAIL _levelOfDetail = TransformerConstants.TRANSFORMER_DETAIL.FULL;
	
	/**
	 * These two flags have no initialiser, so they start false like the explicitly initialised
	 * flag below.
	 */
	private boolean _isExportTransformerOnly;
	private boolean _isImportTransformerOnly;
	private boolean _isResolveTemplateArgumentValues = false;
	
	//////////////////////////////////////////////////
	// Public Methods
	//////////////////////////////////////////////////
	public TransformerConstants.PUBLIC_FLAG getPublicFlag()
	{
		return _publicFlag;
	}
	public void setPublicFlag(TransformerConstants.PUBLIC_FLAG iPublicFlag)
	{
		_publicFlag = iPublicFlag;
	}
	public TransformerConstants.TRANSFORMER_TYPE getTransformerType()
	{
		return _transformerType;
	}
	public void setTransformerType(TransformerConstants.TRANSFORMER_TYPE iTransformerType)
	{
		_transformerType = iTransformerType;
	}
	public int getFilterMask()
	{
		return _filterMask;
	}
	public void setFilterMask(int iFilterMask)
	{
		_filterMask = iFilterMask;
	}
	public String[] getContentTypes() {
		// Returns the stored array itself, not a copy, so changes the caller makes to its elements
		// show up in this object.
		return _contentTypes;
	}
	public void setContentTypes(String[] iContentTypes) {
		// Keeps the caller's array reference, so later changes the caller makes to that array
		// alter these properties.
		_contentTypes = iContentTypes;
	}
	public TransformerConstants.TRANSFORMER_DETAIL getLevelOfDetail()
	{
		return _levelOfDetail;
	}
	public void setLevelOfDetail(TransformerConstants.TRANSFORMER_DETAIL iLevelOfDetail)
	{
		_levelOfDetail = iLevelOfDetail;
	}	
	@Override
    public String toString(){
        // Reflection includes the private fields, and CommonToStringStyle sets the output format.
        return ToStringBuilder.reflectionToString(this,CommonToStringStyle.getStyle());
    }
	public boolean isExportTransformerOnly() {
		return _isExportTransformerOnly;
	}
	public void setExportTransformerOnly(boolean exportTransformerOnly) {
		_isExportTransformerOnly = exportTransformerOnly;
	}
	public boolean isImportTransformerOnly() {
		return _isImportTransformerOnly;
	}
	public void setImportTransformerOnly(boolean importTransformerOnly) {
		_isImportTransformerOnly = importTransformerOnly;
	}
	/**
	 * @return the _isResolveTemplateArgumentValues
	 */
    public boolean isResolveTemplateArgumentValues() {
        return _isResolveTemplateArgumentValues;
    }
    /**
     * @param isResolveTemplateArgumentValues the _isResolveTemplateArgumentValues to set
     */
    public void setResolveTemplateArgumentValues(
            boolean isResolveTemplateArgumentValues) {
        this._isResolveTemplateArgumentValues = isResolveTemplateArgumentValues;
    }
}
