package com.eldanex.asset.util;

import com.eldanex.asset.Asset;
import com.eldanex.asset.AssetContentInfo;
import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.content.services.AssetContentServices;
import com.eldanex.asset.metadata.services.AssetMetadataServices;
import com.eldanex.common.MetadataFieldConstants;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.links.Link;
import com.eldanex.links.LinkCollection;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataUtils;
import com.eldanex.security.SecurityPolicy;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;
import com.eldanex.vocabulary.Term;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains several static methods for managing Asset objects.
 */
public final class AssetUtil
{
    private final static Log log = LogFactory.getLog(AssetUtil.class);

    /**
     * Private constructor to prevent instantiation
     */
    private AssetUtil()
    {
    }

    /**
     * This method will retrieve the {@link AssetContentInfo} for the provided
     * Asset(s) and add it to the {@link Asset} objects specified. After
     * retrieval, the content info object can be retrieved from the asset object
     * by calling the asset's {@link Asset#getAssetContentInfo()} method.
     *
     * @param assets The array of assets on which to retrieve content info.
     * @param overwrite Specify whether to overwrite any currently existing
     * content info that might exist. If false, only retrieve content if the
     * asset has no content info object already.
     * @param session The current security session
     *
     * @throws BaseTeamsException If an error occurs during the retrieval
     */
    public static void loadAssetContentInfo(Asset[] assets, boolean overwrite, SecuritySession session)
            throws BaseTeamsException
    {
        // Assets that already carry content info are skipped unless overwrite is true, so a batch
        // where every asset is loaded makes no service call. An empty array gives an empty map and
        // list, and the method returns without calling the service.
        log.trace(">>loadAssetContentInfo()");
        // Build map of assets keyed on asset identifier for fast lookups
        Map<AssetIdentifier, Asset> assetMap = new HashMap<AssetIdentifier, Asset>(assets.length, 1.0f);
        // Build a list of asset ids (that don't already have content info loaded)
        List<AssetIdentifier> idList = new ArrayList<AssetIdentifier>(assets.length);

        for (int i = 0; i < assets.length; i++)
        {
            // Every asset goes into the map, not only those queued for loading, but only queued
            // ids are looked up later. Two assets with the same id share one map slot, so the
            // later array entry wins and the earlier one is never updated.
            assetMap.put(assets[i].getAssetId(), assets[i]);
            if (assets[i].getAssetContentInfo() == null || overwrite)
            {
                idList.add(assets[i].getAssetId());
            }
        }

        if (!idList.isEmpty())
        {
            log.debug("Loading asset content...");
            // Retrieve the content info for each of the asset ids collected
            AssetIdentifier[] ids = idList.toArray(new AssetIdentifier[idList
                    .size()]);
            // A single batched call for all queued ids rather than one call per asset.
            AssetIdMap map = AssetContentServices.getInstance()
                    .retrieveAssetContentInfo(ids, session);

            // Add results of content retrieval to asset objects
            for (int i = 0; i < ids.length; i++)
            {
                Asset asset = assetMap.get(ids[i]);
                // The result for an id is stored even if the map holds nothing for it, so with
                // overwrite true an existing content info can be replaced by whatever the map
                // returns for a missing id.
                asset.setAssetContentInfo((AssetContentInfo)map.getAssociatedObjectForAssetId(ids[i]));
            }
        }

        log.trace("<<loadAssetContentInfo()");
    }

    /**
     * This method will retrieve the {@link MetadataCollection} for the provided
     * Asset and add it to the {@link Asset}. After retrieval, the metadata can
     * be retrieved from the asset object by calling the asset's
     * {@link Asset#getMetadata()} method.
     *
     * @param asset The asset for which we must retrieve the metadata.
     * @param fieldIds Optional, if given, limits the metadata coming back to
     * only those fields that were requested.
     * @param session The current security session
     *
     * @throws BaseTeamsException If an error occurs during the retrieval
     */
    public static void loadAssetMetadata(Asset asset, TeamsIdentifier[] fieldIds, SecuritySession session)
            throws BaseTeamsException
    {
        log.trace(">>loadAssetMetadata()");

        // Retrieve the requested fields
        MetadataCollection mc = AssetMetadataServices.getInstance().retrieveMetadataForAsset(
                asset.getAssetId(), fieldIds, session);
        // With no metadata on the asset, the retrieved collection becomes the asset's metadata as
        // is. Otherwise the fields are merged, so fields that were not requested keep their
        // current values.
        if (asset.getMetadata() == null)
        {
            // No metadata on asset yet
            asset.setMetadata(mc);
        }
        else
        {
            // Merge this metadata into the existing "asset.metadata" object
            MetadataCollection existingCol = asset.getMetadata();
            // Each retrieved field replaces a field of the same identity in the existing
            // collection, and it is appended only when replaceElement reports no match. A field is
            // therefore never held twice.
            MetadataField[] fields = mc.getAllMetadataFields();
            for (int i = 0; i < fields.length; i++)
            {
                // Try and replace it
                if (!existingCol.replaceElement(fields[i], true))
                {
                    // Not there yet, so add it
                    existingCol.addMetadataElement(fields[i]);
                }
            }
        }
        log.trace("<<loadAssetMetadata()");
    }

    /**
     * A convenience method for determining if an asset has been "locked" by a
     * certain user.
     */
    public static boolean isAssetLockedByUser(Asset asset, UserIdentifier userId)
    {
        // The null check comes before equals, so a locked asset with no lock user id gives false
        // rather than an exception.
        return (asset.isLocked() && asset.getAssetLockStateUserId() != null && asset
                .getAssetLockStateUserId().equals(userId));
    }

    /**
     * This method will determine if the provided asset is checked out by the
     * provided user.
     */
    public static boolean isAssetCheckedOutByUser(Asset asset, UserIdentifier userId)
    {
        // This checks the content lock user, not the asset lock user used by isAssetLockedByUser.
        // Being checked out and being locked are separate states.
        return (asset.isCheckedOut() && asset.getContentLockStateUserId() != null && asset
                .getContentLockStateUserId().equals(userId));
    }

    /**
     * This utility method compresses an asset array to remove all the null
     * items.
     *
     * @param arrayWithNulls The original array potentially containing nulls
     * @return An array of assets without nulls, or null if the given array is null
     */
    public static Asset[] buildAssetArrayWithoutNulls(Asset[] arrayWithNulls)
    {
        if (arrayWithNulls == null)
        {
            // A null input gives null and an empty input gives an empty array, so callers must
            // tell the two apart.
            return null;
        }
        
        // Capacity is the input length, the largest possible result. For example, [a, null, b]
        // gives [a, b] with order kept.
        List<Asset> assetList = new ArrayList<Asset>(arrayWithNulls.length);
        for (int i = 0; i < arrayWithNulls.length; i++)
        {
            if (arrayWithNulls[i] != null)
            {
                assetList.add(arrayWithNulls[i]);
            }
        }

        return assetList.toArray(new Asset[assetList.size()]);
    }

    /**
     * A utility method for building an array of AssetIdentifiers from an array
     * of Assets.
     *
     */
    public final static AssetIdentifier[] getAssetIdsFromAssetArray(Asset[] assets)
    {
        //convert asset array to asset id array
        AssetIdentifier[] ids = new AssetIdentifier[assets.length];
        // Ids keep the order of the input. A null element throws NullPointerException.
        for (int i = 0; i < ids.length; i++)
        {
            ids[i] = assets[i].getAssetId();
        }
        return ids;
    }

    /**
     * A utility method for building an array of AssetIdentifiers from a
     * Collection of Assets.
     *
     */
    public final static AssetIdentifier[] getAssetIdsFromAssetCollection(Collection<Asset> assetCol)
    {
        //convert asset collection to asset id array
        AssetIdentifier[] ids = new AssetIdentifier[assetCol.size()];
        int idx = 0;
        for (Asset asset : assetCol)
        {
            // The collection's iteration order decides the array order.
            ids[idx++] = asset.getAssetId();
        }
        return ids;
    }

    /**
     * A utility method for building an array of AssetIdentifiers from an array
     * of asset UUIDs.
     *
     */
    public final static AssetIdentifier[] buildAssetIdArray(String[] assetIds)
    {
        AssetIdentifier[] ids = new AssetIdentifier[assetIds.length];
        for (int i = 0; i < ids.length; i++)
        {
            // Each string is wrapped in an identifier with no check on its format.
            ids[i] = new AssetIdentifier(assetIds[i]);
        }
        return ids;
    }

    /**
     * A convenience method for converting a list of teams ids into an array of
     * asset ids.
     * @param teamsIds The list of teams identifiers to convert
     * @return An array of AssetIdentifier
     */
    public final static AssetIdentifier[] buildAssetIdArray(List<TeamsIdentifier> teamsIds)
    {
        AssetIdentifier[] ids = new AssetIdentifier[teamsIds.size()];
        int i = 0;
        for (TeamsIdentifier teamsId : teamsIds)
        {
            // Only the id value is kept, so any TeamsIdentifier subtype becomes a plain
            // AssetIdentifier.
            ids[i] = new AssetIdentifier(teamsId.getTeamsId());
            i++;
        }
        return ids;
    }

    /**
     * Copies data (not including Asset id) from the source asset to the dest
     * asset. This method will not blindly override existing data on the dest
     * asset. For example, if the destAsset already has a metadata field, then
     * the field will NOT be overwritten.
     */
    public static void copyAssetData(Asset sourceAsset, Asset destAsset)
    {
        // ************* Note ********************* //
        // Asset content is not copied.

        // Copy metadata to the dest asset.
        if (sourceAsset.getMetadata() != null)
        {
            // Construct a map of fields to copy
            MetadataCollection sourceMeta = new MetadataCollection();
            // The asset name field is left out so that the destination keeps its own name.
            MetadataField[] sourceFields = sourceAsset.getMetadata().getAllMetadataFields();
            if (sourceFields != null)
            {
                for (int i = 0; i < sourceFields.length; i++)
                {
                    // The field id is the receiver of equals, so a field with a null id throws
                    // here.
                    if(!sourceFields[i].getId().equals(MetadataFieldConstants.METADATA_FIELD_ID__ASSET_NAME))
                    {
                        sourceMeta.addMetadataElement(sourceFields[i]);
                    }
                }
            }
            // Remove empty elements
            MetadataUtils.removeFieldsWithNullValuesFromCollection(sourceMeta);
            //Remove fields that should not be transferred over
            removeCoreAssetMetadataFields(sourceMeta);

            // Replace the metadata collection on the destAsset if necessary
            if (destAsset.getMetadata() != null)
            {
                // For each field, add to the dest collection
                MetadataUtils.mergeMetadataCollections(destAsset.getMetadata(), sourceMeta, false);
            }
            else
            {
                // A destination with no metadata takes the filtered collection object itself, not
                // a copy.
                destAsset.setMetadata(sourceMeta);
            }
        }

        //Copy the vocab terms
        copyVocabTerms(sourceAsset, destAsset);

        // Special handling of security policy
        if (sourceAsset.getSecurityPolicyList() != null)
        {
            if (sourceAsset.getSecurityPolicyList() != null)
            {
                if (destAsset.getSecurityPolicyList() != null
                        && !destAsset.getSecurityPolicyList().isEmpty())
                {
                    // Policies are matched by id, and only source policies missing from the
                    // destination are added. This is quadratic in the two list sizes.
                    for (Iterator coSecPols = sourceAsset.getSecurityPolicyList()
                            .iterator(); coSecPols.hasNext();)
                    {
                        SecurityPolicy coSecPol = (SecurityPolicy)coSecPols.next();
                        boolean foundDup = false;
                        for (Iterator ciSecPols = destAsset.getSecurityPolicyList()
                                .iterator(); ciSecPols.hasNext();)
                        {
                            SecurityPolicy ciSecPol = (SecurityPolicy)ciSecPols.next();
                            if (coSecPol.getId().equals(ciSecPol.getId()))
                            {
                                foundDup = true;
                                break;
                            }
                        }

                        if (!foundDup)
                        {
                            destAsset.addSecurityPolicy(coSecPol);
                        }
                    }
                }
                else
                {
                    // Dest asset has no security policies, so
                    // simply copy over the ones from the source asset.
                    destAsset.setSecurityPolicyList(new ArrayList<SecurityPolicy>(sourceAsset
                            .getSecurityPolicyList()));
                }
            }
        }

        // Special handling of Links
        // Only copy links if the dest asset has no links from source yet.
        if (destAsset.getLinks() == null || !destAsset.getLinks().containsLinksFromSource())
        {
            if (sourceAsset.getLinks() != null && sourceAsset.getLinks().containsLinksFromSource())
            {
                LinkCollection destLinks = destAsset.getLinks();
                if (destLinks == null)
                {
                    // Initialize link collection with the dest asset as source
                    destLinks = new LinkCollection(destAsset.getAssetId());
                    destAsset.setLinks(destLinks);
                }

                // Copy the links to the destAsset.
                Link[] links = sourceAsset.getLinks().getAllLinksFromSource();
                for (int i = 0; i < links.length; i++)
                {
                    // Create a new link and add to the destination asset
                    Link newLink = new Link(
                            destLinks.getSourceId(), links[i].getLinkDestinationId(), links[i]
                                    .getLinkTypeId());
                    
                    // Set link behavior
                    newLink.setFollowLatestVersionOfDestination(links[i].getFollowLatestVersionOfDestination());

                    // Set the link sequence
                    newLink.setSequence(links[i].getSequence());

                    destLinks.addLink(newLink);
                }
            }
        }
    }

    /**
     * Terms are matched by term id. An empty or null source list leaves the destination unchanged.
     */
    public static void copyVocabTerms(Asset sourceAsset, Asset destAsset)
    {
        log.trace(">>copyVocabTerms()");

        // Copy vocabulary terms from the source asset to the dest asset
        if (sourceAsset.getVocabTermList() != null
                && !sourceAsset.getVocabTermList().isEmpty())
        {
            //The destination asset has no existing vocab terms anyway - just add these.
            if (destAsset.getVocabTermList() == null || destAsset.getVocabTermList().isEmpty())
            {
                // This assigns the source's list object itself, not a copy, so both assets then
                // share one term list.
                destAsset.setVocabTermList(sourceAsset.getVocabTermList());
            }
            else
            {
                //The destination asset has some terms already, check if each new term Id already exists before adding.
                for (Iterator coTerms = sourceAsset.getVocabTermList().iterator(); coTerms
                        .hasNext();)
                {
                    Term coTerm = (Term)coTerms.next();
                    TeamsNumberIdentifier termId = coTerm.getTermId();
                    // Look for a duplicate
                    boolean foundDup = false;
                    for (Iterator ciTerms = destAsset.getVocabTermList().iterator(); ciTerms
                            .hasNext();)
                    {
                        TeamsIdentifier ciTermId = ((Term)ciTerms.next()).getTermId();
                        if (termId.equals(ciTermId))
                        {
                            foundDup = true;
                            break;
                        }
                    }

                    if (!foundDup)
                    {
                        destAsset.addVocabTerm(coTerm);
                    }
                }
            }
        }

        log.trace("<<copyVocabTerms()");
    }

    /**
     * This method removes core asset fields (from the UOIS and
     * SECURITY_POLICY_UOIS tables) that should not be transferred from one
     * asset record to another.
     *
     * Note that this is a brute force approach based on exact table and column
     * names.
     *
     * @param metadataCollection The metadata collection from which the core
     * fields are removed.
     */
    public static void removeCoreAssetMetadataFields(MetadataCollection metadataCollection)
    {
        log.trace(">>removeCoreAssetMetadataFields()");
        if (metadataCollection != null)
        {
            MetadataField[] fields = metadataCollection.getAllMetadataFields();
            if (fields != null)
            {
                boolean debug = log.isDebugEnabled();
                // The tables and columns are fixed here. A field is removed only when both its
                // table and its column are listed.
                List<String> metadataTables = Arrays.asList("UOIS,SECURITY_POLICY_UOIS".split(","));
                List<String> metadataColumns = Arrays
                        .asList(
                                "UOI_ID,LOGICAL_UOI_ID,VERSION,CONTENT_TYPE,MODEL_ID,META_MODEL_ID,NAME,MASTER_OBJ_ID,MASTER_OBJ_NAME,IMPORT_DT,IMPORT_USER_ID,THUMB_NAIL_OBJ_ID,SCREEN_RES_OBJ_ID,METADATA_STATE,METADATA_STATE_USER_ID,METADATA_STATE_DT,CONTENT_STATE,CONTENT_STATE_USER_ID,CONTENT_STATE_DT,SEC_POLICY_ID"
                                        .split(","));

                // The loop runs over the array taken before any removal, so removing elements
                // during the loop does not change its bounds.
                for (int i = 0; i < fields.length; i++)
                {
                    //Check to see if the table and column is one we want to remove
                    if (metadataTables.contains(fields[i].getTableName())
                            && metadataColumns.contains(fields[i].getColumnName()))
                    {
                        metadataCollection.removeMetadataElement(fields[i], true);
                        if (debug)
                        {
                            log.debug("Removed core metadata field with id " + fields[i].getId());
                        }
                    }
                }
            }
        }
        log.trace("<<removeCoreAssetMetadataFields()");
    }
}
