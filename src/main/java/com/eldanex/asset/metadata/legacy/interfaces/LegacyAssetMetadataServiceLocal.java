/*
 * Declares the same methods as LegacyAssetMetadataService, in the same order and with the same
 * types, but extends TeamsSessionBeanLocal rather than TeamsSessionBean, so each signature change
 * has to be made in both. As there, the earlier methods take a TSecCtx and the later ones a
 * SecuritySession, with the evsara request and reply types carrying the data.
 */
package com.eldanex.asset.metadata.legacy.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.security.SecuritySession;

import java.util.Map;

import evsara.admin.security.TSecCtx;
import evsara.bulkedit.engine.BulkEditStatus;
import evsara.bulkedit.engine.PropertyRules;
import evsara.common.xdr.StatMsg;
import evsara.uoi.engine.AssetsAndFields;
import evsara.uoi.engine.CategoryData;
import evsara.uoi.engine.CodeName;
import evsara.uoi.engine.ListPositions;
import evsara.uoi.engine.NodeData;
import evsara.uoi.engine.PreviewFiles;
import evsara.uoi.engine.Shortcut;
import evsara.uoi.engine.UoiContentData;
import evsara.uoi.engine.UoiManagement;
import evsara.uoi.engine.UoiMetaFields;
import evsara.uoi.engine.UoiMetaFieldsRequest;
import evsara.uoi.engine.UoiMetadata;
import evsara.uoi.engine.ViewInfo;
import evsara.uoi.engine.link.LinkEndpt;
import evsara.uoi.engine.link.LinkedItemsRequest;
import evsara.uoi.engine.link.SrcLinksReply;
import evsara.uoi.engine.link.SrcLinksRequest;
import evsara.uoi.engine.link.SrcRelation;

public interface LegacyAssetMetadataServiceLocal extends TeamsSessionBeanLocal
{
   /**
    * The userOrPos string is the only target argument for the save, vocabulary, metadata read and
    * lock methods; later methods take an AssetIdentifier or request objects instead.
    */
   void saveFieldedMetadata(String userOrPos, CategoryData categoryData, TSecCtx secCtx) throws BaseTeamsException;
   UoiMetadata saveMetadata(String userOrPos, UoiMetadata uoiMetadata, TSecCtx secCtx) throws BaseTeamsException;
   /**
    * Vocabulary nodes are added and removed as whole NodeData arrays, with the same argument list
    * in both directions.
    */
   void addVocabMetadata(String userOrPos, NodeData[] vocabNodeDataArray, TSecCtx secCtx) throws BaseTeamsException;
   void removeVocabMetadata(String userOrPos, NodeData[] vocabNodeDataArray, TSecCtx secCtx) throws BaseTeamsException;
   UoiMetadata retrieveAssetMetadata(String userOrPos, TSecCtx secCtx) throws BaseTeamsException;
   UoiMetaFields[] retrieveAssetMetadataFields(UoiMetaFieldsRequest uoiMetaFieldsRequest, TSecCtx secCtx) throws BaseTeamsException;
   UoiMetaFields[] retrieveAssetMetadataFieldsForIds(AssetsAndFields assetsAndFieldsRequest, TSecCtx secCtx) throws BaseTeamsException;
   StatMsg lockAssetAndContent(String userOrPos, TSecCtx secCtx) throws BaseTeamsException;
   StatMsg unlockAssetAndContent(String userOrPos, TSecCtx secCtx) throws BaseTeamsException;
   StatMsg lockAssetContent(String userOrPos, TSecCtx secCtx) throws BaseTeamsException;
   StatMsg unlockAssetContent(String userOrPos, TSecCtx secCtx) throws BaseTeamsException;
   StatMsg lockAssetMetadata(String userOrPos, TSecCtx secCtx) throws BaseTeamsException;
   StatMsg unlockAssetMetadata(String userOrPos, TSecCtx secCtx) throws BaseTeamsException;
   /**
    * Keyed by an Integer model id, like retrieveEditableMetadataForModel, while
    * retrieveLegacyIdToModelIdMap further down takes no id and uses a SecuritySession.
    */
   Map getMetadataFieldIdToLegacyIdMapForModel(Integer modelId, TSecCtx secCtx) throws BaseTeamsException;
   Map retrieveLegacyIdToPromptMap(TSecCtx secCtx) throws BaseTeamsException;
   CodeName[] getMetadataStatusCodes(String type, TSecCtx secCtx) throws BaseTeamsException;
   UoiMetadata retrieveEditableMetadataForModel(Integer metadataModelId, TSecCtx secCtx) throws BaseTeamsException;
   /**
    * Both shortcut lookups take nothing but the TSecCtx and return Shortcut arrays.
    */
   Shortcut[] retrieveAllShortcuts(TSecCtx secCtx) throws BaseTeamsException;


   Shortcut[] retrieveMembershipEditableShortcuts(TSecCtx secCtx) throws BaseTeamsException;

   /**
    * The boolean for_edit is passed with the AssetIdentifier; getPreviewFiles below takes the same
    * identifier without it.
    */
   UoiMetadata retrieveEditableMetadataForAsset(AssetIdentifier assetIdentifier, boolean for_edit, TSecCtx secCtx) throws BaseTeamsException;

   PreviewFiles getPreviewFiles(AssetIdentifier assetIdentifier, TSecCtx secCtx) throws BaseTeamsException;
   /**
    * The switch to SecuritySession starts here, so a caller holding only a TSecCtx can use none of
    * the methods from this one on.
    */
   UoiManagement deleteUoisForPos(ListPositions positions, SecuritySession secCtx)
    throws BaseTeamsException;
   UoiManagement deleteUois(UoiManagement uois, SecuritySession secCtx)
    throws BaseTeamsException;
   UoiManagement undeleteUois(UoiManagement uois, SecuritySession secCtx)
    throws BaseTeamsException;
   UoiManagement purgeUois(UoiManagement uois, SecuritySession secCtx)
    throws BaseTeamsException;
   /**
    * getLinkedItems and getSrcLinks read links through their own request types; saveLinkInfo,
    * addLinkInfo and removeLinkInfo each take one SrcRelation.
    */
   LinkEndpt[] getLinkedItems(LinkedItemsRequest linkedItemsRequest,SecuritySession secCtx)
    throws BaseTeamsException ;
    SrcLinksReply getSrcLinks(SrcLinksRequest srcLinksRequest,SecuritySession secCtx)
    throws BaseTeamsException ;
    void saveLinkInfo(SrcRelation srcRelation,SecuritySession secCtx)
    throws BaseTeamsException;
    void addLinkInfo(SrcRelation srcRelation,SecuritySession secCtx)
    throws BaseTeamsException ;
    void removeLinkInfo(SrcRelation srcRelation,SecuritySession secCtx)
    throws BaseTeamsException ;
   /**
    * Takes several asset ids at once and returns a UoiContentData array.
    */
   UoiContentData[] getUoiContentData(AssetIdentifier[] assetIds, SecuritySession secCtx)
    throws BaseTeamsException;
   ViewInfo prepareSetForView (Long setId,SecuritySession secCtx) throws BaseTeamsException;
   Map retrieveLegacyIdToModelIdMap(SecuritySession secCtx) throws BaseTeamsException;
   Map retrieveLegacyIdToFieldIdMap(SecuritySession secCtx) throws BaseTeamsException;
   /**
    * Pairs one PropertyRules object with the whole asset id array and returns a single
    * BulkEditStatus.
    */
   BulkEditStatus performBulkEdit(AssetIdentifier[] assetIds, PropertyRules propertyRules, SecuritySession secCtx) throws BaseTeamsException;
   Map getTableColumnToFieldMap(SecuritySession secCtx) throws BaseTeamsException;
   /**
    * contentDeleteUois and the three versions methods after it all take and return UoiManagement,
    * as deleteUois and undeleteUois do.
    */
   UoiManagement contentDeleteUois(UoiManagement uois, SecuritySession secCtx)
    throws BaseTeamsException;
   UoiManagement deleteUoisVersions(UoiManagement uois, SecuritySession secCtx)
            throws BaseTeamsException;

   UoiManagement unDeleteUoisVersions(UoiManagement uois, SecuritySession secCtx)
            throws BaseTeamsException;

   UoiManagement contentDeleteUoisVersions(UoiManagement uois, SecuritySession secCtx)
            throws BaseTeamsException;

   /**
    * Takes one AssetIdentifier and answers with a boxed Boolean, which callers should null-check
    * before unboxing.
    */
   Boolean isSelectiveDelete(AssetIdentifier assetIdentifier, SecuritySession secCtx) throws BaseTeamsException;
}
