/*
 * Holds options for deleting assets. It extends AssetStateOptions with flags to delete only
 * content and to delete objects that have more than one parent, plus how far through a container
 * hierarchy the delete applies.
 */
package com.eldanex.asset;

import com.eldanex.container.ContainerConstants;

public class DeleteAssetOptions extends AssetStateOptions {

    /**
     * Boxed Boolean, so callers can store null, although the field starts as false.
     */
    private Boolean _deleteOnlyContent = false;

    private Boolean _deleteObjectsHavingMultipleParents = false;

    /**
     * Defaults to APPLY_ONLY_TO_THIS_CONTAINER until a caller sets another option.
     */
    private ContainerConstants.HierarchicalProcessingOptions _hierarchicalProcessingOptions = ContainerConstants.HierarchicalProcessingOptions.APPLY_ONLY_TO_THIS_CONTAINER;
    
    public DeleteAssetOptions() {
        super();
    }
    
    /**
     * Copies only the apply-to-all-versions setting from the given options, and the three delete
     * settings keep their defaults. A null argument throws NullPointerException.
     */
    public DeleteAssetOptions(AssetStateOptions assetStateOptions) {
        super(assetStateOptions.getApplyToAllVersions());
    }

    public Boolean getDeleteOnlyContent() {
        return _deleteOnlyContent;
    }

    public void setDeleteOnlyContent(Boolean _deleteOnlyContent) {
        this._deleteOnlyContent = _deleteOnlyContent;
    }

    public Boolean getDeleteObjectsHavingMultipleParents() {
        return _deleteObjectsHavingMultipleParents;
    }

    public void setDeleteObjectsHavingMultipleParents(Boolean _deleteObjectsHavingMultipleParents) {
        this._deleteObjectsHavingMultipleParents = _deleteObjectsHavingMultipleParents;
    }

    public ContainerConstants.HierarchicalProcessingOptions getHierarchicalProcessingOptions() {
        return _hierarchicalProcessingOptions;
    }

    public void setHierarchicalProcessingOptions(ContainerConstants.HierarchicalProcessingOptions hierarchicalProcessingOptions) {
        _hierarchicalProcessingOptions = hierarchicalProcessingOptions;
    }
    
}
