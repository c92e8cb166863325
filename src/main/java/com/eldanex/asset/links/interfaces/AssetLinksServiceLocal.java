package com.eldanex.asset.links.interfaces;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.links.DeleteLinks;
import com.eldanex.asset.services.AssetDataLoadRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.links.Link;
import com.eldanex.links.LinkIdentifier;
import com.eldanex.security.SecuritySession;

import java.util.List;

/**
 * Interface for Links component's local EJB.
 */
public interface AssetLinksServiceLocal
    extends TeamsSessionBeanLocal
{

    /**
     * Retrieve links to destination assets based on the provided search criteria. (Helper)
     * @param destinationAssetIds
     * @param linkTypeIds
     * @param securitySession
     * @return @see Link
     * @throws BaseTeamsException
     */
    Link[] retrieveLinksToDestinationAssetsForLinkTypes( com.eldanex.asset.AssetIdentifier[]     destinationAssetIds,
                                                         com.eldanex.entity.TeamsIdentifier[]    linkTypeIds,
                                                         SecuritySession securitySession )
            throws BaseTeamsException;

    /**
     * Retrieve all links to the requested destination assets.
     * @param destinationAssetIds
     * @param securitySession
     * @return @see Link
     * @throws BaseTeamsException
     */
    Link[] retrieveAllLinksToDestinationAssets( com.eldanex.asset.AssetIdentifier[]    destinationAssetIds,
                                                SecuritySession securitySession )
    		throws BaseTeamsException;

    /**
     * Retrieve links from source assets based on the provided search criteria. (Helper)
     * @param sourceAssetIds
     * @param linkTypeIds
     * @param securitySession
     * @return @see Link
     * @throws BaseTeamsException
     */
    Link[] retrieveLinksFromSourceAssetsForLinkTypes( com.eldanex.asset.AssetIdentifier[]     sourceAssetIds,
                                                      com.eldanex.entity.TeamsIdentifier[]    linkTypeIds,
                                                      SecuritySession securitySession )
    		throws BaseTeamsException;

    /**
     * Retrieve all links from the requested source assets.
     * @param sourceAssetIds
     * @param securitySession
     * @return @see Link
     * @throws BaseTeamsException
     */
    Link[] retrieveAllLinksFromSourceAssets( com.eldanex.asset.AssetIdentifier[]     sourceAssetIds,
                                             SecuritySession securitySession )
    		throws BaseTeamsException;

    /**
     * For the given asset, go down each link in turn until destination is reached (a dead end). 
     * This means that the destination has no links which supports this link type, or this was already traversed.
     * @param sourceAssetId
     * @param linkTypeIds
     * @param maxNumberOfLevels
     * @param securitySession
     * @return @see Link
     * @throws BaseTeamsException
     */
    Link[] retrieveLinksByTraversingLinkTypes( com.eldanex.asset.AssetIdentifier   sourceAssetId,
                                               com.eldanex.entity.TeamsIdentifier[] linkTypeIds,
                                               int                                  maxNumberOfLevels,
                                               SecuritySession                      securitySession )
    		throws BaseTeamsException;

    /**
     * Create or Update links (in any order) by merging the given Link data with
     * existing Link data. Link update criteria is the link type. Any existing link which 
     * has a link type equal to an input link type will be replaced by the input link.  If a 
     * link type of an input link does not match the link type of any existing link, 
     * the input link will be appended to the link collection. 
     * 
     * Note: 
     * 
     * 1. All links passed to this method must have the same source ID.
     * 2. Users must have Link Admin authority and assets must be checked out to use this API 
     * @param assetIds
     * @param links
     * @param securitySession
     * @throws BaseTeamsException
     */
    void createOrUpdateLinksForAssets( com.eldanex.asset.AssetIdentifier[] assetIds,
                                       Link[]                              links, 
                                       SecuritySession                     securitySession )
    		throws BaseTeamsException;
       	

    /**
     * Create or Update the given links (in any order) by merging the given Link data with
     * existing Link data. Link update criteria is the Link ID. Any existing link which 
     * has a link id equal to an input link will be replaced by the input link.  If a 
     * link id of an input link does not match the link id of any existing link, 
     * the input link will be appended to the link collection. 
     * 
     * Note: 
     * 
     * 1. All links passed to this method must have the same source ID. 
     * 2. Users must have Link Admin authority and assets must be checked out to use this API 
     * @param assetIds
     * @param links
     * @param securitySession
     * @throws BaseTeamsException
     */
    List<LinkIdentifier> createOrUpdateAssetLinks( com.eldanex.asset.AssetIdentifier[] assetIds, 
                                                   Link[]                              links, 
                                                   SecuritySession                     securitySession )
    		throws BaseTeamsException;


    /**
     * Delete the links specified by the given LinkIdentifier list.
     * 
     * Note: 
     *
     * 1. Users must have Link Admin authority and assets must be checked out to use this API
     * @param assets
     * @param linkIds
     * @param securitySession
     * @throws BaseTeamsException
     */
    void removeLinksForAssets( AssetIdentifier[] assets,
                               LinkIdentifier[] linkIds, 
                               SecuritySession  securitySession )
    		throws BaseTeamsException;

    /**
     * Delete the links with the given Link Type from each of the assets specified 
     * by the given AssetIdentifier list. 
     * 
     * Note: 
     *
     * 1. Users must have Link Admin authority and assets must be checked out to use this API
     * @param assetIds
     * @param linkTypeIds
     * @param securitySession
     * @throws BaseTeamsException
     */
    void removeLinksByLinkTypeForAssets( AssetIdentifier[]                  assetIds,                                          
                                         com.eldanex.entity.TeamsIdentifier[]    linkTypeIds, 
                                         SecuritySession                    securitySession )
    		throws BaseTeamsException;


    /**
     * Retrieve linked assets related to a given source asset as specified by the given request parameters. 
     * @param sourceAssetId
     * @param linkTypeIds
     * @param assetRequest
     * @param securitySession
     * @return @see Asset
     * @throws BaseTeamsException
     */
    Asset[] retrieveLinkedAssets( com.eldanex.asset.AssetIdentifier     sourceAssetId, 
                                  com.eldanex.entity.TeamsIdentifier[]  linkTypeIds,
                                  AssetDataLoadRequest                 assetRequest,
                                  SecuritySession                      securitySession )
    		throws BaseTeamsException;
    
    
    /**
     * Delete the links described by the given request from its assets.
     * @param deleteLinks
     * @param securitySession
     * @throws BaseTeamsException
     */
    void deleteLinksForAssets( DeleteLinks deleteLinks, SecuritySession securitySession )
    		throws BaseTeamsException;
}
