/*
 * Repeats every operation of AssetMetadataService with the same parameter and return types, but
 * extends TeamsSessionBeanLocal instead of TeamsSessionBean. A signature changed in one interface
 * must also be changed in the other to keep them matched. Only the order of declarations and some
 * parameter names differ.
 */
package com.eldanex.asset.metadata.interfaces;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.asset.metadata.services.MetadataBasedOnAssetPropertyRequest;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataCollection;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.MetadataTableSortRequest;
import com.eldanex.metadata.MetadataValue;
import com.eldanex.security.SecuritySession;

import java.util.List;
import java.util.Map;

public interface AssetMetadataServiceLocal extends TeamsSessionBeanLocal
{
   MetadataCollection[] retrieveMetadataForAssets(AssetIdentifier[] assetIds, TeamsIdentifier[] fieldIds, MetadataTableSortRequest sortRequest,
                                                  SecuritySession secCtx)
   throws BaseTeamsException;

   MetadataModel[] retrieveModelMetadataForAssets(AssetIdentifier[] assetIds,
                                                  MetadataTableSortRequest sortRequest, SecuritySession secCtx)
   throws BaseTeamsException;

   /**
    * Differs from retrieveModelMetadataForAssets only by the extra MetadataModel array, the value
    * AssetMetadataRequest carries as metadataModelsToReturn.
    */
   MetadataModel[] retrievePartialModelMetadataForAssets(AssetIdentifier[] assetIds,
                                                  MetadataModel[] metadataModelsToRetun, MetadataTableSortRequest sortRequest,
                                                  SecuritySession secCtx)
   throws BaseTeamsException;

   /**
    * AssetMetadataRequest holds field ids, this property request and the model-metadata flag as
    * alternatives. Setting any one of them through its setter clears the other two, so at most one
    * of the inputs matching retrieveMetadataForAssets, this method and
    * retrieveModelMetadataForAssets is set at a time.
    */
   MetadataCollection[] retrieveMetadataBasedOnAssetPropertyValue(AssetIdentifier[] assetIds,
      MetadataBasedOnAssetPropertyRequest assetPropertyRequest, MetadataTableSortRequest sortRequest, SecuritySession secCtx)
         throws BaseTeamsException;

   void lockAssetMetadataFields(List assetIdList, List fieldIdList, SecuritySession secCtx)
   throws BaseTeamsException;

   void unlockAssetMetadataFields(List assetIdList, List fieldIdList, SecuritySession secCtx)
   throws BaseTeamsException;

   /**
    * Takes assets and fields as arrays and returns nothing, unlike appendMetadataForAssets, which
    * takes lists and a map and returns a map.
    */
   void saveMetadataForAssets(AssetIdentifier[] assetIds, MetadataField[] metadataFields, SecuritySession secCtx)
   throws BaseTeamsException;

   Map<AssetIdentifier,List<TeamsIdentifier>> appendMetadataForAssets(List<AssetIdentifier> assetIds,Map<TeamsIdentifier, MetadataValue> fieldValueMap, SecuritySession secCtx)
   throws BaseTeamsException;
   
   List<TeamsIdentifier> retrieveMetadataModelIdsForAssets(List<TeamsIdentifier> ids, SecuritySession secCtx)
   throws BaseTeamsException;
}
