package com.eldanex.asset.selection;

import com.eldanex.asset.AssetConstants;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.container.ContainerConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Base class for passing the context of an object into the Selection Service.
 * 
 * Assumptions made for SelectionContext objects:
 * - Default page index is 0
 * - Default page size is 0 (no cap)
 */
@XmlSeeAlso({
	// Lists every subclass so that JAXB can bind the concrete type when a base SelectionContext
	// reference is marshalled.
	SearchSelectionContext.class,
	FolderSelectionContext.class, 
	CategorySelectionContext.class, 
	AssetIdsSelectionContext.class, 
	LightboxSelectionContext.class,
	AssetCollectionSelectionContext.class,
	RecentAccessSelectionContext.class,
	ReviewJobSelectionContext.class
})
public abstract class SelectionContext implements Serializable {

	// This field has no other use in the shown code.
	private String dummySwaggerField;
	private List<AssetIdentifier> exclusionAssetIdList;
	// When processing the selection request, should descendants - child assets, be included. Default is none.
	private SelectionConstants.Descendants includeDescendants = SelectionConstants.Descendants.NONE;
	// What permissions should be used for filtering.
	private List<AssetConstants.SecurityPermissionsEnum> permissionsFilter;
    
	// Whether or not to include Deleted assets. Default is true.
	private Boolean includeDeletedAssets = true;
	
	// What children should be included/considered for this selection - assets, folders, or both? Default is both.
	private ContainerConstants.ChildType childType = ContainerConstants.ChildType.ASSETS_AND_CONTAINERS;
	
	// Defines what property filters (if any) will applied to this selection context.
	private SelectionContextPropertyFilters propertyFilters = null;
	// Page index for which results to fetch. 
	// 0 (default) is the first page, 1 is the second page, and so on.
	private Integer pageIndex = 0;
	// Page size for the number of results to return in a page. 
	// 0 (default) is no cap.
	private Integer pageSize = 0;
		
	/**
	 * Constructor
	 */
	public SelectionContext(){
		// Only the exclusion list starts non-null, so callers can add to it at once.
		// setExclusionAssetIdList may still put null back.
		exclusionAssetIdList = new ArrayList<AssetIdentifier>();
	}
	
	public List<AssetIdentifier> getExclusionAssetIdList() {
		return exclusionAssetIdList;
	}
	
	// Replaces the list made in the constructor, by reference.
	public void setExclusionAssetIdList(List<AssetIdentifier> exclusionAssetIdList) {
		this.exclusionAssetIdList = exclusionAssetIdList;
	}
	
	public String getDummySwaggerField() {
		return dummySwaggerField;
	}

	// @XmlTransient on the setter keeps this property out of JAXB binding.
	@XmlTransient
	public void setDummySwaggerField(String dummySwaggerField) {
		this.dummySwaggerField = dummySwaggerField;
	}

	public SelectionConstants.Descendants getIncludeDescendants() {
		return includeDescendants;
	}
	public void setIncludeDescendants(SelectionConstants.Descendants includeDescendants) {
		this.includeDescendants = includeDescendants;
	}
	
	
	/**
	 * @return The permission types to be used for selection filtering.
	 */
	public List<AssetConstants.SecurityPermissionsEnum> getPermissionsFilter() {
		// Null until set. No permission filter is created by default.
		return permissionsFilter;
	}

	/**
	 * Sets the permission types to use for selection filtering.
	 * @param permsFilter The permission types to use for filtering
	 */
	public void setPermissionsFilter(List<AssetConstants.SecurityPermissionsEnum> permsFilter) {
		this.permissionsFilter = permsFilter;
	}
	
	// This is a Boolean object defaulting to true, so the setter also accepts null, unlike a
	// primitive.
	public Boolean getIncludeDeletedAssets() {
		return includeDeletedAssets;
	}

	public void setIncludeDeletedAssets(Boolean includeDeletedAssets) {
		this.includeDeletedAssets = includeDeletedAssets;
	}

	public ContainerConstants.ChildType getChildType() {
		return childType;
	}

	public void setChildType(ContainerConstants.ChildType childType) {
		this.childType = childType;
	}
	
	public SelectionContextPropertyFilters getPropertyFilters() {
		return propertyFilters;
	}

	public void setPropertyFilters(SelectionContextPropertyFilters propertyFilters) {
		this.propertyFilters = propertyFilters;
	}
	
	// Zero-based, where 0 is the first page. Nothing rejects negative values or null.
	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	// 0 means no cap. With pageSize 50 and pageIndex 2, the page holds results 100 to 149.
	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
