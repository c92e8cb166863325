/*
 * Carries edits for one asset under the XML root "asset_data": on top of EditDataSet it holds the
 * asset identifier, an array of metadata fields and a category section. The accessors store and
 * return references as given, so the array is not copied.
 */
package com.eldanex.asset;

import com.eldanex.metadata.MetadataField;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * This is the object containing data to edit for an asset
 */

@XmlRootElement(name="asset_data")
public class AssetEditDataSet extends EditDataSet
{
    private MetadataField[] metadata;
    
    private AssetIdentifier assetIdentifier;
    
    private CategorySection categories;
   

    public MetadataField[] getMetadata()
    {
        return metadata;
    }
    public void setMetadata( MetadataField[] metadata )
    {
        this.metadata = metadata;
    }
    
    
    public AssetIdentifier getAssetIdentifier() {
        return assetIdentifier;
    }
    public void setAssetIdentifier(AssetIdentifier aid) {
        this.assetIdentifier = aid;
    }
    
    public CategorySection getCategories() {
        return categories;
    }
    public void setCategories(CategorySection cats) {
        this.categories = cats;
    }

    
}
