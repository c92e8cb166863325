package com.eldanex.asset.vocabulary.interfaces;

import com.eldanex.asset.AssetIdMap;
import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.security.SecuritySession;

/**
 * This service is used to manage Asset vocabulary items such as vocabulary term
 * assignment.
 */
public interface AssetVocabularyService extends TeamsSessionBean
{
    /**
     * This method will assign one or more vocabulary terms to the provided Asset(s)
     *
     * @param assetIds The (array of) asset identifier(s) representing the asset(s) that
     *      should be assigned the specified vocabulary term.
     * @param vocabIds The (array of) vocabulary term identifier(s) representing the
     *        vocabulary term(s) you wish to assign to the provided asset(s).
     * @param session The current security session
     *
     * @throws BaseTeamsException If an error occurs during the assignment
     *
     */
    public void assignVocabularyTermsToAssets(AssetIdentifier[] assetIds, TeamsIdentifier[] vocabIds, SecuritySession session)
            throws BaseTeamsException;

    /**
     * This method will unassign the provided vocabulary items from the provided
     * Asset(s).
     *
     * @param assetIds The (array of) asset identifier(s) representing the Asset(s)
     *        from which the vocabulary term assignments will be removed.
     * @param vocabIds The (array of) vocabulary term identifier(s) representing the
     *        vocabulary term(s) which should be removed from the provided Asset(s).
     * @param session The current security session
     *
     * @throws BaseTeamsException If an error occurs during the disassociation
     *
     */
    public void unassignVocabularyTermsFromAssets(AssetIdentifier[] assetIds, TeamsIdentifier[] vocabIds, SecuritySession session)
            throws BaseTeamsException;

    /**
     * This method will replace the vocabulary term(s) currently assigned to the
     * provided Asset(s) with the vocabulary term(s) provided. Therefore,
     * any term currently specified on the asset that is NOT included in the
     * list of terms provided by the 'vocabIds' input parameter shall be removed
     * from the asset.
     *
     * @param assetIds The (array of) asset identifier(s) representing the asset(s)
     *        for which existing vocabulary term assignments should be removed
     *         and replaced.
     * @param vocabIds The (array of) vocabulary term identifier(s) representing the
     *        vocabulary term(s) you wish to assign to the provided asset(s). All
     *        existing assignments will be removed except for the terms specified
     *        here.
     * @param session The current security session
     *
     * @throws BaseTeamsException If an error occurs during the replacement
     *
     */
    public void replaceVocabularyTermsOnAssets(AssetIdentifier[] assetIds, TeamsIdentifier[] vocabIds, SecuritySession session)
            throws BaseTeamsException;

    /**
     * This method will retrieve the vocabulary term(s) currently assigned to
     * the provided asset object(s).
     *
     * @param assetIds The (array of) identifier(s) for the asset(s) with
     *     vocabulary terms you wish to retrieve.
     * @param session The current security session
     * @return An {@link AssetIdMap} holding the vocabulary terms associated
     *          with each of the assets represented by the 'assetIds' input parameter.
     * @throws BaseTeamsException If an error occurs during the retrieval
     *
     */
    public AssetIdMap retrieveVocabularyTermForAssets(AssetIdentifier[] assetIds, SecuritySession session)
            throws BaseTeamsException;
}
