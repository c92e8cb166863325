/*
 * Declares the asset metadata operations, each taking a SecuritySession as its last argument and
 * declaring BaseTeamsException. Retrieval comes in four forms that match the choices
 * AssetMetadataRequest holds: listed field ids, full model metadata, a chosen set of models, or
 * fields picked by an asset property value, each with a MetadataTableSortRequest. Writes go
 * through save or append, and field locking goes through a lock and unlock pair.
 */
package com.eldanex.asset.metadata.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.metadata.services.MetadataBasedOnAssetPropertyRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.MetadataTableSortRequest;
import com.eldanex.metadata.MetadataValue;
import com.eldanex.security.SecuritySession;

import java.util.List;
import java.util.Map;

public interface AssetMetadataService extends TeamsSessionBean
{
   MetadataCollection[] retrieveMetadataForAssets(AssetIdentifier[] assetIds, TeamsIdentifier[] fieldIds, MetadataTableSortRequest sortRequest,
      SecuritySession secCtx)
         throws BaseTeamsException;

   MetadataModel[] retrieveModelMetadataForAssets(AssetIdentifier[] assetIds, MetadataTableSortRequest sortRequest,
      SecuritySession secCtx)
         throws BaseTeamsException;

   MetadataModel[] retrievePartialModelMetadataForAssets(AssetIdentifier[] assetIds, MetadataModel[] metadataModelsToRetun,
      MetadataTableSortRequest sortRequest,
      SecuritySession secCtx)
         throws BaseTeamsException;
   
   MetadataCollection[] retrieveMetadataBasedOnAssetPropertyValue(AssetIdentifier[] assetIds,
      MetadataBasedOnAssetPropertyRequest assetPropertyRequest, MetadataTableSortRequest tableSortRequest, SecuritySession secCtx)
         throws BaseTeamsException;

   void saveMetadataForAssets(AssetIdentifier[] assetIds, MetadataField[] metadataFields, SecuritySession secCtx)
   throws BaseTeamsException;
   
   /**
    * Both lists are raw, so the compiler checks nothing about their element types;
    * unlockAssetMetadataFields takes the same pair.
    */
   void lockAssetMetadataFields(List assetIdList, List fieldIdList, SecuritySession secCtx)
   throws BaseTeamsException;

   void unlockAssetMetadataFields(List assetIdList, List fieldIdList, SecuritySession secCtx)
   throws BaseTeamsException;

   /**
    * The input maps each field TeamsIdentifier to the MetadataValue to append; the result groups
    * TeamsIdentifier lists under each AssetIdentifier.
    */
   Map<AssetIdentifier,List<TeamsIdentifier>> appendMetadataForAssets(List<AssetIdentifier> assetIds,Map<TeamsIdentifier, MetadataValue> fieldValueMap, SecuritySession secCtx)
   throws BaseTeamsException;
   
   /**
    * Takes TeamsIdentifier values, not AssetIdentifier values as the other lookups do.
    */
   List<TeamsIdentifier> retrieveMetadataModelIdsForAssets(List<TeamsIdentifier> ids, SecuritySession secCtx)
   throws BaseTeamsException;
}
