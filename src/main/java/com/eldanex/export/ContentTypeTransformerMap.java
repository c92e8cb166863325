package com.eldanex.export;

import com.eldanex.asset.AssetIdentifier;

import java.util.List;

/**
 * Describes an association between an asset's content type (i.e. jpg) and
 * a specific transformer, along with a list of assets excluded from it.
 *
 */
public class ContentTypeTransformerMap extends TransformerMap
{
    /**
     * Matched against an asset's content type, for example jpg.
     */
    private String contentType;
    /**
     * Assets in this list are kept out of the content-type mapping; null and empty lists are not
     * told apart here.
     */
    private List<AssetIdentifier> exclusionAssetIdList;

    
    /**
     * @return the contentType
     */
    public String getContentType()
    {
        return contentType;
    }

    
    /**
     * @param contentType the contentType to set
     */
    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    
    
    /**
     * @return the exclusionAssetIdList
     */
    public List<AssetIdentifier> getExclusionAssetIdList()
    {
        return exclusionAssetIdList;
    }

    
    /**
     * @param exclusionAssetIdList the exclusionAssetIdList to set
     */
    public void setExclusionAssetIdList(List<AssetIdentifier> exclusionAssetIdList)
    {
        this.exclusionAssetIdList = exclusionAssetIdList;
    }

}
