/*
 * Declares for local callers the same four vocabulary operations as AssetVocabularyService, with
 * identical signatures. Each one acts on an array of asset identifiers in a single call, takes the
 * caller's security session and reports failure through BaseTeamsException.
 */
package com.eldanex.asset.vocabulary.interfaces;

import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBeanLocal;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

/**
 * This service is used to manage Asset vocabulary items such as vocabulary term
 * assignment.
 */
public interface AssetVocabularyServiceLocal extends TeamsSessionBeanLocal
{

    public void assignVocabularyTermsToAssets(AssetIdentifier[] assetIds, TeamsIdentifier[] vocabIds, SecuritySession session)
            throws BaseTeamsException;

    public void unassignVocabularyTermsFromAssets(AssetIdentifier[] assetIds, TeamsIdentifier[] vocabIds, SecuritySession session)
            throws BaseTeamsException;

    public void replaceVocabularyTermsOnAssets(AssetIdentifier[] assetIds, TeamsIdentifier[] vocabIds, SecuritySession session)
            throws BaseTeamsException;

    /**
     * Only this method returns data. It returns an AssetIdMap, which callers read per asset
     * through getAssociatedObjectForAssetId; the other three methods return nothing.
     */
    public AssetIdMap retrieveVocabularyTermForAssets(AssetIdentifier[] assetIds, SecuritySession session)
            throws BaseTeamsException;


}
