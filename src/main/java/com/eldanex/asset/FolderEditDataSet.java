package com.eldanex.asset;

import com.eldanex.metadata.MetadataField;

/**
 * <code>FolderEditDataSet</code> contains the data required to apply
 * an edit to a folder asset.
 * 
 * The edited data contained on this object include:
 * <ul>
 * <li>Metadata</li>
 * <li>Security policy memberships</li>
 * </ul>
 */
public class FolderEditDataSet extends EditDataSet
{
	/**
	 * Holds either the folder being edited or a folder used as a template, depending on the
	 * calling API.
	 */
	private AssetIdentifier assetIdentifier;
    /**
     * Kept by reference; the getter returns the same array the setter received.
     */
    private MetadataField[] metadata;

	/**
	 * UID of a given folder asset. This field is expected to carry UID of the folder you wish to edit or folder to use as a template, based on the context of the API use. 
	 */
	public AssetIdentifier getAssetIdentifier() {
		return assetIdentifier;
	}
	/**
	 * UID of a given folder asset. This field is expected to carry UID of the folder you wish to edit or folder to use as a template, based on the context of the API use. 
	 */
	public void setAssetIdentifier(AssetIdentifier assetIdentifier) {
		this.assetIdentifier = assetIdentifier;
	}

    public MetadataField[] getMetadata()
    {
        return metadata;
    }

    public void setMetadata(MetadataField[] metadata)
    {
        this.metadata = metadata;
    }
}
