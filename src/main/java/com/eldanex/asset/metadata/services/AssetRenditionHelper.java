/*
 * Works out which of the given assets have a PDF preview rendition that the session may view, and
 * loads one asset's preview bytes. hasPDFPreview first calls hasAssetRendition, which runs an
 * internal database search matching the rendition type and any of the given asset ids, then reads
 * the hit ids back from the search result set. hasPDFPreview then fetches access control
 * descriptors for just those hits and keeps the assets that grant the preview-view permission.
 * retrievePDFPreview is separate and asks the content service for the preview of a single asset as
 * a byte array.
 */
package com.eldanex.asset.metadata.services;

import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.content.services.AssetContentServices;
import com.eldanex.asset.content.services.RenditionLoadRequest;
import com.eldanex.asset.security.services.AssetSecurityServices;
import com.eldanex.asset.services.AssetServices;
import com.eldanex.common.MetadataFieldConstants;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.content.ContentData;
import com.eldanex.content.RenditionContentInfo;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.search.Search;
import com.eldanex.search.SearchConstants;
import com.eldanex.search.SearchMetadataCondition;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.search.services.AssetSearchServices;
import com.eldanex.security.AccessControlDescriptor;
import com.eldanex.security.SecuritySession;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides utility methods for checking and retrieving the PDF preview
 * renditions of assets.
 */
public class AssetRenditionHelper
{

    private static final Log log = LogFactory.getLog(AssetRenditionHelper.class);

    /**
     * Returns the identifiers of those given assets that have a PDF preview
     * rendition and whose preview the session is permitted to view.
     */
    public static Set hasPDFPreview(AssetIdentifier[] assetIdentifierList, SecuritySession session)
            throws BaseTeamsException
    {
        log.trace(">>>hasPDFPreview");
        Set renditionAssetIds = hasAssetRendition(assetIdentifierList, "ELDANEX.RENDITION.SCREENRES.PDF",
                session);

        // hasAssetRendition yields an empty set for a null or empty input or when the search has
        // no hits; returning here skips the security lookup entirely.
        if ((renditionAssetIds == null) || (renditionAssetIds.size() == 0))
        {
            log.debug("No assets have PDF previews.");
            return new HashSet();
        }

        Set renditionAssetIdsWithPermission = new HashSet();
        // toArray fills this pre-sized array in the set's iteration order, which is not the
        // caller's input order.
        AssetIdentifier[] renditionAssetIdArray = new AssetIdentifier[renditionAssetIds.size()];
        renditionAssetIds.toArray(renditionAssetIdArray);

        AssetIdMap assetIdMap = AssetSecurityServices.getInstance()
                .retrieveAssetAccessControlDescriptors(renditionAssetIdArray, session);

        // Check for Preview View Permission
        for (int i = 0; i < renditionAssetIdArray.length; i++)
        {
            AssetIdentifier assetIdentifier = renditionAssetIdArray[i];
            // An asset with no descriptor in the map is dropped, the same as one whose descriptor
            // lacks the permission.
            AccessControlDescriptor controlDescriptor = (AccessControlDescriptor) assetIdMap
                    .getAssociatedObjectForAssetId(assetIdentifier);

            if (controlDescriptor != null)
            {
                if (controlDescriptor.hasPermission("text.securityPolicy.permission.PreviewViewPermission"))
                {
                    renditionAssetIdsWithPermission.add(assetIdentifier);
                }
            }
        }

        log.trace("<<<hasPDFPreview");

        return renditionAssetIdsWithPermission;
    }

    /**
     * Searches for those given assets that have a rendition of the given type:
     * rendition type AND (asset id OR asset id ...).
     */
    private static Set hasAssetRendition(AssetIdentifier[] assetIdentifierList, String renditionType,
            SecuritySession session) throws BaseTeamsException
    {
        log.trace(">>>HasAssetRendition");

        Set assetIdSet = new HashSet();

        if (assetIdentifierList == null || assetIdentifierList.length == 0)
        {
            return assetIdSet;
        }

        // Slot 0 holds the rendition-type condition and slots 1 to n hold one asset-id condition
        // each, so the array is one longer than the input.
        SearchMetadataCondition[] metadataConditions = new SearchMetadataCondition[assetIdentifierList.length + 1];
        metadataConditions[0] = new SearchMetadataCondition(MetadataFieldConstants.METADATA_FIELD_ID__RENDITION_TYPE,
                SearchConstants.OPERATOR_ID__CHAR_IS, renditionType);

        for (int i = 0; i < assetIdentifierList.length; i++)
        {
            AssetIdentifier assetId = assetIdentifierList[i];

            SearchMetadataCondition mc = new SearchMetadataCondition(
                    MetadataFieldConstants.METADATA_FIELD_ID__ASSET_ID, SearchConstants.OPERATOR_ID__CHAR_IS,
                    assetId.asString());

            // Example with ids A, B, C: the conditions read type IS t AND (id IS A OR id IS B OR
            // id IS C). The first id condition opens the parenthesis and joins with "and", and the
            // last one closes it. With a single id, both parentheses fall on the same condition.
            if (i == 0)
            {
                mc.setLeftParen("(");
            }
            if (i == assetIdentifierList.length - 1)
            {
                mc.setRightParen(")");
            }

            if (i == 0)
            {
                mc.setRelationalOperator("and");
            } else
            {
                mc.setRelationalOperator("or");
            }
            metadataConditions[i + 1] = mc;
        }

        Search search = new Search();
        search.setIsInternal(true);
        search.addConditions(metadataConditions);
        search.setPluginId(SearchConstants.DATABASE_SEARCH_PLUGIN_ID);

        // Caps the number of hits at the number of asset ids that were asked about.
        Integer maxHits = new Integer(assetIdentifierList.length);

        SearchResultSummary searchSummary = AssetSearchServices.getInstance().runAssetSearch(search, maxHits, session);
        long hitCount = searchSummary.getHitCount();
        if (hitCount > 0)
        {
            TeamsNumberIdentifier resultSetId = searchSummary.getId();
            // The result set is read from position 1 through hitCount. The long count is narrowed
            // to int for the end position.
            int startPosition = 1;
            int endPosition = (int) hitCount;

            AssetIdentifier[] renditionAssetIds = AssetServices.getInstance().retrieveAssetIdsFromResultSet(
                    resultSetId, startPosition, endPosition, session);
            for (int i = 0; i < renditionAssetIds.length; i++)
            {
                AssetIdentifier renditionAssetId = renditionAssetIds[i];
                // Collecting into a set collapses any id that comes back more than once.
                assetIdSet.add(renditionAssetId);
            }
        }
        log.trace("<<<HasAssetRendition");
        return assetIdSet;
    }

    /**
     * Builds a load request for the PDF preview only and passes null as the third argument to the
     * content service.
     */
    public static byte[] retrievePDFPreview(AssetIdentifier renditionAssetId, SecuritySession session)
            throws BaseTeamsException
    {
        log.trace(">>>RetrievePDFPreview");
        RenditionLoadRequest req = new RenditionLoadRequest();

        req.setLoadPdfPreview(true);
        // Asks for a byte-array content source, since the preview is returned to the caller
        // through getContentBytes.
        req.setRequestedFormat(ContentData.ContentDataSource.BYTE_ARRAY);
        RenditionContentInfo info = AssetContentServices.getInstance().retrieveRenditionContent(renditionAssetId, req,
                null, session);

        log.trace("<<<RetrievePDFPreview");
        return info.getPdfPreviewContent().getContentBytes();
    }

}
