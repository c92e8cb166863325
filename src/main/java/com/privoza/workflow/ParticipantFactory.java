/*
 * Static lookups that turn participant-model assets into Participant objects. Three methods run a
 * Query through the shared AssetFactory under the caller's security context, and
 * retrieveParticipant loads one asset by its identifier with findAsset. The query is built here
 * (by user ID, or as OR-ed participant IDs) or supplied by the caller, and is checked against the
 * participant model first. Each returned Asset is wrapped in a ParticipantImpl. Lookup by user ID
 * throws when nothing matches, while the other methods return null; the logger is the only shared
 * state.
 */
package com.privoza.workflow;

import com.privoza.asset.Asset;
import com.privoza.asset.AssetCollection;
import com.privoza.asset.AssetEnumerator;
import com.privoza.asset.AssetFactory;
import com.privoza.asset.AssetIdentifier;
import com.privoza.query.PropertyCondition;
import com.privoza.query.Query;
import com.privoza.query.eng.EngPropertyConditionImpl;
import com.privoza.workflow.eng.ParticipantImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;

/**
 * Factory methods for Participants retrieval.
 */


public class ParticipantFactory
{
    private static final Log log = LogFactory.getLog(ParticipantFactory.class);

    /**
     * Retrieves a participant record.
     *
     * @param userID
     * @param curSecCtx
     * @return Participant - found Prticipant record.
     * @throws TeamsException
     */
    public static Participant retrieveParticipantByUserID( String userID, TSecCtx curSecCtx )
            throws TeamsException
    {
        // A null user ID is rejected with code 3 before any query is built.
        if (userID == null)
            throw new TeamsException(
                    3,
                    "ComponentMsg393222",
                    "ParticipantFactory: user ID is null");

        Query q = new Query("no name", 1, "no description", curSecCtx);
        String model = WorkflowPropertyManager.PARTICIPANT_MODEL_NAME;

        PropertyCondition pc = PropertyCondition.createPropertyCondition(model, curSecCtx);
        // The condition returned by addScalarClause replaces pc, as in every builder here, so the
        // clause applies through the reassignment.
        pc = pc.addScalarClause(WorkflowPropertyManager.TEAMS_USER_ID, "is", userID);

        q.setPropertyCondition(pc);
        AssetCollection col = AssetFactory.getAssetFactory().retrieveAssets(q, curSecCtx);

        // No match throws code 1 instead of returning null. The collection is not checked for null
        // here, unlike in the other query methods.
        if ((col.size()) == 0)
        {
            throw new TeamsException(
                    1,
                    "ComponentMsg851983",
                    "ParticipantFactory: cannot retrieve Participant record for userID = " +
                            userID);
        }

        // Only the first asset the enumerator yields is used, so any further participants with the
        // same user ID are ignored.
        AssetEnumerator xenum = col.getEnumerator();
        return new ParticipantImpl(xenum.nextAsset());
    }

    /**
     * Retrieves the specified participant record.
     *
     * @param participantID
     * @param curSecCtx
     * @return Participant - found Prticipant record.
     * @throws TeamsException
     */
    public static Participant retrieveParticipant( String participantID, TSecCtx curSecCtx )
            throws TeamsException
    {

        // The ID is parsed as an asset identifier and loaded directly, without a query.
        AssetIdentifier id = AssetIdentifier.fromString(participantID);
        Asset asset = AssetFactory.getAssetFactory().findAsset(id, curSecCtx);

        // A missing asset gives null, not an exception.
        if (asset == null) return null;

        // An asset of any other model throws code 5, so non-participant assets are never wrapped.
        if (!asset.getModel().equals(WorkflowPropertyManager.PARTICIPANT_MODEL_NAME))
        {
            throw new TeamsException(
                    5,
                    "ComponentMsg851972");
        }

        return new ParticipantImpl(asset);
    }


    /**
     * Retrieves the participants matching a query on the participant model.
     *
     * @param query
     * @param curSecCtx
     * @return the matching participants, or null if there are none
     * @throws TeamsException
     */
    public static Participant[] retrieveParticipantsByQuery( Query query, TSecCtx curSecCtx )
            throws TeamsException
    {
        // A null query is only logged at debug level and gives null.
        if (query == null)
        {
            log.debug("retrieveParticipants: query is null");
            return null;
        }

        PropertyCondition propCondition = query.getPropertyCondition();

        if (propCondition == null)
        {
            String errMsg =
                    "retrieveParticipants: invalid query, must contain a valid PropertyCondition";
             log.warn(errMsg);
             throw new TeamsException(
                     3,
                     "ComponentMsg851976",
                    errMsg);
        }

        // The condition's model ID must equal the participant model ID, so queries on other models
        // are refused with code 3. The cast throws ClassCastException unless the condition's
        // implementation is EngPropertyConditionImpl.
        if (((EngPropertyConditionImpl) propCondition.getImpl()).getModelId() !=
                WorkflowPropertyManager.getParticipantModelID())
        {
            String errMsg =
                    "retrieveParticipants: invalid query, model id " +
                             ((EngPropertyConditionImpl) propCondition.getImpl()).getModelId() +
                            " is not participant model id " +
                            WorkflowPropertyManager.getParticipantModelID();
              log.warn(errMsg);
              throw new TeamsException(
                      3,
                      "ComponentMsg851976",
                      errMsg);

        }

        // perform the query
        AssetCollection col = AssetFactory.getAssetFactory().retrieveAssets(query, curSecCtx);
        // A null collection and an empty one both give null, never an empty array, so callers must
        // check for null.
        if (col == null) return null;

        int numAssets = col.size();
        if (numAssets == 0) return null;

        Participant[] partcipants = new Participant[numAssets];

        AssetEnumerator enumer = col.getEnumerator();
        // All assets are fetched in one call. The array is sized from col.size(), and the loop is
        // bounded by assets.length, so if fewer assets come back, the trailing slots stay null.
        Asset[] assets = enumer.nextAssets(numAssets);
        for (int i = 0; i < assets.length; i++)
        {
            partcipants[i] = new ParticipantImpl(assets[i]);
        }

        return partcipants;
    }


    public static Participant[] retrieveParticipantsByIDs( String[] participantIDs,
            TSecCtx curSecCtx )
            throws TeamsException
    {
        // A null or empty ID array returns null without querying.
        if ((participantIDs == null) || (participantIDs.length == 0)) return null;

        Query q = new Query("participantQuery", 1, null, curSecCtx);

        PropertyCondition pc = PropertyCondition.createPropertyCondition(
                WorkflowPropertyManager.PARTICIPANT_MODEL_NAME, curSecCtx);

        // Clauses are joined by or() between neighbours only. For example, {"a","b","c"} gives
        // "a", or, "b", or, "c", which matches any listed ID.
        for (int i = 0; i < participantIDs.length; i++)
        {
            pc = pc.addScalarClause(WorkflowPropertyManager.PARTICIPANT_ID, "is", participantIDs[i]);
            // The check leaves no trailing or() after the last clause.
            if ((i + 1) < participantIDs.length) pc = pc.or();
        }

        q.setPropertyCondition(pc);
        AssetCollection col = AssetFactory.getAssetFactory().retrieveAssets(q, curSecCtx);
        if (col == null) return null;

        int numAssets = col.size();
        // Unknown IDs just yield fewer results: the array length follows col.size(), not
        // participantIDs.length, and the order follows the enumerator, not the input.
        if (numAssets == 0) return null;

        Participant[] participants = new Participant[numAssets];

        AssetEnumerator enumer = col.getEnumerator();
        Asset[] assets = enumer.nextAssets(numAssets);
        for (int i = 0; i < assets.length; i++)
        {
            participants[i] = new ParticipantImpl(assets[i]);
        }

        return participants;
    }
}
