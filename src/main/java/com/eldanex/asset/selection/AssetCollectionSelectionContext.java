package com.eldanex.asset.selection;

/**
 * Class for passing the context of an asset collection into the Selection Service.
 */
public class AssetCollectionSelectionContext extends SelectionContext {

}
